/*
 * Requests the alliance balance with the stored token when the view is built. On code 200 it shows
 * the list inside the result through a UserBalanceAdapter in a vertical RecyclerView. The callback
 * is removed from the Controller in onDestroy.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.UserBalanceAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.AllianceBalanceInfo;

/**
 * 我的分销: the purchases made through the user's alliance.
 */
public class IntegralDistributionFragment extends BaseFragment {

    private RecyclerView mRecyclerList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_recycler;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mRecyclerList = inflate.findViewById(R.id.recycler_list);
        // The layout manager has to be in place before the RecyclerView can lay out any row.
        mRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        Controller.getInstance().getAllianceMoney(SpUserInfo.getUserToken(getActivity()), mCallBack);
        return inflate;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getAllianceMoneySuccess(Response<AllianceBalanceInfo> response) {
            super.getAllianceMoneySuccess(response);
            // Non-200 codes and failed requests leave the list empty with no message and no
            // progress.
            if (response.body().getCode() == 200) {
                // Only getList() of the result is shown; the other fields of the reply are not
                // used here.
                mRecyclerList.setAdapter(new UserBalanceAdapter(getActivity(), response.body().getResult().getList()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
