/*
 * Lays an adapter's views side by side in one row and scrolls them horizontally by moving the
 * view's own scroll offset. A data change flags the next measure pass, which rebuilds every child
 * from the adapter. Measuring gives each child its natural width and makes the row as tall as the
 * tallest child. Layout then places the children left to right and records the furthest scroll
 * position. Touches go to a gesture detector that drags within that range and maps a tap to the
 * item under the finger.
 */
package com.obrezo.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its items out in one row and scrolls sideways; a tap reports the item.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private boolean mDataChanged;
    private int mMaxScrollX;
    private final GestureDetector mGesture;
    /**
     * Only flags a rebuild and asks for a layout pass; the children are actually recreated in
     * onMeasure.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector report the scroll or tap that
                // follows.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops a scrolling parent from taking over the gesture once the finger starts
                // dragging.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous position minus the current one, so adding it moves the
                // content with the finger. The result is clamped to 0..mMaxScrollX; for example,
                // at offset 0 a rightward drag stays at 0.
                scrollTo(Math.max(0, Math.min(mMaxScrollX, getScrollX() + (int) distanceX)), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children keep their unscrolled positions, so the tap is converted to content
                // coordinates. A tap at x 50 with scroll 300 lands on the child whose span
                // contains 350.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because the rebuild adds
                        // every item in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its changes from triggering rebuilds of this
        // view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null, because it is used here without a check.
        mAdapter.registerDataSetObserver(mObserver);
        // Calling onChanged directly forces the first rebuild for the new adapter's data.
        mObserver.onChanged();
    }

    /**
     * Selection is not supported: no view is ever reported as selected, and setSelection does
     * nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mDataChanged = false;
            // Views are never recycled: each rebuild discards all children and asks the adapter
            // for fresh ones, passing no convertView.
            removeAllViewsInLayout();
            // Scrolling resets to the start, because the old offset may exceed the new content's
            // width.
            scrollTo(0, 0);
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // Adding in layout avoids requesting another layout during measure. The item's own
                // layout params are kept when it has them.
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its natural width, while its height
            // follows the parent's spec.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width is whatever the parent offers. Height is the tallest child plus vertical padding,
        // limited by the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Content width minus view width. Children ending at 900 with no right padding, in a
        // 600-wide view, allow scrolling to 300; shorter content gives 0.
        mMaxScrollX = Math.max(0, left + getPaddingRight() - (r - l));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get each event first. The detector still sees every event, and the event counts
        // as handled if either one handles it.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }
}
