/*
 * Converts dp to whole pixels using the screen density; 12 dp at density 2.75 gives 33.5, which
 * truncates to 33 px.
 */
package com.obrezo.view.selectDate;

import android.content.Context;

public class DateUtils {

    /**
     * dp 转 px
     */
    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
