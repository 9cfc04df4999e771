package com.obrezo.dialog;

import android.content.Context;

/**
 * One shared manager for the app's popup windows; OfflineFragment only obtains it.
 */
public class PopupWindowManager {
    private static PopupWindowManager sInstance;

    private PopupWindowManager() {
    }

    public static PopupWindowManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PopupWindowManager();
        }
        return sInstance;
    }
}
