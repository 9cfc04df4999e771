/*
 * Shows one leader image in a home-screen row and routes its two taps. A tap on the image opens a
 * web page from the bean's link, and a tap on the "more" text opens the full leader list. The
 * constructor registers this holder as the click listener for both views. setdata supplies the
 * context and the bean and loads the image with Glide. It must run before a click is handled,
 * because onClick uses the stored context and bean.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.ui.activity.H5Activity;
import com.obrezo.ui.activity.OnlineLeaderActivity;
import com.obrezo.view.RoundAngleImageView;

/**
 * 设置导专家列表
 */
public class LeadershipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    private RoundAngleImageView mIvLeader;
    private HomeImageInfo.ResultBean.IndexYnsBean leaderImage;
    private TextView mTv_more;
    private TextView mTagName;

    public LeadershipViewHolder(View view) {
        super(view);
        initView(view);
    }

    private void initView(View view) {
        mIvLeader = view.findViewById(R.id.iv_leader);
        mIvLeader.setOnClickListener(this);
        mTagName = view.findViewById(R.id.tag_name);
        // The header title is fixed at construction.
        mTagName.setText("晓梅说");
        mTv_more = view.findViewById(R.id.tv_more);
        mTv_more.setOnClickListener(this);
    }

    public void setdata(Context context, HomeImageInfo.ResultBean.IndexYnsBean imageBean) {
        mContext = context;
        leaderImage = imageBean;
        initData();
    }

    private void initData() {
        // ad_code is the image source handed to Glide.
        Glide.with(mContext).load(leaderImage.getAd_code()).into(mIvLeader);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the view id, because both views share this single listener.
        switch (view.getId()) {
            case R.id.tv_more:
                Intent intent = new Intent(mContext, OnlineLeaderActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_leader:
                Intent intent1 = new Intent(mContext, H5Activity.class);
                // The link is passed under the "H5_content" extra key, which the web activity
                // reads.
                intent1.putExtra("H5_content", leaderImage.getAd_link());
                mContext.startActivity(intent1);
                break;
        }
    }
}
