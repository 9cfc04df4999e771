/*
 * Lists course categories and opens the matching player or reader when a row is tapped. getView
 * fills image, title, brief, price and two counters from each result bean. It then uses the bean's
 * media_type to set the type tag's text and background and the row's click target. Taps go through
 * startAct, which starts the chosen activity with the row's cat_id as an extra.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.ClassDetailInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

/*列表详情适配器*/
public class ClassDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClassDetailInfo.ResultBean> mResultBeans;

    class ViewHolder {
        public RoundAngleImageView mIvAvatar;
        public TextView mTvType, mTvOnlinePlaynum, mTvOnlineBuynum;
        public TextView mTvOnlineTitle, mTvDesc, mTvOnlinePrice;
        public RelativeLayout mRlImage;
        public LinearLayout mLineNewCorese;
    }

    public ClassDetailAdapter(Context context, List<ClassDetailInfo.ResultBean> resultBeans) {
        mContext = context;
        mResultBeans = resultBeans;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, while getItem and getView expect a non-null list.
        return mResultBeans == null ? 0 : mResultBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classdetail, parent, false);
            mHolder = new ViewHolder();
            // The holder caches the views once per inflated row; later calls reuse them through
            // the tag.
            mHolder.mIvAvatar = convertView.findViewById(R.id.iv_avatar);
            mHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            mHolder.mRlImage = convertView.findViewById(R.id.rl_image);
            mHolder.mTvOnlineTitle = convertView.findViewById(R.id.tv_online_title);
            mHolder.mTvDesc = convertView.findViewById(R.id.tv_desc);
            mHolder.mTvOnlinePrice = convertView.findViewById(R.id.tv_online_price);
            mHolder.mTvOnlinePlaynum = convertView.findViewById(R.id.tv_online_playnum);
            mHolder.mTvOnlineBuynum = convertView.findViewById(R.id.tv_online_buynum);
            mHolder.mLineNewCorese = (LinearLayout) convertView.findViewById(R.id.line_new_course);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        ClassDetailInfo.ResultBean resultBean = mResultBeans.get(i);
        Glide.with(mContext).load(resultBean.getCat_img()).into(mHolder.mIvAvatar);
        mHolder.mTvOnlineTitle.setText(resultBean.getCat_name());
        // Counts and price are joined with fixed text, e.g. play number 35 shows "35购买", price 9.9
        // shows "¥9.9" and set number 12 shows "12集".
        mHolder.mTvOnlineBuynum.setText(resultBean.getPlay_number() + "购买");
        mHolder.mTvOnlinePrice.setText("¥" + resultBean.getUser_price());
        mHolder.mTvOnlinePlaynum.setText(resultBean.getSet_number() + "集");
        mHolder.mTvDesc.setText(resultBean.getBrief());
        String media_type = resultBean.getMedia_type();
        // 每个条目保留自己的cat_id，点击时传递
        final String catId = resultBean.getCat_id();
        /*1：视频；2：音频；3：文章；* */
        if (media_type != null) {
            // The value is compared as text, not parsed, so "01" or " 1" match none of the
            // branches.
            if (media_type.equals("1")) {
                mHolder.mTvType.setText("视频");
                mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                // The listener is on the row's line_new_course layout, and setting it on each bind
                // replaces the one a recycled row had.
                mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAct(VideoPlayerActivity.class, catId);
                    }
                });
            } else if (media_type.equals("2")) {
                mHolder.mTvType.setText("音频");
                mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAct(AudioPlayerActivity.class, catId);
                    }
                });
            } else if (media_type.equals("3")) {
                mHolder.mTvType.setText("文章");
                mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAct(ArticleDetailsActivity.class, catId);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Builds an explicit intent from the adapter's context to the given activity class and puts
     * catId under the "cat_id" extra key, the same key for all three targets.
     */
    private void startAct(Class<?> activity, String catId) {
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("cat_id", catId);
        mContext.startActivity(intent);
    }
}
