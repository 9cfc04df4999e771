/*
 * Shows one article in the shared act_h5 layout: the "art_title" extra becomes the title, and the
 * WebView goes to WebUtil.fitPhone together with the "art_html" extra. The WebView is kept in a
 * field only so onDestroy can hand it to WebUtil.releaseWeb.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.utils.WebUtil;
import com.obrezo.view.TitleBar;

/**
 * 文章正文: the chapter title ("art_title") and the article ("art_html", its address or its HTML).
 */
public class ArticleContentActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_h5);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        // Without an "art_title" extra, getStringExtra gives null as the title.
        titleBar.setTitle(getIntent().getStringExtra("art_title"));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mWebView = findViewById(R.id.web_view);
        WebUtil.fitPhone(this, mWebView, getIntent().getStringExtra("art_html"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebUtil.releaseWeb(mWebView);
    }
}
