/*
 * Tests the offline tab (index 2) with the device placed before MainActivity starts. The @Before
 * step opens the tab and waits until the 国贸 store's title shows. Each test therefore starts from
 * that store, with mActivity and mPage set. The tests change stores by tapping a nearby one, by
 * pull-to-refresh and by a storeId broadcast. They also walk the class-hour popup through the
 * login gate to a balance payment.
 */
package com.obrezo.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.ui.ScreenTest;
import com.obrezo.ui.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OfflineFragmentTest extends ScreenTest {

    /**
     * This holds the activity from main(2); it is used for started intents, broadcasts and its
     * looper.
     */
    private MainActivity mActivity;
    /**
     * This holds the offline fragment's root view, which storeShown and the text reads search.
     */
    private View mPage;

    /**
     * The device stands at the 国贸 store.
     */
    @Before
    public void openAtGuomao() {
        placeDevice(116.4551, 39.9087);
        mActivity = main(2);
        mPage = OfflineFragment.getmInstance().getView();
        storeShown("小禾蒙氏早教(国贸店)");
    }

    /**
     * The test waits until the store title equals the given text.
     */
    private void storeShown(String title) {
        await(() -> title.equals(text(mPage, R.id.tv_store_title)));
    }

    @Test
    public void nearestStoreThenANearOneThenRefreshed() {
        // With the device at this store, the distance reads 距您0m, and the default price is
        // 1200.00.
        assertEquals("距您0m", text(mPage, R.id.tv_location));
        assertEquals("1200.00", text(mPage, R.id.tv_price));
        ((ViewGroup) mPage.findViewById(R.id.no_scroview)).getChildAt(0).findViewById(R.id.rl_store).performClick();
        storeShown("小禾蒙氏早教(望京店)");
        ((SmartRefreshLayout) mPage.findViewById(R.id.online_refreshLayout)).autoRefresh();
        storeShown("小禾蒙氏早教(国贸店)");
    }

    @Test
    public void aStorePickedElsewhereReachesOneReceiver() {
        // Pausing and resuming twice and then finding one receiver for storeId checks that
        // registrations do not pile up across resumes.
        mMain.pause().resume().pause().resume();
        assertEquals(1, shadowOf((Application) app()).getReceiversForIntent(new Intent("storeId")).size());
        // A storeId broadcast with id 2 switches the page to the 望京 store.
        mActivity.sendBroadcast(new Intent("storeId").putExtra("id", "2"));
        storeShown("小禾蒙氏早教(望京店)");
    }

    @Test
    public void bookingClassHoursEndsUnpaid() {
        mPage.findViewById(R.id.btn_pay_period).performClick();
        // The popup comes from the click; idling the main looper lets its list bind children
        // before getChildAt is used.
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        shadowOf(mActivity.getMainLooper()).idle();
        RecyclerView options = popup.getContentView().findViewById(R.id.recycler_course);
        // The second option raises the price from 1200.00 to 2200.00.
        options.getChildAt(1).findViewById(R.id.tv_item).performClick();
        assertEquals("2200.00", text(popup.getContentView(), R.id.tv_attr_price));
        View confirm = popup.getContentView().findViewById(R.id.btn_shopping_confirm);
        confirm.performClick();
        // Logged out, confirming starts the login screen instead of paying.
        assertEquals(LoginActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        login();
        confirm.performClick();
        // After login, the same confirm view opens the payment dialog. Balance is chosen there,
        // and the typed password leads to the insufficient-balance toast.
        clickInDialog(R.id.tv_pay_balance);
        typePayPassword();
        awaitToast("余额不足,支付失败");
    }
}
