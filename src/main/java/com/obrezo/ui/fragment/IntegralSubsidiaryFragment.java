/*
 * Loads the user's points records with the stored token when the view is created. On code 200 it
 * lists the records from the result's list through an IntegralAdapter. The callback is removed
 * from the Controller in onDestroy.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.IntegralAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.IntegralInfo;

/**
 * 积分明细: the user's points history.
 */
public class IntegralSubsidiaryFragment extends BaseFragment {

    private ListView mLvList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mLvList = inflate.findViewById(R.id.lv_list);
        // No progress is shown, and a failure leaves the list empty.
        Controller.getInstance().getIntegral(SpUserInfo.getUserToken(getActivity()), mCallBack);
        return inflate;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getIntegralSuccess(Response<IntegralInfo> response) {
            super.getIntegralSuccess(response);
            if (response.body().getCode() == 200) {
                // Only the list inside the result reaches the adapter; other codes change nothing.
                mLvList.setAdapter(new IntegralAdapter(getActivity(), response.body().getResult().getList()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
