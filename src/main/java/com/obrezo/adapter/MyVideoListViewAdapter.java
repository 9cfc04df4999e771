/*
 * Lists video catalogue entries from VideoListInfo, each row showing a cover, a title, a
 * description, a price, an episode count and a buy count, plus a tag for the media type. The list
 * is fixed at construction. getView reuses rows through the ViewHolder in the view tag, then maps
 * the bean's media_type code to a tag label and background.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.VideoListInfo;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

/**
 * 条目适配器
 */

public class MyVideoListViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VideoListInfo.ResultBean> resultBeans;
    /**
     * Holds only the media type of the row bound last; getView overwrites it on every call.
     */
    private String mMedia_type;

    public MyVideoListViewAdapter(Context context, List<VideoListInfo.ResultBean> resultBeans) {

        mContext = context;
        this.resultBeans = resultBeans;
    }

    @Override
    public int getCount() {
        return resultBeans == null ? 0 : resultBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return resultBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Only new rows inflate item_classdetail and look up their children; recycled rows take
        // the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classdetail, parent, false);
            mHolder = new ViewHolder();
            mHolder.mIvAvatar = (RoundAngleImageView) convertView.findViewById(R.id.iv_avatar);
            mHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            mHolder.mRlImage = (RelativeLayout) convertView.findViewById(R.id.rl_image);
            mHolder.mTvOnlineTitle = (TextView) convertView.findViewById(R.id.tv_online_title);
            mHolder.mTvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            mHolder.mTvOnlinePrice = (TextView) convertView.findViewById(R.id.tv_online_price);
            mHolder.mTvOnlinePlaynum = (TextView) convertView.findViewById(R.id.tv_online_playnum);
            mHolder.mTvOnlineBuynum = (TextView) convertView.findViewById(R.id.tv_online_buynum);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

            VideoListInfo.ResultBean resultBean = resultBeans.get(i);
            Glide.with(mContext).load(resultBean.getCat_img()).into(mHolder.mIvAvatar);
            mHolder.mTvOnlineTitle.setText(resultBean.getCat_name());
            // The buy label uses play_number and the episode label uses set_number, e.g.
            // set_number 20 shows 20集.
            mHolder.mTvOnlineBuynum.setText(resultBean.getPlay_number() + "购买");
            // The price gets a yuan sign in front, e.g. user_price 9.9 shows ¥9.9.
            mHolder.mTvOnlinePrice.setText("¥" + resultBean.getUser_price());
            mHolder.mTvOnlinePlaynum.setText(resultBean.getSet_number() + "集");
            //设置描述
            mHolder.mTvDesc.setText(resultBean.getBrief());

            mMedia_type = resultBean.getMedia_type();
            // Codes 1, 2 and 3 map to the video, audio and article labels with their backgrounds.
            // A null or any other code leaves the tag untouched, so a recycled row keeps the label
            // and background of the row it showed before.
            if (mMedia_type != null) {
                if (mMedia_type.equals("1")) {
                    mHolder.mTvType.setText("视频");
                    mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                } else if (mMedia_type.equals("2")) {
                    mHolder.mTvType.setText("音频");
                    mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                } else if (mMedia_type.equals("3")) {
                    mHolder.mTvType.setText("文章");
                    mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                }
            }

        return convertView;
    }
    class ViewHolder {
        public RoundAngleImageView mIvAvatar;
        public TextView mTvType;
        public RelativeLayout mRlImage;
        public TextView mTvOnlineTitle;
        public TextView mTvDesc;
        public TextView mTvOnlinePrice;
        public TextView mTvOnlinePlaynum;
        public TextView mTvOnlineBuynum;
    }
}
