// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (served
// by no registry): pulling its content down from the top (or autoRefresh()) shows the header and
// calls the OnRefreshListener; finishRefresh(delay) hides the header after the delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int PULL_DP = 60;
    private View mHeaderView;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This stand-in has no load-more footer, so there is nothing to enable.
     */
    public void setEnableLoadMore(boolean enabled) {
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header.getView();
        mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(GONE);
                }
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pulled(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pulled(ev);
        return true;
    }

    /**
     * Starts a refresh when the finger has moved PULL_DP down while the content is at its top.
     */
    private boolean pulled(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing
                && ev.getY() - mDownY > PULL_DP * getResources().getDisplayMetrics().density
                && !getChildAt(getChildCount() - 1).canScrollVertically(-1)) {
            autoRefresh();
            return true;
        }
        return false;
    }
}
