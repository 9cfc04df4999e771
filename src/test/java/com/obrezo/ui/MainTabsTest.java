/*
 * Opens the main screen on tab 0 and checks the five tab labels in order. The shop tab shows its
 * fragment, while the personal tab opens LoginActivity and stays hidden, since preferences hold no
 * login. After a recreate, the tabs still switch fragments.
 */
package com.obrezo.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.MainActivity;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.ui.fragment.MeFragment;
import com.obrezo.ui.fragment.OfflineFragment;
import com.obrezo.ui.fragment.StoreFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends ScreenTest {

    @Test
    public void fiveTabsSwitchAndMeWantsLogin() {
        MainActivity activity = main(0);
        ViewGroup tabs = tabs();
        String[] titles = {"首页", "线上课程", "蒙氏早教", "蒙氏商城", "个人中心"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        tabs.getChildAt(3).performClick();
        assertFalse(StoreFragment.getmInstance().isHidden());
        tabs.getChildAt(4).performClick();
        // AppTest empties preferences before each test, so no one is logged in here.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MeFragment.getmInstance().isHidden());
        // turning the device builds the main screen anew, and its tabs still switch
        mMain.recreate();
        // tabs() reads through mMain.get(), which now returns the recreated activity.
        tabs().getChildAt(2).performClick();
        assertFalse(OfflineFragment.getmInstance().isHidden());
        // The singleton fragment must be attached to the new activity, not to the destroyed one.
        assertSame(mMain.get(), OfflineFragment.getmInstance().getActivity());
    }
}
