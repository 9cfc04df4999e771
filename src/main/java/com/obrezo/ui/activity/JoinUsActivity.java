/*
 * Shows a join-application screen. On creation it asks the shared Controller for join info and
 * shows a progress dialog; the reply loads the returned HTML into a WebView and makes the scroll
 * view holding the form visible. The submit button checks that the trimmed name is not empty and
 * that RegexUtil accepts the phone field, then sends both to setFranchisee. A code 200 reply whose
 * first result has mes "1" toasts success and closes the screen. One CallBack object serves both
 * requests and is removed from the Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.FranchiseeInfo;
import com.obrezo.info.JoinUsInfo;
import com.obrezo.utils.RegexUtil;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**************************************************************************************
 * Description: 立即加盟
 *
 ***************************************************************************************/
public class JoinUsActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEdName;
    private EditText mEdPhone;
    private Button mBtnSumbit;
    /**
     * The activity itself, set in initView and used by the callbacks to show toasts.
     */
    private Context mContext;
    private TitleBar titleBar;
    private WebView mWebView;
    /**
     * Only getJoinUsInfoSuccess sets this to VISIBLE; the failure path leaves it as the layout
     * declares it.
     */
    private NestedScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_join);
        initView();
    }

    private void initView() {
        mContext = this;
        titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.home_join);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.web_view);
        mEdName = findViewById(R.id.ed_name);
        mEdPhone = findViewById(R.id.ed_phone);
        mBtnSumbit = findViewById(R.id.btn_sumbit);
        mBtnSumbit.setOnClickListener(this);
        mScrollView = findViewById(R.id.scro_view);
        // mCallBack receives this reply in getJoinUsInfoSuccess or getJoinUsInfoFailure. The same
        // object is later passed to setFranchisee.
        Controller.getInstance().getJoinUsInfo(mCallBack);
        // This dialog is dismissed by the info response or its failure.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
    }

    private void initWebView(String html) {
        // The argument is the HTML body itself, taken from getContent, and not a URL. It is loaded
        // as plain UTF-8 HTML, so a % or # in it stays text.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        mWebView.getSettings().setJavaScriptEnabled(true);            //支持js
        // With overview mode, a wide viewport makes the WebView zoom the page out to fit its
        // width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_sumbit:
                setUserData();
                break;
        }
    }

    /**
     * 向服务器提交信息
     */
    private void setUserData() {
        // Because of the trim, a name made only of spaces counts as empty and is rejected.
        String nameString = mEdName.getText().toString().trim();
        if (TextUtils.isEmpty(nameString)) {
            ToastHelper.shortToast(mContext,"请输入您的姓名");
            return;
        }
        // The check is given the EditText itself. The phone text is read and trimmed only after it
        // passes.
        if (!RegexUtil.RegexUtilMobile(mEdPhone)) {
            ToastHelper.shortToast(mContext,"请输入正确的手机号");
            return;
        }
        String phoneString = mEdPhone.getText().toString().trim();
        // The submit dialog is dismissed on any response or in setFranchiseeFailure.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The reply arrives in setFranchiseeSuccess or setFranchiseeFailure on the shared
        // mCallBack.
        Controller.getInstance().setFranchisee(nameString, phoneString, mCallBack);
    }

    /**
     * 返回数据
     */
    private CallBack mCallBack = new CallBack() {
        @Override
        public void getJoinUsInfoSuccess(Response<JoinUsInfo> response) {
            super.getJoinUsInfoSuccess(response);
            // The content is read only for code 200; the form shows whatever the reply.
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                String body = response.body().getResult().getContent();
                // Null or empty content leaves the WebView unloaded, but the form below is still
                // shown.
                if (!TextUtils.isEmpty(body)) {
                    initWebView(body);
                }
            }
            mScrollView.setVisibility(View.VISIBLE);
        }

        @Override
        public void getJoinUsInfoFailure(Response<JoinUsInfo> response) {
            super.getJoinUsInfoFailure(response);
            // On failure only the dialog is closed; the scroll view is not made visible here.
            ProgressUtils.dismiss();
        }

        @Override
        public void setFranchiseeSuccess(Response<FranchiseeInfo> response) {
            super.setFranchiseeSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // Only the first entry of the result list is read, and its mes decides the
                // outcome.
                FranchiseeInfo.ResultBean firstResult = response.body().getResult().get(0);
                String msg = firstResult.getMes();
                // For example, mes "1" toasts success and finishes the activity, while "0" or any
                // other value shows the retry toast and keeps the form open.
                if (msg.equals("1")) {
                    ToastHelper.shortToast(mContext, "提交成功,请等待联系");
                    finish();
                } else {
                    ToastHelper.shortToast(mContext,"请稍后重试");
                }
            } else {
                // A non-200 code shows the same retry toast as a rejected mes.
                ToastHelper.shortToast(mContext,"请稍后重试");
            }
        }

        @Override
        public void setFranchiseeFailure(Response<FranchiseeInfo> response) {
            super.setFranchiseeFailure(response);
            // A transport failure closes the dialog with no toast, so the form stays filled for
            // another try.
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the one callback object that both requests were given.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
