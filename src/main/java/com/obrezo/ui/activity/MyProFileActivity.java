package com.obrezo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.ProfileAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.AddressListInfo;
import com.obrezo.info.CommonResultInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

/**
 * 收货地址: a tapped address goes back to the caller as "address_code" and "address_msg".
 */
public class MyProFileActivity extends BaseActivity {

    private Context mContext;
    private ListView mLvList;
    private String mToken;
    private List<AddressListInfo.ResultBean> mResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_title_list);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("收货地址");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvList = findViewById(R.id.lv_list);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressListInfo.ResultBean bean = mResult.get(position);
                Intent intent = new Intent();
                intent.putExtra("address_code", bean.getAddress_id());
                intent.putExtra("address_msg", bean.getConsignee() + " " + bean.getTel() + " " + bean.getProvince() + " "
                        + bean.getCity() + " " + bean.getDistrict() + " " + bean.getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mToken = SpUserInfo.getUserToken(mContext);
        initData();
    }

    private void initData() {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getAddress(mToken, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getAddressSuccess(Response<AddressListInfo> response) {
            super.getAddressSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                ProfileAdapter adapter = new ProfileAdapter(mContext, mResult, mToken);
                adapter.setOnClickListener(new ProfileAdapter.OnItemClickListener() {
                    @Override
                    public void onEditItemClick(int position) {
                    }

                    @Override
                    public void onDeleteItemClick(int position) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        Controller.getInstance().deleteAddress(mToken, mResult.get(position).getAddress_id(), mCallBack);
                    }

                    @Override
                    public void onDefaultItemClick(int position) {
                    }
                });
                mLvList.setAdapter(adapter);
            }
        }

        @Override
        public void getAddressFailure(Response<AddressListInfo> response) {
            super.getAddressFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void deleteAddressSuccess(Response<CommonResultInfo> response) {
            super.deleteAddressSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                initData();
            }
        }

        @Override
        public void deleteAddressFailure(Response<CommonResultInfo> response) {
            super.deleteAddressFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
