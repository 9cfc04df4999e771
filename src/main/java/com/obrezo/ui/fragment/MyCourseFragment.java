/*
 * Lists the user's course orders and opens the booking screen for a chosen course. When the view
 * is created, the base class inflates the layout and the title bar is hidden. The list view is
 * then bound, and a request for the course list is sent with the stored token while a progress
 * dialog is shown. The callback dismisses that dialog and, on code 200, gives the list an adapter
 * over the result. Every row's button stores its row's pid in its tag, and the adapter's single
 * click handler reads the tag back to start OrderCourseActivity with a "pid" extra.
 */
package com.obrezo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.MyCourseListInfo;
import com.obrezo.ui.activity.OrderCourseActivity;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

public class MyCourseFragment extends BaseFragment {

    private View mInflate;
    private Context mContext;
    private String mToken;
    private ListView mLvReservation;
    private String mPid;
    private Context mActivity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_reservation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initView sets mContext, which initData needs
        // to read the token from SPhelper.
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        initView(mInflate);
        initData();
        return mInflate;
    }

    private void initData() {
        // If no token is stored, the empty default is still sent with the request.
        mToken = (String) SPhelper.get(mContext, "token","");
        // Both the success and failure callbacks dismiss this progress dialog, so it closes
        // whatever the outcome.
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getMyCourselist(mToken,mCallBack);
    }

    private void initView(View mInflate) {
        mContext = getActivity();
        mLvReservation = mInflate.findViewById(R.id.lv_reservation);
    }


    private CallBack mCallBack = new CallBack() {

        /*我的课程*/
        @Override
        public void getMyCourselistSuccess(Response<MyCourseListInfo> response) {
            super.getMyCourselistSuccess(response);
            ProgressUtils.dismiss();
            // Any code other than 200 leaves the list as it was and shows no message; the progress
            // dialog has already been dismissed above.
            if (response.body().getCode() == 200) {
                mLvReservation.setAdapter(new ReservationAdapter(response.body().getResult()));
            }
        }

        @Override
        public void getMyCourselistFailure(Response<MyCourseListInfo> response) {
            super.getMyCourselistFailure(response);
            ProgressUtils.dismiss();
        }
    };
    private class ReservationAdapter extends BaseAdapter implements View.OnClickListener{
        private final List<MyCourseListInfo.ResultBean> mList;
        public ReservationAdapter(List<MyCourseListInfo.ResultBean> result) {
            mList = result;
        }

        @Override
        public int getCount() {
            // A null result gives an empty list rather than failing on size().
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder mHolder;
            // A holder is only built for a newly inflated row; a recycled row reuses the holder
            // stored in its tag, so the findViewById lookups run once per row view.
            if (view == null) {
                mHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_course, viewGroup, false);
                mHolder.mTvOrderNumber = view.findViewById(R.id.tv_order_number);
                mHolder.mIvResevationImg = view.findViewById(R.id.iv_resevation_img);
                mHolder.mTvTitle = view.findViewById(R.id.tv_title);
                mHolder.mBtnAppointment = view.findViewById(R.id.btn_appointment);
                view.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) view.getTag();
            }
            MyCourseListInfo.ResultBean resultBean = mList.get(i);
            mHolder.mTvOrderNumber.setText("订单号："+resultBean.getOrder_sn());
            Glide.with(mContext).load(resultBean.getThumb()).into(mHolder.mIvResevationImg);
            mHolder.mTvTitle.setText(resultBean.getTitle());
            // The adapter is the one listener for every row's button, so the tag set next is the
            // only thing that tells the rows apart.
            mHolder.mBtnAppointment.setOnClickListener(this);
            // each button carries the pid of its own row
            mHolder.mBtnAppointment.setTag(resultBean.getPid());
            // Each row that is bound overwrites this field, so it holds the pid of the last row
            // bound, not the pid of the row that is clicked.
            mPid = resultBean.getPid();
            return view;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_appointment:
                    // The pid comes from the clicked button's own tag, so the row that was tapped
                    // decides what is booked, whatever mPid last held.
                    mPid = (String) view.getTag();
                    Intent intent = new Intent(mContext,OrderCourseActivity.class);
                    intent.putExtra("pid",mPid);
                    mContext.startActivity(intent);
                    break;
            }
        }

        class ViewHolder{
            TextView mTvOrderNumber,mTvOrderTime,mTvTitle;
            RoundAngleImageView mIvResevationImg;
            Button mBtnAppointment;

        }
    }

}
