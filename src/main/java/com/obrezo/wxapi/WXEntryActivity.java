/*
 * Relies entirely on Umeng's WeChat callback activity, adding nothing of its own.
 */
package com.obrezo.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
