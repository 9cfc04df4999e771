/*
 * Serves as the login hub for the two page fragments and the WeChat button. The pages call
 * login(); the WeChat button asks UMShareAPI for the WeChat profile and sends its openid to
 * getSignlogin. Every successful path passes through loggedIn, which stores the token and user id
 * and requests the profile; the profile reply closes the screen. mOpenId is the state the paths
 * share: once set, later code logins go to getBindlogin. The progress dialog shown at each request
 * stays up across that chain until a failure or the profile reply.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MyLoginPagerAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.GetUserInfo;
import com.obrezo.info.UserTokenInfo;
import com.obrezo.info.WeChatLoginInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 登录: code login and password login pages; both end in login(), whose replies are handled here.
 * 微信登录 signs in with the WeChat openid; an openid not yet bound is bound to the phone of the
 * code login page. Every login then keeps the profile, as 个人中心 does, before the screen closes.
 */
public class LoginActivity extends BaseActivity {
    private Context mContext;
    /**
     * Kept so the sign-in reply can switch to the code login page.
     */
    private ViewPager mViewPager;
    /**
     * The openid of the WeChat sign-in, or null before one.
     */
    private String mOpenId;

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
        mViewPager = findViewById(R.id.login_viewpager);
        // Page 0 is the code login and page 1 the password login, in MyLoginPagerAdapter's order
        mViewPager.setAdapter(new MyLoginPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList("验证码登录", "密码登录"))));
        tabLayout.setupWithViewPager(mViewPager);
        findViewById(R.id.btn_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // The openid is kept before the request and stays set even when the
                        // sign-in fails, which turns the next code login into a bind.
                        mOpenId = data.get("openid");
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        Controller.getInstance().getSignlogin(mOpenId, mCallBack);
                    }
                });
            }
        });
    }

    /**
     * Sends the login of either page: a password, or an SMS code. After a WeChat sign-in the code
     * login binds the openid to the phone instead.
     */
    public void login(String phone, String pwd, String code) {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // Examples: after a WeChat sign-in, pwd "" binds, while pwd "abc" still does a password
        // login; with no WeChat sign-in every call goes to pswLogin.
        if (mOpenId != null && TextUtils.isEmpty(pwd)) {
            Controller.getInstance().getBindlogin(mOpenId, phone, code, mCallBack);
        } else {
            Controller.getInstance().pswLogin(phone, pwd, code, mCallBack);
        }
    }

    /**
     * Keeps the token and user id, then asks for the profile.
     */
    private void loggedIn(String token, String userId) {
        // These values stay stored even if the profile request fails; in that case the screen
        // remains open.
        SPhelper.put(mContext, UserMsg.SP_TOKEN, token);
        SPhelper.put(mContext, UserMsg.SP_USERID, userId);
        // The progress dialog is left up; the profile handlers dismiss it.
        Controller.getInstance().getUserInfo(token, mCallBack);
    }

    private void weChatLogin(WeChatLoginInfo info) {
        if (info.getCode() == 200) {
            // The openid is stored only with a 200 code, for both sign-in and bind replies.
            SPhelper.put(mContext, UserMsg.SP_OPEN_ID, mOpenId);
            loggedIn(info.getResult().getToken(), info.getResult().getUser_id());
        } else {
            ProgressUtils.dismiss();
            ToastHelper.shortToast(mContext, "" + info.getMessage());
        }
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void pswLoginSuccess(Response<UserTokenInfo> response) {
            super.pswLoginSuccess(response);
            if (response.body().getCode() == 200) {
                // A 200 password or code login goes straight to loggedIn and stores nothing about
                // WeChat.
                UserTokenInfo.ResultBean result = response.body().getResult();
                loggedIn(result.getToken(), result.getUser_id());
            } else {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void pswLoginFailure(Response<UserTokenInfo> response) {
            super.pswLoginFailure(response);
            // On a transport failure only the dialog is dismissed; no message is shown.
            ProgressUtils.dismiss();
        }

        @Override
        public void getSignloginSuccess(Response<WeChatLoginInfo> response) {
            super.getSignloginSuccess(response);
            // weChatLogin first dismisses the dialog and shows the message; then the pager moves
            // to the code page.
            weChatLogin(response.body());
            if (response.body().getCode() != 200) {
                // Not bound yet: the code login page binds it
                mViewPager.setCurrentItem(0);
            }
        }

        @Override
        public void getSignloginFailure(Response<WeChatLoginInfo> response) {
            super.getSignloginFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getBindloginSuccess(Response<WeChatLoginInfo> response) {
            super.getBindloginSuccess(response);
            // A failed bind shows the message and leaves the user on the page to retry.
            weChatLogin(response.body());
        }

        @Override
        public void getBindloginFailure(Response<WeChatLoginInfo> response) {
            super.getBindloginFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getUserInfoSuccess(Response<GetUserInfo> response) {
            super.getUserInfoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // The profile is saved before the toast and finish; a non-200 reply keeps the
                // screen open with the message.
                SpUserInfo.saveUser(mContext, response.body().getResult());
                ToastHelper.shortToast(mContext, "登录成功");
                finish();
            } else {
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void getUserInfoFailure(Response<GetUserInfo> response) {
            super.getUserInfoFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request of this screen used mCallBack, so it is the one removed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
