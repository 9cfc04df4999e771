/*
 * Shows one of two course sections on the home screen using the same layout. With type 1 it shows
 * the popular list from the home result; with any other type it shows the online list, and the
 * header text changes to match. setdata stores the context and the chosen list, then initView
 * gives the embedded grid an anonymous BaseAdapter that reads those lists through the captured
 * type, so cells appear only for type 1 or 2. Each cell shows an image, title, count, age, episode
 * total, a collected icon, and a tag and click target chosen by media type. Tapping "more" selects
 * tab 1 of MainActivity's navigation bar.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.info.HomeInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;
import com.obrezo.view.CustomRoundAngleImageView;
import com.obrezo.view.GridViewForScrollView;

import java.util.List;

public class HotCoureseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GridViewForScrollView hotcourses_gridview;
    private TextView mTagName;
    private TextView mTv_more;
    private Context mContext;
    /**
     * setdata refreshes only the list that matches the bound type; the other one keeps whatever an
     * earlier bind left in it.
     */
    private List<HomeInfo.ResultBean.IndexRmGoodsBean> mIndex_rm_goods;
    private List<HomeInfo.ResultBean.IndexXsGoodsBean> mIndex_xs_goods;
    private RelativeLayout mItemVideo;
    /**
     * getView writes this for each cell and reads it straight back within the same call, so it
     * only ever holds the media type of the cell bound last.
     */
    private String mMedia_type;
    private ImageView mIv_collection;

    public HotCoureseViewHolder(View itemView) {
        super(itemView);
        hotcourses_gridview = (GridViewForScrollView) itemView.findViewById(R.id.hotcourses_gridview);
        mTagName = (TextView) itemView.findViewById(R.id.tag_name);
        mTv_more = (TextView) itemView.findViewById(R.id.tv_more);

    }


    /**
     * For example, setdata(ctx, 1, bean) sets the popular header and reads getIndex_rm_goods,
     * while setdata(ctx, 2, bean) reads getIndex_xs_goods. homeListBean must not be null, because
     * both branches call a getter on it.
     */
    public void setdata(Context context, final int type, HomeInfo.ResultBean homeListBean) {
        this.mContext = context;
        if (type == 1) {
            mTagName.setText("热门课程");
            mIndex_rm_goods = homeListBean.getIndex_rm_goods();
        } else {
            mTagName.setText("线上课程");
            mIndex_xs_goods = homeListBean.getIndex_xs_goods();
        }
        // initView builds a new adapter on every call, so rebinding a recycled holder replaces the
        // grid's contents.
        initView(type);
    }

    private void initView(final int type) {
        mTv_more.setOnClickListener(this);
        hotcourses_gridview.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉滑动到边界后的渐变光晕
        hotcourses_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hotcourses_gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero cells, and a type other than 1 or 2 also gives zero,
                // because count keeps its initial value.
                int count = 0;
                if (type == 1) {
                    count = mIndex_rm_goods == null ? 0 : mIndex_rm_goods.size();
                } else if (type == 2) {
                    count = mIndex_xs_goods == null ? 0 : mIndex_xs_goods.size();
                }
                return count;
            }

            @Override
            public Object getItem(int position) {
                // This stays null for a type that is neither 1 nor 2, but the grid never asks in
                // that case because getCount is then zero.
                Object object = null;
                if (type == 1) {
                    object = mIndex_rm_goods.get(position);
                } else if (type == 2) {
                    object = mIndex_xs_goods.get(position);
                }
                return object;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder mHolder = null;
                // Child views are looked up once per inflated cell and cached in the tag; reused
                // cells read them from the cache.
                if (convertView == null) {
                    mHolder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_commonview, parent, false);
                    mHolder.mIvAvatar = (CustomRoundAngleImageView) convertView.findViewById(R.id.iv_avatar); //头像
                    mHolder.mTvTag = (TextView) convertView.findViewById(R.id.tv_tag);
                    mHolder.mItemVideo = (RelativeLayout) convertView.findViewById(R.id.item_video);
                    mHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    mHolder.mTvPlayNum = (TextView) convertView.findViewById(R.id.tv_play_num);
                    mHolder.mIvCollection = (ImageView) convertView.findViewById(R.id.iv_collection);
                    mHolder.mTvAge = (TextView) convertView.findViewById(R.id.tv_age);
                    mHolder.mTvNumber = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                // Both branches bind the same views. They differ in the list they read, the count
                // suffix (plays versus purchases) and whether a placeholder image is set.
                if (type == 1) {
                    HomeInfo.ResultBean.IndexRmGoodsBean hotGoodsBean = mIndex_rm_goods.get(position);
                    Glide.with(mContext).load(hotGoodsBean.getCat_img()).placeholder(R.drawable.img_lodding_bg).into(mHolder.mIvAvatar);
                    mHolder.mTvTitle.setText(hotGoodsBean.getCat_name());
                    // For example, an order_sum of 120 shows as "120播放", and a kejie of 12 shows
                    // as "共12集".
                    mHolder.mTvPlayNum.setText(hotGoodsBean.getOrder_sum() + "播放");
                    mHolder.mTvAge.setText("适合年龄：" + hotGoodsBean.getAge());
                    mHolder.mTvNumber.setText("共" + hotGoodsBean.getKejie() + "集");
                    // The media type goes into the shared field, but the cat id goes into a final
                    // local, so each listener created below keeps the id of its own cell.
                    mMedia_type = mIndex_rm_goods.get(position).getMedia_type();
                    final String catId = mIndex_rm_goods.get(position).getCat_id();
                    // An is_collect of "1" shows the liked icon and "2" the unliked one; any other
                    // value leaves whatever background the reused view already had.
                    if (hotGoodsBean.getIs_collect().equals("1")) {
                        mHolder.mIvCollection.setBackgroundResource(R.drawable.like);
                    } else if (hotGoodsBean.getIs_collect().equals("2")) {
                        mHolder.mIvCollection.setBackgroundResource(R.drawable.unlike);
                    }
                    // Media type "1" is video, "2" is audio and "3" is article. Each sets the
                    // tag text, the tag background and the screen opened on tap, always
                    // passing "cat_id". A null or other type gets no tag text and no click.
                    mHolder.mTvTag.setText("");
                    // Cells are recycled, so without this reset a reused cell whose type matches
                    // none of the cases below would still open the previous cell's screen.
                    mHolder.mItemVideo.setOnClickListener(null);
                    if (mMedia_type != null) {
                        if (mMedia_type.equals("1")) {
                            mHolder.mTvTag.setText("视频");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.video_tag_bgn);
                            // The listener goes on the item_video container; the grid itself has
                            // no item click listener set here.
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });

                        } else if (mMedia_type.equals("2")) {
                            mHolder.mTvTag.setText("音频");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.audio_bgn);
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, AudioPlayerActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else if (mMedia_type.equals("3")) {
                            mHolder.mTvTag.setText("文章");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.article_bgn);
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                } else if (type == 2) {
                    // This branch repeats the popular branch's binding and media-type routing over
                    // the online list, so changes to tag or routing rules need to be made in both
                    // branches.
                    final HomeInfo.ResultBean.IndexXsGoodsBean onlineGoodsBean = mIndex_xs_goods.get(position);
                    Glide.with(mContext).load(onlineGoodsBean.getCat_img()).into(mHolder.mIvAvatar);
                    mHolder.mTvTitle.setText(onlineGoodsBean.getCat_name());
                    // Here the count reads as purchases, so 45 shows as "45购买"; no placeholder is
                    // set for this image load.
                    mHolder.mTvPlayNum.setText(onlineGoodsBean.getOrder_sum() + "购买");
                    mHolder.mTvAge.setText("适合年龄：" + onlineGoodsBean.getAge());
                    mHolder.mTvNumber.setText("共" + onlineGoodsBean.getKejie() + "集");
                    mMedia_type = mIndex_xs_goods.get(position).getMedia_type();
                    // It is final so the anonymous listeners below can capture this cell's id.
                    final String catId = mIndex_xs_goods.get(position).getCat_id();
                    if (onlineGoodsBean.getIs_collect().equals("1")) {
                        mHolder.mIvCollection.setBackgroundResource(R.drawable.like);
                    } else if (onlineGoodsBean.getIs_collect().equals("2")) {
                        mHolder.mIvCollection.setBackgroundResource(R.drawable.unlike);
                    }

                    // This is the same recycling reset as in the popular branch, so a reused cell
                    // does not keep a stale tag or click target.
                    mHolder.mTvTag.setText("");
                    mHolder.mItemVideo.setOnClickListener(null);
                    if (mMedia_type != null) {
                        if (mMedia_type.equals("1")) {
                            mHolder.mTvTag.setText("视频");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.video_tag_bgn);
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });

                        } else if (mMedia_type.equals("2")) {
                            mHolder.mTvTag.setText("音频");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.audio_bgn);
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, AudioPlayerActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else if (mMedia_type.equals("3")) {
                            mHolder.mTvTag.setText("文章");
                            mHolder.mTvTag.setBackgroundResource(R.drawable.article_bgn);
                            mHolder.mItemVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                                    intent.putExtra("cat_id", catId);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }

                }
                return convertView;
            }


            // Holds the looked-up child views of one cell so that getView skips findViewById when
            // a cell is reused.
            class ViewHolder {
                public CustomRoundAngleImageView mIvAvatar;
                public TextView mTvTag;
                public RelativeLayout mItemVideo;
                public TextView mTvTitle;
                public ImageView mIvCollection;
                public TextView mTvPlayNum;
                public TextView mTvAge;
                public TextView mTvNumber;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only mTv_more is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_more:
                // The tab switch happens only when the stored context is MainActivity itself; with
                // any other context the tap does nothing.
                if (mContext instanceof MainActivity) {
                        ((MainActivity)mContext).getNavigationBar().selectTab(1);
                }
                break;
        }
    }
}
