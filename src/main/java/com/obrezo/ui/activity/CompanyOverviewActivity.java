/*
 * Shows static text: the act_text layout gets the 公司概况 title, a back button that closes the screen
 * and one fixed sentence in tv_content; nothing is requested.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.view.TitleBar;

/**
 * 公司概况: a short text about the company.
 */
public class CompanyOverviewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_text);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("公司概况");
        // Back only finishes this screen; there is nothing to save or cancel.
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_content)).setText("我们专注0-6岁蒙氏早期教育，提供线上课程、线下门店课程与蒙氏教具商城。");
    }
}
