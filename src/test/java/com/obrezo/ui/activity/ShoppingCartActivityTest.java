/*
 * Exercises the shopping cart from choosing lines through checkout and back. The first test checks
 * that settling with nothing chosen is refused. It then watches the total as a line is checked,
 * its count stepped and all lines selected. The started intent is followed into the order-confirm
 * screen, and the resulting order is opened by id. The second test checks out every line, then
 * replays a stop and restart on the same controller. The cart is expected to reload from the
 * server and come back empty.
 */
package com.obrezo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCartActivityTest extends ListScreenTest {

    @Test
    public void chosenGoodsAreCheckedOutToTheOrderScreen() {
        login();
        ShoppingCartActivity activity = start(ShoppingCartActivity.class);
        RecyclerView cart = activity.findViewById(R.id.recycler_cart);
        TextView total = activity.findViewById(R.id.tv_total);
        // The test waits for two laid-out children, not just adapter items, because getChildAt
        // below needs bound row views.
        await(() -> cart.getChildCount() == 2);
        activity.findViewById(R.id.btn_settle).performClick();
        // Nothing is checked yet, so settling only shows this toast and starts no screen.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // choose a line, step its count, select all
        cart.getChildAt(0).findViewById(R.id.checkbox_count).performClick();
        // One unit of the first line costs 168.00.
        assertEquals("¥168.00", total.getText().toString());
        cart.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // The iv_add view raises the first line's count to 2: 2 × 168.00 = 336.00.
        assertEquals("¥336.00", total.getText().toString());
        activity.findViewById(R.id.ck_all).performClick();
        // After select all, 592.00 − 336.00 = 256.00 is what the second line adds.
        assertEquals("¥592.00", total.getText().toString());
        // checkout submits the order and the order screen shows it for confirming
        activity.findViewById(R.id.btn_settle).performClick();
        // The next started activity is polled for rather than read at once, so a start that
        // happens after the click returns is still caught.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The orderRecId extra carries both lines' ids joined by a comma, 1 then 2; aount_price
        // carries the same total as the cart.
        assertEquals("1,2", intent.getStringExtra("orderRecId"));
        assertEquals("¥592.00", intent.getStringExtra("aount_price"));
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.recycler_commodity)).getAdapter().getItemCount());
        // the order on the server (the stand-in's next id) holds the counts chosen here
        IndentDetailsActivity details = start(IndentDetailsActivity.class, "un_order_id", "10001");
        // The amount is read only after the order number holds more than five characters, the sign
        // this test uses that the detail has been filled.
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_inent_number).length() > 5);
        // The amount equals the cart's 592.00, so the stepped count of 2 reached the stored order.
        assertEquals("需支付:   ¥592.00", text(details.getWindow().getDecorView(), R.id.tv_user_money));
    }

    @Test
    public void cartShownAgainListsWhatTheServerHolds() {
        login();
        // The controller is kept so the same activity instance can be driven through the lifecycle
        // later.
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity activity = controller.get();
        RecyclerView cart = activity.findViewById(R.id.recycler_cart);
        await(() -> cart.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.ck_all).performClick();
        activity.findViewById(R.id.btn_settle).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // back from the order screen: the checked-out rows are gone
        controller.pause().stop().restart().start().resume();
        // A count of zero shows that the settled rows were removed on the server side.
        await(() -> cart.getAdapter().getItemCount() == 0);
    }
}
