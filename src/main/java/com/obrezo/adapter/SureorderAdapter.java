/*
 * Shows the cart lines of an order as a RecyclerView list. onCreateViewHolder inflates
 * item_sure_order, and the ViewHolder looks up its image and text views once. onBindViewHolder
 * then fills those views from the list entry at the bound position.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrezo.R;
import com.obrezo.info.ShoppingCartInfo;

import java.util.List;

public class SureorderAdapter extends RecyclerView.Adapter<SureorderAdapter.ViewHolder> {
    private Context mContext;
    private List<ShoppingCartInfo.ResultBean.ListBean> mResultBeans;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View mInflate;

    public SureorderAdapter(Context context, List<ShoppingCartInfo.ResultBean.ListBean> resultBeans) {
        this.mContext = context;
        this.mResultBeans = resultBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_sure_order, viewGroup,false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ShoppingCartInfo.ResultBean.ListBean bean = mResultBeans.get(i);

        // Glide falls back to img_lodding_bg when the image fails to load.
        Glide.with(mContext).load(bean.getGoods_img()).error(R.drawable.img_lodding_bg).into(viewHolder.mImgUrl);
        viewHolder.mTvTitle.setText(bean.getGoods_name());
        // Quantity and price are formatted by concatenation: 3 units at 12.5 show as "x3" and "¥
        // 12.5".
        viewHolder.mTvNumber.setText("x" +bean.getGoods_number());
        viewHolder.mTvPrice.setText("¥ " +bean.getGoods_price());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mResultBeans == null ? 0: mResultBeans.size();
    }

    /**
     * Holds the four views of a row so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView mImgUrl;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgUrl = itemView.findViewById(R.id.img_url);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvNumber = itemView.findViewById(R.id.tv_number);
        }
    }
}
