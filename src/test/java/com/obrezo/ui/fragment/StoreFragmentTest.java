/*
 * Walks the shop tab (index 3) of MainActivity: the goods grid, collection hearts, the category
 * drawer popup and the cart entry. The first test runs logged out, and its steps build on each
 * other. It opens a good's detail, picks a category, then closes the drawer by the 关闭 view and by
 * the back key. Finally it filters by a sub-category and passes the cart's login gate. The grid
 * keeps the filter, and the drawer is reopened from the same page each time. heart reads which
 * drawable a cell's icon came from, and the second test uses it for a logged-in user.
 */
package com.obrezo.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.ui.ScreenTest;
import com.obrezo.ui.activity.GoodsDetailActivity;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.ui.activity.ShoppingCartActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class StoreFragmentTest extends ScreenTest {

    @Test
    public void goodsCategoriesAndCart() {
        MainActivity activity = main(3);
        View page = StoreFragment.getmInstance().getView();
        GridView goods = page.findViewById(R.id.gv_store);
        // the shop's two goods; a card opens its detail
        await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        // logged out, no good shows the heart
        assertEquals(R.drawable.unlike, heart(goods, 1));
        // Clicking position 1 with id 1, with no view, must start the detail with goods_id "2".
        goods.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goods_id"));
        // the drawer lists the categories, a category its sub-categories
        page.findViewById(R.id.tv_category).performClick();
        // The drawer is a PopupWindow, so it is reached through the latest popup Robolectric
        // recorded.
        await(() -> shadowOf((Application) app()).getLatestPopupWindow() != null);
        View drawer = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        AdapterView<?> categories = drawer.findViewById(R.id.listview_typeOne);
        assertEquals(2, categories.getAdapter().getCount());
        // Picking the second category fills the sub-category grid with two entries.
        categories.performItemClick(null, 1, 1);
        assertEquals(2, ((AdapterView<?>) drawer.findViewById(R.id.gridview_typeTwo)).getAdapter().getCount());
        // 关闭 undims the window again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) drawer.findViewById(R.id.title_type)).getChildAt(2).performClick();
        // The first idle before the click and this one run queued main-thread work, including
        // anything timed within a second, before alpha is read; the third title child is 关闭.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An alpha of 1 means the activity window is no longer dimmed.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        // so does the back key
        page.findViewById(R.id.tv_category).performClick();
        // The drawer is reopened, and the test waits until it is showing before sending keys.
        await(() -> shadowOf((Application) app()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = shadowOf((Application) app()).getLatestPopupWindow().getContentView().getRootView();
        // The back key is sent as a down and up pair to the popup's root view.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The back key alone must hide the popup and restore the window's alpha.
        assertFalse(shadowOf((Application) app()).getLatestPopupWindow().isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        // a sub-category (数学教具) shows its goods only and closes the drawer
        page.findViewById(R.id.tv_category).performClick();
        await(() -> shadowOf((Application) app()).getLatestPopupWindow().isShowing());
        // The test keeps this popup so it can later check that choosing closes it.
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        ((AdapterView<?>) popup.getContentView().findViewById(R.id.listview_typeOne)).performItemClick(null, 0, 0);
        ((AdapterView<?>) popup.getContentView().findViewById(R.id.gridview_typeTwo)).performItemClick(null, 1, 1);
        // Picking the first category and its second sub-category (数学教具) narrows the grid to one
        // good.
        await(() -> goods.getAdapter().getCount() == 1);
        assertEquals("数棒", text(row(goods, 0), R.id.tv_goods_title));
        assertFalse(popup.isShowing());
        // the cart wants a login
        page.findViewById(R.id.tv_cart).performClick();
        // Logged out, the cart starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login();
        page.findViewById(R.id.tv_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heartsOfTheLoggedInUser() {
        login();
        main(3);
        GridView goods = StoreFragment.getmInstance().getView().findViewById(R.id.gv_store);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        // 13800138000 collected 数棒, not 粉红塔
        assertEquals("数棒", text(row(goods, 1), R.id.tv_goods_title));
        // For this user, row 1 (数棒) shows like and row 0 shows unlike.
        assertEquals(R.drawable.like, heart(goods, 1));
        assertEquals(R.drawable.unlike, heart(goods, 0));
    }

    /**
     * The result is the resource id the cell's collection-icon background was created from:
     * R.drawable.like when collected, R.drawable.unlike otherwise.
     */
    private int heart(GridView goods, int position) {
        return shadowOf(row(goods, position).findViewById(R.id.iv_collection_goods).getBackground()).getCreatedFromResId();
    }
}
