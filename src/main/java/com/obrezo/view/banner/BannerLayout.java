/*
 * Shows adapter pages in a horizontal RecyclerView that a PagerSnapHelper settles on whole pages,
 * and can turn them on a timer. The view is its own Runnable. setAutoPlaying posts it for 3 s
 * later, and each run moves on one page and posts itself again. Attaching to a window re-arms the
 * timer and detaching cancels it.
 */
package com.obrezo.view.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A carousel of full-width pages that snaps page by page and, when auto-playing, turns to the next
 * page every 3 s (after the last comes the first).
 */
public class BannerLayout extends RecyclerView implements Runnable {
    private static final int INTERVAL = 3000;
    private final LinearLayoutManager mLayoutManager;
    private boolean mAutoPlaying;

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        // Removing any pending run first keeps at most one queued, so repeated calls don't speed
        // up the timer.
        removeCallbacks(this);
        if (autoPlaying) {
            postDelayed(this, INTERVAL);
        }
    }

    @Override
    public void run() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 1) {
            // Wraps past the last page: with 4 pages, page 3 gives (3 + 1) % 4 = 0. If nothing is
            // laid out, the position -1 also gives 0.
            int next = (mLayoutManager.findFirstVisibleItemPosition() + 1) % count;
            if (next == 0) {
                // Going back to the first page jumps there instead of animating back through every
                // page.
                scrollToPosition(0);
            } else {
                smoothScrollToPosition(next);
            }
        }
        // The run is reposted even with zero or one page, so the timer picks up pages added later.
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the timer after reattaching, because detaching removed the pending run.
        setAutoPlaying(mAutoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
