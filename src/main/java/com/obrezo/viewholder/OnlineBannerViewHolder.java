/*
 * Feeds a list of banner entries into the XBanner carousel of one RecyclerView row. setdata stores
 * the context and the list, hands the list to the banner and installs an adapter that loads each
 * page's ad_code into its ImageView with Glide.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OnlineBannerInfo;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * banner图数据源
 */
public class OnlineBannerViewHolder extends RecyclerView.ViewHolder {
    private XBanner mBanner;
    private Context mContext;
    private List<OnlineBannerInfo.ResultBean> bannerList;

    public OnlineBannerViewHolder(View view) {
        super(view);
        mBanner = view.findViewById(R.id.online_banner);
    }

    public void setdata(Context context, List<OnlineBannerInfo.ResultBean> Result) {
        mContext = context;
        bannerList = Result;
        initbannerData(bannerList);
    }

    private void initbannerData(final List<OnlineBannerInfo.ResultBean> bannerList) {
        // The list becomes the banner's data, with null as the second argument. Page positions
        // then index into this same list.
        mBanner.setData(bannerList, null);
        mBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The page view is cast to ImageView, so each banner page must be an ImageView.
                // position selects the entry from bannerList.
                Glide.with(mContext).load(bannerList.get(position).getAd_code()).into((ImageView) view);
            }
        });
    }
}
