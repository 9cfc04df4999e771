/*
 * Builds the online-course home as one RecyclerView whose adapter takes the banner list, the whole
 * first-page result and a growing list of boutique courses. A single instance is kept in a static
 * field, handed out by getmInstance and cleared in onDestroy. Each new view resets paging, then
 * fires the banner request and page 1; both replies go to mBack, and each code-200 banner reply or
 * first-page reply rebuilds the adapter from the fields held so far. Later pages are requested
 * from the scroll listener and appended to the existing adapter, with mPage, mLoading and mHasMore
 * deciding when to ask.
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

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.Online_RecycleAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.OnlineBannerInfo;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.view.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上课程: banner, shortcuts, new, hot and recommended courses; the recommended list grows a page
 * at a time when the list is scrolled to its end.
 */
public class OnlineFragment extends BaseFragment {

    /**
     * Being volatile, together with the synchronized second check in getmInstance, makes every
     * thread see one fully built instance.
     */
    private static volatile OnlineFragment mInstance;
    private View mInflate;
    private RecyclerView mRecyclerOnline;
    private Online_RecycleAdapter mAdapter;
    private List<OnlineBannerInfo.ResultBean> mBannerList;
    private OnlineListInfo.ResultBean mResultBean;
    private List<OnlineListInfo.ResultBean.BoutiqueBean> mBoutiqueList;
    /**
     * Last page whose items were shown; only a non-empty later page moves it on.
     */
    private int mPage = 1;
    /**
     * mLoading is true while a list request is in flight, so repeated scroll events do not ask for
     * the same page twice; mHasMore turns false once a page comes back empty.
     */
    private boolean mLoading, mHasMore = true;

    @SuppressLint("ValidFragment")
    private OnlineFragment() {

    }

    public static OnlineFragment getmInstance() {
        if (mInstance == null) {
            synchronized (OnlineFragment.class) {
                if (mInstance == null) {
                    mInstance = new OnlineFragment();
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
        mRecyclerOnline = mInflate.findViewById(R.id.recycler_list);
        mRecyclerOnline.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerOnline.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) false means the list cannot move further down, so its end
                // is visible; a null mBoutiqueList means page 1 has not arrived, so no later page
                // is asked for yet.
                if (!recyclerView.canScrollVertically(1) && mBoutiqueList != null && mHasMore && !mLoading) {
                    loadList(mPage + 1);
                }
            }
        });
        // The instance outlives its views, so the list starts again with each new view
        mBoutiqueList = null;
        mPage = 1;
        mHasMore = true;
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        // Banner and page 1 are requested together; whichever answers first dismisses the progress
        // dialog.
        Controller.getInstance().getOnlineBanner(mBack);
        loadList(1);
        return mInflate;
    }

    private void loadList(int page) {
        // Set before the request, so the scroll listener stays blocked until success or failure
        // clears it.
        mLoading = true;
        Controller.getInstance().getonlinelist(String.valueOf(page), mBack);
    }

    private void setAdapter() {
        // A new adapter on each call, built from the fields as they stand; any that have not
        // arrived yet are passed as null.
        mAdapter = new Online_RecycleAdapter(getActivity(), mBannerList, mResultBean, mBoutiqueList);
        mRecyclerOnline.setAdapter(mAdapter);
    }

    private CallBack mBack = new CallBack() {
        @Override
        public void getOnlineBannerSuccess(Response<OnlineBannerInfo> response) {
            super.getOnlineBannerSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                mBannerList = response.body().getResult();
                setAdapter();
            }
        }

        @Override
        public void getOnlineBannerFailure(Response<OnlineBannerInfo> response) {
            super.getOnlineBannerFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getonlinelistSuccess(Response<OnlineListInfo> response) {
            super.getonlinelistSuccess(response);
            ProgressUtils.dismiss();
            mLoading = false;
            if (response.body().getCode() == 200) {
                List<OnlineListInfo.ResultBean.BoutiqueBean> boutique = response.body().getResult().getBoutique();
                // An empty or missing boutique list ends paging: mHasMore stays false and the
                // scroll listener stops asking.
                mHasMore = boutique != null && boutique.size() > 0;
                // First page: keeps the whole result for the adapter and starts the list; an empty
                // first page still gets an adapter, over an empty list.
                if (mBoutiqueList == null) {
                    mResultBean = response.body().getResult();
                    mBoutiqueList = new ArrayList<>();
                    if (mHasMore) {
                        mBoutiqueList.addAll(boutique);
                    }
                    setAdapter();
                } else if (mHasMore) {
                    mPage++;
                    mAdapter.add(boutique);
                }
            }
        }

        @Override
        public void getonlinelistFailure(Response<OnlineListInfo> response) {
            super.getonlinelistFailure(response);
            ProgressUtils.dismiss();
            // mPage did not move, so the next scroll to the end retries the same page.
            mLoading = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the static field cleared, the next getmInstance call builds a new fragment.
        mInstance = null;
        Controller.getInstance().removeCallback(mBack);
    }
}
