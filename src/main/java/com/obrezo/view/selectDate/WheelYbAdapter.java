package com.obrezo.view.selectDate;

/**
 * Yb adapter interface
 */
public interface WheelYbAdapter {
    /**
     * Gets items count
     *
     * @return the count of Yb items
     */
    int getItemsCount();

    /**
     * Gets a Yb item by index.
     *
     * @param index the item index
     * @return the item or null
     */
    String getItem(int index);

    /**
     * Gets the id of the Yb item at the given index.
     *
     * @param index the item index
     * @return the item id
     */
    String getCurrentId(int index);

    /**
     * Gets maximum item length. It is used to determine the Yb width.
     * If -1 is returned there is no any limitation for Yb width.
     *
     * @return the maximum length of Yb item
     */
    int getMaximumLength();
}
