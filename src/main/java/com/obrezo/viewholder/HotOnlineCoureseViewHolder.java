/*
 * Binds a list of hot-course entries into a horizontal list inside one RecyclerView row. The
 * constructor looks up the list and header views once, fixes the header title and hides the "more"
 * link. setdata stores the context and the list, then builds a new BaseAdapter over that list.
 * Each item shows a cover image loaded with Glide, a title, a play count and a suitable age. Its
 * media_type picks the tag text and background, and decides whether a tap opens the video player,
 * the audio player or the article screen, passing cat_id. setdata must run before any item is
 * drawn, because getView inflates, loads images and starts activities with the stored context.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;
import com.obrezo.view.CustomRoundAngleImageView;
import com.obrezo.view.HorizontalListView;

import java.util.List;

/**
 * 热门课程设置数据源
 */
public class HotOnlineCoureseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by setdata and used by the adapter to inflate items, load images with Glide and start
     * activities; it is null until setdata runs.
     */
    private Context mContext;
    private List<OnlineListInfo.ResultBean.HOTBean> mBeanList;
    private HorizontalListView mHlvHotcource;
    private TextView mTv_more;
    private TextView mTagName;

    public HotOnlineCoureseViewHolder(View view) {
        super(view);
        mHlvHotcource = (HorizontalListView) view.findViewById(R.id.hlv_hotcource);
        mTagName = view.findViewById(R.id.tag_name);
        // The header label is fixed here, so every bind of this holder shows the same section
        // title.
        mTagName.setText("热门课程");
        mTv_more = view.findViewById(R.id.tv_more);
        // The "more" link is hidden for this section, and no click handler is attached to it.
        mTv_more.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new adapter, so the horizontal list rebinds every item rather than
     * comparing against the previous list.
     */
    public void setdata(Context context, List<OnlineListInfo.ResultBean.HOTBean> hotBeans) {
        mContext = context;
        mBeanList = hotBeans;
        initView(mBeanList);
    }

    private void initView(List<OnlineListInfo.ResultBean.HOTBean> hotBeanList) {
        mHlvHotcource.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty strip instead of a NullPointerException; getItem and
                // getView are only asked for positions below this count.
                return hotBeanList == null ? 0 : hotBeanList.size();
            }

            @Override
            public Object getItem(int position) {
                return hotBeanList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions double as ids, so an id names a slot, not a particular course.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder mHolder;
                // Child views are inflated and looked up only when there is no recycled view;
                // otherwise the holder kept in the view's tag is reused, so findViewById runs once
                // per inflated view.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotonline, parent, false);
                    mHolder = new ViewHolder();
                    mHolder.mIvAvatar = convertView.findViewById(R.id.iv_avatar);
                    mHolder.mTvType = convertView.findViewById(R.id.tv_type);
                    mHolder.mTvTitle = convertView.findViewById(R.id.tv_title);
                    mHolder.mTvPlayNum = convertView.findViewById(R.id.tv_play_num);
                    mHolder.mIvCollectionCourse = convertView.findViewById(R.id.iv_collection_course);
                    mHolder.mTvSuitableAge = convertView.findViewById(R.id.tv_suitable_age);
                    mHolder.mLineHotCourse = convertView.findViewById(R.id.lin_hot_course);

                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                OnlineListInfo.ResultBean.HOTBean hotBean = hotBeanList.get(position);
                Glide.with(mContext).load(hotBean.getCat_img()).into(mHolder.mIvAvatar);
                mHolder.mTvTitle.setText(hotBean.getCat_name());
                // The raw play_number is shown followed by the play label, e.g. 120 is shown as
                // "120" plus that label.
                mHolder.mTvPlayNum.setText(hotBean.getPlay_number() + "播放");
                mHolder.mTvSuitableAge.setText("适合年龄：" + hotBean.getAge());
                String media_type = hotBean.getMedia_type();
                // Final so the anonymous click listeners below can capture it; each listener sends
                // the cat_id of the item that was bound when it was created.
                final String cat_id = hotBean.getCat_id();
                // With a null media_type none of the three branches runs, so this call sets no tag
                // text, no tag background and no click handler.
                if (media_type != null) {
                    // The values "1", "2" and "3" select video, audio and article. The checks are
                    // separate ifs, but at most one can match a given string.
                    if (media_type.equals("1")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("视频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                        mHolder.mLineHotCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    if (media_type.equals("2")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("音频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                        mHolder.mLineHotCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, AudioPlayerActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    if (media_type.equals("3")) {  // 1视频、2音频、3文章
                        mHolder.mTvType.setText("文章");
                        mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                        mHolder.mLineHotCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                                intent.putExtra("cat_id", cat_id);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                //收藏状态
                String collections = hotBean.getCollections();
                // "1" shows the liked icon and "2" the unliked icon; any other value, including
                // null, leaves the icon as it was. Comparing from the literal keeps a null
                // collections value from throwing.
                if ("1".equals(collections)) {
                    mHolder.mIvCollectionCourse.setBackgroundResource(R.drawable.like);
                } else if ("2".equals(collections)) {
                    mHolder.mIvCollectionCourse.setBackgroundResource(R.drawable.unlike);
                }
                return convertView;
            }

            // Per-item cache of child views. It is stored in the item view's tag so that recycled
            // views skip the lookups.
            class ViewHolder {
                CustomRoundAngleImageView mIvAvatar;
                TextView mTvType, mTvTitle, mTvPlayNum, mTvSuitableAge;
                ImageView mIvCollectionCourse;
                LinearLayout mLineHotCourse;
            }
        });
    }
}
