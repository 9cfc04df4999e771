package com.obrezo.view.selectDate;

/**
 * Yb changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * <ul>
 * <li> New Yb item becomes current
 * <li> Current Yb item is changed because of scrolling
 * <li> Current Yb item is changed because of adapter changing
 * </ul>
 */
public interface OnYbWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the Yb wheel
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelYbView wheel, int oldValue, int newValue);
}
