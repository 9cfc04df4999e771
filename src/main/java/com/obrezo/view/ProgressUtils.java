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
                mProgressDialog.dismiss();
            }
            mProgressDialog = new ProgressDialogFragment();
            mProgressDialog.setContent(msg, true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show(context, "pro");
        } catch (Exception e) {
        }
    }

    public static void setCancleable(boolean flag) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(flag);
        }
    }

    public static void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so repeated dismiss calls do nothing.
            mProgressDialog = null;
        }
    }
}
