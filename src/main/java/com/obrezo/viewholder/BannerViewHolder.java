/*
 * Shows a row of ad banners inside a RecyclerView row. setdata keeps the context and ad list, then
 * builds a new WebBannerAdapter over that list and turns on auto-play. Tapping a banner opens
 * H5Activity with that entry's ad link in the "H5_content" extra.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.ui.activity.H5Activity;
import com.obrezo.view.banner.BannerLayout;
import com.obrezo.view.banner.WebBannerAdapter;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private List<HomeImageInfo.ResultBean.IndexAdBean> bannerList;

    private BannerLayout mBanner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        mBanner = (BannerLayout) itemView.findViewById(R.id.recycler);
    }

    public void setdata(Context context, List<HomeImageInfo.ResultBean.IndexAdBean> index_ad) {
        this.mContext = context;
        this.bannerList = index_ad;
        initbannerData(index_ad);
    }

    private void initbannerData(final List<HomeImageInfo.ResultBean.IndexAdBean> bannerList) {
        // Each setdata call replaces the banner's adapter with a fresh one, so rebinding a
        // recycled holder swaps in the new list instead of merging with the old one.
        WebBannerAdapter adapter = new WebBannerAdapter(mContext, bannerList);
        adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, H5Activity.class);
                // The click position indexes the same list the adapter was built from, so the link
                // opened matches the tapped banner.
                intent.putExtra("H5_content", bannerList.get(position).getAd_link());
                mContext.startActivity(intent);
            }
        });
        mBanner.setAutoPlaying(true);
        mBanner.setAdapter(adapter);
    }

}
