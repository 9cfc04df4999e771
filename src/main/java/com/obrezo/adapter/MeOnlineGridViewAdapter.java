/*
 * Feeds a grid of online store entries to an AdapterView, one inflated cell per
 * OnlineStoreInfo.ResultBean. The list is not passed to the constructor but set later through
 * setResultBeans, which does not call notifyDataSetChanged, so the caller has to do that for a new
 * list to show. getView reuses a recycled cell through the ViewHolder kept in its tag, then loads
 * the cover with Glide and fills the texts from the bean at that position.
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
import com.obrezo.info.OnlineStoreInfo;
import com.obrezo.view.CustomRoundAngleImageView;

import java.util.List;

public class MeOnlineGridViewAdapter extends BaseAdapter {

    private List<OnlineStoreInfo.ResultBean> mResultBeans;

    public List<OnlineStoreInfo.ResultBean> getResultBeans() {
        return mResultBeans;
    }

    private Context mContext;
    public void setResultBeans(List<OnlineStoreInfo.ResultBean> resultBeans) {
        mResultBeans = resultBeans;
    }
    public MeOnlineGridViewAdapter( Context context) {


        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list, as before setResultBeans is first called, counts as zero cells, so the grid
        // never asks for any item or view.
        return getResultBeans() == null ? 0 : getResultBeans().size();
    }

    @Override
    public Object getItem(int i) {
        // There is no bounds or null check here; positions come from the view and stay below
        // getCount.
        return getResultBeans().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to one entry only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mHolder;
        // Only a freshly inflated cell looks up its children; the holder stored with setTag spares
        // those lookups when the grid hands back a recycled cell.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commonview, viewGroup, false);
            mHolder.mIvAvatar = (CustomRoundAngleImageView) view.findViewById(R.id.iv_avatar);
            mHolder.mTvTag = (TextView) view.findViewById(R.id.tv_tag);
            mHolder.mItemVideo = (RelativeLayout) view.findViewById(R.id.item_video);
            mHolder.mTvTitle = (TextView) view.findViewById(R.id.tv_title);

            mHolder.mTvPlayNum = (TextView) view.findViewById(R.id.tv_play_num);
            mHolder.mIvCollection = (ImageView) view.findViewById(R.id.iv_collection);

            mHolder.mTvAge = (TextView) view.findViewById(R.id.tv_age);

            mHolder.mTvNumber = (TextView) view.findViewById(R.id.tv_number);
            
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        OnlineStoreInfo.ResultBean resultBean = getResultBeans().get(i);
        // If the image load fails, Glide shows the img_lodding_bg drawable instead.
        Glide.with(mContext).load(resultBean.getCat_img()).error(R.drawable.img_lodding_bg).into(mHolder.mIvAvatar);
        mHolder.mTvTag.setText(resultBean.getMedia_type_name());
        // Builds the episode label, e.g. kejie 12 gives 共12集; as this is string concatenation, a
        // null value prints as null.
        mHolder.mTvNumber.setText("共" + resultBean.getKejie() + "集");
        mHolder.mTvTitle.setText(resultBean.getCat_name());
        mHolder.mTvPlayNum.setText(resultBean.getOrder_sum() + "播放");
        mHolder.mTvAge.setText("适合年龄 :" + resultBean.getAge() + "岁");

        return view;
    }

    class ViewHolder {
        public CustomRoundAngleImageView mIvAvatar;
        public TextView mTvTag;
        public RelativeLayout mItemVideo;
        public TextView mTvTitle;
        public TextView mTvPlayNum;
        public ImageView mIvCollection;

        public TextView mTvAge;

        public TextView mTvNumber;
    }

}
