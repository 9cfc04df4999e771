/*
 * Shows the user's store orders for the status passed to the constructor. The request is sent from
 * onResume, not onCreateView, and a 200 reply swaps in a new IndentAdapter. The inner adapter
 * builds each order row and lays the order's goods into it through ItemOrderAdapter. A tap on a
 * row opens the detail screen, and the logistics button opens the logistics screen; both receive
 * the order id.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.ItemOrderAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.StoreOrderInfo;
import com.obrezo.ui.activity.IndentDetailsActivity;
import com.obrezo.ui.activity.LogisticsMsgActivity;
import com.obrezo.view.ProgressUtils;

import java.util.List;

/**
 * The user's orders of one status ("1" all, "2" unpaid, "3" paid, "4" cancelled), reloaded on
 * every return so that a cancelled or paid order moves to its tab.
 */
public class IndentLayFragment extends BaseFragment {

    private final String mStatus;
    private ListView mLvList;

    @SuppressLint("ValidFragment")
    public IndentLayFragment(String status) {
        mStatus = status;
    }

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
        // The list stays empty here, and onResume, which follows, sends the request.
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume opens the progress, and both callbacks close it.
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getStoreOrder(SpUserInfo.getUserToken(getActivity()), mStatus, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getStoreOrderSuccess(Response<StoreOrderInfo> response) {
            super.getStoreOrderSuccess(response);
            ProgressUtils.dismiss();
            // Other codes keep whatever adapter the list already has.
            if (response.body().getCode() == 200) {
                mLvList.setAdapter(new IndentAdapter(response.body().getResult()));
            }
        }

        @Override
        public void getStoreOrderFailure(Response<StoreOrderInfo> response) {
            super.getStoreOrderFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }

    /**
     * Inner so that it can reach the fragment's getContext and startActivity.
     */
    private class IndentAdapter extends BaseAdapter {
        private final List<StoreOrderInfo.ResultBean> mList;

        public IndentAdapter(List<StoreOrderInfo.ResultBean> result) {
            mList = result;
        }

        @Override
        public int getCount() {
            // A null result shows as an empty list instead of failing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions serve as ids; the ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its views, so every field below is set again and nothing
            // carries over from the previous order.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_indent, viewGroup, false);
            }
            final StoreOrderInfo.ResultBean bean = mList.get(i);
            ((TextView) view.findViewById(R.id.tv_order_sn)).setText("订单编号：" + bean.getOrder_sn());
            ((TextView) view.findViewById(R.id.tv_states)).setText(bean.getStates());
            ((TextView) view.findViewById(R.id.tv_amount)).setText("合计：¥" + bean.getGoods_amount());
            // The goods lines are ItemOrderAdapter rows laid into the order's own row.
            LinearLayout lineGoods = view.findViewById(R.id.line_goods);
            // A recycled row may still hold another order's goods, so they are cleared before this
            // order's lines are added.
            lineGoods.removeAllViews();
            ItemOrderAdapter adapter = new ItemOrderAdapter(getContext(), bean.getGoods_list());
            for (int j = 0; j < adapter.getCount(); j++) {
                // Passing null builds each goods view fresh; with two goods, j runs 0 and 1 and
                // two views are appended in that order.
                lineGoods.addView(adapter.getView(j, null, lineGoods));
            }
            // Listeners are replaced on each bind, so a recycled row opens the order it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), IndentDetailsActivity.class);
                    // The detail screen gets the id under un_order_id and the logistics screen
                    // under order_id; the two keys differ.
                    intent.putExtra("un_order_id", bean.getOrder_id());
                    startActivity(intent);
                }
            });
            view.findViewById(R.id.btn_logistics).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), LogisticsMsgActivity.class);
                    intent.putExtra("order_id", bean.getOrder_id());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
