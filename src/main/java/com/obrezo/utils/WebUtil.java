/*
 * Gets a WebView ready to show either a URL or an HTML string scaled to the screen width, and
 * later takes it out of its parent and destroys it. Call fitPhone before showing the page; once
 * releaseWeb has run, the view must not be used again.
 */
package com.obrezo.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtil {

    /**
     * Loads a URL, or else an HTML body, zoomed out to the width of the phone.
     */
    public static void fitPhone(Context context, WebView webView, String content) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Any string that URLUtil accepts as a URL is loaded. Anything else, plain text included,
        // is handed over as HTML markup.
        if (URLUtil.isValidUrl(content)) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    public static void releaseWeb(WebView webView) {
        // Removing the view from its parent first keeps the destroyed view out of the hierarchy.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
