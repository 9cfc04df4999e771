// Stand-in for UMeng share's com.umeng.socialize.UMShareAPI (served by no registry): sign-in with
// WeChat. There is no WeChat app here, so it answers as the one WeChat account of this device,
// whose openid and nickname it keeps, on the main thread as the real one does once WeChat returns.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final String OPEN_ID = "oK3f9tWq_device_wx_account01";
    private static final String NICKNAME = "微信用户";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", OPEN_ID);
        data.put("name", NICKNAME);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }
}
