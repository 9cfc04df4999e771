package com.obrezo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts; the name's suffix gives the position.
 */
public class ToastHelper {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A toast sits at the bottom by default.
     */
    public static void shortToastBottom(Context context, String msg) {
        shortToast(context, msg);
    }
}
