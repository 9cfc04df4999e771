/*
 * Declares a second set of string keys as compile-time constants, with no methods or state. Many
 * values match ApiKey ones exactly, such as "token", "user_id", "mobile_phone" and "please_code",
 * so the same string can be named through either class.
 */
package com.obrezo.info.keys;

public class UserMsg {


    public static final String SP_TOKEN = "token";               //用户token
    public static final String SP_USERID = "user_id";             //用户id
    public static final String SP_PHONE = "mobile_phone";             //手机号
    public static final String SP_AVATAR = "avatar";               //头像URL
    public static final String SP_EMAIL = "email";               //email
    public static final String SP_SEX = "sex";               //性别
    public static final String SP_NAME = "name";               //用户名
    public static final String SP_POSITION = "position";               //职位
    public static final String SP_BIRTHDAY = "birthday";               //生日
    public static final String SP_OPEN_ID = "openid";               //openid
    public static final String SP_USER_MONEY = "user_money";        //余额
    public static final String SP_IMG = "img";                //图片
    public static final String SP_BGIMG = "bgimg";                //背景图片
    public static final String SP_Pay_Status = "pay_status";         //支付状态
    public static final String SP_BABY_SEX = "baby_sex";              //宝宝性别
    public static final String SP_BABY_BIRTHDAY = "baby_birthday";    //宝宝生日
    public static final String SP_BABY_IDNUM = "baby_idnum";          //宝宝身份证
    public static final String SP_IDNUM = "idnum";                    //个人身份证
    /**
     * Holds "baby_avatar" with no trailing s, so it does not equal ApiKey.Base_baby_avatar, which
     * is "baby_avatars".
     */
    public static final String SP_BABY_AVATAR = "baby_avatar";        //宝宝的头像(中等)
    /**
     * A separate key, "baby_avatar_s"; under string comparison it is not a variant of the value
     * above.
     */
    public static final String SP_BABY_AVATAR_S = "baby_avatar_s";    //宝宝的头像(小)
    public static final String SP_BABY_NAME = "baby_name";            //宝宝的姓名
    /**
     * The value "fullname" equals ApiKey.Base_fullname.
     */
    public static final String SP_FULL_NAME = "fullname";            //分销昵称
    public static final String SP_LEVEL = "level";            //等级
    public static final String SP_PLEASE_CODE = "please_code";            //邀请码
    /**
     * 商品 跳转
     */
    public static final String GOODS_ID = "goods_id";



}
