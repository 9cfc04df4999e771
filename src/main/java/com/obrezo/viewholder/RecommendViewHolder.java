/*
 * Binds a home-screen "recommended courses" section: a heading with its "more" link hidden and a
 * non-scrolling list of course rows. setdata stores the context and course list, then initView
 * installs an anonymous BaseAdapter that inflates or recycles each row, fills its image, title,
 * counts, price and description, and attaches a click handler chosen by the row's media type. The
 * click handlers and startAct share the mCat_id field: each handler writes its row's captured id
 * into it, and startAct sends that value as the "cat_id" extra to the video, audio or article
 * screen.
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

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NoScrollListview mLvNewrecommend;
    /**
     * Read directly by the adapter on every getCount and getView call; a null list means no rows.
     */
    private List<OnlineListInfo.ResultBean.BoutiqueBean> boutiqueBeanList;
    private TextView mTagName;
    private TextView mTv_more;
    /**
     * Shared by every row: overwritten each time getView binds a row, and reset by a click handler
     * just before startAct reads it.
     */
    private String mCat_id;
    private String mMedia_type;

    public RecommendViewHolder(View itemView) {
        super(itemView);
        mLvNewrecommend = (NoScrollListview) itemView.findViewById(R.id.lv_newrecommend);
        mTagName = (TextView) itemView.findViewById(R.id.tag_name);
        mTv_more = (TextView) itemView.findViewById(R.id.tv_more);
        // The recommendation section offers no "more" action, so the link is hidden as soon as the
        // holder is created.
        mTv_more.setVisibility(View.GONE);
    }

    /**
     * Must run before the list is shown, because the adapter inflates rows with mContext; every
     * call installs a fresh adapter, so rebinding with a new list redraws from that list.
     */
    public void setdata(Context mContext, List<OnlineListInfo.ResultBean.BoutiqueBean> boutiqueBeanList) {
        this.mContext = mContext;
        this.boutiqueBeanList = boutiqueBeanList;
        mTagName.setText("推荐课程");
        initView();
    }

    private void initView() {

        mLvNewrecommend.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero rows, so getItem and getView are never asked for a
                // position.
                return boutiqueBeanList == null ? 0 : boutiqueBeanList.size();
            }

            @Override
            public Object getItem(int i) {
                return boutiqueBeanList.get(i);
            }

            @Override
            public long getItemId(int i) {
                // The position doubles as the id; rows have no stable ids.
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                ViewHolder mHolder;
                // A null convertView means a fresh row: inflate it and cache its child views in a
                // ViewHolder tag, so recycled rows skip findViewById.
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
                    mHolder.mLinNewCourse = (LinearLayout) convertView.findViewById(R.id.line_new_course);
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                OnlineListInfo.ResultBean.BoutiqueBean boutiqueBean = boutiqueBeanList.get(i);
                // Glide loads the cover image asynchronously into the rounded image view.
                Glide.with(mContext).load(boutiqueBean.getCat_img()).into(mHolder.mIvAvatar);
                mHolder.mTvOnlineTitle.setText(boutiqueBean.getCat_name());
                mHolder.mTvOnlineBuynum.setText(boutiqueBean.getPlay_number() + "购买");
                mHolder.mTvOnlinePrice.setText("¥" + boutiqueBean.getUser_price());
                mHolder.mTvOnlinePlaynum.setText(boutiqueBean.getSet_number() + "集");
                mHolder.mTvDesc.setText(boutiqueBean.getBrief());
                // Because this field is rewritten on every bind, after a full pass it holds the
                // last bound row's id, which is why the handlers below capture catId instead of
                // reading the field later.
                mCat_id = boutiqueBean.getCat_id();
                // Each row opens its own course, not the one bound last
                final String catId = mCat_id;
                mMedia_type = boutiqueBean.getMedia_type();
                // Only "1", "2" and "3" set a type label and a click target; a null or any other
                // value sets neither during this bind.
                if (mMedia_type != null) {
                    if (mMedia_type.equals("1")) {
                        mHolder.mTvType.setText("视频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.video_tag_bgn);
                        mHolder.mLinNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // startAct reads mCat_id rather than taking an argument, so the
                                // row's own id must be put back into the field first; with rows A
                                // then B bound, mCat_id holds B's id, and tapping A writes A's id
                                // back before launching.
                                mCat_id = catId;
                                startAct(VideoPlayerActivity.class);
                            }
                        });
                    } else if (mMedia_type.equals("2")) {
                        mHolder.mTvType.setText("音频");
                        mHolder.mTvType.setBackgroundResource(R.drawable.audio_bgn);
                        mHolder.mLinNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCat_id = catId;
                                startAct(AudioPlayerActivity.class);
                            }
                        });
                    } else if (mMedia_type.equals("3")) {
                        mHolder.mTvType.setText("文章");
                        mHolder.mTvType.setBackgroundResource(R.drawable.article_bgn);
                        mHolder.mLinNewCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCat_id = catId;
                                startAct(ArticleDetailsActivity.class);
                            }
                        });
                    }
                }
                return convertView;
            }

            // Per-row cache of the looked-up child views, stored as the row view's tag.
            class ViewHolder {
                public RoundAngleImageView mIvAvatar;
                public TextView mTvType;
                public TextView mTvOnlineTitle;
                public TextView mTvOnlinePrice;
                public TextView mTvOnlinePlaynum;
                public TextView mTvOnlineBuynum;
                public TextView mTvDesc;
                public RelativeLayout mRlImage;
                public LinearLayout mLinNewCourse;
            }
        });
    }

    /**
     * Starts the given activity from mContext, sending whatever mCat_id holds at call time under
     * the "cat_id" key.
     */
    private void startAct(Class<?> acrivity) {
        Intent intent = new Intent(mContext, acrivity);
        intent.putExtra("cat_id", mCat_id);
        mContext.startActivity(intent);
    }
}
