/*
 * Shows an announcement image in a home-screen row and sends taps to two screens. A tap on the
 * image opens a web page with the bean's link, and a tap on the surrounding layout opens the
 * announcement list. The constructor registers this holder as the listener for both click targets.
 * setdata supplies the context and the bean and loads the image with Glide, and it must run before
 * a click is handled.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.ui.activity.AnnouncementActivity;
import com.obrezo.ui.activity.H5Activity;
import com.obrezo.view.RoundAngleImageView;

/**
 * 设置公告数据源
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Final because both views are looked up once in the constructor and never replaced.
     */
    private final RoundAngleImageView mIvNotice;
    private final LinearLayout layout;
    private Context mContext;
    private HomeImageInfo.ResultBean.IndexGgBean mNotice;

    public NoticeViewHolder(View view) {
        super(view);
        mIvNotice = view.findViewById(R.id.iv_notice);
        mIvNotice.setOnClickListener(this);
        layout = view.findViewById(R.id.lin_layout);
        layout.setOnClickListener(this);
    }

    public void setdata(Context context, HomeImageInfo.ResultBean.IndexGgBean notice) {
        mContext = context;
        mNotice = notice;
        initData();
    }

    private void initData() {
        Glide.with(mContext).load(mNotice.getAd_code()).into(mIvNotice);
    }

    @Override
    public void onClick(View view) {
        // The image and the layout are separate click targets, and the view that receives the tap
        // decides which screen opens.
        switch (view.getId()) {
            case R.id.lin_layout:
                Intent intent = new Intent(mContext, AnnouncementActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_notice:
                Intent intent1 = new Intent(mContext, H5Activity.class);
                intent1.putExtra("H5_content", mNotice.getAd_link());
                mContext.startActivity(intent1);
                break;
        }
    }
}
