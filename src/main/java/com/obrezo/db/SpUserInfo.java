package com.obrezo.db;

import android.content.Context;

import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.viewHelp.SPhelper;

/**
 * The logged-in user's entries of the "user_info" preferences, written by the login and profile
 * replies. Both read "" when nobody is logged in.
 */
public class SpUserInfo {

    public static String getUserToken(Context context) {
        return (String) SPhelper.get(context, UserMsg.SP_TOKEN, "");
    }

    public static String getUserPid(Context context) {
        return (String) SPhelper.get(context, "pid", "");
    }
}
