/*
 * Drives a home screen with exactly nine rows, one per type constant: getItemViewType maps
 * positions 0 to 8 onto those constants, onCreateViewHolder inflates a layout and holder for each
 * type, and onBindViewHolder casts the holder back and hands it its part of the two result beans.
 * resultBean feeds the banner, notice, leadership, advertising and store rows, while homeListBean
 * feeds both course rows and the nearby-store row. During binding, a row whose bean or sub-bean is
 * null is skipped. With the one-argument constructor, therefore, only the guide row is filled and
 * the advertising row gets its click listener.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.info.HomeImageInfo;
import com.obrezo.info.HomeInfo;
import com.obrezo.viewholder.AdverstingViewHolder;
import com.obrezo.viewholder.BannerViewHolder;
import com.obrezo.viewholder.CloseStoreViewHolder;
import com.obrezo.viewholder.GuideViewHolder;
import com.obrezo.viewholder.HotCoureseViewHolder;
import com.obrezo.viewholder.LeadershipViewHolder;
import com.obrezo.viewholder.NoticeViewHolder;
import com.obrezo.viewholder.StoreViewHolder;

import java.util.List;

/**
 * Home页面的adapter
 */
public class Home_RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inflates every row layout and is passed to each holder's setdata; the advertising click also
     * checks whether it is a MainActivity to reach the navigation bar.
     */
    private final Context mContext;

    /**
     * getItemViewType writes this on every call; for a position outside 0 to 8 the switch leaves
     * it alone, so the previous call's type is returned.
     */
    private int currentType = 0;

    /**
     * Leaves resultBean and homeListBean null, so every data-backed row is skipped when binding.
     */
    public Home_RecycleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each holder field is overwritten with the holder most recently bound for its type and is
     * used only inside that bind.
     */
    private BannerViewHolder bannerViewHolder;
    private GuideViewHolder guideViewHolder;
    private NoticeViewHolder noticeViewHolder;
    private HotCoureseViewHolder hotCoureseViewHolder;
    private LeadershipViewHolder leadershipViewHolder;
    private AdverstingViewHolder adverstingViewHolder;
    private CloseStoreViewHolder closeStoreViewHolder;
    private StoreViewHolder storeViewHolder;

    /**
     * No method of this adapter replaces either bean after construction, so new data needs a new
     * adapter.
     */
    private HomeImageInfo.ResultBean resultBean;
    private HomeInfo.ResultBean homeListBean;

    public Home_RecycleAdapter(Context mContext, HomeImageInfo.ResultBean resultBean, HomeInfo.ResultBean homeListBean) {
        this.mContext = mContext;
        this.resultBean = resultBean;
        this.homeListBean = homeListBean;
    }

    // Viewholder对应的类型
    public static final int BANNER = 0;//banner
    /**
     * Each value equals the position it is returned for, so position n gives type n; moving a row
     * means editing getItemViewType, since the bind branches test the type, not the position.
     */
    public static final int GUIDE = 1;//引导
    public static final int NOTICE = 2;//公告
    public static final int HOT_COURESE = 3;//热门课程
    public static final int LEADERSHIP = 4;//领导风采
    public static final int ONLINECOURSES = 5;//在线课程
    public static final int ADVERTISING = 6;//广告
    public static final int CLOSESTORES = 7;//临近商超
    public static final int STORE = 8;//附近门店

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch builds the holder class that the matching onBindViewHolder branch casts to;
        // a type outside 0 to 8 leaves viewHolder null.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == BANNER) {
            viewHolder = new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bannerview, parent, false));
        } else if (viewType == GUIDE) {
            viewHolder = new GuideViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_guideview, parent, false));
        } else if (viewType == NOTICE) {
            viewHolder = new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.notice_home, parent, false));
        } else if (viewType == HOT_COURESE | viewType == ONLINECOURSES) {
            viewHolder = new HotCoureseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotcourese, parent, false));
        } else if (viewType == LEADERSHIP) {
            viewHolder = new LeadershipViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_leadership, parent, false));
        } else if (viewType == ADVERTISING) {
            viewHolder = new AdverstingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adverstring,parent,false));
        } else if (viewType == CLOSESTORES) {
            // CLOSESTORES inflates the same item_hotcourese layout as the course rows but wraps it
            // in CloseStoreViewHolder.
            viewHolder = new CloseStoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotcourese, parent, false));
        } else if (viewType == STORE) {
            viewHolder = new StoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false));
        }
        return viewHolder;
    }

    /**
     * Each bind re-reads these sub-beans from resultBean before using them, so they carry nothing
     * from one row to the next.
     */
    private List<HomeImageInfo.ResultBean.IndexAdBean> mBannerList;
    private HomeImageInfo.ResultBean.IndexGgBean mNotice;
    private HomeImageInfo.ResultBean.IndexYnsBean mLeaderImage;
    private HomeImageInfo.ResultBean.IndexXxkcxBean mAdversting;
    private HomeImageInfo.ResultBean.IndexQzjsBean mChildren;
    private List<HomeImageInfo.ResultBean.IndexShopBean> mStoreInfo;
    private List<HomeImageInfo.ResultBean.IndexAdBean> mHomebanner;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each else-if test calls getItemViewType again; apart from currentType it is a plain
        // switch on position, so repeated calls return the same type.
        if (getItemViewType(position) == BANNER) {
            bannerViewHolder = ((BannerViewHolder) holder);
            if (resultBean != null) {
                mBannerList = resultBean.getIndex_ad();
                if (mBannerList != null) {
                    // setdata runs only when resultBean and its index_ad list are both non-null.
                    bannerViewHolder.setdata(mContext, mBannerList);
                }
            }

        } else if (getItemViewType(position) == GUIDE) {
            guideViewHolder = ((GuideViewHolder) holder);
            // This row needs nothing but the context, so it binds even when both beans are null.
            guideViewHolder.setdata(mContext);

        } else if (getItemViewType(position) == NOTICE) {
            noticeViewHolder = ((NoticeViewHolder) holder);
            if (resultBean != null) {
                mNotice = resultBean.getIndex_gg();
                if (mNotice != null) {
                    noticeViewHolder.setdata(mContext, mNotice);
                }
            }


        } else if (getItemViewType(position) == HOT_COURESE | getItemViewType(position) == ONLINECOURSES) {
            hotCoureseViewHolder = ((HotCoureseViewHolder) holder);
            if (homeListBean != null) {
                // Position 3 passes 1 and position 5 passes 2, both with the same homeListBean.
                if (getItemViewType(position) == HOT_COURESE) {
                    hotCoureseViewHolder.setdata(mContext, 1, homeListBean);
                } else {
                    hotCoureseViewHolder.setdata(mContext, 2, homeListBean);
                }
            }

        } else if (getItemViewType(position) == LEADERSHIP) {
            leadershipViewHolder = ((LeadershipViewHolder) holder);
            if (resultBean != null) {
                mLeaderImage = resultBean.getIndex_yns();
                if (mLeaderImage != null) {
                    leadershipViewHolder.setdata(mContext, mLeaderImage);
                }
            }


        } else if (getItemViewType(position) == ADVERTISING) {
            adverstingViewHolder = (AdverstingViewHolder) holder;
            // The listener is set on every bind, before and regardless of the data check below; a
            // click selects tab 2 of the MainActivity navigation bar and does nothing when
            // mContext is any other kind of Context.
            adverstingViewHolder.setClickListener(new AdverstingViewHolder.OnItemClickListener() {
                @Override
                public void itemClick(View view) {
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).getNavigationBar().selectTab(2);
                    }
                }
            });

            if (resultBean != null) {
                mAdversting = resultBean.getIndex_xxkcx();
                mChildren = resultBean.getIndex_qzjs();
                // The non-short-circuit & evaluates both sides; setdata needs index_xxkcx and
                // index_qzjs both non-null.
                if (mAdversting != null & mChildren != null) {
                    adverstingViewHolder.setdata(mContext, mAdversting, mChildren);
                }
            }


        } else if (getItemViewType(position) == CLOSESTORES) {
            closeStoreViewHolder = ((CloseStoreViewHolder) holder);
            if (homeListBean != null) {
                // Only homeListBean is checked here; its index_xz_goods value goes to setdata as
                // returned.
                closeStoreViewHolder.setdata(mContext, homeListBean.getIndex_xz_goods());
            }

        } else if (getItemViewType(position) == STORE) {
            storeViewHolder = ((StoreViewHolder) holder);
            if (resultBean != null) {
                mStoreInfo = resultBean.getIndex_shop();
                if (mStoreInfo != null) {
                    storeViewHolder.setdata(mContext, mStoreInfo);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // Always nine rows, matching positions 0 to 8 in getItemViewType, whatever the beans
        // contain.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                currentType = BANNER;
                break;
            case 1:
                currentType = GUIDE;
                break;
            case 2:
                currentType = NOTICE;
                break;
            case 3:
                currentType = HOT_COURESE;
                break;
            case 4:
                currentType = LEADERSHIP;
                break;
            case 5:
                currentType = ONLINECOURSES;
                break;
            case 6:
                currentType = ADVERTISING;
                break;
            case 7:
                currentType = CLOSESTORES;
                break;
            case 8:
                currentType = STORE;
                break;
        }
        return currentType;
    }
}
