/*
 * Shows the user's comments in three tabs, using the same act_integral layout as the collection
 * screen. Each page is a CommentFragment given a type string. Titles and fragments are built in
 * the same index order and handed to TabFragmentDetailAdapter, and the first tab is selected at
 * the end.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrezo.R;
import com.obrezo.adapter.TabFragmentDetailAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.ui.fragment.CommentFragment;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MeCommentActivity extends BaseActivity {
    /**
     * Index-aligned with fragments, so each position has a title and a page.
     */
    List<String> tabList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private TitleBar titleBar;
    private View view;

    private TabLayout integral_tablayout;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integral);
        initview();
    }

    private void initview() {
        titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("我的评论");
        integral_tablayout = (TabLayout) findViewById(R.id.integral_tablayout);
        viewpager = (ViewPager) findViewById(R.id.integral_viewpager);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabList.add("线上课程");
        tabList.add("实体商城");
        tabList.add("积分商城");
        for (int i = 0; i < tabList.size(); i++) {
            // The type string is i + 1, so tab 0 gets "1", tab 1 gets "2" and tab 2 gets "3".
            fragments.add(i, new CommentFragment(String.valueOf(i + 1)));
        }
        viewpager.setAdapter(new TabFragmentDetailAdapter(fragments, tabList, getSupportFragmentManager()));
        integral_tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Tab 0 exists because setupWithViewPager created the three tabs.
        integral_tablayout.getTabAt(0).select();
    }
}
