/*
 * Lists booked courses in a RecyclerView, one row per entry of the list given to the constructor,
 * each with a subscribe button whose look and text come from the row's type and state. Binding
 * stores each row's course id as the button's tag. The view holder listens for button clicks and
 * passes that tag to the listener set through setOnItemClickListener. The listener is read at
 * click time, so it may be set after the rows are bound, and clicks are ignored while it is null.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.OrderCourseListInfo;

import java.util.List;

public class OrderCourseAdapter extends RecyclerView.Adapter<OrderCourseAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Keeps only the most recently inflated row view.
     */
    private View mInflate;
    private final List<OrderCourseListInfo.ResultBean> result;
    private OnItemClickListenr mItemClickListenr;

    public OrderCourseAdapter(Context context, List<OrderCourseListInfo.ResultBean> result) {
        mContext = context;
        this.result = result;
    }


    /**
     * The second argument carries the course id string.
     */
    public interface OnItemClickListenr {
        void onItemClick(View v, String courseId);
    }

    public void setOnItemClickListener(OnItemClickListenr clickListener) {
        mItemClickListenr = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_coures, parent, false);


        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderCourseListInfo.ResultBean resultBean = result.get(position);
        holder.mTvCourseName.setText(resultBean.getCourse_name());
        holder.mTvTime.setText(resultBean.getCourse_time());
        // Appends unit suffixes, e.g. a consume value of 2 shows "2课时" and a course_num of 15
        // shows "15人".
        holder.mTvCourseNum.setText(resultBean.getCourse_consume() + "课时");
        holder.mTvStudent.setText(resultBean.getCourse_num() + "人");

        resultBean.getCourser_state();
        int state = resultBean.getState();
        String type = resultBean.getType();
        // getType() must not be null here. Type "1" disables the button and gives it grey text and
        // the line background; other types get the layout's enabled white button back.
        if (type.equals("1")) {
            holder.mBtnSubscribe.setEnabled(false);
            holder.mBtnSubscribe.setTextColor(mContext.getResources().getColor(R.color.tv_time_line));
            holder.mBtnSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.button_line));

        } else {
            holder.mBtnSubscribe.setEnabled(true);
            holder.mBtnSubscribe.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mBtnSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg));
        }
        // Runs after the type check, so for a row with both type "1" and state 1 the button_course
        // background wins and the text becomes "已预约"; any other state shows "预约".
        if (state == 1) {
            holder.mBtnSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.button_course));
            holder.mBtnSubscribe.setText("已预约");
        } else {
            holder.mBtnSubscribe.setText("预约");
        }
        // Rebinding replaces the tag, so a recycled row reports the id of the course it now shows.
        holder.mBtnSubscribe.setTag(resultBean.getCourse_id());


    }


    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder is then never called.
        return result == null ? 0 : result.size();
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button mBtnSubscribe;
        private TextView mTvCourseName;
        private TextView mTvStudent;
        private TextView mTvCourseNum;
        private TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {

            mBtnSubscribe = itemView.findViewById(R.id.btn_subscribe);
            // The holder itself is the click listener. It is attached once, when the holder is
            // created, not on each bind.
            mBtnSubscribe.setOnClickListener(this);
            mTvCourseName = itemView.findViewById(R.id.tv_course_name);
            mTvStudent = itemView.findViewById(R.id.tv_student);
            mTvCourseNum = itemView.findViewById(R.id.tv_course_num);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_subscribe://预约
                    if (mItemClickListenr != null) {
                        // Casts the tag to String, so getCourse_id has to yield a String or null
                        // for this cast to succeed.
                        mItemClickListenr.onItemClick(view, (String) view.getTag());
                    }
                    break;
            }

        }
    }
}
