/*
 * Checks a phone number typed into an EditText against a fixed 11-digit pattern, and resets a
 * countdown view while showing a centered input-error toast.
 */
package com.obrezo.utils;

import android.content.Context;
import android.widget.EditText;

import com.obrezo.R;

public class RegexUtil {

    /**
     *  手机正则 11 位手机号
     * @param edPhoneNumber  手机号码
     * @return
     */
    public static boolean  RegexUtilMobile(EditText edPhoneNumber) {
        // Three prefix digits plus exactly eight more, anchored at both ends, so any input that is
        // not 11 digits fails.
        String telRegex = "^(?:13[0-9]|14[57]|15[0-35-9]|(166)|17[013678]|18[0-9])\\d{8}$";
        return edPhoneNumber.getText().toString().matches(telRegex);
    }
    /**
     * 重置输入状态
     */
    public static void resetState(Context context, CountdownView countdownView) {
        countdownView.resetState();

        ToastHelper.shortToastCenter(context,
                context.getResources().getString(R.string.phone_input_error));

    }
}
