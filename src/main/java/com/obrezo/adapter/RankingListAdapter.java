/*
 * Renders a ranking list for a ListView. Each row has a rank cell, a thumbnail loaded with Glide,
 * a media type, a title, and episode, play and comment counts. getCount, getItem and getView each
 * test mFlagType to pick between the weekly and monthly lists, so the Context and the list for the
 * chosen period need to be set along with the flag. The top three rows show medal images in place
 * of a number.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.RankingInfo;

import java.util.List;

/**
 * Shows either the weekly list or the monthly list, chosen by mFlagType. The Context, both lists
 * and mFlagType come only from the setters.
 */
public class RankingListAdapter extends BaseAdapter {
    private Context mContext;
    private List<RankingInfo.ResultBean.YueBean> mMonthBean;
    private List<RankingInfo.ResultBean.ZhouBean> mWeekBean;
    /**
     * mFlagType equal to this value selects the weekly list; any other value selects the monthly
     * list.
     */
    private static final String INDEX_FLAG_NUMBER = "1";//本周
    private String mFlagType;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public List<RankingInfo.ResultBean.YueBean> getMonthBean() {
        return mMonthBean;
    }

    public void setMonthBean(List<RankingInfo.ResultBean.YueBean> monthBean) {
        this.mMonthBean = monthBean;
    }

    public List<RankingInfo.ResultBean.ZhouBean> getWeekBean() {
        return mWeekBean;
    }

    public void setWeekBean(List<RankingInfo.ResultBean.ZhouBean> weekBean) {
        this.mWeekBean = weekBean;
    }

    public String getFlagType() {
        return mFlagType;
    }

    public void setFlagType(String flagType) {
        mFlagType = flagType;
    }

    /**
     * Returns the value that, when passed to setFlagType, selects the weekly list.
     */
    public static String getIndexFlagNumber() {
        return RankingListAdapter.INDEX_FLAG_NUMBER;
    }


    @Override
    public int getCount() {


        // setFlagType must be called before the list is laid out, since equals is called on
        // mFlagType. A missing list for the chosen period gives 0 rows.
        if (mFlagType.equals(INDEX_FLAG_NUMBER)) {
            return mWeekBean != null ? mWeekBean.size() : 0;

        } else {
            return mMonthBean != null ? mMonthBean.size() : 0;
        }

    }

    @Override
    public Object getItem(int i) {

        // Uses the same flag test as getCount, so index i falls within the list that getCount
        // measured.
        return mFlagType.equals(INDEX_FLAG_NUMBER) ? mWeekBean.get(i) : mMonthBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated and its child views cached in a holder in the view tag; a recycled
        // row takes that holder back.
        ViewHolder mHolder = null;


        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tv_rank = view.findViewById(R.id.tv_rank);
            mHolder.mImgThumb = view.findViewById(R.id.img_thumb);
            mHolder.mTvType = view.findViewById(R.id.tv_type);
            mHolder.mTvTitle = view.findViewById(R.id.tv_title);
            mHolder.mTvSumNumber = view.findViewById(R.id.tv_sum_number);
            mHolder.mTvStartBumber = view.findViewById(R.id.tv_start_number);
            mHolder.mTvRemarkNumber = view.findViewById(R.id.tv_sum_remark);
            view.setTag(mHolder);
        } else {

            mHolder = (ViewHolder) view.getTag();
        }

        // Positions 0, 1 and 2 get the gold, silver and copper medals with empty text. The text is
        // cleared because a recycled row may still hold a rank number.
        if (position == 0) {
            mHolder.tv_rank.setText("");
            Drawable medal = mContext.getResources().getDrawable(R.drawable.gold);
            // setCompoundDrawables draws a drawable only within bounds that are already set, so
            // the bounds are first set to the drawable's minimum size.
            medal.setBounds(0, 0, medal.getMinimumWidth(), medal.getMinimumHeight());
            mHolder.tv_rank.setCompoundDrawables(medal, null, null, null);

        } else if (position == 1) {
            mHolder.tv_rank.setText("");
            Drawable medal = mContext.getResources().getDrawable(R.drawable.silver);
            medal.setBounds(0, 0, medal.getMinimumWidth(), medal.getMinimumHeight());
            mHolder.tv_rank.setCompoundDrawables(medal, null, null, null);
        } else if (position == 2) {
            mHolder.tv_rank.setText("");
            Drawable medal = mContext.getResources().getDrawable(R.drawable.copper);
            medal.setBounds(0, 0, medal.getMinimumWidth(), medal.getMinimumHeight());
            mHolder.tv_rank.setCompoundDrawables(medal, null, null, null);

        } else {
            // Removes any medal left on a recycled row, then shows the 1-based rank, so position 3
            // shows "4".
            mHolder.tv_rank.setCompoundDrawables(null, null, null, null);
            mHolder.tv_rank.setText(String.valueOf(position + 1));
        }

        if (mFlagType.equals(INDEX_FLAG_NUMBER)) {

            RankingInfo.ResultBean.ZhouBean weekBean = getWeekBean().get(position);
            // Glide shows img_lodding_bg if the image fails to load.
            Glide.with(mContext).load(weekBean.getGoods_img())
                    .error(R.drawable.img_lodding_bg)
                    .into(mHolder.mImgThumb);


            mHolder.mTvTitle.setText(weekBean.getGoods_name());
            // Appends unit suffixes, e.g. 12 episodes shows "12集" and 300 plays shows "300播放".
            mHolder.mTvSumNumber.setText(weekBean.getGoods_ji() + "集");
            mHolder.mTvStartBumber.setText(weekBean.getGoods_bo() + "播放");
            mHolder.mTvType.setText(weekBean.getMedia_type_name());
            mHolder.mTvRemarkNumber.setText(weekBean.getGoods_pl() + "评论");
        } else {
            // Same binding as the weekly branch, but reading the monthly entry at this position.
            RankingInfo.ResultBean.YueBean monthBean = getMonthBean().get(position);
            Glide.with(mContext).load(monthBean.getGoods_img())
                    .error(R.drawable.img_lodding_bg)
                    .into(mHolder.mImgThumb);
            mHolder.mTvTitle.setText(monthBean.getGoods_name());
            mHolder.mTvSumNumber.setText(monthBean.getGoods_ji() + "集");
            mHolder.mTvStartBumber.setText(monthBean.getGoods_bo() + "播放");
            mHolder.mTvType.setText(monthBean.getMedia_type_name());
            mHolder.mTvRemarkNumber.setText(monthBean.getGoods_pl() + "评论");
        }


        return view;
    }

    class ViewHolder {
        TextView tv_rank, mTvTitle, mTvSumNumber, mTvStartBumber,
                mTvRemarkNumber, mTvType;
        ImageView mImgThumb;
    }
}
