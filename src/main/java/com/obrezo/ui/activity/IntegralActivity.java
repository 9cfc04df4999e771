/*
 * Points screen: a title bar whose back button closes it, and three tabs bound to a ViewPager
 * through TabFragmentDetailAdapter. The fragments list and tabList are filled in the same order,
 * so each tab title lines up with its page, and the first tab is selected on entry.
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
import com.obrezo.ui.fragment.IntegralDistributionFragment;
import com.obrezo.ui.fragment.IntegralFragment;
import com.obrezo.ui.fragment.IntegralSubsidiaryFragment;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    private TabLayout integral_tablayout;
    private ViewPager viewpager;
    private TitleBar titleBar;
    private View view;
    /**
     * Kept parallel to fragments: the title at each index labels the page at the same index.
     */
    List<String> tabList=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integral);
        initview();
    }

    private void initview() {
        titleBar=findViewById(R.id.tx_common_titlebar );
        titleBar.setTitle(R.string.tx_integral);
        integral_tablayout=findViewById(R.id.integral_tablayout);
        viewpager=findViewById(R.id.integral_viewpager);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabList.add("积分商城");
        tabList.add("积分明细");
        tabList.add("我的分销");
        // One fragment per tab, in tab order.
        fragments.add(0, new IntegralFragment());
        fragments.add(1, new IntegralSubsidiaryFragment());
        fragments.add(2, new IntegralDistributionFragment());
        // Both lists are fully filled before the adapter is created and before the tabs are bound,
        // so all three pages and titles exist when the pager is set up.
        viewpager.setAdapter(new TabFragmentDetailAdapter(fragments, tabList, getSupportFragmentManager()));

        // The tab strip takes its tabs and titles from the pager's adapter, so this call must come
        // after setAdapter.
        integral_tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        integral_tablayout.getTabAt(0).select();
    }
}
