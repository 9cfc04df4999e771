/*
 * Binds a two-image home row. One rounded image is loaded from an IndexXxkcxBean's ad_code and the
 * other from an IndexQzjsBean's ad_code. Tapping the first opens H5Activity with that ad's link
 * under "H5_content". Tapping the second forwards the view to the listener given to
 * setClickListener, if one is set. setdata must run before any tap, because the click handling
 * reads mContext and the stored beans.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.ui.activity.H5Activity;
import com.obrezo.view.RoundAngleImageView;

public class AdverstingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RoundAngleImageView mRavAdvertising;
    private final RoundAngleImageView mRavChildren;
    private Context mContext;
    private HomeImageInfo.ResultBean.IndexQzjsBean children;
    private HomeImageInfo.ResultBean.IndexXxkcxBean adversting;

    public AdverstingViewHolder(View holder) {
        super(holder);
        mRavAdvertising = (RoundAngleImageView) holder.findViewById(R.id.rav_advertising);
        // The holder itself handles this image, and onClick tells it apart by view id.
        mRavAdvertising.setOnClickListener(this);
        mRavChildren = (RoundAngleImageView) holder.findViewById(R.id.rav_children);
    }

    public void setdata(Context context, HomeImageInfo.ResultBean.IndexXxkcxBean adversting, HomeImageInfo.ResultBean.IndexQzjsBean children) {
        mContext = context;
        this.adversting = adversting;
        this.children = children;
        initData();
    }

    private void initData() {
        Glide.with(mContext).load(adversting.getAd_code()).into(mRavAdvertising);
        Glide.with(mContext).load(children.getAd_code()).into(mRavChildren);
        // The listener is set again on every bind. It reads mClickListener at tap time, so
        // setClickListener may be called before or after setdata.
        mRavChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on this image does nothing.
                if (mClickListener!=null){
                    mClickListener.itemClick(v);
                }
            }
        });

    }
    private OnItemClickListener mClickListener;
    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }
    public interface OnItemClickListener {
        void itemClick(View view);
    }
    @Override
    public void onClick(View v) {
        // Only rav_advertising is registered with this handler, so any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.rav_advertising:
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("H5_content", adversting.getAd_link());
                mContext.startActivity(intent);
                break;
        }

    }
}
