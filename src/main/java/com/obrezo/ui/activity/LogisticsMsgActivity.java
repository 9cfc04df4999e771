/*
 * Shows logistics details for one order. The order id arrives as the "order_id" Intent extra and
 * is sent to Controller.checkLogistics while a progress dialog is shown. A code 200 reply fills
 * the thumbnail, name and price of the first listed goods, and a LogisticsAdapter over the express
 * data fills the list. Both the success and the failure callback close the dialog, and the
 * callback is removed from the Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.LogisticsAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.LogisticsInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;

/**************************************************************************************
 ********
 * Description:物流详情页面
 ********
 *
 ***************************************************************************************/
public class LogisticsMsgActivity extends BaseActivity {

    private ListView mLvLogistics;
    private LogisticsAdapter mAdapter;
    private TextView mTvMsgMark;
    private String mOrderId;
    private Context mContext;
    private TextView mTvtitle;
    private TextView mTvPrice;
    private ImageView mImgUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logistics);
        initView();
    }

    private void initView() {
        mContext = this;
        mLvLogistics = findViewById(R.id.lv_logistics);
        mTvMsgMark = findViewById(R.id.tv_msg_mark);
        mTvtitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mImgUrl = findViewById(R.id.img_url);
        // Besides reading the id, getOrderId also shows the dialog and sends the request.
        getOrderId();
    }

    /**
     * 获取订单ID
     */
    private void getOrderId() {
        // If the extra is absent, getStringExtra returns null, and that value is passed to
        // checkLogistics unchanged.
        mOrderId = getIntent().getStringExtra("order_id");
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The progress dialog is dismissed when the reply or its failure arrives.
        Controller.getInstance().checkLogistics(mOrderId, mCallback);
    }

    /**
     * 获取数据
     */
    private CallBack mCallback = new CallBack() {
        @Override
        public void checkLogisticsSuccess(Response<LogisticsInfo> response) {
            super.checkLogisticsSuccess(response);
            ProgressUtils.dismiss();
            // Order and express data are read only for code 200. Any other code leaves the views
            // unfilled and shows the server's message.
            if (response.body().getCode() == 200) {
                // Order and express data both come from the same result object.
                LogisticsInfo.ResultBean.OrderBean orderBean = response.body().getResult().getOrder();
                LogisticsInfo.ResultBean.ExpressBean expressBean = response.body().getResult().getExpress();
                //加载图片信息
                String imgUrl = orderBean.getGoods_list().get(0).getThumb_url();
                // If the image fails to load, Glide shows img_lodding_bg instead.
                Glide.with(mContext).load(imgUrl).error(R.drawable.img_lodding_bg).into(mImgUrl);
                //设置标题
                String titleString = orderBean.getGoods_list().get(0).getGoods_name();
                // Only the first goods entry supplies the image and title.
                mTvtitle.setText(titleString);
                //价格
                mTvPrice.setText("¥" + orderBean.getGoods_amount());
                // The price line above is "¥" followed by goods_amount as given, so an amount of
                // 99.00 shows as ¥99.00. A new adapter is built from the express bean on each
                // successful reply.
                mAdapter = new LogisticsAdapter(mContext, expressBean);
                mLvLogistics.setAdapter(mAdapter);
            } else {
                // Concatenating with "" turns whatever getMessage returns into a String for the
                // toast.
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void checkLogisticsFailure(Response<LogisticsInfo> response) {
            super.checkLogisticsFailure(response);
            // A failed request closes the dialog with no toast and leaves every view empty.
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback that checkLogistics was given.
        Controller.getInstance().removeCallback(mCallback);
    }
}
