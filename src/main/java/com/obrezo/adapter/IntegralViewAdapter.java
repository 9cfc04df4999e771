/*
 * Fills a grid or list with item_store_grid cells, one per GoodsInfo.ResultBean. Each cell shows a
 * Glide-loaded image, the goods name, the exchange_integral value followed by 积分, and
 * virtual_sales followed by 人已购. Its like or unlike background is picked from the collections
 * string. A ViewHolder stored in the view's tag lets recycled cells skip findViewById, and a null
 * list gives a count of zero.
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
import com.obrezo.info.GoodsInfo;
import com.obrezo.view.CustomRoundAngleImageView;

import java.util.List;

/**
 * 积分商品适配器
 */
public class IntegralViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GoodsInfo.ResultBean> result;

    public IntegralViewAdapter(Context mContext, List<GoodsInfo.ResultBean> result) {
        this.mContext = mContext;
        this.result = result;
    }

    @Override
    public int getCount() {
        return (result == null ? 0 : result.size());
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

            // The tag is set before the fields are filled; this works because the tag holds the
            // same holder object that is filled next.
            convertView.setTag(holder);
            holder.mGoodsImg = (CustomRoundAngleImageView) convertView.findViewById(R.id.goods_img);
            holder.mTvGoodsTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.mTvBuyNum = (TextView) convertView.findViewById(R.id.tv_buy_num);
            holder.mIvCollectionGoods = (ImageView) convertView.findViewById(R.id.iv_collection_goods);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfo.ResultBean resultBean = result.get(position);
        // No error drawable is given here, unlike the other adapters.
        Glide.with(mContext)
                .load(resultBean.getGoods_img())
                .into(holder.mGoodsImg);

        holder.mTvGoodsTitle.setText(resultBean.getGoods_name());
        // For example, an exchange_integral of 200 shows as 200积分, and virtual_sales of 35 shows
        // as 35人已购.
        holder.mTvPrice.setText(resultBean.getExchange_integral() + "积分");
        holder.mTvBuyNum.setText(resultBean.getVirtual_sales() + "人已购");

        // "1" selects like and "2" selects unlike; any other value leaves the background
        // untouched, so a recycled cell keeps the icon it last had.
        if (resultBean.getCollections().equals("1")) {//收藏
            holder.mIvCollectionGoods.setBackgroundResource(R.drawable.like);
        } else if (resultBean.getCollections().equals("2")) {//未收藏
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

        View rootView;
    }
}
