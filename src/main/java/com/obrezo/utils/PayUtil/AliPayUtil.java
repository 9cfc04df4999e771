package com.obrezo.utils.PayUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtil {

    /**
     * Runs the Alipay SDK's pay task off the main thread and posts its result map to the handler
     * with what == 1. The context must be the paying activity.
     */
    public static void payTask(final Context context, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        }).start();
    }
}
