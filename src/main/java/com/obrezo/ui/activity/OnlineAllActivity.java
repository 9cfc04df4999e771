/*
 * Shows a two-tab course list: the title bar closes the screen, OnlineAllAdapter supplies the
 * pages, and the TabLayout is bound to the ViewPager so tabs and swipes move together.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrezo.R;
import com.obrezo.adapter.OnlineAllAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 全部课程, in two tabs: 付费 (PayAllFragment) and 免费 (FreeAllFragment).
 */
public class OnlineAllActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annountcement_layout);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("全部课程");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TabLayout tablayout = findViewById(R.id.annountcement_tablayout);
        ViewPager viewpager = findViewById(R.id.annountcement_viewpager);
        // The title list sets the tab order, 付费 first and 免费 second.
        viewpager.setAdapter(new OnlineAllAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList("付费", "免费"))));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it runs after
        // setAdapter.
        tablayout.setupWithViewPager(viewpager);
    }
}
