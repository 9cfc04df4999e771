/*
 * Supplies the pages of a tabbed ViewPager for announcements: page 0 is a GroupFragment and page 1
 * an ActivityFragment, both built from the same NewsInfo.ResultBean, with tab titles taken from
 * tabList.
 */
package com.obrezo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrezo.info.NewsInfo;
import com.obrezo.ui.fragment.ActivityFragment;
import com.obrezo.ui.fragment.GroupFragment;

import java.util.ArrayList;

/**
 * viewpager适配器
 */

public class MyAnnouncementAdapter extends FragmentPagerAdapter {

    private final NewsInfo.ResultBean newsinfo;
    private FragmentManager mFragmentManager;
    private ArrayList<String> tabList;
    public MyAnnouncementAdapter(FragmentManager supportFragmentManager, ArrayList<String> tabList, NewsInfo.ResultBean resultBean) {
        super(supportFragmentManager);
        mFragmentManager = supportFragmentManager;
        this.tabList = tabList;
        this.newsinfo = resultBean;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 1 falls back to another GroupFragment; FragmentPagerAdapter calls this
        // only when it has no fragment for that position yet.
        return position == 0 ? new GroupFragment(newsinfo) : position == 1 ? new ActivityFragment(newsinfo) : new GroupFragment(newsinfo);
    }

    @Override
    public int getCount() {
        // The page count comes from tabList alone, e.g. two titles give the group and activity
        // pages, and a null tabList would throw.
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }
}
