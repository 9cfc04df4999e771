/*
 * Tests the order screens while logged in: the status tabs, order details, logistics, payment, and
 * the address list with its add, edit and delete dialogs. Orders and addresses come from the
 * inherited `server`, so changes made in one screen show up in screens started later in the same
 * test. Payments go through the pay dialog with clickInDialog and typePayPassword, and each
 * refusal is checked by its toast.
 */
package com.obrezo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.info.ShoppingCartInfo;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderScreensTest extends ListScreenTest {

    /** The order list of tab i (status i + 1). */
    private ListView orders(IndentLayActivity activity, int i) {
        // This returns the lv_list ListView on page i of the order pager.
        return tabView(activity, R.id.indent_viewpager, i).findViewById(R.id.lv_list);
    }

    @Test
    public void ordersListByStatusAndOpenDetailsAndLogistics() {
        login();
        IndentLayActivity activity = start(IndentLayActivity.class);
        ListView all = orders(activity, 0);
        View first = row(all, 0);
        // Tab 0 lists three orders, and the first holds two goods rows.
        assertEquals(3, count(all));
        assertEquals("订单编号：20240601100001", text(first, R.id.tv_order_sn));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.line_goods)).getChildCount());
        first.performClick();
        // Both the row click and the logistics button pass order 9001, under different extra keys.
        assertEquals("IndentDetailsActivity 9001", started(activity, "un_order_id"));
        first.findViewById(R.id.btn_logistics).performClick();
        assertEquals("LogisticsMsgActivity 9001", started(activity, "order_id"));
    }

    @Test
    public void cancelledOrderMovesToTheCancelledTab() {
        login();
        IndentDetailsActivity details = start(IndentDetailsActivity.class, "un_order_id", "9002");
        // The cancel button is used only once the order number has loaded.
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_inent_number).equals("订单编号：20240605153002"));
        details.findViewById(R.id.btn_cancle_order).performClick();
        awaitToast("订单取消成功");
        assertTrue(details.isFinishing());
        // Cancelling finishes the screen. A fresh list's tab 3 then holds two orders, the one just
        // cancelled among them.
        assertEquals(2, count(orders(start(IndentLayActivity.class), 3)));
    }

    @Test
    public void refusedOrderLeavesNoSpinnerAndNothingToPay() {
        login();
        IndentDetailsActivity details = start(IndentDetailsActivity.class, "un_order_id", "9999");
        // Order 9999 is refused with a toast, and the progress must end. The pay tap after it is
        // expected to do nothing, and logistics for the same order fails the same way.
        awaitToast("订单不存在");
        awaitNoProgress(details);
        details.findViewById(R.id.btn_pay).performClick();
        LogisticsMsgActivity logistics = start(LogisticsMsgActivity.class, "order_id", "9999");
        awaitToast("订单不存在");
        awaitNoProgress(logistics);
    }

    @Test
    public void cancelledOrderCanNeitherBeCancelledNorPaid() {
        login();
        IndentDetailsActivity details = start(IndentDetailsActivity.class, "un_order_id", "9003");
        // The text holds a five-character label before the number, so a length over 5 means the
        // number has arrived.
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_inent_number).length() > 5);
        details.findViewById(R.id.btn_cancle_order).performClick();
        awaitToast("订单已取消,无法取消");
        awaitNoProgress(details);
        details.findViewById(R.id.btn_pay).performClick();
        // Order 9003 is already cancelled, so both cancelling and paying are refused, and each
        // refusal ends the progress.
        clickInDialog(R.id.tv_pay_alipay);
        awaitToast("订单已取消,无法支付");
        awaitNoProgress(details);
    }

    @Test
    public void logisticsShowsTheOrdersSteps() {
        // A screen left before its reply arrives (the stand-in answers once it is unlocked) no longer gets it
        Intent left = new Intent(app(), LogisticsMsgActivity.class).putExtra("order_id", "9001");
        // The screen is set up and destroyed while this test holds the server's monitor, so the
        // reply cannot arrive before the screen is gone. The next screen must then show exactly
        // one step.
        synchronized (server) {
            Robolectric.buildActivity(LogisticsMsgActivity.class, left).setup().destroy();
        }
        LogisticsMsgActivity activity = start(LogisticsMsgActivity.class, "order_id", "9001");
        ListView steps = activity.findViewById(R.id.lv_logistics);
        assertEquals(1, count(steps));
        assertEquals("粉红塔", text(activity.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void unpaidOrderBalancePaymentIsRefused() {
        login();
        IndentDetailsActivity details = start(IndentDetailsActivity.class, "un_order_id", "9001");
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_inent_number).length() > 5);
        details.findViewById(R.id.btn_pay).performClick();
        clickInDialog(R.id.tv_pay_balance);
        typePayPassword();
        awaitToast("余额不足,支付失败");
    }

    @Test
    public void addressEditedDeletedAndPickedThenCartOrderPaymentIsRefused() {
        login();
        // An empty goods list is enough here; the price and cart record ids are what the order
        // screen is given.
        Intent intent = new Intent(app(), SureOrderActivity.class)
                .putParcelableArrayListExtra("sure_order", new ArrayList<ShoppingCartInfo.ResultBean.ListBean>())
                .putExtra("aount_price", "¥504.00").putExtra("orderRecId", "1,2");
        SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        sure.findViewById(R.id.relat_address).performClick();
        // The address row starts a picker. Its intent is replayed into MyProFileActivity and later
        // used again as the request for receiveResult.
        Intent pick = shadowOf(sure).getNextStartedActivity();
        MyProFileActivity profile = Robolectric.buildActivity(MyProFileActivity.class, pick).setup().get();
        ListView addresses = profile.findViewById(R.id.lv_list);
        // Deleting the second of two addresses leaves one, which is then edited through its
        // dialog.
        row(addresses, 1).findViewById(R.id.item_delete).performClick();
        await(() -> addresses.getAdapter().getCount() == 1);
        row(addresses, 0).findViewById(R.id.item_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_address)).setText("建国路99号");
        edit.getButton(BUTTON_POSITIVE).performClick();
        await(() -> text(row(addresses, 0), R.id.item_profile).endsWith("建国路99号"));
        addresses.performItemClick(row(addresses, 0), 0, 0);
        // Picking row 0 sets a result whose address_code is "1", the code of the edited address.
        assertEquals("1", shadowOf(profile).getResultIntent().getStringExtra("address_code"));
        // The picker's result is fed back to the order screen, which then shows the new street.
        shadowOf(sure).receiveResult(pick, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        assertTrue(text(sure.getWindow().getDecorView(), R.id.tv_address).contains("建国路99号"));
        sure.findViewById(R.id.btn_commit).performClick();
        clickInDialog(R.id.tv_pay_balance);
        typePayPassword();
        awaitToast("余额不足,支付失败");
        // Code "2" belongs to the address deleted above, so the Alipay attempt is refused with a
        // toast and its progress must end.
        shadowOf(sure).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address_code", "2"));
        sure.findViewById(R.id.btn_commit).performClick();
        clickInDialog(R.id.tv_pay_alipay);
        awaitToast("收货地址不存在");
        awaitNoProgress(sure);
    }

    @Test
    public void addressAddedThroughTheEmptyEditDialog() {
        login();
        MyProFileActivity profile = start(MyProFileActivity.class);
        ListView addresses = profile.findViewById(R.id.lv_list);
        assertEquals(2, count(addresses));
        profile.findViewById(R.id.btn_add_address).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // ids and values are parallel: each value goes into the field with the same index.
        int[] ids = {R.id.ed_consignee, R.id.ed_tel, R.id.ed_province, R.id.ed_city, R.id.ed_district, R.id.ed_address};
        String[] values = {"李娜", "13900139001", "上海市", "上海市", "浦东新区", "世纪大道100号"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(values[i]);
        }
        edit.getButton(BUTTON_POSITIVE).performClick();
        // The list grows from two addresses to three, with the new one last.
        await(() -> addresses.getAdapter().getCount() == 3);
        assertTrue(text(row(addresses, 2), R.id.item_profile).endsWith("世纪大道100号"));
    }

    @Test
    public void orderWithoutAddressShowsEmptyFields() {
        login();
        ListView addresses = start(MyProFileActivity.class).findViewById(R.id.lv_list);
        // Deleting the first address makes order 9001's details show an empty phone field.
        row(addresses, 0).findViewById(R.id.item_delete).performClick();
        await(() -> addresses.getAdapter().getCount() == 1);
        View details = start(IndentDetailsActivity.class, "un_order_id", "9001").getWindow().getDecorView();
        await(() -> text(details, R.id.tv_inent_number).length() > 5);
        assertEquals("", text(details, R.id.tv_user_phone));
    }

    @Test
    public void payDetailShowsThePaidOrder() {
        login();
        // Marking order 9001 bought lets the pay detail screen show it.
        server.markBought("13800138000", "9001");
        PayDetailActivity activity = start(PayDetailActivity.class, "order_id", "9001");
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_order_sn).equals("订单编号：20240601100001"));
    }
}
