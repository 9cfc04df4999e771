/*
 * Turns each public call into one asynchronous form POST through a single shared OkHttp client and
 * Gson instance, using a URL that init reads from resources; init has to run before the first
 * request, or the URL starts with "null". Each public method only names its act, its reply class,
 * its hooks and its field pairs, and hands them to send. send records a ticket in mPending under
 * the callback, builds the form and queues the call. An OkHttp worker parses the reply, and
 * deliver moves to the main thread, uses up the ticket and calls one hook. removeCallback cuts
 * this chain for a callback's outstanding tickets.
 */
package com.obrezo.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.info.AccountInfo;
import com.obrezo.info.AddressListInfo;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.AllianceBalanceInfo;
import com.obrezo.info.ClassDetailInfo;
import com.obrezo.info.CollectionThreeInfo;
import com.obrezo.info.CommentInfo;
import com.obrezo.info.CommonResultInfo;
import com.obrezo.info.ConllectionOneInfo;
import com.obrezo.info.ConllectionTwoInfo;
import com.obrezo.info.CourseDetailInfo;
import com.obrezo.info.FranchiseeInfo;
import com.obrezo.info.GetUserInfo;
import com.obrezo.info.GoodDetailInfo;
import com.obrezo.info.GoodsInfo;
import com.obrezo.info.GoodsListInfo;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.info.HomeInfo;
import com.obrezo.info.IntegralInfo;
import com.obrezo.info.ItemTeacherInfo;
import com.obrezo.info.JoinUsInfo;
import com.obrezo.info.LogisticsInfo;
import com.obrezo.info.MoreStoreListInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.MyCommentInfo;
import com.obrezo.info.MyCourseListInfo;
import com.obrezo.info.MyOrderListInfo;
import com.obrezo.info.NewsInfo;
import com.obrezo.info.OffilineInfo;
import com.obrezo.info.OnlineAllListInfo;
import com.obrezo.info.OnlineBannerInfo;
import com.obrezo.info.OnlineCourseInfo;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.info.OnlineStoreInfo;
import com.obrezo.info.OrderCourseListInfo;
import com.obrezo.info.OrdersInfo;
import com.obrezo.info.PayCartInfo;
import com.obrezo.info.PayNowInfo;
import com.obrezo.info.PicInfo;
import com.obrezo.info.RankingInfo;
import com.obrezo.info.RechargeInfo;
import com.obrezo.info.ResetPayInfo;
import com.obrezo.info.ShoppingCartInfo;
import com.obrezo.info.StoreInfo;
import com.obrezo.info.StoreListInfo;
import com.obrezo.info.StoreOrderInfo;
import com.obrezo.info.SubOrderInfo;
import com.obrezo.info.TeacherCourseInfo;
import com.obrezo.info.TeacherListInfo;
import com.obrezo.info.UserTokenInfo;
import com.obrezo.info.VideoListInfo;
import com.obrezo.info.VideodetailInfo;
import com.obrezo.info.VipListInfo;
import com.obrezo.info.WeChatLoginInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * One request method per CallBack hook group. Each posts a form to {@code <base_url>api} whose field
 * "act" is the method's name, parses the JSON reply into the hook's bean and hands it to the hook on
 * the main thread, never inside the request call. A reply of any code goes to the success hook; a
 * failed call or an unreadable reply goes to the failure hook with the exception.
 */
public class Controller {

    /**
     * Lets send take either method of a CallBack pair as a value, so one generic path can call the
     * success or failure hook for any reply type.
     */
    private interface Hook<T> {
        void on(Response<T> response);
    }

    /**
     * Created as soon as the class loads, so getInstance needs no locking; every screen shares
     * this instance and its pending map.
     */
    private static final Controller sInstance = new Controller();

    /**
     * One client serves every call, so connections and OkHttp's worker threads are shared across
     * all screens.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * One Gson instance parses every reply into the class given to send; Gson ignores reply fields
     * that the class does not declare.
     */
    private final Gson mGson = new Gson();
    /** One ticket per request still pending, by callback; a reply whose ticket is gone is dropped. */
    private final Map<CallBack, List<Object>> mPending = new HashMap<>();
    /**
     * Set by init from the base_url string resource; each request adds "api" to the end, so a
     * base_url ending in "/" posts to that path plus "api".
     */
    private String mBaseUrl;

    public static Controller getInstance() {
        return sInstance;
    }

    /**
     * Reads the resource on every call, so calling it from every activity's onCreate just writes
     * the same value again.
     */
    public void init(Context context) {
        mBaseUrl = context.getString(R.string.base_url);
    }

    /** Drops the replies still pending for this callback; later requests with it are answered as usual. */
    public void removeCallback(CallBack callBack) {
        // Takes the same lock that deliver uses, so once this returns, no queued delivery for this
        // callback can still find its ticket.
        synchronized (mPending) {
            mPending.remove(callBack);
        }
    }

    /**
     * Params alternate a field name and its value, so their count must be even. A null value
     * leaves its field out, a File is read whole and sent as Base64, and any other value is sent
     * through toString, so an int 90 becomes "90". The ticket is recorded before the form is
     * built, so every exit, including a file read error, goes through deliver and clears it.
     */
    private <T> void send(CallBack callBack, String act, Class<T> type, Hook<T> success, Hook<T> failure,
                          Object... params) {
        // A new Object equals only itself, so two requests in flight for the same callback each
        // keep their own entry in the list.
        Object ticket = new Object();
        synchronized (mPending) {
            List<Object> tickets = mPending.get(callBack);
            // The first pending request for a callback creates its list; deliver removes the list
            // again once it is empty, so the map only holds callbacks that still have replies
            // outstanding.
            if (tickets == null) {
                tickets = new ArrayList<>();
                mPending.put(callBack, tickets);
            }
            tickets.add(ticket);
        }
        FormBody.Builder form = new FormBody.Builder().add("act", act);
        try {
            for (int i = 0; i < params.length; i += 2) {
                Object value = params[i + 1];
                if (value instanceof File) {
                    // The source is closed even if reading fails; the whole file is held in
                    // memory, first as bytes and then as Base64 text, on the calling thread.
                    try (BufferedSource source = Okio.buffer(Okio.source((File) value))) {
                        value = source.readByteString().base64();
                    }
                }
                if (value != null) {
                    // The cast needs each even slot to hold a String field name; form.add encodes
                    // the name and the value as a URL-encoded form field.
                    form.add((String) params[i], value.toString());
                }
            }
        } catch (IOException e) {
            // No request is sent in this case, but the failure hook still runs, on the main
            // thread, with the read error.
            deliver(callBack, ticket, null, e, success, failure);
            return;
        }
        Request request = new Request.Builder().url(mBaseUrl + "api").post(form.build()).build();
        // enqueue returns at once; both callbacks below run later on an OkHttp worker thread,
        // which is why they pass results to deliver instead of calling the hooks directly.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts arrive here, with no reply to parse.
                deliver(callBack, ticket, null, e, success, failure);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // The try-with-resources closes the body on every path, including a parse
                // exception.
                try (ResponseBody raw = response.body()) {
                    // A non-2xx status skips parsing, and Gson returns null for an empty body, so
                    // both cases end in the IOException below and reach the failure hook.
                    T body = response.isSuccessful() ? mGson.fromJson(raw.string(), type) : null;
                    if (body == null) {
                        // The message carries the status, for example "HTTP 500 without a reply
                        // body", and this exception is what the failure hook receives.
                        throw new IOException("HTTP " + response.code() + " without a reply body");
                    }
                    deliver(callBack, ticket, body, null, success, failure);
                } catch (IOException | RuntimeException e) {
                    deliver(callBack, ticket, null, e, success, failure);
                }
            }
        });
    }

    /**
     * When called from send, exactly one of body and error is non-null; the hook chosen below
     * depends only on error.
     */
    private <T> void deliver(CallBack callBack, Object ticket, T body, Throwable error, Hook<T> success,
                             Hook<T> failure) {
        // A new Handler on the main looper is made for each delivery. The ticket check and the
        // hook both run inside this posted task, so hooks always run on the UI thread, after send
        // has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (mPending) {
                List<Object> tickets = mPending.get(callBack);
                // A missing list or ticket means removeCallback ran after this request was sent,
                // so the reply is dropped; this holds even if the callback has started new
                // requests since, because the old ticket is not in the new list.
                if (tickets == null || !tickets.remove(ticket)) {
                    return;
                }
                // Removing the empty list keeps the map from holding on to a callback, and
                // whatever it references, after its last reply.
                if (tickets.isEmpty()) {
                    mPending.remove(callBack);
                }
            }
            // The okgo Response is used only to hold the body and the exception; no okgo request
            // takes part.
            Response<T> response = new Response<>();
            response.setBody(body);
            response.setException(error);
            Hook<T> hook = error == null ? success : failure;
            // A null hook, as payCartOrder and PayNowShopping pass for failures, means that
            // outcome is dropped after its ticket has been cleared.
            if (hook != null) {
                hook.on(response);
            }
        });
    }

    // ---- login and account

    public void pswLogin(String phone, String pwd, String code, CallBack callBack) {
        // Logs in with a phone number, a password and a code; a null code leaves the code field
        // out of the form.
        send(callBack, "pswLogin", UserTokenInfo.class, callBack::pswLoginSuccess, callBack::pswLoginFailure,
                "mobile_phone", phone, "pwd", pwd, "code", code);
    }

    public void getAuthCode(String phone, CallBack callBack) {
        send(callBack, "getAuthCode", MsgInfo.class, callBack::getAuthCodeSuccess, callBack::getAuthCodeFailure,
                "mobile_phone", phone);
    }

    public void getSignlogin(String openid, CallBack callBack) {
        // Sends the openid alone, with no phone number or code, unlike getBindlogin.
        send(callBack, "getSignlogin", WeChatLoginInfo.class, callBack::getSignloginSuccess,
                callBack::getSignloginFailure, "openid", openid);
    }

    public void getBindlogin(String openid, String phone, String code, CallBack callBack) {
        send(callBack, "getBindlogin", WeChatLoginInfo.class, callBack::getBindloginSuccess,
                callBack::getBindloginFailure, "openid", openid, "mobile_phone", phone, "code", code);
    }

    public void getUserInfo(String token, CallBack callBack) {
        send(callBack, "getUserInfo", GetUserInfo.class, callBack::getUserInfoSuccess, callBack::getUserInfoFailure,
                "token", token);
    }

    public void getResetPwd(String token, String code, String pwd, CallBack callBack) {
        send(callBack, "getResetPwd", ResetPayInfo.class, callBack::getResetPwdSuccess,
                callBack::getResetPwdCodeFailure, "token", token, "code", code, "pwd", pwd);
    }

    /** The picture's bytes go as Base64 in the form field "file1". */
    public void setUserPic(String token, File file, CallBack callBack) {
        // The File is passed as a value so that send encodes it; the file is read on the calling
        // thread before the request is queued.
        send(callBack, "setUserPic", PicInfo.class, callBack::setUserPicSuccess, callBack::setUserPicFailure,
                "token", token, "file1", file);
    }

    public void getVipList(String pid, CallBack callBack) {
        // Keyed by pid rather than by a token.
        send(callBack, "getVipList", VipListInfo.class, callBack::getVipListSuccess, callBack::getVipListFailure,
                "pid", pid);
    }

    public void getAddress(String token, CallBack callBack) {
        send(callBack, "getAddress", AddressListInfo.class, callBack::getAddressSuccess, callBack::getAddressFailure,
                "token", token);
    }

    public void deleteAddress(String token, String addressId, CallBack callBack) {
        send(callBack, "deleteAddress", CommonResultInfo.class, callBack::deleteAddressSuccess,
                callBack::deleteAddressFailure, "token", token, "address_id", addressId);
    }

    public void saveAddress(String token, String addressId, String consignee, String tel, String province,
                            String city, String district, String address, CallBack callBack) {
        // A null addressId leaves address_id out of the form; any other null field is also left
        // out.
        send(callBack, "saveAddress", CommonResultInfo.class, callBack::saveAddressSuccess,
                callBack::saveAddressFailure, "token", token, "address_id", addressId, "consignee", consignee,
                "tel", tel, "province", province, "city", city, "district", district, "address", address);
    }

    public void getJoinUsInfo(CallBack callBack) {
        // Has no fields besides act, so the form carries only act=getJoinUsInfo.
        send(callBack, "getJoinUsInfo", JoinUsInfo.class, callBack::getJoinUsInfoSuccess,
                callBack::getJoinUsInfoFailure);
    }

    public void setFranchisee(String name, String phone, CallBack callBack) {
        send(callBack, "setFranchisee", FranchiseeInfo.class, callBack::setFranchiseeSuccess,
                callBack::setFranchiseeFailure, "name", name, "mobile_phone", phone);
    }

    // ---- home and online courses

    public void getHomeBanner(CallBack callBack) {
        send(callBack, "getHomeBanner", HomeImageInfo.class, callBack::getHomeBannerSuccess,
                callBack::getHomeBannerFailure);
    }

    public void getHomeListInfo(String x, String y, CallBack callBack) {
        // x and y are sent as passed; getMoreStoreList and getOffilineInfo send the same two
        // fields.
        send(callBack, "getHomeListInfo", HomeInfo.class, callBack::getHomeListInfoSuccess,
                callBack::getHomeListInfoFailure, "x", x, "y", y);
    }

    public void getNews(CallBack callBack) {
        send(callBack, "getNews", NewsInfo.class, callBack::getNewsSuccess, callBack::getNewsFailure);
    }

    public void getOnlineBanner(CallBack callBack) {
        send(callBack, "getOnlineBanner", OnlineBannerInfo.class, callBack::getOnlineBannerSuccess,
                callBack::getOnlineBannerFailure);
    }

    public void getonlinelist(String page, CallBack callBack) {
        // page is a String, so callers format the number themselves; a null page drops the field.
        send(callBack, "getonlinelist", OnlineListInfo.class, callBack::getonlinelistSuccess,
                callBack::getonlinelistFailure, "page", page);
    }

    public void getVideoList(String mediaType, String category, String type, String page, CallBack callBack) {
        // Sends four filter fields and a page; any of them passed as null is not sent at all.
        send(callBack, "getVideoList", VideoListInfo.class, callBack::getVideoListSuccess,
                callBack::getVideoListFailure, "media_type", mediaType, "category", category, "type", type,
                "page", page);
    }

    public void getOnlineAll(String type, CallBack callBack) {
        send(callBack, "getOnlineAll", OnlineAllListInfo.class, callBack::getOnlineAllSuccess,
                callBack::getOnlineAllFailure, "type", type);
    }

    public void getOnlineCourse(CallBack callBack) {
        send(callBack, "getOnlineCourse", OnlineCourseInfo.class, callBack::getOnlineCourseSuccess,
                callBack::getOnlineCourseFailure);
    }

    public void getClassDetail(String catId, CallBack callBack) {
        // catId goes as cat_id, the field shared with the video detail, collection, comment,
        // course payment and goods acts.
        send(callBack, "getClassDetail", ClassDetailInfo.class, callBack::getClassDetailSuccess,
                callBack::getClassDetailFailure, "cat_id", catId);
    }

    public void getRanking(CallBack callBack) {
        send(callBack, "getRanking", RankingInfo.class, callBack::getRankingSuccess, callBack::getRankingFailure);
    }

    public void getVideoDetailsList(String token, String catId, CallBack callBack) {
        // Replies go to the getVideoDetail hooks, whose names differ from the act.
        send(callBack, "getVideoDetailsList", VideodetailInfo.class, callBack::getVideoDetailSuccess,
                callBack::getVideoDetailFailure, "token", token, "cat_id", catId);
    }

    public void getVideoCollections(String token, String catId, String flag, CallBack callBack) {
        // flag is sent under the field name type.
        send(callBack, "getVideoCollections", MsgInfo.class, callBack::getCollectionSuccess,
                callBack::getCollectionFailure, "token", token, "cat_id", catId, "type", flag);
    }

    public void getCourseComment(String catId, CallBack callBack) {
        send(callBack, "getCourseComment", CommentInfo.class, callBack::getCourseCommentSuccess,
                callBack::getCourseCommentFailure, "cat_id", catId);
    }

    public void getMyComment(String token, String type, CallBack callBack) {
        send(callBack, "getMyComment", MyCommentInfo.class, callBack::getMyCommentSuccess,
                callBack::getMyCommentFailure, "token", token, "type", type);
    }

    public void getOnLineStore(String token, CallBack callBack) {
        send(callBack, "getOnLineStore", OnlineStoreInfo.class, callBack::getOnlineStoreSuccess,
                callBack::getOnlineStoreFailure, "token", token);
    }

    public void getMyCollectionOne(String token, CallBack callBack) {
        send(callBack, "getMyCollectionOne", ConllectionOneInfo.class, callBack::getMyCollectionOneSuccess,
                callBack::getMyCollectionOneFailure, "token", token);
    }

    public void getMyCollectionTwo(String token, CallBack callBack) {
        send(callBack, "getMyCollectionTwo", ConllectionTwoInfo.class, callBack::getMyCollectionTwoSuccess,
                callBack::getMyCollectionTwoFailure, "token", token);
    }

    public void getMyCollectionThree(String token, CallBack callBack) {
        send(callBack, "getMyCollectionThree", CollectionThreeInfo.class, callBack::getMyCollectionThreeSuccess,
                callBack::getMyCollectionThreeFailure, "token", token);
    }

    public void payOnLineCourse(String catId, String token, String payType, String pwd, CallBack callBack) {
        send(callBack, "payOnLineCourse", OnlinePayInfo.class, callBack::payOnLineCourseSuccess,
                callBack::payOnLineCourseFailure, "cat_id", catId, "token", token, "pay_code", payType, "pwd", pwd);
    }

    /**
     * Uses the payAliPay hooks, which payCartOrder_Ali and PayNowShoppingAli also use, so a
     * callback that issues two of these gets both replies at the same hooks.
     */
    public void AliPayOnLineCourse(String catId, String token, String payType, CallBack callBack) {
        send(callBack, "AliPayOnLineCourse", AliPayInfo.class, callBack::payAliPaySuccess,
                callBack::payAliPayFailure, "cat_id", catId, "token", token, "pay_code", payType);
    }

    // ---- stores and offline courses

    public void getMoreStoreList(String x, String y, CallBack callBack) {
        send(callBack, "getMoreStoreList", MoreStoreListInfo.class, callBack::getMoreStoreListSuccess,
                callBack::getMoreStoreListFailure, "x", x, "y", y);
    }

    public void getOffilineInfo(String id, String x, String y, String limit, CallBack callBack) {
        // Sends id, x, y and limit; limit is a string like the other fields.
        send(callBack, "getOffilineInfo", OffilineInfo.class, callBack::getOffilineInfoSuccess,
                callBack::getOffilineInfoFailure, "id", id, "x", x, "y", y, "limit", limit);
    }

    public void payOffLineCourse(String storeId, String attrId, String token, String payType, String pwd,
                                 CallBack callBack) {
        // Replies arrive at the payOnLineCourse hooks, as for online courses; attrId is sent as
        // style_id and storeId as store_id.
        send(callBack, "payOffLineCourse", OnlinePayInfo.class, callBack::payOnLineCourseSuccess,
                callBack::payOnLineCourseFailure, "store_id", storeId, "style_id", attrId, "token", token,
                "pay_code", payType, "pwd", pwd);
    }

    public void getStoreInfo(String token, CallBack callBack) {
        send(callBack, "getStoreInfo", StoreInfo.class, callBack::getStoreInfoSuccess, callBack::getStoreInfoFailure,
                "token", token);
    }

    public void getMyCourselist(String token, CallBack callBack) {
        send(callBack, "getMyCourselist", MyCourseListInfo.class, callBack::getMyCourselistSuccess,
                callBack::getMyCourselistFailure, "token", token);
    }

    public void getCourseList(String token, String pid, CallBack callBack) {
        send(callBack, "getCourseList", OrderCourseListInfo.class, callBack::getCourseListSuccess,
                callBack::getCourseListFailure, "token", token, "pid", pid);
    }

    public void setCourseList(String token, String courseId, CallBack callBack) {
        // courseId goes as course_id, and the reply is parsed as MsgInfo.
        send(callBack, "setCourseList", MsgInfo.class, callBack::setCourseListSuccess,
                callBack::setCourseListFailure, "token", token, "course_id", courseId);
    }

    public void getMyOrderlist(String token, CallBack callBack) {
        send(callBack, "getMyOrderlist", MyOrderListInfo.class, callBack::getMyOrderlistSuccess,
                callBack::getMyOrderlistFailure, "token", token);
    }

    // ---- teachers

    public void getTeacherCourse(String token, String date, CallBack callBack) {
        // The date goes under course_where, the same field that addCourse uses for its date.
        send(callBack, "getTeacherCourse", TeacherCourseInfo.class, callBack::getTeacherCourseSuccess,
                callBack::getTeacherCourseFailure, "token", token, "course_where", date);
    }

    public void getCourseDetail(String courseId, CallBack callBack) {
        send(callBack, "getCourseDetail", CourseDetailInfo.class, callBack::getCourseDetailSuccess,
                callBack::getCourseDetailFailure, "course_id", courseId);
    }

    public void getSignStudent(String cOId, String signin, CallBack callBack) {
        // signin is sent under the field name type.
        send(callBack, "getSignStudent", CommonResultInfo.class, callBack::getSignStudentSuccess,
                callBack::getSignStudentFailure, "c_o_id", cOId, "type", signin);
    }

    public void getCourseOver(String courseId, CallBack callBack) {
        send(callBack, "getCourseOver", CommonResultInfo.class, callBack::getCourseOverSuccess,
                callBack::getCourseOverFailure, "course_id", courseId);
    }

    public void addCourse(String token, String teacherId, String name, String date, int period, String number,
                          int consume, CallBack callBack) {
        // period and consume are ints that send turns into decimal text through toString, so 45
        // becomes "45"; the other fields are strings sent as given.
        send(callBack, "addCourse", CommonResultInfo.class, callBack::addCourseSuccess, callBack::addCourseFailure,
                "token", token, "user_id", teacherId, "course_name", name, "course_where", date, "course_data", period,
                "course_number", number, "course_consume", consume);
    }

    public void getTeacherList(String token, CallBack callBack) {
        send(callBack, "getTeacherList", TeacherListInfo.class, callBack::getTeacherListSuccess,
                callBack::getTeacherListFailure, "token", token);
    }

    public void getItemTeacherInfo(String token, String userId, CallBack callBack) {
        send(callBack, "getItemTeacherInfo", ItemTeacherInfo.class, callBack::getItemTeacherInfoSuccess,
                callBack::getItemTeacherInfoFailure, "token", token, "user_id", userId);
    }

    public void saveTeacherInfo(String token, String userId, String fullname, String phone, CallBack callBack) {
        send(callBack, "saveTeacherInfo", CommonResultInfo.class, callBack::saveTeacherInfoSuccess,
                callBack::saveTeacherInfoFailure, "token", token, "user_id", userId, "fullname", fullname,
                "mobile_phone", phone);
    }

    public void deleteTeacher(String token, String userId, CallBack callBack) {
        send(callBack, "deleteTeacher", CommonResultInfo.class, callBack::deleteTeacherSuccess,
                callBack::deleteTeacherFailure, "token", token, "user_id", userId);
    }

    // ---- shop, cart and orders

    public void getStoreList(CallBack callBack) {
        send(callBack, "getStoreList", StoreListInfo.class, callBack::getStoreListSuccess,
                callBack::getStoreListFailure);
    }

    public void getGoodsList(String token, String catId, String page, CallBack callBack) {
        // Sends token, cat_id and page, with page as the caller's string.
        send(callBack, "getGoodsList", GoodsListInfo.class, callBack::getGoodsListSuccess,
                callBack::getGoodsListFailure, "token", token, "cat_id", catId, "page", page);
    }

    public void getIntegralGoods(String token, CallBack callBack) {
        send(callBack, "getIntegralGoods", GoodsInfo.class, callBack::getIntegralGoodsSuccess,
                callBack::getIntegralGoodsFailure, "token", token);
    }

    public void getGoodDetail(String goodsId, CallBack callBack) {
        send(callBack, "getGoodDetail", GoodDetailInfo.class, callBack::getGoodDetailSuccess,
                callBack::getGoodDetailFailure, "goods_id", goodsId);
    }

    public void addShoppingCart(String token, String goodsId, String styleId, String number, CallBack callBack) {
        // number goes under order_number, the field that subOrder also uses.
        send(callBack, "addShoppingCart", MsgInfo.class, callBack::addShoppingCartSuccess,
                callBack::addShoppingCartFailure, "token", token, "goods_id", goodsId, "style_id", styleId,
                "order_number", number);
    }

    public void getShoppingCart(String token, CallBack callBack) {
        send(callBack, "getShoppingCart", ShoppingCartInfo.class, callBack::getShoppingCartSuccess,
                callBack::getShoppingCartFailure, "token", token);
    }

    public void subOrder(String token, String recId, String number, CallBack callBack) {
        // recId and number go as rec_id and order_number.
        send(callBack, "subOrder", SubOrderInfo.class, callBack::subOrderSuccess, callBack::subOrderFailure,
                "token", token, "rec_id", recId, "order_number", number);
    }

    public void payCartOrder(String orderRecId, String token, String payType, String pwd, String addressId,
                             CallBack callBack) {
        // No failure hook is passed, so a network error or an unreadable reply reaches no hook at
        // all.
        send(callBack, "payCartOrder", PayCartInfo.class, callBack::payCartSuccess, null, "rec_id", orderRecId,
                "token", token, "pay_code", payType, "pwd", pwd, "address_id", addressId);
    }

    public void payCartOrder_Ali(String orderRecId, String token, String payType, String addressId,
                                 CallBack callBack) {
        send(callBack, "payCartOrder_Ali", AliPayInfo.class, callBack::payAliPaySuccess, callBack::payAliPayFailure,
                "rec_id", orderRecId, "token", token, "pay_code", payType, "address_id", addressId);
    }

    public void getStoreOrder(String token, String status, CallBack callBack) {
        // status is sent under the field name type.
        send(callBack, "getStoreOrder", StoreOrderInfo.class, callBack::getStoreOrderSuccess,
                callBack::getStoreOrderFailure, "token", token, "type", status);
    }

    public void getOrders(String token, String orderId, CallBack callBack) {
        send(callBack, "getOrders", OrdersInfo.class, callBack::getOrdersSuccess, callBack::getOrdersFailure,
                "token", token, "order_id", orderId);
    }

    public void cancelOrder(String token, String orderId, CallBack callBack) {
        // Cancels by order_id together with the token; the reply is parsed as MsgInfo.
        send(callBack, "cancelOrder", MsgInfo.class, callBack::cancelOrderSuccess, callBack::cancelOrderFailure,
                "token", token, "order_id", orderId);
    }

    public void PayNowShopping(String orderId, String token, String payType, String pwd, CallBack callBack) {
        // As with payCartOrder, only a success hook is passed, so failures are dropped once their
        // ticket is cleared.
        send(callBack, "PayNowShopping", PayNowInfo.class, callBack::payNowSuccess, null, "order_id", orderId,
                "token", token, "pay_code", payType, "pwd", pwd);
    }

    public void PayNowShoppingAli(String orderId, String token, String payType, CallBack callBack) {
        send(callBack, "PayNowShoppingAli", AliPayInfo.class, callBack::payAliPaySuccess, callBack::payAliPayFailure,
                "order_id", orderId, "token", token, "pay_code", payType);
    }

    public void checkLogistics(String orderId, CallBack callBack) {
        // Sends only the order id, with no token.
        send(callBack, "checkLogistics", LogisticsInfo.class, callBack::checkLogisticsSuccess,
                callBack::checkLogisticsFailure, "order_id", orderId);
    }

    // ---- points, balance and franchise

    public void getIntegral(String token, CallBack callBack) {
        send(callBack, "getIntegral", IntegralInfo.class, callBack::getIntegralSuccess, callBack::getIntegralFailure,
                "token", token);
    }

    public void getAllianceMoney(String token, CallBack callBack) {
        send(callBack, "getAllianceMoney", AllianceBalanceInfo.class, callBack::getAllianceMoneySuccess,
                callBack::getAllianceMoneyFailure, "token", token);
    }

    public void getRecharge(String token, CallBack callBack) {
        send(callBack, "getRecharge", RechargeInfo.class, callBack::getRechargeSuccess, callBack::getRechargeFailure,
                "token", token);
    }

    public void payAccount(String token, String rechargeId, String payType, CallBack callBack) {
        // rechargeId goes under id and payType under pay_code, the field that every payment act
        // here uses.
        send(callBack, "payAccount", AccountInfo.class, callBack::payAccountSuccess, callBack::payAccountFailure,
                "token", token, "id", rechargeId, "pay_code", payType);
    }
}
