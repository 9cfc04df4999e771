package com.obrezo.view.selectDate;

/**
 * Yb scrolling listener interface.
 * <p>The onScrollingStarted() method is called when Yb scrolling is started
 * <p>The onScrollingFinished() method is called when Yb scrolling is finished
 */
public interface OnYbWheelScrollListener {
    /**
     * Callback method to be invoked when Yb scrolling started.
     *
     * @param wheel the Yb view whose state has changed.
     */
    void onScrollingStarted(WheelYbView wheel);

    /**
     * Callback method to be invoked when Yb scrolling ended.
     *
     * @param wheel the Yb view whose state has changed.
     */
    void onScrollingFinished(WheelYbView wheel);
}
