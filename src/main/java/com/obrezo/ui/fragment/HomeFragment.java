/*
 * Builds the home page as one RecyclerView whose adapter is rebuilt from two separate replies, the
 * banner data and the home list data. Both requests share the callback mBack. Each success stores
 * its result and calls setAdapter, so the page first shows with both values null and then refills
 * as each reply lands, in either order. The home list is requested without coordinates unless a
 * location arrived during startMapLocation, and again with longitude and latitude once
 * MapLocationHelper reports one. A single instance is shared through getmInstance and cleared in
 * onDestroy.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.Home_RecycleAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.info.HomeInfo;
import com.obrezo.utils.viewHelp.MapLocationHelper;
import com.obrezo.view.ProgressUtils;

/**
 * 首页: the banner reply and the home list reply fill the nine rows of Home_RecycleAdapter.
 */
public class HomeFragment extends BaseFragment implements MapLocationHelper.LocationCallBack {

    /**
     * Held statically and reset to null in onDestroy, so the next getmInstance call builds a fresh
     * fragment.
     */
    private static volatile HomeFragment mInstance;
    private View mInflate;
    private RecyclerView mRecyclerHome;
    private HomeImageInfo.ResultBean mImageBean;
    private HomeInfo.ResultBean mHomeBean;
    /**
     * Cleared before location starts, so the check after startMapLocation sees only a fix
     * delivered during that call.
     */
    private boolean mLocated;

    @SuppressLint("ValidFragment")
    private HomeFragment() {

    }

    /**
     * Double-checked creation on the volatile field, so concurrent callers get the same instance.
     */
    public static HomeFragment getmInstance() {
        if (mInstance == null) {
            synchronized (HomeFragment.class) {
                if (mInstance == null) {
                    mInstance = new HomeFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_recycler;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mRecyclerHome = mInflate.findViewById(R.id.recycler_list);
        mRecyclerHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An adapter with null data is set at once, so the list has one before any reply.
        setAdapter();
        // Every success and failure callback dismisses the progress, so the first reply of either
        // request closes it.
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getHomeBanner(mBack);
        mLocated = false;
        new MapLocationHelper(getActivity().getApplicationContext(), this).startMapLocation();
        // Without a position yet the stores come without distances; onCallLocationSuc sends one
        if (!mLocated) {
            Controller.getInstance().getHomeListInfo("", "", mBack);
        }
        return mInflate;
    }

    @Override
    public void onCallLocationSuc(AMapLocation location) {
        mLocated = true;
        // Coordinates go as decimal strings, longitude first; the reply replaces mHomeBean and
        // rebuilds the adapter.
        Controller.getInstance().getHomeListInfo(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), mBack);
    }

    /**
     * The holders cast the context to an Activity, so the adapter gets the activity itself.
     */
    private void setAdapter() {
        // A new adapter is made on each call and holds the latest banner and home data; a bean not
        // received yet stays null.
        mRecyclerHome.setAdapter(new Home_RecycleAdapter(getActivity(), mImageBean, mHomeBean));
    }

    private CallBack mBack = new CallBack() {
        @Override
        public void getHomeBannerSuccess(Response<HomeImageInfo> response) {
            super.getHomeBannerSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mImageBean = response.body().getResult();
                setAdapter();
            }
        }

        @Override
        public void getHomeBannerFailure(Response<HomeImageInfo> response) {
            super.getHomeBannerFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getHomeListInfoSuccess(Response<HomeInfo> response) {
            super.getHomeListInfoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mHomeBean = response.body().getResult();
                setAdapter();
            }
        }

        @Override
        public void getHomeListInfoFailure(Response<HomeInfo> response) {
            super.getHomeListInfoFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field makes getmInstance build a new fragment instead of returning
        // this destroyed one.
        mInstance = null;
        Controller.getInstance().removeCallback(mBack);
    }
}
