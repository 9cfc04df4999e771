// Stand-in for UMeng share's com.umeng.socialize.UMAuthListener (served by no registry): receives
// the answer of a sign-in; the stand-in UMShareAPI always completes.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    int ACTION_GET_PROFILE = 2;

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
