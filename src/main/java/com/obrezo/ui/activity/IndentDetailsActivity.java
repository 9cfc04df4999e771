/*
 * Shows one order, loaded by the id passed in the intent, and lets the user cancel it or pay for
 * it either through AliPayUtil or with a six-digit style code typed into a bottom dialog. Every
 * Controller request takes the same mCallBack, whose handlers dismiss the progress dialog shown
 * just before the request and then update the screen, show a toast or move to PayDetailActivity.
 * The mOrderId field is shared by the whole flow: it starts as the intent's id, is replaced by the
 * id returned with the Alipay reply, and is what mHandler forwards once payment succeeds. Paying
 * needs the order to have loaded first, because the pay dialog reads the amount from mResult.
 */
package com.obrezo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.IndentDetailAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.OrdersInfo;
import com.obrezo.info.PayNowInfo;
import com.obrezo.utils.PayUtil.AliPayUtil;
import com.obrezo.utils.PayUtil.PayResult;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;
import java.util.Map;

public class IndentDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this at the start of initView, before any request, so callbacks and dialogs always
     * have a context.
     */
    private Context mContext;
    private String mUserToken;
    private TitleBar mTitleBar;
    private RecyclerView mDetailRecycler;
    private IndentDetailAdapter mAdapter;
    /**
     * Stays null until getOrdersSuccess gets code 200; the pay button does nothing while it is
     * null.
     */
    private OrdersInfo.ResultBean mResult;
    private TextView mTvStatus,mTvSurplusTime,mTvUserMoney,mTvUserName,mTvUserPhone,mTvAddress,mTvUserShop;

    private TextView mTvSumMoney,mTvIndentNumber,mTvIndentTime;
    /**
     * mPayStatus holds the "pay_status" preference read each time balance payment is chosen.
     */
    private String mOrderId,  mPayStatus;
    private Button mBtnCancelOder,mBtnPay;
    private LinearLayout mLinePay;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_indent_detail);
        initView();
    }

    /**
     * Finds and wires the views first and calls getOrderId last, because the order request's reply
     * writes into these views.
     */
    private void initView() {
        mContext=this;
        mDetailRecycler=findViewById(R.id.recycler_detail);
        mDetailRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleBar=findViewById(R.id.tx_common_titlebar);
        mTitleBar.setTitle(R.string.item_indent_detail);
        mTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvStatus=findViewById(R.id.tv_status);
        mTvSurplusTime=findViewById(R.id.tv_surplus_time);
        mTvUserMoney=findViewById(R.id.tv_user_money);

        mTvUserName=findViewById(R.id.tv_user_name);
        mTvUserPhone=findViewById(R.id.tv_user_phone);
        mTvAddress=findViewById(R.id.tv_user_address);
        mTvUserShop=findViewById(R.id.tv_user_shop);
        mTvSumMoney=findViewById(R.id.tv_sum_money);
        mTvIndentNumber=findViewById(R.id.tv_inent_number);
        mTvIndentTime=findViewById(R.id.tv_indent_time);
        mBtnCancelOder=findViewById(R.id.btn_cancle_order);
        mBtnCancelOder.setOnClickListener(this);
        mBtnPay=findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);
        mLinePay=findViewById(R.id.line_pay);
        getOrderId();
    }

    private void getOrderId() {
        // The key must match the extra the launching screen puts into the intent.
        mOrderId = getIntent().getStringExtra("un_order_id");
        mUserToken=SpUserInfo.getUserToken(mContext);
        // The progress dialog opened here is dismissed when the order's reply or its failure arrives.
        ProgressUtils.showProgress(getSupportFragmentManager(),  getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getOrders(mUserToken,mOrderId,mCallBack);
    }

    /**
     * One instance for every request on this screen; each override calls super before its own
     * work, and only the replies this screen uses are overridden.
     */
    private CallBack mCallBack=new CallBack(){
        @Override
        public void getOrdersSuccess(Response<OrdersInfo> response) {
            super.getOrdersSuccess(response);
            ProgressUtils.dismiss();
            // Code 200 counts as success; any other code shows the server's message and leaves the
            // fields empty.
            if (response.body().getCode()==200){
                mResult=response.body().getResult();
                bindingData(mResult);
            }else {
                ToastHelper.shortToast(mContext, ""+response.body().getMessage());
            }
        }

        @Override
        public void getOrdersFailure(Response<OrdersInfo> response) {
            super.getOrdersFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void cancelOrderSuccess(Response<MsgInfo> response) {
            super.cancelOrderSuccess(response);
            if (response.body().getCode()==200){
                ProgressUtils.dismiss();
                // With code 200 the screen only closes when the result's mes is "1"; any other mes
                // just dismisses the progress and stays.
                if (response.body().getResult().getMes().equals("1")){
                    ToastHelper.shortToast(mContext,"订单取消成功");
                    finish();
                }
            }else {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, ""+response.body().getMessage());
            }
        }

        @Override
        public void cancelOrderFailure(Response<MsgInfo> response) {
            super.cancelOrderFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void payAliPaySuccess(Response<AliPayInfo> response) {
            super.payAliPaySuccess(response);
            if (response.body().getCode()==200){
                ProgressUtils.dismiss();
                String payRsp=response.body().getResult().getResponse();
                // Overwrites the intent's id with the one the server returns, so the later success
                // screen opens with this id.
                mOrderId= String .valueOf(response.body().getResult().getOrder_id());
                // The signed response string goes to AliPayUtil with mHandler, which later
                // receives the outcome as a message with what 1.
                AliPayUtil.payTask(mContext,payRsp,mHandler);
            }else {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, ""+response.body().getMessage());
            }
        }

        @Override
        public void payAliPayFailure(Response<AliPayInfo> response) {
            super.payAliPayFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void payNowSuccess(Response<PayNowInfo> response) {
            super.payNowSuccess(response);
            if (response.body().getCode()==200){
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext,"商品购买成功");
                // Only the first entry of the result list is used; its id is handed to
                // PayDetailActivity under "order_id".
                String orderId=response.body().getResult().get(0).getOrder_id();
                Bundle bundle=new Bundle();
                bundle.putString("order_id",orderId);
                startAct(bundle,PayDetailActivity.class);
                finish();
            }else {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, ""+response.body().getMessage());
            }
        }
    };

    private void bindingData(OrdersInfo.ResultBean result) {
        List<OrdersInfo.ResultBean.GoodsListBean> goodsList = result.getGoods_list();
        mAdapter=new IndentDetailAdapter(mContext,goodsList);
        mDetailRecycler.setAdapter(mAdapter);
        mTvUserMoney.setText("需支付:   \u00a5"+result.getGoods_amount());
        mTvUserName.setText(result.getConsignee());
        mTvUserPhone.setText(""+result.getTel());
        mTvAddress.setText(result.getProvince()+" "+result.getCity()+" "+result.getDistrict()+" "+result.getAddress());

        mTvSumMoney.setText("\u00a5"+result.getMoney_paid());
        mTvIndentNumber.setText("订单编号："+result.getOrder_sn());
        mTvIndentTime.setText("下单时间："+result.getAdd_time());
        mTvStatus.setText(result.getStates());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancle_order:
                // The reply lands in cancelOrderSuccess or cancelOrderFailure, where the progress
                // is dismissed.
                ProgressUtils.showProgress(getSupportFragmentManager(),  getResources().getString(R.string.app_progress_value));
                Controller.getInstance().cancelOrder(mUserToken,mOrderId,mCallBack);
                break;
            case R.id.btn_pay:
                // Nothing to pay until the order has loaded.
                if (mResult == null) {
                    break;
                }
                // The dialog shows the amount due; payType 1 starts the Alipay path, 2 the
                // code-confirmed path, and any other value does nothing.
                new PayDialog(this).setData(mResult.getGoods_amount()).setListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(int payType) {
                        switch (payType){
                            case 1:
                                initAliPay();
                                break;
                            case 2:
                                // The stored value is turned into a String so the switch can
                                // compare it; with nothing stored the default "1" opens the code
                                // dialog, "2" only asks the user to set a password first, and any
                                // other value does nothing.
                                mPayStatus= String .valueOf(SPhelper.get(mContext,"pay_status","1"));
                                switch (mPayStatus){
                                    case "1":
                                        // Declared final so the title bar and code listeners below
                                        // can close it.
                                        final Dialog mDialog=new Dialog(mContext, R.style.DialogTheme);
                                        View view=View.inflate(mContext,R.layout.view_pay_dia,null);
                                        mDialog.setContentView(view);
                                        Window window = mDialog.getWindow();
                                        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                                        window.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
                                        //设置dialog宽度等于屏幕宽度
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        mDialog.show();
                                        com.hjq.bar.TitleBar titleBar=view.findViewById(R.id.pay_title);
                                        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                                            @Override
                                            public void onLeftClick(View v) {

                                            }

                                            @Override
                                            public void onTitleClick(View v) {

                                            }

                                            @Override
                                            public void onRightClick(View v) {
                                                mDialog.dismiss();
                                            }
                                        });
                                        VerificationCodeView codeView = view.findViewById(R.id.verificationcodeview);
                                        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                            @Override
                                            public void onComplete(String content) {
                                                // A non-empty code is hashed with NoteHelp.encrypt32
                                                // before it is sent; the dialog closes after
                                                // onComplete whether or not anything was sent.
                                                if (!TextUtils.isEmpty(content)){
                                                    String mPwd= NoteHelp.encrypt32(content);
                                                    ProgressUtils.showProgress(getSupportFragmentManager(),  getResources().getString(R.string.app_progress_value));
                                                    // The reply arrives in payNowSuccess, which opens
                                                    // PayDetailActivity with the id from the server's
                                                    // reply.
                                                    Controller.getInstance().PayNowShopping(mOrderId,mUserToken,"3",mPwd,mCallBack);
                                                }
                                                mDialog.dismiss();
                                            }
                                        });

                                        break;
                                    case "2":
                                        ToastHelper.shortToast(mContext,"请先前往设置支付密码");
                                        break;
                                }
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    private void initAliPay() {
        ProgressUtils.showProgress(getSupportFragmentManager(),  getResources().getString(R.string.app_progress_value));
        // The reply lands in payAliPaySuccess, which hands the returned string to
        // AliPayUtil.payTask.
        Controller.getInstance().PayNowShoppingAli(mOrderId,mUserToken,"1",mCallBack);
    }

    /**
     * Receives the payment outcome posted by AliPayUtil.payTask; only what 1 is handled, and its
     * obj is taken as the result map. A success opens PayDetailActivity with mOrderId and closes
     * this screen, while any other status shows a toast and leaves the user here to try again.
     */
    private Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.shortToast(mContext,"付款成功");
                        Bundle bundle=new Bundle();
                        bundle.putString("order_id",mOrderId);
                        startAct(bundle,PayDetailActivity.class);
                        finish();
                    } else {
                        ToastHelper.shortToast(mContext,"取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared callback from the Controller singleton and drops a queued Alipay result.
        Controller.getInstance().removeCallback(mCallBack);
        mHandler.removeCallbacksAndMessages(null);
    }
}
