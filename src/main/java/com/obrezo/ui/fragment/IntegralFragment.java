/*
 * Loads the points goods with the stored token when the view is built and shows them in a grid
 * through an IntegralViewAdapter once a reply with code 200 arrives. The callback is removed from
 * the shared Controller in onDestroy, so a late reply is dropped.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.IntegralViewAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.GoodsInfo;

/**
 * 积分商城: the goods bought with points.
 */
public class IntegralFragment extends BaseFragment {

    private GridView mGvList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_grid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mGvList = inflate.findViewById(R.id.gv_list);
        // Sent on each view creation; no progress is shown, and a failure is not reported.
        Controller.getInstance().getIntegralGoods(SpUserInfo.getUserToken(getActivity()), mCallBack);
        return inflate;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getIntegralGoodsSuccess(Response<GoodsInfo> response) {
            super.getIntegralGoodsSuccess(response);
            // Other codes leave the grid empty.
            if (response.body().getCode() == 200) {
                mGvList.setAdapter(new IntegralViewAdapter(getActivity(), response.body().getResult()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
