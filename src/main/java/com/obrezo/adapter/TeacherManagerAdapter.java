/*
 * Lists teachers with avatar, name and phone, plus edit and delete actions. getView binds each row
 * through a cached ViewHolder and attaches click listeners to the two action views. Both forward
 * to the OnItemClickListener set with setOnClickListener: edit passes the row position and delete
 * passes the row's user_id.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.TeacherListInfo;
import com.obrezo.view.RoundImageView;

import java.util.List;

public class TeacherManagerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TeacherListInfo.ResultBean> mResultBeans;
    /**
     * Must be set before the user taps an edit or delete view, since the click handlers call it
     * without a null check.
     */
    private OnItemClickListener mClickListener;

    public TeacherManagerAdapter(Context context, List<TeacherListInfo.ResultBean> resultBeans) {
        this.mContext = context;
        this.mResultBeans = resultBeans;
    }

    @Override
    public int getCount() {
        return mResultBeans == null ? 0 : mResultBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_manager, viewGroup, false);
            holder.mUserTeacherImg = view.findViewById(R.id.user_teacher_img);
            holder.mTvTeacherName = view.findViewById(R.id.tv_teacher_name);
            holder.mTvTeacherTel = view.findViewById(R.id.tv_teacher_tel);
            holder.mTvTeacherResume = view.findViewById(R.id.tv_teacher_resume);
            holder.mTvTeacherDelete = view.findViewById(R.id.tv_teacher_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TeacherListInfo.ResultBean resultBean = mResultBeans.get(i);
        // Read and captured now so the delete handler reports this row's user even after the view
        // is recycled for another row.
        final String user_id = resultBean.getUser_id();
        Glide.with(mContext)
                .load(resultBean.getAvatar())
                .into(holder.mUserTeacherImg);
        holder.mTvTeacherName.setText(resultBean.getFullname());
        holder.mTvTeacherTel.setText(resultBean.getMobile_phone());

        // Both listeners are replaced on every bind. A recycled view therefore reports the
        // position and user_id of the row it currently shows, not those of the row it showed
        // before.
        holder.mTvTeacherResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onEditItemClick(i);
            }
        });
        holder.mTvTeacherDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onDeleteItemClick(user_id);
            }
        });

        return view;
    }

    /**
     * Replaces any earlier listener. The handlers read this field at click time, so rows already
     * on screen use the new listener on their next tap.
     */
    public void setOnClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    private class ViewHolder {
        RoundImageView mUserTeacherImg;
        TextView mTvTeacherName;
        TextView mTvTeacherTel;
        TextView mTvTeacherResume;
        TextView mTvTeacherDelete;
    }

    /**
     * The edit callback gets the row position. The delete callback gets the row's user_id string.
     */
    public interface OnItemClickListener {
        public void onEditItemClick(int position);

        public void onDeleteItemClick(String userId);
    }
}
