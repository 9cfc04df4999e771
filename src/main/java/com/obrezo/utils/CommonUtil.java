/*
 * Converts an sp size to whole pixels using the display's scaled density, rounding to the nearest
 * pixel.
 */
package com.obrezo.utils;

import android.content.Context;

public class CommonUtil {

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, int spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // With a scale of 1.5, 13 sp gives 19.5 + 0.5 = 20, which truncates to 20 px.
        return (int) (spValue * scale + 0.5f);
    }
}
