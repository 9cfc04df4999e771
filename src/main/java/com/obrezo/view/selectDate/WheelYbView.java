/*
 * Draws a vertical picker of adapter texts: five rows are shown, centred on the current item, with
 * two light grey lines framing the middle row. Touch moves add up in a pixel offset that shifts
 * every row. Each time the offset passes half a row, it is folded back by one row height and the
 * current item steps once. Changing-listeners hear every step through setCurrentItem, and
 * scroll-listeners hear the press and the end of the gesture. An adapter must be set before the
 * current item is changed or the view is drawn, since both read it.
 */
package com.obrezo.view.selectDate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the adapter's items: five rows show, the middle one is the current item. Dragging
 * moves it row by row; changes and drags are reported to the listeners.
 */
public class WheelYbView extends View {
    /**
     * Sets both the rows drawn and the default height; integer halving gives two rows above and
     * two below the middle one.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, converted once from 40 dp; it sizes the layout, places the frame lines
     * and sets the half-row step threshold.
     */
    private final int mItemHeight;
    private final List<OnYbWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnYbWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private WheelYbAdapter mAdapter;
    /**
     * Kept within 0..count-1 by setCurrentItem, and 0 when the adapter is empty.
     */
    private int mCurrentItem;
    /**
     * Pixel shift of all rows since the last step, positive downwards; it returns to 0 when the
     * gesture ends.
     */
    private float mOffset;
    /**
     * Last touch y, so each move adds only the distance since the previous event.
     */
    private float mLastY;

    public WheelYbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = DateUtils.dip2Px(context, 40);
        mPaint.setTextSize(DateUtils.dip2Px(context, 16));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelYbAdapter adapter) {
        mAdapter = adapter;
        // Re-clamps the kept index to the new adapter: a current item of 7 with a new five-item
        // adapter becomes 4, and listeners hear 7 to 4.
        setCurrentItem(mCurrentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // With 12 items, 15 clamps to 11 and -3 to 0; with an empty adapter, min gives -1 and max
        // lifts it to 0.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        // Setting the index it already has notifies no one and does not redraw.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnYbWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnYbWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnYbWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec; height asks for five rows, but an EXACTLY spec, or a
        // smaller AT_MOST one, wins in resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        // The frame lines stay at half a row from the centre and do not move with the drag offset.
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = mCurrentItem + i;
            // Slots past either end of the list stay blank, so at item 0 the top two rows are
            // empty.
            if (index >= 0 && index < mAdapter.getItemsCount()) {
                mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
                // Row centre is center + i*rowHeight + offset; subtracting half of (ascent +
                // descent), with ascent negative, centres the glyphs on it. With 120 px rows in a
                // 600 px view, row 1 at offset 0 centres at 420.
                float baseline = center + i * mItemHeight + mOffset - (mPaint.ascent() + mPaint.descent()) / 2;
                canvas.drawText(mAdapter.getItem(index), getWidth() / 2f, baseline, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps an enclosing container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnYbWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // A drag of half a row down shows the previous item, up the next one.
                while (mOffset > mItemHeight / 2f && mCurrentItem > 0) {
                    // With 120 px rows, an offset of 70 exceeds 60, becomes -50, and the item
                    // moves back one; the loop repeats for fast moves spanning several rows. At
                    // item 0 the loop stops, and the offset keeps growing until release.
                    mOffset -= mItemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                // Mirrors the loop above; at the last item the offset can go past minus half a row
                // without stepping.
                while (mOffset < -mItemHeight / 2f && mCurrentItem < mAdapter.getItemsCount() - 1) {
                    mOffset += mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                break;
            // Every action other than DOWN and MOVE, including UP and CANCEL, ends the gesture:
            // rows snap back to aligned positions.
            default:
                mOffset = 0;
                invalidate();
                for (OnYbWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        // Returning true for DOWN is what makes the view receive the MOVE and UP that follow.
        return true;
    }
}
