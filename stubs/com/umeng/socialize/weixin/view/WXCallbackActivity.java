// Stand-in for UMeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (served by no
// registry): WeChat's callback screen. Without the UMeng SDK there is nothing to dispatch, so it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
