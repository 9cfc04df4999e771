/*
 * Collects string keys as public static final constants on one class, grouped under the existing
 * section comments, with no methods and no state beyond these literals. Most values are lowercase
 * words or snake_case names; the exceptions are noted below. Several names share one value, such
 * as "id", "pid", "pwd" and "baby_avatars". Wherever only the string matters, those names can be
 * swapped with no change in effect.
 */
package com.obrezo.info.keys;

/**
 * Every field is a compile-time constant, so Java copies its literal into each class that reads
 * it. When a value changes, those classes must be rebuilt to pick up the new value.
 */
public class ApiKey {


    /**
     * Carries "store_id". Base_storeid further down differs only in letter case, yet carries "id",
     * so the two are not interchangeable.
     */
    public static final String Base_StoreId = "store_id";  //门店ID
    public static final String Base_StyleId = "style_id";  //商品样式ID
    public static final String Base_Order_good_id = "order_good_id";//商品id
    public static final String Base_Order_good_price = "order_good_price";//商品价格
    public static final String Base_Order_number = "order_number";//商品数量
    public static final String Base_Order_goods_spec = "order_goods_spec";//商品规格
    public static final String Base_Order_title = "order_title";//商品名称
    public static final String Base_Order_img = "order_img";//商品图片
    public static final String Base_Sure_Order = "sure_order";//确认订单
    /**
     * The value is "guide_bolean", not the field name, and string equality needs this exact
     * spelling.
     */
    public static final String Base_guide = "guide_bolean";//新手指引
    public static final String Base_Order_shopping_money = "shopping_money";// 我的订单
    public static final String Base_c_o_id = "c_o_id";//待评价
    public static final String Base_recharge_record = "recharge_record";//充值记录
    public static final String Base_recharge_list = "recharge_list";//充值产品列表
    public static final String Base_my_distribution = "my_distribution";//我的分销接口
    public static final String Base_media_type = "media_type";//媒体类型
    //推送接口
    public static final String Base_limit = "limit";//个数
    //推送的文章分类
    public static final String Base_category = "category";//分类ID
    public static final String Base_OrderId = "order_id";//订单列示ID
    public static final String Base_UnOrderId = "un_order_id";//订单列示未评价数量
    public static final String Base_jd = "jd";//经度
    public static final String Base_wd = "wd";//纬度
    public static final String Base_Pay_Code = "pay_code";//支付类型
    public static final String Base_Message_Content = "mssage_content";//消息内容
    //聊天界面
    public static final String Base_Art_Title = "art_title";//聊天文章名称
    public static final String Base_Art_Html = "art_html";//文章地址
    /**
     * The value starts with an uppercase H, "H5_content", and case matters for equality.
     */
    public static final String Base_H5_Content = "H5_content";//H5的html页面

    /**
     * 个人信息
     */
    public static final String Base_code = "code";//验证码
    /**
     * The value is plural, "keys", while the name is singular.
     */
    public static final String Base_key = "keys";//key值
    public static final String Base_token = "token";//token
    public static final String Base_name = "name";//姓名
    public static final String Base_fullname = "fullname";//个人昵称
    /**
     * Same value as Base_course_pid, "pid".
     */
    public static final String Base_id = "pid";//id
    public static final String Base_storeid = "id";//id
    /**
     * Shares "id" with Base_storeid; only the existing comment's meaning differs.
     */
    public static final String Base_single_id = "id";//文件ID
    public static final String Base_type = "type";//文件类型
    /**
     * Same value, "pwd", as Base_pwd in the basic section.
     */
    public static final String Base_PassWord = "pwd";//密码
    public static final String Base_Address_msg = "address_msg";//获取到的提示地址
    public static final String Base_Address_Code = "address_code";//获取到的提示地址
    public static final String Base_course_key = "course_key";//课程KEY
    /**
     * 基本接口
     */
    public static final String Base_act = "act";//分发
    public static final String Base_pwd = "pwd";//密码
    public static final String Base_avatar = "avatar";//头像
    /**
     * Holds "baby_avatars", the same value as Base_baby_avatar, although this name has no baby in
     * it.
     */
    public static final String Base_avatars = "baby_avatars";//头像
    public static final String Base_img = "img";//图片
    public static final String Base_con = "con";//内容
    public static final String Base_position = "position";//职位
    public static final String Base_idnum = "idnum";//身份证
    public static final String Base_mobile_phone = "mobile_phone";//手机号
    public static final String Base_sex = "sex";//性别
    public static final String Base_tel = "tel";//电话
    public static final String Base_contact_us_pete = "contact_us_pete";//联系我们 电话
    public static final String Base_birthday = "birthday";//生日
    public static final String Base_user_id = "user_id";//用户ID
    public static final String Base_province = "province";//省份
    public static final String Base_district = "district";//区域
    public static final String Base_city = "city";//市级
    public static final String Base_address = "address";//地址
    public static final String Base_article = "article";//文章分类
    /**
     * The only camelCase value here, "pageSize". Java string comparison is case-sensitive, so
     * "pagesize" or "page_size" would not match it.
     */
    public static final String Base_page_size = "pageSize";//每页条数
    public static final String Base_page = "page";//页数
    /**
     * The value carries a trailing digit, "file1", unlike the field name.
     */
    public static final String Base_file = "file1";//文件名称
    public static final String Base_x = "x";
    public static final String Base_y = "y";
    public static final String Base_course_number = "course_number";//课程NUMBER
    public static final String Base_course_pid = "pid";//课程ID
    public static final String Base_course_where = "course_where";//课程时间
    public static final String Base_course_name = "course_name";//课程名称
    public static final String Base_baby_name = "baby_name";//宝宝姓名
    public static final String Base_baby_sex = "baby_sex";//宝宝性别
    public static final String Base_baby_birthday = "baby_birthday";//宝宝生日
    public static final String Base_baby_idnum = "baby_idnum";//宝宝身份证

    public static final String Base_baby_tel = "baby_tel";//宝宝电话号码
    public static final String Base_baby_avatar = "baby_avatars";//宝宝头像
    public static final String Base_address_id = "address_id";//宝宝地址ID
    public static final String Base_consignee = "consignee";//收货人
    public static final String Base_default = "default";//默认地址
    public static final String Base_cat_id = "cat_id";//实体商品ID
    public static final String Base_goods_id = "goods_id";//商品ID

    public static final String Base_course_data = "course_data";//课程时间ID
    public static final String Base_course_id = "course_id";//课程ID
    public static final String Base_please_code = "please_code";//邀请码
}
