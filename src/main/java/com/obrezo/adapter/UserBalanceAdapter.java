/*
 * Shows payment records as a RecyclerView list, with avatar, student name, course, payment time
 * and amount on each row. The ViewHolder finds its views once at creation. onBindViewHolder fills
 * them from the list entry at the bound position.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.AllianceBalanceInfo;

import java.util.List;

public class UserBalanceAdapter extends RecyclerView.Adapter<UserBalanceAdapter.ViewHolder> {
    private Context mContext;
    List<AllianceBalanceInfo.ResultBeanX.ListBean> mBeanList;
    /**
     * Holds only the last row view inflated; each onCreateViewHolder call replaces it.
     */
    private View mInflate;
    public UserBalanceAdapter(Context context, List<AllianceBalanceInfo.ResultBeanX.ListBean> beanList) {
        this.mContext = context;
        this.mBeanList = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_balance, viewGroup,false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        AllianceBalanceInfo.ResultBeanX.ListBean bean = mBeanList.get(i);
        Glide.with(mContext).load(bean.getAvatar()).error(R.drawable.img_lodding_bg).into(viewHolder.mImgHead);
        viewHolder.mTvStudentName.setText(bean.getFullname());
        // Goods name and attribute are joined with no separator, so "Piano" and "Level 2" show as
        // "PianoLevel 2".
        viewHolder.mTvCourse.setText( bean.getGoods_name() + bean.getGoods_attr());
        // Prefixing "" makes the argument a String, so setText shows it as text whatever type the
        // getter returns. A bare int would instead be read as a string resource id.
        viewHolder.mTvPayTime.setText(""+bean.getAdd_time());
        viewHolder.mTvExpense.setText(""+bean.getMoney_paid());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mBeanList == null? 0: mBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImgHead;

        TextView mTvStudentName;
        TextView mTvCourse;
        TextView mTvPayTime;
        TextView mTvExpense;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgHead = itemView.findViewById(R.id.img_head);
            mTvStudentName = itemView.findViewById(R.id.tv_student_name);
            mTvCourse = itemView.findViewById(R.id.tv_course);
            mTvPayTime = itemView.findViewById(R.id.tv_pay_tmie);
            mTvExpense = itemView.findViewById(R.id.tv_expense);
        }
    }
}
