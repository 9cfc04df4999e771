/*
 * Works as an address book used as a picker. onCreate wires a row tap that returns the address and
 * finishes, and an add button that opens the edit dialog on an empty address; then it loads the
 * list with the stored token. Each list reply rebuilds ProfileAdapter over mResult, whose edit and
 * delete buttons open the same dialog or delete the row. Successful save and delete replies call
 * initData again, so the list is refetched rather than patched locally.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

/**
 * 收货地址: a tapped address goes back to the caller as "address_code" and "address_msg".
 */
public class MyProFileActivity extends BaseActivity {

    private Context mContext;
    private ListView mLvList;
    /**
     * Read once in onCreate; every request of this screen sends it.
     */
    private String mToken;
    /**
     * The ListView rows and this list share positions, since the adapter is built from it.
     */
    private List<AddressListInfo.ResultBean> mResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_list);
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
                // Rows exist only after a 200 list reply, so mResult is set here.
                AddressListInfo.ResultBean bean = mResult.get(position);
                Intent intent = new Intent();
                intent.putExtra("address_code", bean.getAddress_id());
                // Six fields are joined by single spaces, in the order consignee, tel, province,
                // city, district and address.
                intent.putExtra("address_msg", bean.getConsignee() + " " + bean.getTel() + " " + bean.getProvince() + " "
                        + bean.getCity() + " " + bean.getDistrict() + " " + bean.getAddress());
                // Leaving through the title bar sets no result, so the caller gets
                // RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.btn_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty address: saved without an address_id, it is added
                showEditDialog(new AddressListInfo.ResultBean());
            }
        });
        mToken = SpUserInfo.getUserToken(mContext);
        initData();
    }

    private void initData() {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getAddress(mToken, mCallBack);
    }

    /**
     * The row's address in six fields (empty for a new one); saving sends them all and reloads the list.
     */
    private void showEditDialog(final AddressListInfo.ResultBean bean) {
        // Inflated fresh for each dialog, so the fields never carry text from an earlier one.
        final View view = View.inflate(mContext, R.layout.dia_address_edit, null);
        // ids, values and edited share one order: index 0 is the consignee and index 5 the street
        // address, the order saveAddress takes them in.
        final int[] ids = {R.id.ed_consignee, R.id.ed_tel, R.id.ed_province, R.id.ed_city, R.id.ed_district, R.id.ed_address};
        String[] values = {bean.getConsignee(), bean.getTel(), bean.getProvince(), bean.getCity(), bean.getDistrict(),
                bean.getAddress()};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) view.findViewById(ids[i])).setText(values[i]);
        }
        // A bean without an address_id is a new address and gets the 新增 title; any other bean is
        // an edit.
        new AlertDialog.Builder(mContext).setTitle(bean.getAddress_id() == null ? "新增收货地址" : "编辑收货地址").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The texts are trimmed but not checked; empty fields are sent as they
                        // are.
                        String[] edited = new String[ids.length];
                        for (int i = 0; i < ids.length; i++) {
                            edited[i] = ((EditText) view.findViewById(ids[i])).getText().toString().trim();
                        }
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        // The same call serves both cases: address_id is null for a new address
                        // and the row's id for an edit.
                        Controller.getInstance().saveAddress(mToken, bean.getAddress_id(), edited[0], edited[1],
                                edited[2], edited[3], edited[4], edited[5], mCallBack);
                    }
                }).show();
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getAddressSuccess(Response<AddressListInfo> response) {
            super.getAddressSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 list reply leaves the old rows and mResult in place.
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                // The adapter gets the token too, along with the row list.
                ProfileAdapter adapter = new ProfileAdapter(mContext, mResult, mToken);
                adapter.setOnClickListener(new ProfileAdapter.OnItemClickListener() {
                    @Override
                    public void onEditItemClick(int position) {
                        // Edit opens the dialog on the row's own bean, so its address_id goes back
                        // with the save.
                        showEditDialog(mResult.get(position));
                    }

                    @Override
                    public void onDeleteItemClick(int position) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        // Deleting starts at once, without a confirmation dialog.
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
                // A non-200 delete reply shows nothing, and the list stays as it was.
                initData();
            }
        }

        @Override
        public void deleteAddressFailure(Response<CommonResultInfo> response) {
            super.deleteAddressFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void saveAddressSuccess(Response<CommonResultInfo> response) {
            super.saveAddressSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                initData();
            } else {
                // Unlike delete, a refused save shows the server message.
                ToastHelper.shortToast(mContext, response.body().getMessage());
            }
        }

        @Override
        public void saveAddressFailure(Response<CommonResultInfo> response) {
            super.saveAddressFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All requests here used mCallBack, so it is the one removed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
