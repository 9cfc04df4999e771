/*
 * Reuses VideoActivity's screen, changing only the media type it is given and the title bar text.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obrezo.R;
import com.obrezo.view.TitleBar;

/**
 * 文章课程: VideoActivity's paid and free lists for media type "3".
 */
public class ArticleActivity extends VideoActivity {

    {
        // An instance initializer runs before onCreate, so VideoActivity already sees "3" there.
        media_type = "3";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("文章");
    }
}
