/*
 * Feeds a RecyclerView that always shows five rows, one per section: banner, guide, new courses,
 * hot courses and recommended courses. getItemViewType maps each position to a section constant,
 * onCreateViewHolder inflates the matching layout and holder for that constant, and
 * onBindViewHolder casts the holder back and hands it that section's data. The banner list, the
 * list result and the boutique list are set only by the four-argument constructor. With the
 * one-argument constructor every data-driven row is skipped at bind time, and only the guide row
 * gets filled.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrezo.R;
import com.obrezo.info.OnlineBannerInfo;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.viewholder.HotOnlineCoureseViewHolder;
import com.obrezo.viewholder.NewRecommendViewHolder;
import com.obrezo.viewholder.OnlineBannerViewHolder;
import com.obrezo.viewholder.OnlineGuideViewHolder;
import com.obrezo.viewholder.RecommendViewHolder;

import java.util.List;

public class Online_RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Each section constant equals the position of its row, so position n yields type n for n from
     * 0 to 4.
     */
    public static final int BANNER = 0;
    public static final int GUIDE = 1;
    public static final int NEWSCOURCE = 2;
    public static final int HOTCOURCE = 3;
    public static final int RECOMMENDCOURCE = 4;
    /**
     * Holds the last type returned by getItemViewType, so the default case has a value to return.
     */
    private int currentType = BANNER;
    private List<OnlineBannerInfo.ResultBean> bannerList;
    /**
     * This and the other holder fields each keep the last holder bound for their section and are
     * overwritten on every bind of that row.
     */
    private HotOnlineCoureseViewHolder mHotOnlineCoureseViewHolder;
    private RecommendViewHolder mRecommendViewHolder;
    private OnlineListInfo.ResultBean resultBean;
    private List<OnlineListInfo.ResultBean.BoutiqueBean> boutiqueBeanList;
    private NewRecommendViewHolder mNewRecommendViewHolder;
    private OnlineBannerViewHolder mOnlineBannerViewHolder;
    private OnlineGuideViewHolder mOnlineGuideViewHolder;

    public Online_RecycleAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public Online_RecycleAdapter(Context mContext, List<OnlineBannerInfo.ResultBean> bannerList,
                                 OnlineListInfo.ResultBean resultBean,
                                 List<OnlineListInfo.ResultBean.BoutiqueBean> boutiqueBeanList) {
        this.mContext = mContext;
        this.bannerList = bannerList;
        this.resultBean = resultBean;
        this.boutiqueBeanList = boutiqueBeanList;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both the new-course row and the recommended row inflate item_newrecommend but get
        // different holder classes. Types outside 0 to 4 fall through to null; getItemViewType
        // does not produce them while getItemCount is 5.
        return viewType == BANNER ? new OnlineBannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.online_banner, parent, false)) :
                viewType == GUIDE ? new OnlineGuideViewHolder(LayoutInflater.from(mContext).inflate(R.layout.online_guideview, parent, false)) :
                        viewType == HOTCOURCE ? new HotOnlineCoureseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_onlinehot, parent, false)) :
                                viewType == NEWSCOURCE ? new NewRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_newrecommend, parent, false)) :
                                        viewType == RECOMMENDCOURCE ? new RecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_newrecommend, parent, false)) : null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each data-driven row is bound only when its data is non-null, so a missing list leaves
        // the freshly inflated layout as it is.
        if (getItemViewType(position) == BANNER) { //轮播图
            if (bannerList != null) {
                mOnlineBannerViewHolder = (OnlineBannerViewHolder) holder;
                mOnlineBannerViewHolder.setdata(mContext, bannerList);
            }

        } else if (getItemViewType(position) == GUIDE) { //导航栏
            mOnlineGuideViewHolder = (OnlineGuideViewHolder) holder;
            mOnlineGuideViewHolder.setdata(mContext);
        } else if (getItemViewType(position) == HOTCOURCE) {
            mHotOnlineCoureseViewHolder = (HotOnlineCoureseViewHolder) holder;
            if (resultBean != null) {
                // The hot row needs both the result and its HOT list; if either is null, binding
                // is skipped.
                List<OnlineListInfo.ResultBean.HOTBean> hotBeans = resultBean.getHOT();
                if (hotBeans != null) {
                    mHotOnlineCoureseViewHolder.setdata(mContext, hotBeans);
                }
            }

        } else if (getItemViewType(position) == NEWSCOURCE) {
            mNewRecommendViewHolder = (NewRecommendViewHolder) holder;
            if (resultBean != null) {
                // The new-course holder receives the whole result object rather than one of its
                // lists.
                mNewRecommendViewHolder.setdata(mContext, resultBean);
            }

        } else if (getItemViewType(position) == RECOMMENDCOURCE) {
            mRecommendViewHolder = (RecommendViewHolder) holder;
            if (boutiqueBeanList != null) {
                mRecommendViewHolder.setdata(mContext, boutiqueBeanList);
            }

        }


    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, however much data the lists hold.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 3 sets HOTCOURCE, whose value is 3, and returns it. The default branch
        // keeps the previous currentType; with five items it is not reached.
        switch (position) {
            case 0:
                currentType = BANNER;
                break;
            case 1:
                currentType = GUIDE;

                break;
            case 2:
                currentType = NEWSCOURCE;

                break;
            case 3:
                currentType = HOTCOURCE;

                break;
            case 4:
                currentType = RECOMMENDCOURCE;
                break;
            default:
                break;

        }


        return currentType;

    }

    /**
     * Appends to the boutique list given to the four-argument constructor; boutiqueBeanList must
     * not be null. The rows stay five, so the recommended row is bound again to show them.
     */
    public void add(List<OnlineListInfo.ResultBean.BoutiqueBean> boutique) {
        int position = boutiqueBeanList.size();
        boutiqueBeanList.addAll(position, boutique);
        // RECOMMENDCOURCE is passed as a position here, which works because it equals the
        // recommended row's position, 4.
        notifyItemChanged(RECOMMENDCOURCE);

    }
}
