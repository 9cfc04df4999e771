package com.obrezo.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows pages over the content of the activity that last called init, on its back stack, so back
 * (or popStack) removes the top page.
 */
public class Router {
    private static Router sInstance;
    private FragmentActivity mActivity;

    public static Router getInstance() {
        if (sInstance == null) {
            sInstance = new Router();
        }
        return sInstance;
    }

    public void init(FragmentActivity activity) {
        mActivity = activity;
    }

    public void startPage(Fragment fragment) {
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void popStack() {
        mActivity.getSupportFragmentManager().popBackStack();
    }
}
