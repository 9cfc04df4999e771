/*
 * Defines a catalogue of optional result hooks, each receiving an OkGo Response typed to one
 * payload class from the info package. Every method has an empty body, so a subclass overrides
 * only the hooks it needs and inherits silent no-ops for the rest. Hooks mostly come in success
 * and failure pairs that share one payload type, so a handler can read the same fields on either
 * path. The class holds no fields and keeps no state between calls.
 */
package com.obrezo.controller;

import com.lzy.okgo.model.Response;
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

/**
 * Declared abstract only to block direct instantiation. Because it has no abstract members, even
 * an empty anonymous subclass compiles and ignores every result. A new hook added here needs a
 * concrete body. Declaring it abstract would stop every existing subclass that lacks an
 * implementation from compiling.
 */
public abstract class CallBack {

    /**
     * The fully qualified Response here names the same imported OkGo class that every other hook
     * uses, so this hook behaves exactly like the rest.
     */
    public void pswLoginSuccess(com.lzy.okgo.model.Response<UserTokenInfo> response) {

    }

    /**
     * Shares UserTokenInfo with the success hook above. A subclass that overrides only the success
     * side lets failures pass with no effect, because this default does nothing.
     */
    public void pswLoginFailure(com.lzy.okgo.model.Response<UserTokenInfo> response) {

    }

    /**
     * Every hook returns void. A result reaches the rest of the program only through side effects
     * inside the overriding method, never through a return value to the caller.
     */
    public void getUserInfoSuccess(Response<GetUserInfo> response) {
    }


    /**
     * An override must keep the exact generic argument. A same-named method taking Response of
     * another info type has the same erasure, and the compiler rejects it as a name clash rather
     * than treating it as a new overload.
     */
    public void getUserInfoFailure(Response<GetUserInfo> response) {

    }

    /**
     * CommonResultInfo is shared by the deleteAddress, saveTeacherInfo, getSignStudent,
     * getCourseOver, addCourse, deleteTeacher and saveAddress pairs. A subclass handling several
     * of these can tell them apart only by which method runs, not by payload type.
     */
    public void deleteAddressSuccess(Response<CommonResultInfo> response) {

    }

    public void deleteAddressFailure(Response<CommonResultInfo> response) {

    }

    public void getAddressSuccess(Response<AddressListInfo> response) {

    }

    public void getAddressFailure(Response<AddressListInfo> response) {

    }

    /**
     * MsgInfo is likewise shared by the getAuthCode, setCourseList, getCollection, addShoppingCart
     * and cancelOrder pairs, so the same payload type reaches different hooks.
     */
    public void getAuthCodeSuccess(Response<MsgInfo> response) {

    }

    public void getAuthCodeFailure(Response<MsgInfo> response) {

    }

    /**
     * The success and failure names in this pair are worded differently, but both take
     * ResetPayInfo. Overriding one leaves the other as the empty default.
     */
    public void getResetPwdSuccess(Response<ResetPayInfo> response) {

    }

    /**
     * A subclass that checks for the reset-pair failure must override this exact name. A method
     * named getResetPwdFailure would be a new, unrelated method that nothing in this class calls.
     */
    public void getResetPwdCodeFailure(Response<ResetPayInfo> response) {

    }

    public void getStoreInfoSuccess(Response<StoreInfo> response) {

    }

    public void getStoreInfoFailure(Response<StoreInfo> response) {

    }

    public void getTeacherListSuccess(Response<TeacherListInfo> response) {

    }

    public void getTeacherListFailure(Response<TeacherListInfo> response) {

    }

    public void saveTeacherInfoSuccess(Response<CommonResultInfo> response) {

    }

    public void saveTeacherInfoFailure(Response<CommonResultInfo> response) {

    }

    public void getItemTeacherInfoSuccess(Response<ItemTeacherInfo> response) {

    }

    public void getItemTeacherInfoFailure(Response<ItemTeacherInfo> response) {

    }

    public void getMoreStoreListSuccess(Response<MoreStoreListInfo> response) {

    }

    public void getMoreStoreListFailure(Response<MoreStoreListInfo> response) {

    }

    public void getOffilineInfoSuccess(Response<OffilineInfo> response) {

    }

    public void getOffilineInfoFailure(Response<OffilineInfo> response) {

    }


    /**
     * In this pair the failure hook comes before the success hook. Declaration order has no
     * effect, because overrides are matched by name and parameter type.
     */
    public void getonlinelistFailure(Response<OnlineListInfo> response) {

    }

    public void getonlinelistSuccess(Response<OnlineListInfo> response) {

    }

    public void getOnlineBannerFailure(Response<OnlineBannerInfo> response) {

    }

    public void getOnlineBannerSuccess(Response<OnlineBannerInfo> response) {

    }

    public void getHomeBannerFailure(Response<HomeImageInfo> response) {

    }

    public void getHomeBannerSuccess(Response<HomeImageInfo> response) {

    }

    public void getHomeListInfoSuccess(Response<HomeInfo> response) {

    }

    public void getHomeListInfoFailure(Response<HomeInfo> response) {

    }


    public void getJoinUsInfoSuccess(Response<JoinUsInfo> response) {

    }

    public void getJoinUsInfoFailure(Response<JoinUsInfo> response) {

    }

    public void getGoodsListSuccess(Response<GoodsListInfo> response) {

    }

    public void getGoodsListFailure(Response<GoodsListInfo> response) {

    }

    public void getTeacherCourseFailure(Response<TeacherCourseInfo> response) {

    }

    public void getTeacherCourseSuccess(Response<TeacherCourseInfo> response) {

    }

    public void getCourseDetailSuccess(Response<CourseDetailInfo> response) {

    }

    public void getCourseDetailFailure(Response<CourseDetailInfo> response) {

    }

    public void getSignStudentSuccess(Response<CommonResultInfo> response) {

    }

    public void getSignStudentFailure(Response<CommonResultInfo> response) {

    }

    public void getCourseOverFailure(Response<CommonResultInfo> response) {

    }

    public void getCourseOverSuccess(Response<CommonResultInfo> response) {

    }

    public void addCourseSuccess(Response<CommonResultInfo> response) {

    }

    public void addCourseFailure(Response<CommonResultInfo> response) {

    }

    public void getMyOrderlistSuccess(Response<MyOrderListInfo> response) {

    }

    public void getMyOrderlistFailure(Response<MyOrderListInfo> response) {

    }

    public void getMyCourselistSuccess(Response<MyCourseListInfo> response) {

    }

    public void getMyCourselistFailure(Response<MyCourseListInfo> response) {

    }

    public void getCourseListFailure(Response<OrderCourseListInfo> response) {

    }

    public void getCourseListSuccess(Response<OrderCourseListInfo> response) {

    }


    public void setCourseListSuccess(Response<MsgInfo> response) {

    }

    public void setCourseListFailure(Response<MsgInfo> response) {

    }

    public void getVideoDetailSuccess(Response<VideodetailInfo> response) {

    }

    public void getVideoDetailFailure(Response<VideodetailInfo> response) {

    }

    public void getCollectionSuccess(Response<MsgInfo> response) {

    }

    public void getCollectionFailure(Response<MsgInfo> response) {

    }

    /**
     * This pair and the getBindlogin pair below both take WeChatLoginInfo. An override that
     * handles the payload the same way can share a helper, but each method must still be
     * overridden on its own.
     */
    public void getSignloginSuccess(Response<WeChatLoginInfo> response) {

    }

    public void getSignloginFailure(Response<WeChatLoginInfo> response) {

    }

    public void getBindloginSuccess(Response<WeChatLoginInfo> response) {

    }

    public void getBindloginFailure(Response<WeChatLoginInfo> response) {

    }

    /**
     * The parameter is typed to PicInfo. An override gets a compile-time typed payload from the
     * response rather than a raw body it would have to parse.
     */
    public void setUserPicSuccess(Response<PicInfo> response) {

    }

    public void setUserPicFailure(Response<PicInfo> response) {

    }

    public void getStoreOrderSuccess(Response<StoreOrderInfo> response) {

    }

    public void getStoreOrderFailure(Response<StoreOrderInfo> response) {

    }

    public void addShoppingCartSuccess(Response<MsgInfo> response) {

    }

    public void addShoppingCartFailure(Response<MsgInfo> response) {

    }

    public void getOnlineCourseSuccess(Response<OnlineCourseInfo> response) {

    }

    public void getOnlineCourseFailure(Response<OnlineCourseInfo> response) {

    }

    public void getClassDetailSuccess(Response<ClassDetailInfo> response) {

    }

    public void getClassDetailFailure(Response<ClassDetailInfo> response) {

    }

    public void getAllianceMoneySuccess(Response<AllianceBalanceInfo> response) {

    }

    public void getAllianceMoneyFailure(Response<AllianceBalanceInfo> response) {

    }

    /**
     * As everywhere in this class, an override decides how to handle a null or empty payload. The
     * default body never reads the response, so it cannot fail on either.
     */
    public void subOrderSuccess(Response<SubOrderInfo> response) {

    }

    public void subOrderFailure(Response<SubOrderInfo> response) {

    }

    public void getRankingSuccess(Response<RankingInfo> response) {

    }

    public void getRankingFailure(Response<RankingInfo> response) {

    }

    public void getVipListSuccess(Response<VipListInfo> response) {

    }

    public void getVipListFailure(Response<VipListInfo> response) {

    }

    public void getOnlineStoreSuccess(Response<OnlineStoreInfo> response) {

    }

    public void getOnlineStoreFailure(Response<OnlineStoreInfo> response) {

    }

    public void getMyCommentSuccess(Response<MyCommentInfo> response) {

    }

    public void getMyCommentFailure(Response<MyCommentInfo> response) {

    }

    /**
     * Each of the three collection pairs takes its own payload class. One override cannot serve
     * all three, so a subclass needs a separate body for each type.
     */
    public void getMyCollectionOneSuccess(Response<ConllectionOneInfo> response) {

    }

    public void getMyCollectionOneFailure(Response<ConllectionOneInfo> response) {

    }

    public void getMyCollectionTwoSuccess(Response<ConllectionTwoInfo> response) {

    }

    public void getMyCollectionTwoFailure(Response<ConllectionTwoInfo> response) {

    }

    public void getMyCollectionThreeSuccess(Response<CollectionThreeInfo> response) {

    }

    public void getMyCollectionThreeFailure(Response<CollectionThreeInfo> response) {

    }

    public void getCourseCommentSuccess(Response<CommentInfo> response) {

    }

    public void getCourseCommentFailure(Response<CommentInfo> response) {

    }

    public void getIntegralSuccess(Response<IntegralInfo> response) {

    }

    public void getIntegralFailure(Response<IntegralInfo> response) {

    }

    public void setFranchiseeSuccess(Response<FranchiseeInfo> response) {

    }

    public void setFranchiseeFailure(Response<FranchiseeInfo> response) {

    }

    public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {

    }

    public void payOnLineCourseFailure(Response<OnlinePayInfo> response) {

    }

    public void cancelOrderSuccess(Response<MsgInfo> response) {

    }

    public void cancelOrderFailure(Response<MsgInfo> response) {

    }

    public void getOrdersSuccess(Response<OrdersInfo> response) {

    }

    public void getOrdersFailure(Response<OrdersInfo> response) {

    }

    /**
     * Both hooks in this pair take AliPayInfo. The pair for AccountInfo below follows the same
     * success and failure shape with its own type.
     */
    public void payAliPaySuccess(Response<AliPayInfo> response) {

    }

    public void payAliPayFailure(Response<AliPayInfo> response) {

    }

    public void payAccountSuccess(Response<AccountInfo> response) {

    }

    public void payAccountFailure(Response<AccountInfo> response) {

    }

    public void checkLogisticsSuccess(Response<LogisticsInfo> response) {

    }

    public void checkLogisticsFailure(Response<LogisticsInfo> response) {

    }

    /**
     * Unlike most entries, only a success hook exists for PayNowInfo. A subclass overriding this
     * method has no matching failure method in this class to override.
     */
    public void payNowSuccess(Response<PayNowInfo> response) {

    }


    /**
     * PayCartInfo likewise has a success hook only, so the same single-sided handling applies as
     * for the hook above.
     */
    public void payCartSuccess(Response<PayCartInfo> response) {

    }

    public void getVideoListSuccess(Response<VideoListInfo> response) {

    }

    public void getVideoListFailure(Response<VideoListInfo> response) {

    }

    /**
     * OnlineAllListInfo is distinct from OnlineListInfo, which is used by the getonlinelist pair.
     * Overrides for the two pairs take different payload types even though their names are close.
     */
    public void getOnlineAllSuccess(Response<OnlineAllListInfo> response) {

    }

    public void getOnlineAllFailure(Response<OnlineAllListInfo> response) {

    }

    public void getNewsSuccess(Response<NewsInfo> response) {

    }

    public void getNewsFailure(Response<NewsInfo> response) {

    }

    /**
     * This pair takes GoodsInfo, while the getGoodsList pair takes GoodsListInfo and the
     * getGoodDetail pair below takes GoodDetailInfo. Each needs its own override.
     */
    public void getIntegralGoodsSuccess(Response<GoodsInfo> response) {

    }

    public void getIntegralGoodsFailure(Response<GoodsInfo> response) {

    }

    public void getStoreListSuccess(Response<StoreListInfo> response) {

    }

    public void getStoreListFailure(Response<StoreListInfo> response) {

    }

    public void getGoodDetailSuccess(Response<GoodDetailInfo> response) {

    }

    public void getGoodDetailFailure(Response<GoodDetailInfo> response) {

    }

    public void getShoppingCartSuccess(Response<ShoppingCartInfo> response) {

    }

    public void getShoppingCartFailure(Response<ShoppingCartInfo> response) {

    }

    public void getRechargeSuccess(Response<RechargeInfo> response) {

    }

    public void getRechargeFailure(Response<RechargeInfo> response) {

    }

    /**
     * Removing a teacher reports through CommonResultInfo, the same type as saveTeacherInfo. A
     * shared helper in a subclass must not assume which operation produced the payload.
     */
    public void deleteTeacherSuccess(Response<CommonResultInfo> response) {

    }

    public void deleteTeacherFailure(Response<CommonResultInfo> response) {

    }

    public void saveAddressSuccess(Response<CommonResultInfo> response) {

    }

    /**
     * The final failure hook keeps the same no-op default. A subclass that overrides only
     * saveAddressSuccess will ignore failed saves.
     */
    public void saveAddressFailure(Response<CommonResultInfo> response) {

    }



}
