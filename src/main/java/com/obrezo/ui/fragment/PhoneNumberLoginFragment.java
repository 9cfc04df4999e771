/*
 * Logs in by SMS code: tapping the countdown view requests a code for a valid phone number, and
 * the login button hands the phone and typed code to the hosting LoginActivity with an empty
 * password. The countdown starts as soon as a request goes out and is reset when the reply is not
 * code 200 or the request fails, so the user can ask again.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.MsgInfo;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.utils.CountdownView;
import com.obrezo.utils.RegexUtil;
import com.obrezo.utils.ToastHelper;

/**
 * 验证码登录: the code is sent to the phone, then logs in.
 */
public class PhoneNumberLoginFragment extends Fragment implements View.OnClickListener {
    private EditText mEdPhone, mEdCode;
    private CountdownView mCountdownView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fr_phone_login, container, false);
        mEdPhone = inflate.findViewById(R.id.ed_phone);
        mEdCode = inflate.findViewById(R.id.ed_code);
        mCountdownView = inflate.findViewById(R.id.countdown_view);
        mCountdownView.setOnClickListener(this);
        inflate.findViewById(R.id.btn_login).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countdown_view:
                // With an invalid number no request is sent; RegexUtil.resetState gets the
                // activity and the countdown view.
                if (!RegexUtil.RegexUtilMobile(mEdPhone)) {
                    RegexUtil.resetState(getActivity(), mCountdownView);
                } else {
                    // Started before the request goes out, not when the reply arrives.
                    mCountdownView.start();
                    Controller.getInstance().getAuthCode(mEdPhone.getText().toString(), mBack);
                }
                break;
            case R.id.btn_login:
                String code = mEdCode.getText().toString().trim();
                // The phone is checked first and the code only after it passes; the code is
                // trimmed, the phone passed as typed.
                if (!RegexUtil.RegexUtilMobile(mEdPhone)) {
                    ToastHelper.shortToast(getActivity(), getResources().getString(R.string.phone_input_error));
                } else if (TextUtils.isEmpty(code)) {
                    ToastHelper.shortToast(getActivity(), "请输入验证码");
                } else {
                    ((LoginActivity) getActivity()).login(mEdPhone.getText().toString(), "", code);
                }
                break;
        }
    }

    private CallBack mBack = new CallBack() {
        @Override
        public void getAuthCodeSuccess(Response<MsgInfo> response) {
            super.getAuthCodeSuccess(response);
            if (response.body().getCode() == 200) {
                ToastHelper.shortToast(getActivity(), "验证码已发送");
            } else {
                // Any non-200 reply resets the countdown and shows the server message; the "" +
                // turns a null message into the text "null".
                mCountdownView.resetState();
                ToastHelper.shortToast(getActivity(), "" + response.body().getMessage());
            }
        }

        @Override
        public void getAuthCodeFailure(Response<MsgInfo> response) {
            super.getAuthCodeFailure(response);
            // A failed request resets the countdown without a toast.
            mCountdownView.resetState();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes mBack from the Controller singleton when the fragment is destroyed.
        Controller.getInstance().removeCallback(mBack);
    }
}
