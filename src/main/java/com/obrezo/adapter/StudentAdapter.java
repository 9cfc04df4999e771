/*
 * Lists the students of one course with avatar, name, phone and a sign-in button. The adapter
 * keeps the whole course result and re-reads its user list in getCount, so getItem and getView
 * index into the list fetched by the latest getCount. When the course state is "1" the button only
 * shows the sign-in status. Otherwise it also reports taps to the listener set through
 * setOnItemClickListener, passing the row's c_o_id and c_o_signin.
 */
package com.obrezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.CourseDetailInfo;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

public class StudentAdapter extends BaseAdapter {

    private final Context mContext;
    private final CourseDetailInfo.ResultBean result;
    /**
     * Filled only by getCount and null until that has run, so rows can be asked for only after the
     * list has been counted.
     */
    private List<CourseDetailInfo.ResultBean.UserBean> mUser;

    public StudentAdapter(Context context, CourseDetailInfo.ResultBean result) {
        this.mContext = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        // Fetching on every call keeps the count in step with result if its user list is replaced.
        this.mUser = result.getUser();
        return mUser == null ? 0 : mUser.size();
    }

    @Override
    public Object getItem(int i) {
        return mUser.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"Range", "ResourceAsColor"})
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_student, viewGroup, false);
            mHolder.mIvStudentImage = view.findViewById(R.id.iv_student_image);
            mHolder.mTvStudentName = view.findViewById(R.id.tv_student_name);
            mHolder.mTvStudentTel = view.findViewById(R.id.tv_student_tel);
            mHolder.mBtnSubscribe = view.findViewById(R.id.btn_subscribe);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        CourseDetailInfo.ResultBean.UserBean userBean = mUser.get(i);
        Glide.with(mContext).load(userBean.getAvatar()).into(mHolder.mIvStudentImage);
        mHolder.mTvStudentName.setText(userBean.getFullname());
        mHolder.mTvStudentTel.setText("联系方式：" + userBean.getMobile_phone());
        // Captured as final so the click listener below reports the status shown when the row was
        // bound.
        final String c_o_signin = userBean.getC_o_signin();

        if (result.getCourse().getCourser_state().equals("1")) {
            // In this state the button is display-only: clicks are turned off and no listener is
            // attached here.
            mHolder.mBtnSubscribe.setClickable(false);
            // "1" is shown as arrived with the layout's background and "2" as absent with the
            // gray-line background.
            if (c_o_signin.equals("1")) {
                mHolder.mBtnSubscribe.setText("已到");
                mHolder.mBtnSubscribe.setBackgroundResource(R.drawable.btn_bg);
            } else if (c_o_signin.equals("2")) {
                mHolder.mBtnSubscribe.setText("未到");
                mHolder.mBtnSubscribe.setBackgroundResource(R.drawable.button_grayline);
            }
        } else {
            if (c_o_signin.equals("1")) {
                mHolder.mBtnSubscribe.setText("已到");
                mHolder.mBtnSubscribe.setBackgroundResource(R.drawable.btn_bg);
            } else if (c_o_signin.equals("2")) {
                mHolder.mBtnSubscribe.setText("未到");
                mHolder.mBtnSubscribe.setBackgroundResource(R.drawable.button_grayline);
            }

            // The listener is rebuilt on each bind, so a recycled row reports its current
            // student's ids rather than those of the student it showed before.
            final String c_o_id = userBean.getC_o_id();
            mHolder.mBtnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional; with none set, taps do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.itemSignClickListenter(v, c_o_id, c_o_signin);
                    }
                }
            });
        }
        return view;
    }

    public class ViewHolder {
        RoundAngleImageView mIvStudentImage;
        TextView mTvStudentName, mTvStudentTel;
        Button mBtnSubscribe;
    }
    private StudentAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(StudentAdapter.OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped button plus the row's c_o_id and c_o_signin as read from its user entry.
     */
    public interface OnItemClickListener {
        public void itemSignClickListenter(View view, String c_o_id, String c_o_signin);
    }
}
