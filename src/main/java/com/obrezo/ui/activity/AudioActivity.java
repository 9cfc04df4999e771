/*
 * Shows a two-tab pager, paid content first and free second, whose pages come from MyVideoAdapter
 * with media_type "2" and an empty category. After setupWithViewPager each tab gets a tab_item
 * custom view, the first tab is selected, and TablayoutView.reflex is posted to run once the tab
 * strip has been laid out.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.adapter.MyVideoAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.view.TablayoutView;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;

public class AudioActivity extends BaseActivity {

    private TitleBar titleBar;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private TextView tv_tab;
    private View view;
    private Context mContext;
    /**
     * Index 0 is paid and 1 is free; the adapter and getTabView both read this list, so its order
     * sets both the page order and the labels.
     */
    ArrayList<String> tabList = new ArrayList<>();
    /**
     * Both values go unchanged to the adapter, which receives them once for both pages.
     */
    String media_type = "2";
    String category = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annountcement_layout);
        initView();
    }

    private void initView() {
        mContext = this;
        titleBar = (TitleBar) findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.audiotext);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initTabView();
    }

    private void initTabView() {
        tablayout = (TabLayout) findViewById(R.id.annountcement_tablayout);
        viewpager = (ViewPager) findViewById(R.id.annountcement_viewpager);

        tabList.add("付费");
        tabList.add("免费");

        tablayout.addTab(tablayout.newTab().setText(tabList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(1)));

        viewpager.setAdapter(new MyVideoAdapter(getSupportFragmentManager(), tabList, media_type, category));
        tablayout.setupWithViewPager(viewpager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after it.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Starts on page 0, the paid tab, and selects that tab so the indicator matches.
        viewpager.setCurrentItem(0);
        tablayout.getTabAt(0).select();//默认设置第几个选中

        // Posted so that reflex runs after the tab strip has been measured and laid out, not
        // during initTabView.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutView.reflex(tablayout, 60, 60);
            }
        });
    }

    /**
     * 给Tab按钮设置文字
     */
    private View getTabView(int currentPosition) {
        // Each call overwrites the view and tv_tab fields, so after the loop they refer to the
        // last tab, the free one; inflation uses the application context with no parent.
        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item, null);
        tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        tv_tab.setText(tabList.get(currentPosition));
        return view;
    }
}
