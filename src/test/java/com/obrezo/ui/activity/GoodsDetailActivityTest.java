/*
 * Drives the add-to-cart popup of the goods detail screen while logged in. It checks the spec and
 * colour headings and the lower limit on the count. It also checks that a confirm with nothing
 * chosen is refused, while a full choice lands in the cart with the chosen count.
 */
package com.obrezo.ui.activity;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrezo.R;
import com.obrezo.ui.ListScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailActivityTest extends ListScreenTest {

    @Test
    public void chosenSpecColourAndCountGoIntoTheCart() {
        login();
        GoodsDetailActivity activity = start(GoodsDetailActivity.class, "goods_id", "1");
        // The test waits for the goods name so the detail reply has arrived before the cart button
        // is used.
        await(() -> "粉红塔".equals(text(activity.getWindow().getDecorView(), R.id.tv_goods_name)));
        activity.findViewById(R.id.btn_add_cart).performClick();
        // Idling the main looper runs anything posted by the click, so the popup exists when
        // getLatestPopupWindow is read.
        shadowOf(activity.getMainLooper()).idle();
        View popup = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        // spec and colour rows of the goods
        assertEquals("规格", text(popup, R.id.tv_specif));
        assertEquals("颜色", text(popup, R.id.tv_color));
        // the count stays at 1 or more
        popup.findViewById(R.id.tvSub).performClick();
        awaitToast("不能再少了");
        popup.findViewById(R.id.tvAdd).performClick();
        // nothing chosen is refused, a full choice is added
        popup.findViewById(R.id.btn_shopping_confirm).performClick();
        awaitToast("请选择规格和数量");
        ((RecyclerView) popup.findViewById(R.id.specif_recycle)).getChildAt(1).findViewById(R.id.tv_item).performClick();
        ((RecyclerView) popup.findViewById(R.id.color_recycle)).getChildAt(0).findViewById(R.id.tv_item).performClick();
        // This confirm comes after choosing spec item 1 and colour item 0, with the count at 2.
        popup.findViewById(R.id.btn_shopping_confirm).performClick();
        awaitToast("已加入购物车");
        RecyclerView cart = start(ShoppingCartActivity.class).findViewById(R.id.recycler_cart);
        // The cart fills in after its reply, so the test waits for three rows. The third row must
        // show 2, from one refused minus and one plus.
        await(() -> cart.getChildCount() == 3);
        assertEquals("2", text(cart.getChildAt(2), R.id.tv_commodity_show_num));
    }
}
