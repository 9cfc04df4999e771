// Stand-in for com.next.easynavigation.view.EasyNavigationBar (served by no registry): a fragment
// container above a row of tabs (icon over title). build() adds the fragments and shows the first;
// a tab click is offered to the OnTabClickListener first and switches tabs unless it returns true.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The setters only store their arguments. build() reads the titles, fragments and fragment manager
 * once, while the icons, colours and listener are read again on every selectTab() call or click.
 * Icons and fragments are matched to tabs by position, so each array needs an entry for every
 * title. selectTab() gives each tab its colour and a 24dp icon, and in one commitNow() transaction
 * it shows the chosen fragment and hides the rest.
 */
public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout mContainer;
    private final LinearLayout mTabRow;
    private final List<TextView> mTabs = new ArrayList<>();
    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectIcons;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private int mNormalTextColor;
    private int mSelectTextColor;
    private OnTabClickListener mListener;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mTabRow = new LinearLayout(context);
        mTabRow.setBackgroundColor(Color.WHITE);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        mTitles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        mNormalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        mSelectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        mFragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        mNormalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        mSelectTextColor = color;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        mListener = listener;
        return this;
    }

    public EasyNavigationBar build() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (5 * density), 0, (int) (5 * density));
            tab.setCompoundDrawablePadding((int) (2 * density));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null || !mListener.onTabClickEvent(v, position)) {
                        selectTab(position);
                    }
                }
            });
            mTabs.add(tab);
            mTabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(mContainer.getId(), fragment);
        }
        transaction.commitNow();
        selectTab(0);
        return this;
    }

    /**
     * Shows the fragment of the tab at this position and hides the others.
     */
    public void selectTab(int position) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == position;
            TextView tab = mTabs.get(i);
            tab.setTextColor(selected ? mSelectTextColor : mNormalTextColor);
            Drawable icon = ContextCompat.getDrawable(getContext(), selected ? mSelectIcons[i] : mNormalIcons[i]);
            icon.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, icon, null, null);
            if (selected) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitNow();
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
