package com.obrezo.db;

import android.content.Context;

import com.obrezo.info.GetUserInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.viewHelp.SPhelper;

/**
 * The logged-in user's entries of the "user_info" preferences, written by the login and profile
 * replies. The getters read "" when nobody is logged in.
 */
public class SpUserInfo {

    public static String getUserToken(Context context) {
        return (String) SPhelper.get(context, UserMsg.SP_TOKEN, "");
    }

    public static String getUserPid(Context context) {
        return (String) SPhelper.get(context, "pid", "");
    }

    /**
     * Keeps the profile that getUserInfo answers: after each login, and when 个人中心 loads it.
     */
    public static void saveUser(Context context, GetUserInfo.ResultBean user) {
        save(context, UserMsg.SP_USERID, user.getUser_id());
        save(context, "pid", user.getPid());
        save(context, UserMsg.SP_PHONE, user.getMobile_phone());
        save(context, UserMsg.SP_AVATAR, user.getAvatar());
        save(context, UserMsg.SP_FULL_NAME, user.getFullname());
        save(context, UserMsg.SP_NAME, user.getName());
        save(context, UserMsg.SP_USER_MONEY, user.getUser_money());
        save(context, UserMsg.SP_Pay_Status, user.getPay_status());
        save(context, UserMsg.SP_LEVEL, user.getLevel());
        save(context, UserMsg.SP_PLEASE_CODE, user.getPlease_code());
    }

    private static void save(Context context, String key, String value) {
        SPhelper.put(context, key, value == null ? "" : value);
    }
}
