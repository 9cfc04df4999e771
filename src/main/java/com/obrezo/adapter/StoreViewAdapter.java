/*
 * Shows goods as grid cards with image, name, price, sales count and a favorite icon. The adapter
 * works on the caller's list by reference. add appends further entries to it and notifies the
 * grid. getView binds each card through a cached ViewHolder and loads the image with Glide behind
 * a placeholder.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.GoodsListInfo;
import com.obrezo.view.CustomRoundAngleImageView;

import java.util.List;

public class StoreViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GoodsListInfo.ResultBean> result;

    public StoreViewAdapter(Context mContext, List<GoodsListInfo.ResultBean> result) {
        this.mContext = mContext;
        this.result = result;
    }

    /**
     * Appends by inserting at the current size, so with 10 items and 5 new ones the new entries
     * take indices 10 to 14. The list must be non-null and modifiable. notifyDataSetChanged then
     * makes the grid redraw with the new count.
     */
    public void add(List<GoodsListInfo.ResultBean> data) {
        int position = result.size();
        result.addAll(position,data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cards are requested.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_grid, parent, false);
            holder.mGoodsImg = convertView.findViewById(R.id.goods_img);
            holder.mTvGoodsTitle = convertView.findViewById(R.id.tv_goods_title);
            holder.mTvPrice = convertView.findViewById(R.id.tv_price);
            holder.mTvBuyNum = convertView.findViewById(R.id.tv_buy_num);
            holder.mIvCollectionGoods = convertView.findViewById(R.id.iv_collection_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodsListInfo.ResultBean resultBean = result.get(position);

        // Glide shows bg_image_loading until the image arrives. It also drops any earlier load
        // aimed at the same recycled view.
        Glide.with(mContext).load(resultBean.getGoods_img()).placeholder(R.drawable.bg_image_loading).into(holder.mGoodsImg);
        holder.mTvGoodsTitle.setText(resultBean.getGoods_name());
        // The price gets the yuan sign in front and the buy count gets a text suffix, so a price
        // of 99 shows as "¥99".
        holder.mTvPrice.setText("¥" +resultBean.getUser_price());
        holder.mTvBuyNum.setText(resultBean.getVirtual_sales()+"人已购");
        if(resultBean.getCollections().equals("1")){//收藏
            holder.mIvCollectionGoods.setBackgroundResource(R.drawable.like);
        }else if (resultBean.getCollections().equals("2")){//未收藏
            holder.mIvCollectionGoods.setBackgroundResource(R.drawable.unlike);
        }
        return convertView;
    }

    private class ViewHolder {
        CustomRoundAngleImageView mGoodsImg;
        TextView mTvGoodsTitle;
        TextView mTvPrice;
        TextView mTvBuyNum;
        ImageView mIvCollectionGoods;
    }
}
