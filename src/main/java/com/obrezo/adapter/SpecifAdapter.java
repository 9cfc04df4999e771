/*
 * Shows a goods item's attribute values as selectable chips in a RecyclerView, with at most one
 * chip highlighted. A tap reports the chip's goods_attr_id to the listener from setClickListenr,
 * records the chip's position in selectItem and rebinds every row. The full rebind removes the
 * highlight from the previous choice and applies it to the new one.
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

public class SpecifAdapter extends RecyclerView.Adapter<SpecifAdapter.ViewHolder> {
    private Context mContext;
    private View mInflate;
    /**
     * Position of the highlighted chip. -1 matches no position, so nothing is highlighted until
     * the first tap.
     */
    private int selectItem = -1;
    private List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> mAttrsBeans;
    private onClickListenr mClickListenr;

    public SpecifAdapter(Context context, List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> attrsBeans) {
        mContext = context;
        mAttrsBeans = attrsBeans;
    }

    public interface onClickListenr {
        void onItemClick(String id);
    }

    @NonNull
    @Override
    public SpecifAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.view_specif, viewGroup, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Concatenating with an empty string turns the value into a String, whatever its type.
        viewHolder.mTvItem.setText(mAttrsBeans.get(i).getAttr_value() + "");
        final String goods_attr_id = mAttrsBeans.get(i).getGoods_attr_id();
        viewHolder.mTvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the selection changes and must be set before any
                // tap. Example: tapping position 2 passes that chip's id and sets selectItem to 2.
                // The full refresh then paints position 2 white on specif_bg and every other chip
                // font_color_t2 on specif.
                mClickListenr.onItemClick(goods_attr_id);
                selectItem = i;
                notifyDataSetChanged();
            }

        });
        // Both branches set the colour and the background, so a recycled chip never keeps a stale
        // highlight.
        if (selectItem == i) {
            viewHolder.mTvItem.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mTvItem.setBackground(mContext.getResources().getDrawable(R.drawable.specif_bg));
        } else {
            viewHolder.mTvItem.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));
            viewHolder.mTvItem.setBackground(mContext.getResources().getDrawable(R.drawable.specif));

        }
    }


    @Override
    public int getItemCount() {
        // The list must not be null. A non-empty list returns its size, and an empty list gives 0.
        return mAttrsBeans.size() > 0 ? mAttrsBeans.size() : 0;
    }

    public void setClickListenr(onClickListenr clickListenr) {
        mClickListenr = clickListenr;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tv_item);
        }
    }
}
