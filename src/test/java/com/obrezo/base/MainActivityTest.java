/*
 * Checks three behaviours against a reset server and emptied preferences: MainActivity's back-key
 * handling, Router pages shown over android.R.id.content, and GuideViewHolder's login check before
 * it opens the recharge screen. Each test that starts the main screen has it destroyed afterwards.
 */
package com.obrezo.base;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.obrezo.AppTest;
import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.ui.activity.RechargeActivity;
import com.obrezo.ui.fragment.NewsInfoFragment;
import com.obrezo.viewholder.GuideViewHolder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * Null in tests that never start the main screen, which destroyMain checks.
     */
    private ActivityController<MainActivity> mMain;

    /** The tabs are singletons, so each test's MainActivity must be gone before the next one adds them. */
    private MainActivity startMain() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        return mMain.get();
    }

    @After
    public void destroyMain() {
        if (mMain != null) {
            // Runs after failing tests too, so the tab singletons are released either way.
            mMain.destroy();
        }
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Activity calls onBackPressed on the key-up that follows a tracked key-down, so both
        // events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs posted work such as toasts and fragment transactions before the caller checks them.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backOnceToastsAndTwiceWithin700msExits() {
        MainActivity activity = startMain();
        pressBack(activity);
        // The first press only shows the exit hint and keeps the activity open.
        assertEquals(activity.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Sent straight after the first press, so it falls inside the exit window.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routerShowsPageThatPopStackOrBackRemoves() {
        MainActivity activity = startMain();
        FragmentManager fm = activity.getSupportFragmentManager();
        Router.getInstance().startPage(new NewsInfoFragment());
        // Commits the page transaction so the fragment can be found in the content container.
        shadowOf(getMainLooper()).idle();
        // NewsInfoFragment's own title bar pops the page through Router.
        fm.findFragmentById(android.R.id.content).getView().findViewById(R.id.tx_common_titlebar)
                .findViewById(R.id.tv_bar_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(fm.findFragmentById(android.R.id.content));
        Router.getInstance().startPage(new NewsInfoFragment());
        shadowOf(getMainLooper()).idle();
        // With a page shown, back pops the page instead of starting the exit sequence: no toast,
        // and the activity stays.
        pressBack(activity);
        assertNull(fm.findFragmentById(android.R.id.content));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rechargeCellWantsTheSavedToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideViewHolder holder = new GuideViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_guideview, null));
        holder.setdata(activity);
        // Clicks position 2 on the holder's list.
        holder.onItemClick(null, null, 2, 2);
        // With no saved token, the cell shows a toast and starts nothing.
        assertEquals("当前未登录,请您先前往登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Logging in saves the token, so the same click then starts RechargeActivity;
        // getNextStartedActivity consumed the earlier empty check.
        login();
        holder.onItemClick(null, null, 2, 2);
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
