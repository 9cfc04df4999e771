/*
 * Confirms a cart order: shows the items and total passed in the intent, collects a delivery
 * address, and pays either through Alipay or with the account balance. getMsg reads the item list,
 * the displayed total and the order record id. Tapping the address row opens MyProFileActivity for
 * a result, and onActivityResult stores the chosen address id and text. The commit button requires
 * an address, then opens PayDialog. Its choice starts either payCartOrder_Ali, whose reply
 * launches AliPayUtil.payTask with mHandler, or a code-entry sheet that sends payCartOrder. On
 * success both routes open PayDetailActivity with the order id and close this screen.
 */
package com.obrezo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.SureorderAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.PayCartInfo;
import com.obrezo.info.ShoppingCartInfo;
import com.obrezo.utils.PayUtil.AliPayUtil;
import com.obrezo.utils.PayUtil.PayResult;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;
import java.util.Map;

/**
 * @describe:确认订单
 */

public class SureOrderActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private Context mContext;
    private RelativeLayout mRelatAddress;
    private Button mBtnCommit;
    private RecyclerView mRecycleCommodity;
    private TextView mTvAddress, mTvPrice, mTvFreight;
    /**
     * Item list received from the intent extra "sure_order"; it is cleared in finish.
     */
    private List<ShoppingCartInfo.ResultBean.ListBean> mResult;
    /**
     * AddressId and AddRess are set only in onActivityResult, and mUserToken only when the address
     * row is tapped, so both payment requests rely on that tap having happened first. mPayStatus
     * is read again from SPhelper on each balance payment.
     */
    private String AddressId, AddRess, mUserToken, mPayStatus;
    /**
     * Request code passed with the address request; onActivityResult does not check it.
     */
    private static final int FLAG_CODE = 1;
    /**
     * mOrderRecId comes from the intent and identifies the order in both payment requests.
     * mOrderId is filled from a payment reply and passed on to PayDetailActivity.
     */
    private String mOrderId, mOrderRecId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sure_order_layout);
        initView();
    }

    /**
     * 接收回显数据
     */
    private void getMsg() {
        // getMsg runs from initView only after mTvPrice and mRecycleCommodity are assigned, since
        // it writes to both.
        mResult = getIntent().getParcelableArrayListExtra("sure_order");
        String aountPrice = getIntent().getStringExtra("aount_price");
        mOrderRecId = getIntent().getStringExtra("orderRecId");
        Log.d("GHQ", "" + aountPrice);
        // The total is shown exactly as passed. The commit handler later reads it back from this
        // view, not from the intent.
        mTvPrice.setText(aountPrice);
        SureorderAdapter adapter = new SureorderAdapter(mContext, mResult);
        mRecycleCommodity.setAdapter(adapter);

    }

    /**
     * 初始化
     */
    private void initView() {
        mContext = SureOrderActivity.this;
        titleBar = (TitleBar) findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("确认订单");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRelatAddress = (RelativeLayout) findViewById(R.id.relat_address);
        mRelatAddress.setOnClickListener(this);
        mRecycleCommodity = (RecyclerView) findViewById(R.id.recycler_commodity);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleCommodity.setLayoutManager(manager);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvFreight = (TextView) findViewById(R.id.tv_freight);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(this);
        getMsg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // AddressId stays empty until an address comes back from MyProFileActivity, so
                // payment cannot start before one is chosen.
                if (TextUtils.isEmpty(AddressId)) {
                    ToastHelper.shortToast(mContext, "请选择收货地址");
                } else {
                    String s = mTvPrice.getText().toString();
                    // Drops the first character of the displayed total before handing it to
                    // PayDialog, so the text "¥99.00" becomes "99.00".
                    String substring = s.substring(1, s.length());
                    new PayDialog(SureOrderActivity.this).setData("" + substring)
                            .setListener(new PayDialog.OnPayClickListener() {
                                @Override
                                public void onPayClick(int payType) {
                                    // Type 1 starts the Alipay request and type 2 the balance
                                    // payment; any other type is ignored.
                                    switch (payType) {
                                        case 1:
                                            initAliPay();
                                            break;
                                        case 2:
                                            // 平台余额支付
                                            mPayStatus = String.valueOf(SPhelper.get(mContext, "pay_status", "1"));
                                            switch (mPayStatus) {
                                                case "1":
                                                    // Built again on each balance payment. mDialog is
                                                    // final so the listeners below can dismiss it.
                                                    final Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
                                                    View view = View.inflate(mContext, R.layout.view_pay_dia, null);
                                                    mDialog.setContentView(view);
                                                    Window window = mDialog.getWindow();
                                                    window.setGravity(Gravity.BOTTOM);  //底部显示
                                                    window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
                                                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                    mDialog.show();

                                                    com.hjq.bar.TitleBar titleBar = (com.hjq.bar.TitleBar) view.findViewById(R.id.pay_title);
                                                    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                                                        @Override
                                                        public void onLeftClick(View v) {

                                                        }

                                                        @Override
                                                        public void onTitleClick(View v) {

                                                        }

                                                        // Only the right title action closes the sheet; left
                                                        // and title taps do nothing.
                                                        @Override
                                                        public void onRightClick(View v) {

                                                            mDialog.dismiss();
                                                        }
                                                    });

                                                    VerificationCodeView code_view = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);
                                                    code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                                        // Runs once the verification view reports a finished
                                                        // entry. A non-empty code is passed through
                                                        // NoteHelp.encrypt32 and sent with the literal type
                                                        // "3", the order record id, the token and the
                                                        // address. The sheet closes in every case, even when
                                                        // nothing was sent.
                                                        @Override
                                                        public void onComplete(String content) {
                                                            if (!TextUtils.isEmpty(content)) {
                                                                String encrypt = NoteHelp.encrypt32(content);
                                                                ProgressUtils.showProgress(getSupportFragmentManager(),
                                                                        getResources().getString(R.string.app_progress_value));
                                                                // The progress dialog shown above is dismissed in
                                                                // payCartSuccess for either body code.
                                                                Controller.getInstance().payCartOrder(mOrderRecId, mUserToken, "3",
                                                                        encrypt,AddressId, mCallBack);
                                                            }
                                                            mDialog.dismiss();
                                                        }
                                                    });
                                                    break;
                                                case "2":
                                                    ToastHelper.shortToast(mContext, "请先前往设置支付密码");
                                                    break;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.relat_address:
                // 收货地址
                mUserToken = SpUserInfo.getUserToken(mContext);
                // Without a stored token the login screen opens instead, and no address result is
                // requested.
                if (TextUtils.isEmpty(mUserToken)) {
                    startAct(LoginActivity.class);

                } else {
                    // Requests a result with FLAG_CODE; the selected address comes back in
                    // onActivityResult.
                    startActForResult(MyProFileActivity.class, null, FLAG_CODE);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 接收回显
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent updates the address, whatever the request or result code. A null
        // Intent leaves the previous address in place.
        if (data != null) {
            AddressId = data.getExtras().getString("address_code");
            AddRess = data.getExtras().getString("address_msg");
            mTvAddress.setText(AddRess);

        }
    }

    /**
     * Receives the Alipay outcome on the thread that created the activity. mHandler is given to
     * AliPayUtil.payTask, and message 1 expects msg.obj to be a Map<String, String> that PayResult
     * reads.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.shortToast(mContext, "支付成功");
                        // 跳转至支付详情页
                        Bundle bn = new Bundle();
                        // mOrderId was set in payAliPaySuccess before payTask started, so the
                        // detail page gets the order of this payment.
                        bn.putString("order_id", mOrderId);
                        startAct(bn, PayDetailActivity.class);
                        finish();

                    } else {
                        // Any status other than "9000" is reported to the user as a cancelled
                        // payment.
                        ToastHelper.shortToast(mContext, "取消支付");
                    }
                default:
                    break;
            }
        }
    };


    /**
     * Shown here and dismissed in payAliPaySuccess or payAliPayFailure. The literal type "1" is
     * sent with the order record id, the token and the address.
     */
    private void initAliPay() {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().payCartOrder_Ali(mOrderRecId, mUserToken, "1", AddressId, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        // Reply to the balance payment, and the dialog is dismissed in both branches. With code
        // 200 the first entry of the result list supplies the order id. Otherwise the server's
        // message is shown and the screen stays open.
        @Override
        public void payCartSuccess(Response<PayCartInfo> response) {
            super.payCartSuccess(response);
            // 平台余额支付
            if (response.body().getCode() == 200) {
                ProgressUtils.dismiss();
                mOrderId = response.body().getResult().get(0).getOrder_id();
                Bundle bn = new Bundle();
                bn.putString("order_id", mOrderId);
                startAct(bn, PayDetailActivity.class);
                finish();
            } else {
                ProgressUtils.dismiss();
                ToastHelper.shortToastCenter(mContext, response.body().getMessage());
            }
        }

        // With code 200 the result carries the order string passed to AliPayUtil.payTask, along
        // with the order id. The order id is stored so the handler can forward it once payment
        // finishes.
        @Override
        public void payAliPaySuccess(Response<AliPayInfo> response) {
            super.payAliPaySuccess(response);
            if (response.body().getCode() == 200) {

                ProgressUtils.dismiss();
                String aliResp = response.body().getResult().getResponse();
                mOrderId = String.valueOf(response.body().getResult().getOrder_id());
                AliPayUtil.payTask(mContext, aliResp, mHandler);
            } else {
                ProgressUtils.dismiss();
                ToastHelper.shortToastCenter(mContext, response.body().getMessage());
            }

        }

        @Override
        public void payAliPayFailure(Response<AliPayInfo> response) {
            super.payAliPayFailure(response);
            ProgressUtils.dismiss();
        }
    };

    /**
     * Releases the item list when the screen closes, including after a successful payment.
     */
    @Override
    public void finish() {
        super.finish();
        mResult = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this callback from the shared Controller instance and drops a queued Alipay
        // result. Without it, a response arriving after destruction would still reach this activity.
        Controller.getInstance().removeCallback(mCallBack);
        mHandler.removeCallbacksAndMessages(null);
    }
}
