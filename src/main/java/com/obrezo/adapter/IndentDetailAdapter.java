/*
 * Lists an order's goods in a RecyclerView, one item_indent_detail row per GoodsListBean, showing
 * the thumbnail, name, price after a ¥ sign and quantity; a null list gives zero rows.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.OrdersInfo;

import java.util.List;

public class IndentDetailAdapter extends RecyclerView.Adapter<IndentDetailAdapter.ViewHolder> {

    /**
     * Holds only the row view inflated last; each onCreateViewHolder call overwrites it.
     */
    private View mInflate;
    private Context mContext;
    private List<OrdersInfo.ResultBean.GoodsListBean> mListBeans;

    public IndentDetailAdapter(Context context, List<OrdersInfo.ResultBean.GoodsListBean> goodsList) {
        mContext = context;
        mListBeans = goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_indent_detail, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so get stays in range while the
        // list is unchanged.
        OrdersInfo.ResultBean.GoodsListBean bean = mListBeans.get(position);

        // If the image fails to load, Glide shows img_lodding_bg instead.
        Glide.with(mContext).load(bean.getThumb_url()).error(R.drawable.img_lodding_bg).into(holder.mImgUrl);
        holder.mTvTitle.setText(bean.getGoods_name());
        holder.mTvPrice.setText("¥" + bean.getGoods_price());
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used
        // rather than the one taking a resource id.
        holder.mTvNumber.setText("" + bean.getGoods_number());
    }

    @Override
    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    /**
     * Finds the four child views once per inflated row, so binding skips the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgUrl;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            mImgUrl = (ImageView) itemView.findViewById(R.id.img_url);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);

        }
    }
}
