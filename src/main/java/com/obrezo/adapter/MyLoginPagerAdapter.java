/*
 * Supplies the two login pages of a tabbed ViewPager, phone number login at position 0 and
 * password login at position 1, with tab titles taken from tabList.
 */
package com.obrezo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrezo.ui.fragment.PasswordLoginFragment;
import com.obrezo.ui.fragment.PhoneNumberLoginFragment;

import java.util.ArrayList;

public class MyLoginPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private ArrayList<String> tabList;

    public MyLoginPagerAdapter(FragmentManager supportFragmentManager, ArrayList<String> tabList) {
        super(supportFragmentManager);
        mFragmentManager = supportFragmentManager;
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 1 fall back to the phone number page; each call builds a new fragment,
        // which FragmentPagerAdapter then keeps and reuses for that position.
        return position == 0 ? new PhoneNumberLoginFragment() : position == 1 ? new PasswordLoginFragment() : new PhoneNumberLoginFragment();
    }

    @Override
    public int getCount() {
        // The number of titles sets the page count, so tabList must not be null.
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }
}
