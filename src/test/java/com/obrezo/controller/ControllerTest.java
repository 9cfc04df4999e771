/*
 * Calls Controller's request methods against the in-process server and checks the parsed replies:
 * login and token refusals, collection toggling, order cancelling, a refused payment, and cart
 * checkout. Each hook of one shared CallBack stores its Response in a one-slot array. reply() runs
 * the main looper until the slot fills, returns the body and empties the slot. So each request
 * must be followed by exactly one reply() before the next one is sent. The last test uses its own
 * callback to show that removeCallback drops a reply already on its way.
 */
package com.obrezo.controller;

import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.obrezo.AppTest;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.JoinUsInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.info.OnlineStoreInfo;
import com.obrezo.info.OrdersInfo;
import com.obrezo.info.SubOrderInfo;
import com.obrezo.info.UserTokenInfo;
import com.obrezo.info.VideodetailInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ControllerTest extends AppTest {

    private final Controller mController = Controller.getInstance();
    /**
     * An array, so the anonymous callback and the await lambdas can share the slot.
     */
    private final Response<?>[] mReply = new Response<?>[1];

    /** A callback that keeps the reply of any hook the tests below use. */
    private final CallBack mCallBack = new CallBack() {
        @Override
        public void pswLoginSuccess(Response<UserTokenInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void getOnlineStoreSuccess(Response<OnlineStoreInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void getCollectionSuccess(Response<MsgInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void getVideoDetailSuccess(Response<VideodetailInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void cancelOrderSuccess(Response<MsgInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void getOrdersSuccess(Response<OrdersInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void subOrderSuccess(Response<SubOrderInfo> response) {
            mReply[0] = response;
        }

        @Override
        public void payAliPaySuccess(Response<AliPayInfo> response) {
            mReply[0] = response;
        }
    };

    @SuppressWarnings("unchecked")
    private <T> T reply() {
        // A T that does not match the stored body fails with ClassCastException where the caller
        // uses the result.
        await(() -> mReply[0] != null);
        T body = (T) mReply[0].body();
        // Emptying the slot makes the next call wait for a new response instead of returning this
        // one again.
        mReply[0] = null;
        return body;
    }

    private String token() {
        // Logging in stores the token in preferences, and it is read back from there.
        login();
        return (String) SPhelper.get(app(), UserMsg.SP_TOKEN, "");
    }

    @Test
    public void wrongPasswordAndMissingTokenAreRefused() {
        mController.pswLogin("13800138000", "654321", "", mCallBack);
        UserTokenInfo login = reply();
        assertEquals(400, login.getCode());
        assertEquals("账号或密码错误", login.getMessage());

        // An empty token is refused with 401 before any store data is sent.
        mController.getOnLineStore("", mCallBack);
        OnlineStoreInfo store = reply();
        assertEquals(401, store.getCode());
        assertEquals("请先登录", store.getMessage());
    }

    @Test
    public void collectionTogglesAndStays() {
        String token = token();
        // Sets the flag to 1 and then to 2; each time, the detail read straight after must report
        // that flag, so the change persists on the server.
        for (String flag : new String[]{"1", "2"}) {
            mController.getVideoCollections(token, "101", flag, mCallBack);
            // The type witness is needed because a chained call gives reply() no target type to
            // infer T from.
            assertEquals("1", this.<MsgInfo>reply().getResult().getMes());
            mController.getVideoDetailsList(token, "101", mCallBack);
            assertEquals(flag, this.<VideodetailInfo>reply().getResult().getSummary().getCollections());
        }
    }

    @Test
    public void cancelledOrderStaysCancelled() {
        String token = token();
        mController.cancelOrder(token, "9001", mCallBack);
        assertEquals("1", this.<MsgInfo>reply().getResult().getMes());
        mController.getOrders(token, "9001", mCallBack);
        assertEquals("已取消", this.<OrdersInfo>reply().getResult().getStates());
        // Cancelling the same order a second time is refused with 400.
        mController.cancelOrder(token, "9001", mCallBack);
        assertEquals(400, this.<MsgInfo>reply().getCode());
    }

    @Test
    public void balancePaymentIsRefusedAndBuysNothing() {
        String token = token();
        mController.payOnLineCourse("101", token, "3", NoteHelp.encrypt32("123456"), mCallBack);
        OnlinePayInfo pay = reply();
        assertEquals(402, pay.getCode());
        assertEquals("余额不足,支付失败", pay.getMessage());
        mController.getVideoDetailsList(token, "101", mCallBack);
        // order_type is still 2 after the refusal, so the course was not bought.
        assertEquals(2, this.<VideodetailInfo>reply().getResult().getSummary().getOrder_type());
    }

    @Test
    public void submittedCartOrderIsTheOneCheckedOut() {
        String token = token();
        mController.subOrder(token, "1,2", "1,2", mCallBack);
        SubOrderInfo.ResultBean order = this.<SubOrderInfo>reply().getResult();
        // Checks out by the rec_id that submission returned; the payment reply must name the same
        // order_id.
        mController.payCartOrder_Ali(order.getRec_id(), token, "1", "2", mCallBack);
        AliPayInfo pay = reply();
        assertEquals(200, pay.getCode());
        assertEquals(order.getOrder_id(), pay.getResult().getOrder_id());
    }

    @Test
    public void removeCallbackDropsPendingReplyOnly() throws InterruptedException {
        // An array, so the callback can count replies.
        int[] replies = new int[1];
        CallBack callBack = new CallBack() {
            @Override
            public void getJoinUsInfoSuccess(Response<JoinUsInfo> response) {
                replies[0]++;
            }
        };
        mController.getJoinUsInfo(callBack);
        // Removed at once, before the reply can reach the main looper.
        mController.removeCallback(callBack);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls for at most 500 × 10 ms = 5 s, until the reply is posted to the main looper.
        for (int i = 0; i < 500 && looper.isIdle(); i++) {
            Thread.sleep(10);
        }
        // A non-idle looper proves the reply did arrive, so the zero count below comes from the
        // removal and not from slowness.
        assertFalse(looper.isIdle());
        looper.idle();
        assertEquals(0, replies[0]);

        // After removal, the same callback still receives the reply to a new request.
        mController.getJoinUsInfo(callBack);
        await(() -> replies[0] == 1);
    }
}
