package com.obrezo.ui;

import android.view.ViewGroup;

import com.obrezo.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens MainActivity on a tab. The tab fragments are single instances that only a destroyed
 * activity gives up, so each main screen is destroyed after its test.
 */
public abstract class ScreenTest extends ListScreenTest {
    private ActivityController<MainActivity> mMain;

    protected MainActivity main(int tab) {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        tabs().getChildAt(tab).performClick();
        return mMain.get();
    }

    protected ViewGroup tabs() {
        return (ViewGroup) mMain.get().getNavigationBar().getChildAt(1);
    }

    @After
    public void closeMain() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
    }
}
