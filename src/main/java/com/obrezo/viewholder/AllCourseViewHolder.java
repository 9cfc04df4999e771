/*
 * Fills one section of a course list. type picks which of the ResultBean's four lists feeds an
 * inline list: 0 subman, 1 video, 2 audio, 3 article. type also picks the section heading. Each
 * setdata installs a new anonymous BaseAdapter whose count, item and view methods all branch on
 * that same captured type. Each row shows a cover, title, buy count, price, episode count and
 * brief. The row's media_type then picks the tag label and which activity a tap opens, passing the
 * row's cat_id. mCat_id and mMedia_type are shared fields that every bound row overwrites.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OnlineAllListInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;
import com.obrezo.view.NoScrollListview;

import java.util.List;

public class AllCourseViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NoScrollListview mLvNewrecommend;
    private OnlineAllListInfo.ResultBean resultBean;
    private List<OnlineAllListInfo.ResultBean.AudioBean> mAudio;
    private List<OnlineAllListInfo.ResultBean.VideoBean> mVideo;
    private List<OnlineAllListInfo.ResultBean.ArticleBean> mArticle;
    private List<OnlineAllListInfo.ResultBean.SubmanBean> mSubman;
    /**
     * Media type of the row most recently bound, not of any fixed row. getView reads it right
     * after setting it to choose the label and the click target.
     */
    private String mMedia_type;
    /**
     * Stored for the holder, but the adapter branches on the type passed into initView.
     */
    private int type;
    private TextView mTagName;
    private TextView mTv_more;
    /**
     * getView overwrites this for each row, and each row click overwrites it again, so startAct
     * sends the tapped row's id.
     */
    private String mCat_id;

    public AllCourseViewHolder(View view) {
        super(view);
        mLvNewrecommend = (NoScrollListview) view.findViewById(R.id.lv_newrecommend);
        mTagName = (TextView) view.findViewById(R.id.tag_name);
        mTv_more = (TextView) view.findViewById(R.id.tv_more);
    }

    public void setdata(Context mContext, OnlineAllListInfo.ResultBean resultBean, int type) {
        this.mContext = mContext;
        this.resultBean = resultBean;
        this.type = type;
        // A type outside 0 to 3 leaves the heading text unchanged and loads no list, so the
        // adapter reports no rows.
        if (type == 0) {
            mTagName.setText("小禾频道");
            // Only the list matching type is refreshed. The other lists may still hold data from
            // an earlier bind of this recycled holder, but this type never reads them.
            mSubman = resultBean.getSubman();
        } else if (type == 1) {//视频
            mTagName.setText("视频列表");
            mVideo = resultBean.getVideo();
        } else if (type == 2) {//音频
            mTagName.setText("音频列表");
            mAudio = resultBean.getAudio();
        } else if (type == 3) {
            mTagName.setText("文章列表");
            mArticle = resultBean.getArticle();
        }
        initView(type);
    }

    private void initView(final int type) {
        // The adapter reads the list fields when called rather than copying them, so it reflects
        // the latest setdata.
        mLvNewrecommend.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                int size = 0;
                if (type == 0) {
                    // A null list counts as zero rows. For example, type 3 with no article list
                    // gives an empty section.
                    size = mSubman != null ? mSubman.size() : 0;
                } else if (type == 1) {
                    size = mVideo != null ? mVideo.size() : 0;
                } else if (type == 2) {
                    size = mAudio != null ? mAudio.size() : 0;
                } else if (type == 3) {
                    size = mArticle != null ? mArticle.size() : 0;
                }
                return size;
            }

            @Override
            public Object getItem(int position) {
                Object obj = null;
                if (type == 0) {
                    obj = mSubman.get(position);
                } else if (type == 1) {
                    obj = mVideo.get(position);
                } else if (type == 2) {
                    obj = mAudio.get(position);
                } else if (type == 3) {
                    obj = mArticle.get(position);
                } else {
                    // For a type outside 0 to 3, the item is the position itself, boxed as an
                    // Integer.
                    obj = position;
                }
                return obj;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder mHolder;
                // A new row inflates item_classdetail and caches its child views in a ViewHolder
                // kept as the tag. A recycled row reuses that tag and skips the lookups.
                if (convertView == null) {
                    mHolder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classdetail, parent, false);
                    mHolder.mIvAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                    mHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
                    mHolder.mRlImage = (RelativeLayout) convertView.findViewById(R.id.rl_image);
                    mHolder.mTvOnlineTitle = (TextView) convertView.findViewById(R.id.tv_online_title);
                    mHolder.mTvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                    mHolder.mTvOnlinePrice = (TextView) convertView.findViewById(R.id.tv_online_price);
                    mHolder.mTvOnlinePlaynum = (TextView) convertView.findViewById(R.id.tv_online_playnum);
                    mHolder.mTvOnlineBuynum = (TextView) convertView.findViewById(R.id.tv_online_buynum);
                    mHolder.mLineNewCourse = (LinearLayout) convertView.findViewById(R.id.line_new_course);
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }


                // Every branch fills the same views from the same-named getters. For example,
                // play_number 12, user_price 9.9 and set_number 5 display as "12购买", "¥9.9" and
                // "5集".
                if (type == 0) {
                    OnlineAllListInfo.ResultBean.SubmanBean subman = mSubman.get(position);
                    mCat_id = subman.getCat_id();
                    Glide.with(mContext).load(subman.getCat_img()).into(mHolder.mIvAvatar);
                    mHolder.mTvOnlineTitle.setText(subman.getCat_name());
                    mHolder.mTvOnlineBuynum.setText(subman.getPlay_number() + "购买");
                    mHolder.mTvOnlinePrice.setText("¥" + subman.getUser_price());
                    mHolder.mTvOnlinePlaynum.setText(subman.getSet_number() + "集");
                    mHolder.mTvDesc.setText(subman.getBrief());
                    mMedia_type = subman.getMedia_type();
                } else if (type == 1) {
                    OnlineAllListInfo.ResultBean.VideoBean video = mVideo.get(position);
                    Glide.with(mContext).load(video.getCat_img()).into(mHolder.mIvAvatar);
                    mHolder.mTvOnlineTitle.setText(video.getCat_name());
                    mHolder.mTvOnlineBuynum.setText(video.getPlay_number() + "购买");
                    mHolder.mTvOnlinePrice.setText("¥" + video.getUser_price());
                    mHolder.mTvOnlinePlaynum.setText(video.getSet_number() + "集");
                    mHolder.mTvDesc.setText(video.getBrief());
                    mMedia_type = video.getMedia_type();
                    mCat_id = video.getCat_id();
                } else if (type == 2) {
                    OnlineAllListInfo.ResultBean.AudioBean audio = mAudio.get(position);
                    Glide.with(mContext).load(audio.getCat_img()).into(mHolder.mIvAvatar);
                    mHolder.mTvOnlineTitle.setText(audio.getCat_name());
                    mHolder.mTvOnlineBuynum.setText(audio.getPlay_number() + "购买");
                    mHolder.mTvOnlinePrice.setText("¥" + audio.getUser_price());
                    mHolder.mTvOnlinePlaynum.setText(audio.getSet_number() + "集");
                    mHolder.mTvDesc.setText(audio.getBrief());
                    mMedia_type = audio.getMedia_type();
                    mCat_id = audio.getCat_id();
                }else if (type == 3) {
                    OnlineAllListInfo.ResultBean.ArticleBean article = mArticle.get(position);
                    Glide.with(mContext).load(article.getCat_img()).into(mHolder.mIvAvatar);
                    mHolder.mTvOnlineTitle.setText(article.getCat_name());
                    mHolder.mTvOnlineBuynum.setText(article.getPlay_number() + "购买");
                    mHolder.mTvOnlinePrice.setText("¥" + article.getUser_price());
                    mHolder.mTvOnlinePlaynum.setText(article.getSet_number() + "集");
                    mHolder.mTvDesc.setText(article.getBrief());
                    mMedia_type = article.getMedia_type();
                    mCat_id = article.getCat_id();
                }

                // cat_id of this row, used when the row is clicked
                final String catId = mCat_id;
                // Media type "1" opens video, "2" audio and "3" article. Any other value, or null,
                // gets no tag text and no click.
                mHolder.mTvType.setText("");
                // A recycled row may still carry the previous row's label and listener. Clearing
                // them first makes an unmatched media type show neither.
                mHolder.mLineNewCourse.setOnClickListener(null);
                if (mMedia_type != null) {
                    if (mMedia_type.equals("1")) {//视频
                        mHolder.mTvType.setText("视频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                        mHolder.mLineNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // By tap time, later getView calls have overwritten the field. If
                                // rows A then B were bound, mCat_id holds B's id, and tapping A
                                // restores A's id before startAct reads it.
                                mCat_id = catId;
                                startAct(VideoPlayerActivity.class);
                            }
                        });
                    } else if (mMedia_type.equals("2")) {//音频
                        mHolder.mTvType.setText("音频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                        mHolder.mLineNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCat_id = catId;
                                startAct(AudioPlayerActivity.class);
                            }
                        });
                    } else if (mMedia_type.equals("3")) {//文章
                        mHolder.mTvType.setText("文章");
                        mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                        mHolder.mLineNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCat_id = catId;
                                startAct(ArticleDetailsActivity.class);
                            }
                        });
                    }
                }
                return convertView;
            }
            // Sends mCat_id under the "cat_id" extra and starts the activity from mContext, the
            // Context passed to setdata.
            public void startAct(Class<?> acrivity) {
                Intent intent = new Intent(mContext, acrivity);
                intent.putExtra("cat_id",mCat_id);
                mContext.startActivity(intent);
            }
            // Caches one row's child views so that recycled rows skip findViewById.
            class ViewHolder {
                public ImageView mIvAvatar;
                public TextView mTvType;
                public TextView mTvOnlineTitle;
                public TextView mTvDesc;
                public TextView mTvOnlinePrice;
                public TextView mTvOnlinePlaynum;
                public TextView mTvOnlineBuynum;
                public RelativeLayout mRlImage;
                public LinearLayout mLineNewCourse;
            }
        });
    }
}
