package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MyLoginPagerAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.UserTokenInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 登录: code login and password login pages; both end in pswLogin, whose reply is handled here.
 */
public class LoginActivity extends BaseActivity {
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("登录");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TabLayout tabLayout = findViewById(R.id.login_tablayout);
        ViewPager viewPager = findViewById(R.id.login_viewpager);
        // Page 0 is the code login and page 1 the password login, in MyLoginPagerAdapter's order
        viewPager.setAdapter(new MyLoginPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList("验证码登录", "密码登录"))));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Sends the login of either page: a password, or an SMS code.
     */
    public void login(String phone, String pwd, String code) {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().pswLogin(phone, pwd, code, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void pswLoginSuccess(Response<UserTokenInfo> response) {
            super.pswLoginSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                UserTokenInfo.ResultBean result = response.body().getResult();
                SPhelper.put(mContext, UserMsg.SP_TOKEN, result.getToken());
                SPhelper.put(mContext, UserMsg.SP_USERID, result.getUser_id());
                ToastHelper.shortToast(mContext, "登录成功");
                finish();
            } else {
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void pswLoginFailure(Response<UserTokenInfo> response) {
            super.pswLoginFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
