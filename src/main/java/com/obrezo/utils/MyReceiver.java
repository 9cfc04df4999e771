/*
 * A broadcast receiver whose onReceive ignores every intent it receives.
 */
package com.obrezo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
