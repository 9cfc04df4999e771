/*
 * Binds a list of comments to RecyclerView rows, one row per entry. Each row shows the commenter's
 * avatar loaded with Glide, along with the name, content, time and reply; the reply view is hidden
 * when there is no reply.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.CommentInfo;

import java.util.List;

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private List<CommentInfo.ResultBean> mResultBeans;

    public CommentRecyclerAdapter(Context context, List<CommentInfo.ResultBean> resultBeans) {
        this.mContext = context;
        this.mResultBeans = resultBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_two, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentRecyclerAdapter.ViewHolder holder, int position) {
        CommentInfo.ResultBean resultBean = mResultBeans.get(position);
        // If the avatar fails to load, the error drawable is shown instead.
        Glide.with(mContext).load(resultBean.getAvatar()).error(R.drawable.img_lodding_bg).into(holder.mImgHead);
        holder.mTvName.setText(resultBean.getFullname());
        holder.mTvTitle.setText(resultBean.getContent());
        holder.mTvTime.setText(resultBean.getAdd_time());
        holder.mTvReply.setText(resultBean.getReply());
        // TextUtils.isEmpty treats both null and an empty string as no reply, and GONE hides the
        // view so it takes no space; VISIBLE is set explicitly because a recycled row may still
        // have it hidden.
        holder.mTvReply.setVisibility(TextUtils.isEmpty(resultBean.getReply()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mResultBeans == null ? 0 : mResultBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgHead;
        TextView mTvName;
        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvReply;


        public ViewHolder(View itemView) {
            super(itemView);
            mImgHead = (ImageView) itemView.findViewById(R.id.img_user_head);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The comment content goes into the view with id tv_describe.
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_describe);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvReply = (TextView) itemView.findViewById(R.id.tv_reply);
        }
    }
}
