// Stand-in for UMeng share's com.umeng.socialize.bean.SHARE_MEDIA (served by no registry): the
// platforms to sign in with; the app uses only WeChat.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
