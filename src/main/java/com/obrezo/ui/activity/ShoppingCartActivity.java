/*
 * Runs the shopping cart. onResume fetches the cart every time and flattens every group's rows
 * into mCartList for CartGoodsAdapter. The adapter calls back through CheckInterface and
 * ModifyCountInterface when a row is checked or its count changes. Each of those paths ends in
 * countTotal, which rebuilds mChosen, the total text and the select-all box from the rows' choosed
 * flags. Checkout joins the chosen rows' ids and counts into comma lists for subOrder. On success
 * it passes the chosen rows, the shown total and the returned rec id to SureOrderActivity.
 * mCallBack receives every answer and is removed from Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.CartGoodsAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.ShoppingCartInfo;
import com.obrezo.info.SubOrderInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: choose goods, change their counts, select all; checkout submits the chosen cart rows as
 * an order and opens SureOrderActivity with them.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener, CartGoodsAdapter.CheckInterface, CartGoodsAdapter.ModifyCountInterface {
    private Context mContext;
    private CartGoodsAdapter mAdapter;
    /**
     * The adapter callbacks' positions index into this list, so it must keep the order it had when
     * passed to setShopCartData.
     */
    private List<ShoppingCartInfo.ResultBean.ListBean> mCartList = new ArrayList<>();
    /**
     * The chosen rows as of the last countTotal call. Checkout reads it, so it is only current
     * after countTotal has run.
     */
    private ArrayList<ShoppingCartInfo.ResultBean.ListBean> mChosen = new ArrayList<>();
    private CheckBox mCkAll;
    private TextView mTvTotal;
    /**
     * Read once in onCreate and sent with both the cart request and subOrder.
     */
    private String mUserToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopping_cart);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("购物车");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerCart = findViewById(R.id.recycler_cart);
        recyclerCart.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CartGoodsAdapter(mContext);
        mAdapter.setCheckInterface(this);
        mAdapter.setModifyCountInterface(this);
        recyclerCart.setAdapter(mAdapter);
        mCkAll = findViewById(R.id.ck_all);
        mCkAll.setOnClickListener(this);
        mTvTotal = findViewById(R.id.tv_total);
        findViewById(R.id.btn_settle).setOnClickListener(this);
        mUserToken = SpUserInfo.getUserToken(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded each time the cart shows, so rows checked out meanwhile are gone
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getShoppingCart(mUserToken, mCallBack);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_all:
                // The adapter marks every row. countTotal then reads the flags back and sets the
                // box again, so with an empty cart the box ends up unchecked.
                mAdapter.setChecked(mCkAll.isChecked());
                countTotal();
                break;
            case R.id.btn_settle:
                if (mChosen.isEmpty()) {
                    ToastHelper.shortToast(mContext, "请选择商品");
                } else {
                    // For rows with rec ids 11 and 12 and counts 2 and 1, this builds "11,12" and
                    // "2,1". The comma is added only once a builder already holds text, so there
                    // is no leading separator.
                    StringBuilder recId = new StringBuilder();
                    StringBuilder number = new StringBuilder();
                    for (ShoppingCartInfo.ResultBean.ListBean bean : mChosen) {
                        recId.append(recId.length() == 0 ? "" : ",").append(bean.getRec_id());
                        number.append(number.length() == 0 ? "" : ",").append(bean.getGoods_number());
                    }
                    ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                    // Counts changed on this screen reach the server only here, through the number
                    // list.
                    Controller.getInstance().subOrder(mUserToken, recId.toString(), number.toString(), mCallBack);
                }
                break;
        }
    }

    /**
     * Sums price times count of the chosen rows and keeps them for checkout.
     */
    private void countTotal() {
        // Example: chosen rows priced 12.50 with count 2 and 3.00 with count 1 give 28.0, shown as
        // "¥28.00".
        double total = 0;
        // Cleared and rebuilt on every call, so mChosen never keeps a row that was unchecked.
        mChosen.clear();
        for (ShoppingCartInfo.ResultBean.ListBean bean : mCartList) {
            if (bean.isChoosed()) {
                mChosen.add(bean);
                // A price or count that is not a number throws NumberFormatException out of
                // countTotal.
                total += Double.parseDouble(bean.getGoods_price()) * Integer.parseInt(bean.getGoods_number());
            }
        }
        // Checked only when there is at least one row and every row is chosen. Without the empty
        // test, an empty cart would count as all chosen, since 0 equals 0.
        mCkAll.setChecked(!mCartList.isEmpty() && mChosen.size() == mCartList.size());
        mTvTotal.setText("¥" + new DecimalFormat("0.00").format(total));
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        countTotal();
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        changeCount(position, (TextView) showCountView, 1);
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        changeCount(position, (TextView) showCountView, -1);
    }

    private void changeCount(int position, TextView showCountView, int step) {
        ShoppingCartInfo.ResultBean.ListBean bean = mCartList.get(position);
        // Decreasing from 1 gives 0, which returns early, leaving the row, its view and the total
        // unchanged.
        int count = Integer.parseInt(bean.getGoods_number()) + step;
        if (count < 1) {
            return;
        }
        bean.setGoods_number(String.valueOf(count));
        // The count view handed in by the adapter is updated directly, without notifying the
        // adapter.
        showCountView.setText(bean.getGoods_number());
        countTotal();
    }

    @Override
    public void childDelete(int position) {

    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getShoppingCartSuccess(Response<ShoppingCartInfo> response) {
            super.getShoppingCartSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mCartList.clear();
                // Each group's rows are appended in group order. For example, groups of 2 and 3
                // rows give positions 0 to 4.
                for (ShoppingCartInfo.ResultBean resultBean : response.body().getResult()) {
                    mCartList.addAll(resultBean.getList());
                }
                mAdapter.setShopCartData(mCartList);
                // Recomputed from the newly loaded rows, so the total, select-all box and mChosen
                // no longer reflect the previous load.
                countTotal();
            }
        }

        @Override
        public void getShoppingCartFailure(Response<ShoppingCartInfo> response) {
            super.getShoppingCartFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void subOrderSuccess(Response<SubOrderInfo> response) {
            super.subOrderSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                Bundle bundle = new Bundle();
                // Copied, so the bundle's list is separate from mChosen, which countTotal clears.
                // putParcelableArrayList requires the rows to be Parcelable.
                bundle.putParcelableArrayList("sure_order", new ArrayList<>(mChosen));
                // The total as shown, counts changed here included; SureOrderActivity drops its "¥"
                bundle.putString("aount_price", mTvTotal.getText().toString());
                bundle.putString("orderRecId", response.body().getResult().getRec_id());
                startAct(bundle, SureOrderActivity.class);
            } else {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null.
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void subOrderFailure(Response<SubOrderInfo> response) {
            super.subOrderFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
