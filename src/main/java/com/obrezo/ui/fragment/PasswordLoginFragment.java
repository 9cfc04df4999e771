/*
 * Checks the phone number and a non-empty password, then hands both to the hosting activity's
 * login with an empty verification code; the cast means the fragment must sit in a LoginActivity.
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

import com.obrezo.R;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.utils.RegexUtil;
import com.obrezo.utils.ToastHelper;

/**
 * 密码登录: phone and password.
 */
public class PasswordLoginFragment extends Fragment {
    private EditText mEdPhone, mEdPwd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fr_password_login, container, false);
        mEdPhone = inflate.findViewById(R.id.ed_phone);
        mEdPwd = inflate.findViewById(R.id.ed_pwd);
        inflate.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the password is trimmed; the phone number is passed exactly as typed.
                String pwd = mEdPwd.getText().toString().trim();
                // The phone check runs first, so with both fields wrong only the phone error is
                // shown.
                if (!RegexUtil.RegexUtilMobile(mEdPhone)) {
                    ToastHelper.shortToast(getActivity(), getResources().getString(R.string.phone_input_error));
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastHelper.shortToast(getActivity(), "请输入密码");
                } else {
                    ((LoginActivity) getActivity()).login(mEdPhone.getText().toString(), pwd, "");
                }
            }
        });
        return inflate;
    }
}
