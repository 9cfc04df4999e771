/*
 * Shows the user's bookings in a ListView. The request goes out in onResume with the stored user
 * token, so it runs on first show and again whenever the page returns, and each code-200 reply
 * replaces the adapter with a new ReservationAdapter over the returned list. Rows reuse the course
 * item layout with its appointment button hidden.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.MyOrderListInfo;
import com.obrezo.view.ProgressUtils;

import java.util.List;

/**
 * 我的预约: the booked sessions, reloaded each time the page comes back.
 */
public class ReservationFragment extends BaseFragment {

    private ListView mLvReservation;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_reservation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        // Only looked up here; filled by the callback after each resume.
        mLvReservation = inflate.findViewById(R.id.lv_reservation);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A progress dialog on each resume, dismissed on success or failure.
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The token is read on every resume, so a login or logout in between is picked up.
        Controller.getInstance().getMyOrderlist(SpUserInfo.getUserToken(getActivity()), mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getMyOrderlistSuccess(Response<MyOrderListInfo> response) {
            super.getMyOrderlistSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 reply keeps whatever adapter was set before.
            if (response.body().getCode() == 200) {
                mLvReservation.setAdapter(new ReservationAdapter(response.body().getResult()));
            }
        }

        @Override
        public void getMyOrderlistFailure(Response<MyOrderListInfo> response) {
            super.getMyOrderlistFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }

    private class ReservationAdapter extends BaseAdapter {
        private final List<MyOrderListInfo.ResultBean> mList;

        public ReservationAdapter(List<MyOrderListInfo.ResultBean> result) {
            mList = result;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so a reply without a result shows an empty list.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getView index the list directly; ListView only asks for positions below
            // getCount.
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The button is hidden only when a row is first inflated; a recycled row stays hidden,
            // since nothing here shows it again.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_course, viewGroup, false);
                view.findViewById(R.id.btn_appointment).setVisibility(View.GONE);
            }
            // Row text is store title, two spaces, then course time, e.g. title "A" and time
            // "10:00" give "A  10:00".
            MyOrderListInfo.ResultBean bean = mList.get(i);
            ((TextView) view.findViewById(R.id.tv_order_number)).setText(bean.getStore_title() + "  " + bean.getCourse_time());
            ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getCourse_name());
            // Glide loads the thumbnail into the row image using the fragment's context.
            Glide.with(getContext()).load(bean.getThumb()).into((ImageView) view.findViewById(R.id.iv_resevation_img));
            return view;
        }
    }
}
