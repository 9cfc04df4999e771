/*
 * Shows a store order's goods as item_order rows: thumbnail, name, attribute text, quantity after
 * an x, and unit price after "¥ ". A ViewHolder is stored in the tag when a row is inflated. Even
 * so, getView looks up all five child views again on every call, for new and recycled rows alike,
 * then fills them from the bean at that position. A null list gives a count of zero.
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
import com.obrezo.info.StoreOrderInfo;

import java.util.List;

public class ItemOrderAdapter extends BaseAdapter {

    /**
     * Both fields are public, so callers can replace the context or the list; getCount and getView
     * read the list afresh on each call.
     */
    public Context mContext;
    public List<StoreOrderInfo.ResultBean.GoodsListBean> mGoodsListBeans;

    public ItemOrderAdapter(Context context, List<StoreOrderInfo.ResultBean.GoodsListBean> goodsListBeans) {
        mContext = context;
        mGoodsListBeans = goodsListBeans;
    }

    @Override
    public int getCount() {
        return mGoodsListBeans != null ? mGoodsListBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mGoodsListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
            mHolder = new ViewHolder();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // These lookups run on every call, so the holder's fields are refreshed from the current
        // view each time.
        mHolder.mImgThumb = (ImageView) convertView.findViewById(R.id.img_thumb);
        mHolder.mTvtitle = ((TextView) convertView.findViewById(R.id.tv_title));
        mHolder.mTvAttar = ((TextView) convertView.findViewById(R.id.tv_attr));
        mHolder.mTvNumber = ((TextView) convertView.findViewById(R.id.tv_number));
        mHolder.mTvUnitPrice = ((TextView) convertView.findViewById(R.id.tv_unit_price));

        StoreOrderInfo.ResultBean.GoodsListBean bean = mGoodsListBeans.get(position);
        // A failed image load shows img_lodding_bg.
        Glide.with(mContext).load(bean.getThumb_url()).error(R.drawable.img_lodding_bg).into(mHolder.mImgThumb);
        mHolder.mTvtitle.setText("" + bean.getGoods_name());
        mHolder.mTvAttar.setText(bean.getGoods_attr());
        // A quantity of 3 shows as x3; the price text puts a space after ¥.
        mHolder.mTvNumber.setText("x" + bean.getGoods_number());
        mHolder.mTvUnitPrice.setText("¥ " + bean.getGoods_price());

        return convertView;
    }

    class ViewHolder {
        ImageView mImgThumb;
        TextView mTvtitle;
        TextView mTvAttar;
        TextView mTvNumber;
        TextView mTvUnitPrice;
    }

}
