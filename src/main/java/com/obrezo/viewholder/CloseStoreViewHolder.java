/*
 * Shows the home section of nearby stores. setdata keeps the context and store list, then initView
 * styles the header with an icon and a fixed title, wires the "more" link, and gives the embedded
 * grid an anonymous BaseAdapter that reads straight from that list. Each grid cell shows a store's
 * thumbnail, name and distance, and tapping "more" pushes a MoreStoreFragment through the Router
 * singleton. The context must be stored before initView runs, because the drawable lookup, every
 * cell inflation and every image load use it.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.base.Router;
import com.obrezo.info.HomeInfo;
import com.obrezo.ui.fragment.MoreStoreFragment;
import com.obrezo.utils.CommonUtil;
import com.obrezo.view.CustomRoundAngleImageView;
import com.obrezo.view.GridViewForScrollView;

import java.util.List;

public class CloseStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GridViewForScrollView hotcourses_gridview;
    private TextView               mTagName;
    private TextView               mTv_more;
    private Context                mContext;
    private List<HomeInfo.ResultBean.IndexXzGoodsBean> index_xz_goods;

    public CloseStoreViewHolder(View itemView) {
        super(itemView);
        hotcourses_gridview = (GridViewForScrollView) itemView.findViewById(R.id.hotcourses_gridview);
        mTagName = (TextView) itemView.findViewById(R.id.tag_name);
        mTv_more = (TextView) itemView.findViewById(R.id.tv_more);
    }

    public void setdata(Context context, List<HomeInfo.ResultBean.IndexXzGoodsBean> index_xz_goods) {
        this.mContext = context;
        this.index_xz_goods = index_xz_goods;
        initView(index_xz_goods);
    }

    private void initView(final List<HomeInfo.ResultBean.IndexXzGoodsBean> index_xz_goods) {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.position_bgn);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so it is sized to its
        // own minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTagName.setCompoundDrawables(drawable, null, null, null);
        // The gap between the icon and the title comes from CommonUtil.sp2px applied to 5, so it
        // follows the context's display metrics.
        mTagName.setCompoundDrawablePadding(CommonUtil.sp2px(mContext, 5));
        mTagName.setText("较近门店");
        mTv_more.setOnClickListener(this);

        hotcourses_gridview.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉滑动到边界后的渐变光晕
        // A transparent selector hides the default press highlight on the grid cells.
        hotcourses_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hotcourses_gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero cells, so the grid shows empty; getItem and getView are
                // only asked for positions below this count.
                return index_xz_goods == null ? 0 : index_xz_goods.size();
            }

            @Override
            public Object getItem(int position) {
                return index_xz_goods.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder mHolder = null;
                // A recycled cell keeps its looked-up child views in its tag, so findViewById runs
                // only when a cell is first inflated.
                if (convertView == null) {
                    mHolder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_closestores, parent, false);
                    mHolder.mIvAvatar = (CustomRoundAngleImageView) convertView.findViewById(R.id.iv_avatar); //头像
                    mHolder.mTvStoreTitle = (TextView) convertView.findViewById(R.id.tv_store_title);//门店标题
                    mHolder.mTvDistance = (TextView) convertView.findViewById(R.id.tv_distance);//距离
                    mHolder.mTvBuyNum = (TextView) convertView.findViewById(R.id.tv_buy_num);//购买数量
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                HomeInfo.ResultBean.IndexXzGoodsBean indexXzGoodsBean = index_xz_goods.get(position);
                // If the thumbnail fails to load, the loading background drawable is shown in its
                // place.
                Glide.with(mContext).load(indexXzGoodsBean.getThumb()).error(R.drawable.img_lodding_bg).into(mHolder.mIvAvatar);
                mHolder.mTvStoreTitle.setText(indexXzGoodsBean.getName());
                // The distance is shown as the raw value with a metres suffix, so a distance of
                // 350 becomes "350米".
                mHolder.mTvDistance.setText(indexXzGoodsBean.getDistance()+"米");
                return convertView;
            }

            // Holds the child views of one inflated cell so that rebinding a reused cell skips the
            // lookups.
            class ViewHolder {
                CustomRoundAngleImageView mIvAvatar;
                TextView                  mTvStoreTitle;
                TextView                  mTvDistance;
                TextView                  mTvBuyNum;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the "more" text view is registered with this listener in initView, so any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.tv_more:
                MoreStoreFragment moreStoreFragment = new MoreStoreFragment();
                Router.getInstance().startPage(moreStoreFragment);
                break;
        }
    }
}
