/*
 * Shows a store list fetched through Controller, asking for the device location so the request can
 * carry longitude and latitude. onCreateView starts location and, unless a fix has already
 * arrived, requests the list with empty coordinates; onCallLocationSuc sets mLocated and requests
 * it again with coordinates. Both requests answer to mCallBack, which builds a fresh
 * MoreStoreAdapter on each code-200 reply, so a later reply replaces the earlier list. Tapping a
 * store sends the "storeId" broadcast with its id and pops this page.
 */
package com.obrezo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MoreStoreAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.MoreStoreListInfo;
import com.obrezo.utils.viewHelp.MapLocationHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 更多门店: a picked store goes to OfflineFragment through the "storeId" broadcast.
 */
public class MoreStoreFragment extends BaseFragment implements MapLocationHelper.LocationCallBack {

    private View mInflate;
    private ListView mLvList;
    /**
     * Set once a location fix is received; only read in onCreateView, to skip the request without
     * coordinates.
     */
    private boolean mLocated;

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_title_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        TitleBar titleBar = mInflate.findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("更多门店");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().popStack();
            }
        });
        mLvList = mInflate.findViewById(R.id.lv_list);
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The helper reports back through onCallLocationSuc on this fragment and is given the
        // application context rather than the activity.
        new MapLocationHelper(getActivity().getApplicationContext(), this).startMapLocation();
        // Unless the fix has already come in, the list is requested with empty coordinates, so a
        // list is asked for even if no fix ever arrives.
        if (!mLocated) {
            Controller.getInstance().getMoreStoreList("", "", mCallBack);
        }
        return mInflate;
    }

    @Override
    public void onCallLocationSuc(AMapLocation location) {
        // Longitude goes before latitude, each as a String.valueOf string, e.g. 116.4 and 39.9
        // become "116.4" and "39.9".
        mLocated = true;
        Controller.getInstance().getMoreStoreList(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getMoreStoreListSuccess(Response<MoreStoreListInfo> response) {
            super.getMoreStoreListSuccess(response);
            ProgressUtils.dismiss();
            // A reply with any other code leaves the list as it was, though the progress dialog is
            // still dismissed.
            if (response.body().getCode() == 200) {
                MoreStoreAdapter adapter = new MoreStoreAdapter(getActivity(), response.body().getResult());
                adapter.setOnClickListener(new MoreStoreAdapter.OnItemClickListener() {
                    @Override
                    public void onStoreItemClick(String id, String x, String y) {
                        // The broadcast carries only the id; the x and y the adapter passes are
                        // not used.
                        Intent intent = new Intent("storeId");
                        intent.putExtra("id", id);
                        getActivity().sendBroadcast(intent);
                        Router.getInstance().popStack();
                    }
                });
                mLvList.setAdapter(adapter);
            }
        }

        @Override
        public void getMoreStoreListFailure(Response<MoreStoreListInfo> response) {
            super.getMoreStoreListFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes mCallBack from the Controller singleton when the fragment is destroyed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
