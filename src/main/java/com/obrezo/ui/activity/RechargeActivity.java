/*
 * Loads the user's recharge data in one request, splits it into products and records, and lets a
 * product be paid for. onCreate wires the product list's item clicks, saves the token and asks
 * Controller for the recharge list. getRechargeSuccess sorts each entry by its type into mProducts
 * or mRecords and gives each ListView its own RecordsListAdapter. Tapping a product opens
 * PayDialog with its money, and a chosen method sends payAccount; its success shows the server's
 * message. Every answer lands in mCallBack, which dismisses the progress and is removed from
 * Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.RecordsListAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.info.AccountInfo;
import com.obrezo.info.RechargeInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值: the recharge products (type "1"), paid through PayDialog, and the records (type "2").
 */
public class RechargeActivity extends BaseActivity {

    private Context mContext;
    private ListView mLvRecharge, mLvRecords;
    private String mToken;
    /**
     * Product rows in the same order as the lv_recharge adapter, so an item-click position indexes
     * straight into this list.
     */
    private final List<RechargeInfo.ResultBean> mProducts = new ArrayList<>();
    /**
     * Takes every entry whose type is anything other than "1", a null type included, because the
     * test is "1".equals.
     */
    private final List<RechargeInfo.ResultBean> mRecords = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("充值");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvRecharge = findViewById(R.id.lv_recharge);
        mLvRecords = findViewById(R.id.lv_records);
        mLvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the pay listener below can read the chosen product's id once the user
                // picks a method.
                final RechargeInfo.ResultBean bean = mProducts.get(position);
                new PayDialog(mContext).setData(bean.getMoney()).setListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(int payType) {
                        // 1 Alipay, 2 balance ("3"); WeChat (0) is ignored, as on the order screens.
                        if (payType == 1 || payType == 2) {
                            ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                            // mToken is assigned later in onCreate than this listener is created.
                            // A click is only possible once the list has been filled, and by then
                            // the token is set.
                            Controller.getInstance().payAccount(mToken, bean.getId(), payType == 1 ? "1" : "3", mCallBack);
                        }
                    }
                }).show();
            }
        });
        // Read once here and reused for both the list request and every payment.
        mToken = SpUserInfo.getUserToken(mContext);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getRecharge(mToken, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getRechargeSuccess(Response<RechargeInfo> response) {
            super.getRechargeSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // Example: entries of types "1", "2", "1" give two products and one record, each
                // list keeping the server's order.
                for (RechargeInfo.ResultBean bean : response.body().getResult()) {
                    ("1".equals(bean.getType()) ? mProducts : mRecords).add(bean);
                }
                // Each list gets its own adapter instance, built over its own list.
                mLvRecharge.setAdapter(new RecordsListAdapter(mContext, mProducts));
                mLvRecords.setAdapter(new RecordsListAdapter(mContext, mRecords));
            }
        }

        @Override
        public void getRechargeFailure(Response<RechargeInfo> response) {
            super.getRechargeFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void payAccountSuccess(Response<AccountInfo> response) {
            super.payAccountSuccess(response);
            ProgressUtils.dismiss();
            // Shown whatever code the body carries, so acceptance and refusal both reach the user
            // as the server's text. The lists are not reloaded here.
            ToastHelper.shortToast(mContext, response.body().getMessage());
        }

        @Override
        public void payAccountFailure(Response<AccountInfo> response) {
            super.payAccountFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
