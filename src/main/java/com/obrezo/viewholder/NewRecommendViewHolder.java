/*
 * Fills one RecyclerView row with the latest courses, shown as a vertical list that does not
 * scroll on its own. The constructor finds the list and header views and hides the "more" link.
 * setdata stores the context, sets the header title, takes the NEW list from the result and
 * installs a new BaseAdapter. Each row shows a cover, title, description, price, episode count and
 * play count. The item's media_type sets the tag, and it decides whether a tap opens the video
 * player, the audio player or the article details screen, passing the item's cat_id. setdata must
 * be called before rows are drawn.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;
import com.obrezo.view.NoScrollListview;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

/**
 * 设置最新课程数据源
 */
public class NewRecommendViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context from setdata, used to inflate rows, load images with Glide and start activities.
     */
    private Context mContext;
    /**
     * The adapter reads this on every getCount and getView call, so it always reflects the list
     * from the latest setdata.
     */
    private List<OnlineListInfo.ResultBean.NEWBean> mNEWBeans;
    private NoScrollListview mLvNewrecommend;
    private List<OnlineListInfo.ResultBean.BoutiqueBean> mBoutiqueBeans;
    private TextView mTv_more;
    /**
     * Holds the media type of the row bound most recently; each getView call overwrites it.
     */
    private String mMedia_type;
    private TextView mTagName;


    public NewRecommendViewHolder(View itemView) {
        super(itemView);
        mLvNewrecommend = itemView.findViewById(R.id.lv_newrecommend);
        mTagName = itemView.findViewById(R.id.tag_name);
        mTv_more = itemView.findViewById(R.id.tv_more);
        // The "more" link is hidden for this section.
        mTv_more.setVisibility(View.GONE);
    }

    /**
     * result must not be null, because getNEW is called on it directly. A null NEW list only
     * produces an empty list view.
     */
    public void setdata(Context context, OnlineListInfo.ResultBean result) {
        mContext = context;
        mTagName.setText("最新课程");
        mNEWBeans = result.getNEW();
        // A new adapter is created on each call, which rebinds every row.
        initView();
    }


    private void initView() {
        mLvNewrecommend.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The count is null-safe, so a null list shows no rows.
                return mNEWBeans == null ? 0 : mNEWBeans.size();
            }

            @Override
            public Object getItem(int position) {
                return mNEWBeans.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder mHolder;
                // Child views are inflated and cached in a tag-held holder only for fresh views;
                // recycled views reuse that holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classdetail, parent, false);
                    mHolder = new ViewHolder();
                    mHolder.mIvAvatar = convertView.findViewById(R.id.iv_avatar);
                    mHolder.mTvType = convertView.findViewById(R.id.tv_type);
                    mHolder.mRlImage = convertView.findViewById(R.id.rl_image);
                    mHolder.mTvOnlineTitle = convertView.findViewById(R.id.tv_online_title);
                    mHolder.mTvDesc = convertView.findViewById(R.id.tv_desc);
                    mHolder.mTvOnlinePrice = convertView.findViewById(R.id.tv_online_price);
                    mHolder.mTvOnlinePlaynum = convertView.findViewById(R.id.tv_online_playnum);
                    mHolder.mTvOnlineBuynum = convertView.findViewById(R.id.tv_online_buynum);
                    mHolder.mLineNewCorese = convertView.findViewById(R.id.line_new_course);
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                OnlineListInfo.ResultBean.NEWBean newBean = mNEWBeans.get(position);
                Glide.with(mContext).load(newBean.getCat_img()).into(mHolder.mIvAvatar);
                mHolder.mTvOnlineTitle.setText(newBean.getCat_name());
                // play_number is shown followed by the purchase label.
                mHolder.mTvOnlineBuynum.setText(newBean.getPlay_number() + "购买");
                mHolder.mTvOnlinePrice.setText("\u00a5" + newBean.getUser_price());
                // set_number is the episode count, shown followed by the episode suffix.
                mHolder.mTvOnlinePlaynum.setText(newBean.getSet_number() + "集");
                mHolder.mTvDesc.setText(newBean.getBrief());
                mMedia_type = newBean.getMedia_type();
                final String cat_id = newBean.getCat_id();
                // With a null media_type no branch runs, so this call sets no tag text, no tag
                // background and no row click handler.
                if (mMedia_type != null) {
                    // "1", "2" and "3" map to video, audio and article. Each branch sets the tag
                    // text and background and a click listener that carries the captured cat_id.
                    if (mMedia_type.equals("1")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("视频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                        mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    if (mMedia_type.equals("2")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("音频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                        mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, AudioPlayerActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    if (mMedia_type.equals("3")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("文章");
                        mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                        mHolder.mLineNewCorese.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }

                return convertView;
            }

            // Per-row cache of child views, kept in the row view's tag.
            class ViewHolder {
                public RoundAngleImageView mIvAvatar;
                public TextView mTvType, mTvDesc, mTvOnlinePrice, mTvOnlinePlaynum, mTvOnlineBuynum, mTvOnlineTitle;
                public RelativeLayout mRlImage;
                public LinearLayout mLineNewCorese;
            }
        });
    }
}
