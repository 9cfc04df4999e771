/*
 * Checks the points, VIP-member, recharge and billing-detail screens under Robolectric against the
 * server that ListScreenTest provides, reading list rows through the inherited row and text
 * helpers. Tests that need a user log in before starting one activity with start. The VIP test
 * also builds a second screen while holding the monitor of the shared server object. That screen
 * is already paused and stopped by the time its reply can arrive.
 */
package com.obrezo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsScreensTest extends ListScreenTest {

    @Test
    public void pointsGoodsHistoryAndDistribution() {
        login();
        IntegralActivity activity = start(IntegralActivity.class);
        // Three fragments match the three view-pager tabs read below: index 0 holds the goods
        // grid, 1 the points history and 2 the alliance list.
        assertEquals(3, activity.fragments.size());
        GridView goods = tabView(activity, R.id.integral_viewpager, 0).findViewById(R.id.gv_list);
        assertEquals("800积分", text(row(goods, 0), R.id.tv_price));
        // the user's collected 情绪管理绘本 shows the heart
        assertEquals(R.drawable.like, shadowOf(row(goods, 1).findViewById(R.id.iv_collection_goods).getBackground()).getCreatedFromResId());
        ListView history = tabView(activity, R.id.integral_viewpager, 1).findViewById(R.id.lv_list);
        // The history tab expects exactly three entries, with the daily sign-in statement in the
        // first row.
        assertEquals(3, count(history));
        assertEquals("每日签到", text(row(history, 0), R.id.tv_statement));
        RecyclerView alliance = tabView(activity, R.id.integral_viewpager, 2).findViewById(R.id.recycler_list);
        assertEquals("李妈妈", text(row(alliance, 0), R.id.tv_student_name));
        assertEquals(2, alliance.getAdapter().getItemCount());
    }

    @Test
    public void vipMembersOfTheUsersPid() {
        login();
        ListView members = start(VipManageActivity.class).findViewById(R.id.lv_vip_manage);
        assertEquals(2, count(members));
        // the reply reaches a screen already in the background: the stand-in replies under its own
        // lock, so it answers only once the test lets go of it
        ActivityController<VipManageActivity> hidden;
        synchronized (server) {
            // The build, setup, pause and stop all run inside the synchronized block. The
            // lifecycle therefore reaches stopped before the reply can be delivered. Moving this
            // out of the block would let the reply land on a visible screen.
            hidden = Robolectric.buildActivity(VipManageActivity.class).setup().pause().stop();
        }
        // The stopped screen still lists the same two members as the foreground one.
        assertEquals(2, count((ListView) hidden.get().findViewById(R.id.lv_vip_manage)));
    }

    @Test
    public void rechargeRecordsAndProductsPayUnpaid() {
        login();
        RechargeActivity activity = start(RechargeActivity.class);
        ListView records = activity.findViewById(R.id.lv_records);
        assertEquals(1, count(records));
        assertEquals("2024-05-02 10:20:00", text(row(records, 0), R.id.statement_time));
        ListView products = activity.findViewById(R.id.lv_recharge);
        View first = row(products, 0);
        assertEquals("充值100元", text(first, R.id.tv_statement));
        // Clicking position 0 with id 0 picks the first product (充值100元), which opens the payment
        // dialog used next.
        products.performItemClick(first, 0, 0);
        clickInDialog(R.id.tv_pay_alipay);
        // PayTask.payV2, as given in this document, returns memo "支付未完成" with resultStatus "6001",
        // matching this toast text.
        awaitToast("支付未完成");
    }

    @Test
    public void billingDetailsShowsItsTitleAndGoesBack() {
        // There is no login here: the title and the back view work without a user.
        BillingDetailsActivity activity = start(BillingDetailsActivity.class);
        assertEquals(activity.getString(R.string.billing_detail), text(activity.getWindow().getDecorView(), R.id.tv_bar_title));
        activity.findViewById(R.id.tv_bar_back).performClick();
        // The back view's click handler must finish the activity for isFinishing to turn true.
        assertTrue(activity.isFinishing());
    }
}
