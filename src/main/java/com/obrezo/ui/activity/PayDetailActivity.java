/*
 * Shows one paid order fetched from the server. onCreate sets up the title bar and the three text
 * views, shows a progress dialog and asks Controller for the order named by the "order_id" intent
 * extra, using the saved user token. The answer arrives in mCallBack, which always dismisses the
 * progress and fills the views only when the body's code is 200. onDestroy removes mCallBack from
 * the Controller singleton.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.OrdersInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 支付详情: the paid order ("order_id") with its number, state and amount paid.
 */
public class PayDetailActivity extends BaseActivity {

    /**
     * Written only by getOrdersSuccess. If the request fails or the code is not 200, they keep
     * whatever the layout gave them.
     */
    private TextView mTvOrderSn, mTvStates, mTvMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_detail);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("支付详情");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvOrderSn = findViewById(R.id.tv_order_sn);
        mTvStates = findViewById(R.id.tv_states);
        mTvMoney = findViewById(R.id.tv_money);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The views must already be found before this request, because its callback writes into
        // them.
        Controller.getInstance().getOrders(SpUserInfo.getUserToken(this), getIntent().getStringExtra("order_id"), mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getOrdersSuccess(Response<OrdersInfo> response) {
            super.getOrdersSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                OrdersInfo.ResultBean result = response.body().getResult();
                mTvOrderSn.setText("订单编号：" + result.getOrder_sn());
                // The state text is shown exactly as the server sent it, with no label added,
                // unlike the number and the amount.
                mTvStates.setText(result.getStates());
                mTvMoney.setText("实付金额：¥" + result.getMoney_paid());
            }
        }

        @Override
        public void getOrdersFailure(Response<OrdersInfo> response) {
            super.getOrdersFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback that onCreate handed to the Controller singleton, so the singleton
        // no longer holds this destroyed activity's callback.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
