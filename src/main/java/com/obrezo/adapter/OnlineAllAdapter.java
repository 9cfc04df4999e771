/*
 * Supplies a paid page and a free page for a tabbed ViewPager over all content, with tab titles
 * from tabList.
 */
package com.obrezo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrezo.ui.fragment.FreeAllFragment;
import com.obrezo.ui.fragment.PayAllFragment;

import java.util.ArrayList;

/**
 * viewpager适配器
 */

public class OnlineAllAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private ArrayList<String> tabList;

    public OnlineAllAdapter(FragmentManager fragmentManager, ArrayList<String> tabList) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        // PayAllFragment gets 1 and FreeAllFragment gets 2; a position past 1 repeats the paid
        // page.
        return position == 0 ? new PayAllFragment(1) : position == 1 ? new FreeAllFragment(2) : new PayAllFragment(1);
    }

    @Override
    public int getCount() {
        // The number of titles in tabList sets the page count, so the list must not be null.
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }
}
