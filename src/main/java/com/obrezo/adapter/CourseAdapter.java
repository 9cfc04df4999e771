/*
 * Lists a teacher's courses in a RecyclerView, each row showing name, time and student count, plus
 * a button whose label and background follow the course state. The row views are held in adapter
 * fields shared by all holders rather than in the holder, so binding first re-points them at the
 * holder being bound. The button carries the course id as its tag, and tapping it opens
 * StudentListActivity with that id as the course_id extra.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.TeacherCourseInfo;
import com.obrezo.ui.activity.StudentListActivity;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private final List<TeacherCourseInfo.ResultBean> result;
    private Context mContext;
    private View mInflate;
    /**
     * Shared by every holder; each field refers to the views of whichever holder last ran
     * initView.
     */
    private Button mBtnSubscribe;
    private TextView mTvCourseName;
    private TextView mTvStudent;
    private TextView mTvCourseNum;
    private TextView mTvTime;

    public CourseAdapter(Context context, List<TeacherCourseInfo.ResultBean> mResult) {
        this.mContext = context;
        result = mResult;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_coures, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // point the view fields at this holder's views before binding
        holder.initView();
        TeacherCourseInfo.ResultBean resultBean = result.get(position);
        mTvCourseName.setText(resultBean.getCourse_name());
        mTvTime.setText(resultBean.getCourse_time());
        // A num of 30 is shown as 30人.
        mTvStudent.setText(resultBean.getNum() + "人");
        String courser_state = resultBean.getCourser_state();
        // State "0" gives a details button and "1" a finished style; any other value leaves the
        // label and background from the row's previous binding, and a null state throws here.
        if (courser_state.equals("0")) {
            mBtnSubscribe.setText("查看详情");
            mBtnSubscribe.setBackgroundResource(R.drawable.btn_bg);
        } else if (courser_state.equals("1")) {
            mBtnSubscribe.setText("课程结束");
            mBtnSubscribe.setBackgroundResource(R.drawable.button_grayline);
        }
        // the course id travels with the row's button
        mBtnSubscribe.setTag(resultBean.getCourse_id());

    }

    @Override
    public int getItemCount() {
        return result == null ? 0 : result.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            // Also runs at creation, so the shared fields point at the newest holder even before
            // it is bound.
            initView();
        }

        private void initView() {
            mBtnSubscribe = (Button) itemView.findViewById(R.id.btn_subscribe);
            // The holder itself handles the button tap.
            mBtnSubscribe.setOnClickListener(this);
            mTvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            mTvStudent = (TextView) itemView.findViewById(R.id.tv_student);
            mTvCourseNum = (TextView) itemView.findViewById(R.id.tv_course_num);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_subscribe:
                    Intent intent = new Intent(mContext, StudentListActivity.class);
                    // The id is read from the tapped button's tag, so it matches the row even
                    // though the view fields are shared.
                    intent.putExtra("course_id", (String) view.getTag());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
