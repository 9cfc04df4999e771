package com.obrezo.view;

import android.support.v4.app.FragmentManager;

/**
 * Description:显示进度提示框
 */
public class ProgressUtils {
    /**
     * Only one dialog is tracked. Showing a new one first dismisses the previous one.
     */
    private static ProgressDialogFragment mProgressDialog;

    public static void showProgress(FragmentManager context, String msg) {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismissAllowingStateLoss();
            }
            mProgressDialog = new ProgressDialogFragment();
            mProgressDialog.setContent(msg, true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show(context, "pro");
        } catch (Exception e) {
            // Not shown (e.g. the host has saved its state): nothing is left to dismiss later
            mProgressDialog = null;
        }
    }

    public static void setCancleable(boolean flag) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(flag);
        }
    }

    public static void dismiss() {
        if (mProgressDialog != null) {
            // A reply may come while the host is in the background, after it saved its state
            mProgressDialog.dismissAllowingStateLoss();
            // Cleared so repeated dismiss calls do nothing.
            mProgressDialog = null;
        }
    }
}
