/*
 * A GroupFragment subclass that changes only the list adapter: getAdapter builds a
 * MyActivityListViewAdapter over the inherited mNewsInfo, which is given to the superclass
 * constructor.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.widget.BaseAdapter;

import com.obrezo.adapter.MyActivityListViewAdapter;
import com.obrezo.info.NewsInfo;

/**
 * 活动资讯: the arr_hd news, shown and opened as GroupFragment does.
 */
public class ActivityFragment extends GroupFragment {

    @SuppressLint("ValidFragment")
    public ActivityFragment(NewsInfo.ResultBean newsInfo) {
        super(newsInfo);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new MyActivityListViewAdapter(getActivity(), mNewsInfo);
    }
}
