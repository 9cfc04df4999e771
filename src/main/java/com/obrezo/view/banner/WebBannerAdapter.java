/*
 * Feeds a RecyclerView, such as the banner, one full-size, centre-cropped image page per ad. Each
 * bind loads the ad's picture with Glide, showing a placeholder until it arrives. It also sets a
 * click handler that passes the bound position to the listener. The list is kept by reference, so
 * changes to it appear only after the adapter is notified.
 */
package com.obrezo.view.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;

import java.util.List;

/**
 * The pages of the home banner: each ad's picture; a tap reports the ad's position.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.BannerHolder> {
    private final Context mContext;
    private final List<HomeImageInfo.ResultBean.IndexAdBean> mList;
    private BannerLayout.OnBannerItemClickListener mListener;

    public WebBannerAdapter(Context context, List<HomeImageInfo.ResultBean.IndexAdBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pages are built in code. The layout params make each page fill the RecyclerView, so
        // snapping turns one whole page at a time.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, final int position) {
        // Glide loads the ad's getAd_code value as the picture, showing the loading drawable until
        // it is ready.
        Glide.with(mContext).load(mList.get(position).getAd_code()).placeholder(R.drawable.bg_image_loading).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any page is tapped, because it is called without a
                // check. The position is the one captured at bind time.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages.
        return mList == null ? 0 : mList.size();
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
