/*
 * Binds the home-screen shop section: a heading, a "more" link and a horizontal strip of shop
 * images. setdata stores the context and list, and initView installs a StoreAdapter plus an item
 * click listener. Tapping an image opens H5Activity with that item's ad link under "H5_content",
 * while tapping "more" selects tab index 3 on MainActivity's navigation bar when the holder's
 * context is a MainActivity.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.ui.activity.H5Activity;
import com.obrezo.view.HorizontalListView;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

public class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    private HorizontalListView hlv_store;
    private List<HomeImageInfo.ResultBean.IndexShopBean> storeInfo;
    private TextView mTagName;
    private TextView mTv_more;

    public StoreViewHolder(View view) {
        super(view);
        hlv_store = (HorizontalListView) view.findViewById(R.id.hlv_store);
        mTagName = (TextView) view.findViewById(R.id.tag_name);
        mTv_more = (TextView) view.findViewById(R.id.tv_more);
    }

    /**
     * Each call builds a new StoreAdapter and new listeners from the given list, so this is the
     * call that refreshes the strip.
     */
    public void setdata(Context mContext, List<HomeImageInfo.ResultBean.IndexShopBean> storeInfo) {
        this.mContext = mContext;
        this.storeInfo = storeInfo;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        mTagName.setText("商城");
        mTv_more.setOnClickListener(this);
        hlv_store.setAdapter(new StoreAdapter(mContext, storeInfo));

        hlv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, H5Activity.class);
                // The opened page comes from ad_link, while the image shown for the same item
                // comes from ad_code in getView.
                intent.putExtra("H5_content", storeInfo.get(i).getAd_link());

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the "more" link registers this holder as its listener, so only that id is handled.
        switch (view.getId()) {
            case R.id.tv_more:
                // With any other context the tap does nothing.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).getNavigationBar().selectTab(3);
                }
                break;
        }
    }

    /**
     * Keeps its own references to the context and list it was given when initView ran.
     */
    private class StoreAdapter extends BaseAdapter {
        private final Context mContext;
        private final List<HomeImageInfo.ResultBean.IndexShopBean> mStoreInfo;

        public StoreAdapter(Context context, List<HomeImageInfo.ResultBean.IndexShopBean> storeInfo) {
            this.mContext = context;
            this.mStoreInfo = storeInfo;
        }

        @Override
        public int getCount() {
            // Counts the holder's storeInfo field; a null list gives zero items.
            return storeInfo == null ? 0 : storeInfo.size();
        }

        @Override
        public Object getItem(int i) {
            return storeInfo.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                // Inflated once per new cell; recycled cells reuse the ViewHolder cached in their
                // tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_storeview, parent, false);
                mHolder = new ViewHolder();
                mHolder.mIvStore = (RoundAngleImageView) convertView.findViewById(R.id.rav_store);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // Shows the loading placeholder until Glide delivers the image at ad_code.
            Glide.with(mContext).load(mStoreInfo.get(i).getAd_code()).placeholder(R.drawable.img_lodding_bg).into(mHolder.mIvStore);
            return convertView;
        }

        class ViewHolder {
            RoundAngleImageView mIvStore;
        }
    }

    /**
     * Only replaces the holder's context: the item and "more" click handlers read this field and
     * pick up the new value, but the existing StoreAdapter keeps the context it was built with.
     */
    public void setdata(Context context) {
        this.mContext = context;

    }
}
