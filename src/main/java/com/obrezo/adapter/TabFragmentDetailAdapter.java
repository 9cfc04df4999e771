/*
 * Pages a fixed list of fragments, with tab titles taken from a parallel list of names. Position n
 * shows entry n of fragments under entry n of tabname.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentDetailAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    private Context context;

    private List<String> tabname;

    public TabFragmentDetailAdapter(List<Fragment> fragments, List<String> tabname, FragmentManager fm) {
        super(fm);
        this.tabname = tabname;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from tabname, so fragments needs at least as many entries or
        // getItem fails with an index error.
        return tabname.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname.get(position);
    }
}
