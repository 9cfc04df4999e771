/*
 * Shows the values of one goods attribute as selectable chips in a RecyclerView, with at most one
 * highlighted. Tapping a chip passes its goods attribute id to the registered listener, records
 * the position in selectItem and rebinds every row, so the tapped chip gets the selected colors
 * and the previous one returns to the normal style.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.GoodDetailInfo;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> mAttrsBeans;
    private View mInflate;
    private onClickListenr mClickListenr;
    /**
     * -1 means no chip is selected, so every row starts in the normal style.
     */
    private int selectItem = -1;

    public ColorAdapter(Context context, List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> attrsBeans) {
        this.mContext = context;
        this.mAttrsBeans = attrsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the most recently inflated view is kept here.
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.view_specif, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvItem.setText("" + mAttrsBeans.get(position).getAttr_value());
        final String goodsAttrId = mAttrsBeans.get(position).getGoods_attr_id();
        holder.mTvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the selection changes, and it must have been set
                // through setClickListenr first.
                mClickListenr.onItemClick(goodsAttrId);
                selectItem = position;
                // A full refresh is needed because the previously selected row, wherever it is,
                // has to be redrawn as unselected.
                notifyDataSetChanged();
            }
        });
        if (selectItem == position) {
            holder.mTvItem.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvItem.setBackground(mContext.getResources().getDrawable(R.drawable.specif_bg));
        } else {
            holder.mTvItem.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));
            holder.mTvItem.setBackground(mContext.getResources().getDrawable(R.drawable.specif));
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // The result equals the list size; the list itself must not be null.
        if (mAttrsBeans.size() > 0) {
            size = mAttrsBeans.size();
        }
        return size;
    }

    public void setClickListenr(onClickListenr clickListenr) {
        this.mClickListenr = clickListenr;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvItem = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    public interface onClickListenr {
        void onItemClick(String goodsAttrId);
    }
}
