/*
 * Runs the shop page: a GridView of goods filtered by category id and loaded page by page, plus a
 * category drawer and a cart button. One instance is kept in a static field, handed out by
 * getmInstance and cleared in onDestroy. reload resets paging and drops the adapter, so the next
 * code-200 goods reply builds a new list; later replies are appended while mPage, mLoading and
 * mHasMore decide when the scroll listener asks for more. The category button fetches the store
 * list and opens a LeftPopupWindow with this fragment as its click listener, and a pick there
 * reloads the grid for that category.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.StoreViewAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.GoodsListInfo;
import com.obrezo.info.StoreListInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.ui.activity.GoodsDetailActivity;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.ui.activity.ShoppingCartActivity;
import com.obrezo.view.LeftPopupWindow;
import com.obrezo.view.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 蒙氏商城: the goods grid, paged when scrolled to its end, the category drawer and the cart.
 */
public class StoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Being volatile, together with the synchronized second check in getmInstance, keeps one fully
     * built instance across threads.
     */
    private static volatile StoreFragment mInstance;
    private View mInflate;
    private GridView mGvStore;
    private StoreViewAdapter mAdapter;
    /**
     * Backs both the adapter and the item clicks, so a grid position indexes it directly.
     */
    private List<GoodsListInfo.ResultBean> mGoodsList;
    /**
     * Last page appended; only a non-empty later page moves it on.
     */
    private int mPage = 1;
    /**
     * Category id sent with every goods request; emptied for each new view and set from a drawer
     * pick.
     */
    private String mCatId = "";
    /**
     * mLoading is true while a goods request is in flight; mHasMore turns false once a page comes
     * back empty.
     */
    private boolean mLoading, mHasMore = true;

    @SuppressLint("ValidFragment")
    private StoreFragment() {

    }

    public static StoreFragment getmInstance() {
        if (mInstance == null) {
            synchronized (StoreFragment.class) {
                if (mInstance == null) {
                    mInstance = new StoreFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_store;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mInflate.findViewById(R.id.tv_category).setOnClickListener(this);
        mInflate.findViewById(R.id.tv_cart).setOnClickListener(this);
        mGvStore = mInflate.findViewById(R.id.gv_store);
        mGvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The tapped cell's goods id is passed under UserMsg.GOODS_ID.
                intent.putExtra(UserMsg.GOODS_ID, mGoodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
        mGvStore.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last cell is visible, e.g. 20 cells, first visible 12 and 8
                // visible gives 20 == 20, so page mPage + 1 = 2 is asked for; totalItemCount > 0
                // stops an empty grid from asking before any reply, and mLoading blocks the
                // repeated onScroll calls.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && mHasMore && !mLoading) {
                    loadGoods(mPage + 1);
                }
            }
        });
        // The instance outlives its views, so the list starts again with each new view
        mCatId = "";
        reload();
        return mInflate;
    }

    private void reload() {
        // A null adapter marks the next reply as a first page, so it replaces the grid instead of
        // appending.
        mAdapter = null;
        mPage = 1;
        mHasMore = true;
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        loadGoods(1);
    }

    private void loadGoods(int page) {
        // Set before the request, so the scroll listener stays blocked until success or failure
        // clears it.
        mLoading = true;
        // The token is read afresh on each request and sent with the category id and page number.
        Controller.getInstance().getGoodsList(SpUserInfo.getUserToken(getActivity()), mCatId, String.valueOf(page), mBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category:
                ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
                Controller.getInstance().getStoreList(mBack);
                break;
            case R.id.tv_cart:
                // Without a stored token the login page opens instead of the cart.
                if (TextUtils.isEmpty(SpUserInfo.getUserToken(getActivity()))) {
                    startAct(LoginActivity.class);
                } else {
                    startAct(ShoppingCartActivity.class);
                }
                break;
            case R.id.gridview_typeTwo:
                // A sub-category picked in the drawer
                mCatId = (String) v.getTag();
                reload();
                break;
        }
    }

    private CallBack mBack = new CallBack() {
        @Override
        public void getGoodsListSuccess(Response<GoodsListInfo> response) {
            super.getGoodsListSuccess(response);
            ProgressUtils.dismiss();
            mLoading = false;
            if (response.body().getCode() == 200) {
                List<GoodsListInfo.ResultBean> result = response.body().getResult();
                // An empty or missing result ends paging: mHasMore stays false and the scroll
                // listener stops asking.
                mHasMore = result != null && result.size() > 0;
                // First page after a reload: a new list and a new adapter; an empty first page
                // gives an empty grid.
                if (mAdapter == null) {
                    mGoodsList = new ArrayList<>();
                    if (mHasMore) {
                        mGoodsList.addAll(result);
                    }
                    mAdapter = new StoreViewAdapter(getActivity(), mGoodsList);
                    mGvStore.setAdapter(mAdapter);
                } else if (mHasMore) {
                    mPage++;
                    mAdapter.add(result);
                }
            }
        }

        @Override
        public void getGoodsListFailure(Response<GoodsListInfo> response) {
            super.getGoodsListFailure(response);
            ProgressUtils.dismiss();
            // mPage did not move, so reaching the end again retries the same page.
            mLoading = false;
        }

        @Override
        public void getStoreListSuccess(Response<StoreListInfo> response) {
            super.getStoreListSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // Passing this fragment routes drawer clicks to onClick, where the
                // gridview_typeTwo case reloads by category.
                LeftPopupWindow popupWindow = new LeftPopupWindow(getActivity(), response.body().getResult(), StoreFragment.this);
                popupWindow.showAtLocation(mGvStore, Gravity.LEFT, 0, 0);
                popupWindow.setWindowAlpa(true);
            }
        }

        @Override
        public void getStoreListFailure(Response<StoreListInfo> response) {
            super.getStoreListFailure(response);
            ProgressUtils.dismiss();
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
