/*
 * Shows a product and adds it to the cart. onCreate requests the goods detail for the "goods_id"
 * extra, and the reply fills the picture, name and price and keeps the list for the popup. The
 * cart button opens a fresh BuyPopUpWindow, whose count and attribute callbacks write into mCount,
 * mAttrId and mAttrTwoId. Its confirm button sends those values to addShoppingCart, or opens
 * LoginActivity when no token is stored. A 200 cart reply closes the popup.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.GoodDetailInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.BuyPopUpWindow;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

/**
 * 商品详情: opened from a goods card with "goods_id"; its button opens BuyPopUpWindow, whose
 * confirmation puts the chosen spec, colour and count into the cart.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, BuyPopUpWindow.onBtnSureClickListener {
    private Context mContext;
    private String mGoodsId;
    private ImageView mIvGoods;
    private TextView mTvGoodsName, mTvGoodsPrice;
    private Button mBtnAddCart;
    /**
     * Null until a detail reply with code 200; the cart button does nothing until then.
     */
    private List<GoodDetailInfo.ResultBean> mResult;
    private BuyPopUpWindow mBuyPopUpWindow;
    /**
     * An empty string means that attribute was not chosen.
     */
    private String mAttrId = "", mAttrTwoId = "";
    private int mCount = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_detail);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("商品详情");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvGoods = findViewById(R.id.iv_goods);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mTvGoodsPrice = findViewById(R.id.tv_goods_price);
        mBtnAddCart = findViewById(R.id.btn_add_cart);
        mBtnAddCart.setOnClickListener(this);
        mGoodsId = getIntent().getStringExtra(UserMsg.GOODS_ID);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getGoodDetail(mGoodsId, mCallBack);
    }

    @Override
    public void onClick(View view) {
        // An empty detail list also leaves the button inert.
        if (mResult != null && mResult.size() > 0) {
            // A new popup starts at count 1 with nothing chosen
            mCount = 1;
            mAttrId = "";
            mAttrTwoId = "";
            mBuyPopUpWindow = new BuyPopUpWindow(mContext, mResult, this);
            mBuyPopUpWindow.showAtLocation(mBtnAddCart, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Each popup callback only records the choice; nothing is sent until the confirm button is
     * pressed.
     */
    @Override
    public void onViewCountClick(View view, int num) {
        mCount = num;
    }

    @Override
    public void onViewAttrIdClick(String attrId) {
        mAttrId = attrId;
    }

    @Override
    public void onViewAttrIdTwoClick(String attrTwoId) {
        mAttrTwoId = attrTwoId;
    }

    /**
     * The chosen attribute ids go to the cart comma-joined as its style.
     */
    @Override
    public void onBtnItemClick(View view) {
        String userToken = SpUserInfo.getUserToken(mContext);
        // Without a token the login screen opens; the choices stay in their fields, so confirming
        // again after login sends them.
        if (TextUtils.isEmpty(userToken)) {
            startAct(LoginActivity.class);
        } else {
            // Examples: "12" and "" give "12"; "" and "34" give "34"; "12" and "34" give "12,34";
            // two empty ids give "".
            String styleId = TextUtils.isEmpty(mAttrTwoId) ? mAttrId : TextUtils.isEmpty(mAttrId) ? mAttrTwoId : mAttrId + "," + mAttrTwoId;
            ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
            // The count travels as text, for example "2".
            Controller.getInstance().addShoppingCart(userToken, mGoodsId, styleId, String.valueOf(mCount), mCallBack);
        }
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getGoodDetailSuccess(Response<GoodDetailInfo> response) {
            super.getGoodDetailSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                // Only the first entry supplies the picture, name and price; the whole list goes
                // to the popup.
                GoodDetailInfo.ResultBean bean = mResult.get(0);
                Glide.with(mContext).load(bean.getOriginal_img()).placeholder(R.drawable.bg_image_loading).into(mIvGoods);
                mTvGoodsName.setText(bean.getGoods_name());
                mTvGoodsPrice.setText("¥" + bean.getUser_price());
            }
        }

        @Override
        public void getGoodDetailFailure(Response<GoodDetailInfo> response) {
            super.getGoodDetailFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void addShoppingCartSuccess(Response<MsgInfo> response) {
            super.addShoppingCartSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                ToastHelper.shortToast(mContext, "已加入购物车");
                // The popup closes only on success; otherwise the server message is shown and the
                // popup stays open for another try.
                mBuyPopUpWindow.dismiss();
            } else {
                // The "" prefix turns a null message into the text "null" rather than passing null
                // to the toast.
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void addShoppingCartFailure(Response<MsgInfo> response) {
            super.addShoppingCartFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three requests here used mCallBack, so it is the one removed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
