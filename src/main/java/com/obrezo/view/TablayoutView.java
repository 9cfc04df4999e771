package com.obrezo.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrezo.view.selectDate.DateUtils;

public class TablayoutView {

    /**
     * 调节tab的显示效果: gives every tab left and right margins of the given dp.
     */
    public static void reflex(TabLayout tabLayout, int leftDp, int rightDp) {
        // The tab strip is the TabLayout's only child; its children are the tab views.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = DateUtils.dip2Px(tabLayout.getContext(), leftDp);
            params.rightMargin = DateUtils.dip2Px(tabLayout.getContext(), rightDp);
            tabView.setLayoutParams(params);
        }
    }
}
