/*
 * Shows web content under the fixed 详情 title: the WebView goes to WebUtil.fitPhone together with
 * the "H5_content" extra, and onDestroy hands the WebView to WebUtil.releaseWeb.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.utils.WebUtil;
import com.obrezo.view.TitleBar;

/**
 * Shows the page that arrives as "H5_content": its address, or its HTML.
 */
public class H5Activity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same act_h5 layout as ArticleContentActivity; only the fixed title and the
        // WebViewClient differ.
        setContentView(R.layout.act_h5);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("详情");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mWebView = findViewById(R.id.web_view);
        // Links open inside this page rather than in a browser
        mWebView.setWebViewClient(new WebViewClient());
        // The client is set before fitPhone, so it is already in place when fitPhone receives the
        // WebView and its content.
        WebUtil.fitPhone(this, mWebView, getIntent().getStringExtra("H5_content"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebUtil.releaseWeb(mWebView);
    }
}
