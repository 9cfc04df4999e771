/*
 * Supplies a paid page and a free page for a tabbed ViewPager, both built with the media_type and
 * category strings given to the constructor, with tab titles from tabList.
 */
package com.obrezo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrezo.ui.fragment.FreeFragment;
import com.obrezo.ui.fragment.PayFragment;

import java.util.ArrayList;

/**
 * viewpager适配器
 */

public class MyVideoAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private ArrayList<String> tabList;
    private final String media_type;
    private final String category;

    public MyVideoAdapter(FragmentManager supportFragmentManager, ArrayList<String> tabList, String media_type,String category) {
        super(supportFragmentManager);
        mFragmentManager = supportFragmentManager;
        this.tabList = tabList;
        this.media_type = media_type;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first argument differs between pages, 1 for PayFragment and 2 for FreeFragment;
        // a position past 1 repeats the paid page.
        return position == 0 ? new PayFragment(1,media_type,category) : position == 1 ? new FreeFragment(2,media_type,category) : new PayFragment(1,media_type,category);
    }

    @Override
    public int getCount() {
        // The page count follows tabList, e.g. two titles give the paid and free pages.
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }
}
