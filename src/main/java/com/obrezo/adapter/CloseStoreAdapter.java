/*
 * Backs a list view of nearby stores from an offline result, one row per entry. getView inflates
 * or recycles a row, loads the store thumbnail with Glide, fills in the title and booking count,
 * and wires the row's layout to report the store's id, x and y to a listener registered through
 * setOnClickListener.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OffilineInfo;

import java.util.List;

public class CloseStoreAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OffilineInfo.ResultBean.NearBean> result;
    private OnItemClickListener mClickListener;

    public CloseStoreAdapter(Context context, List<OffilineInfo.ResultBean.NearBean> mResult) {
        this.mContext = context;
        this.result = mResult;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty; getItem and getView rely on getCount to keep the
        // position in range.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int i) {
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Viewholder mHolder;
        // Views are looked up only when a row is first inflated; recycled rows reuse them through
        // the tag.
        if (view == null) {
            mHolder = new Viewholder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_more_store, viewGroup, false);
            mHolder.mRl_store = (RelativeLayout) view.findViewById(R.id.rl_store);
            mHolder.mIvStoreImg = (ImageView) view.findViewById(R.id.iv_store_img);
            mHolder.mTvStoreInfo = (TextView) view.findViewById(R.id.tv_store_info);
            mHolder.mTvAppointmentNum = (TextView) view.findViewById(R.id.tv_appointment_num);
            view.setTag(mHolder);
        } else {
            mHolder = (Viewholder) view.getTag();
        }
        OffilineInfo.ResultBean.NearBean resultBean = result.get(i);
        // The placeholder drawable shows until the thumbnail has loaded.
        Glide.with(mContext).load(resultBean.getThumb()).placeholder(R.drawable.bg_image_loading).into(mHolder.mIvStoreImg);
        mHolder.mTvStoreInfo.setText(resultBean.getTitle());
        // A num of 5 is shown as 5预约.
        mHolder.mTvAppointmentNum.setText(resultBean.getNum() + "预约");
        // Copied into finals so the click handler captures this row's values; the listener set
        // below replaces the one from any earlier binding of a recycled row.
        final String id = resultBean.getId();
        final String x = resultBean.getX();
        final String y = resultBean.getY();
        mHolder.mRl_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must have been set before the first click, because the field is used
                // without a check.
                mClickListener.onNearItemClick(id,x,y);
            }
        });
        return view;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mClickListener=listener;
    }

    public interface OnItemClickListener {
        void onNearItemClick(String id, String x, String y);
    }

    class Viewholder {
        RelativeLayout mRl_store;
        ImageView mIvStoreImg;
        TextView mTvStoreInfo;
        TextView mTvAppointmentNum;
    }
}
