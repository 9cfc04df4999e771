package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obrezo.R;
import com.obrezo.view.TitleBar;

/**
 * 晓梅说: VideoActivity's paid and free lists over every media type (media type and category "").
 */
public class OnlineLeaderActivity extends VideoActivity {

    {
        media_type = "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("晓梅说");
    }
}
