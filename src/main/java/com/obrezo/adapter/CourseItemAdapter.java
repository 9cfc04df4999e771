/*
 * Shows the hour options of an offline course as selectable chips in a RecyclerView, with at most
 * one highlighted. Each chip reads the matching entry of the result's attr list; tapping it hands
 * that entry's id and price to the registered listener, stores the position and refreshes all rows
 * to move the highlight.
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
import com.obrezo.info.OffilineInfo;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.ViewHolder> {
    private Context mContext;
    private OffilineInfo.ResultBean mResultBean;
    private View mInflate;
    private onClickListenr mClickListenr;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectItem = -1;

    public CourseItemAdapter(Context context, OffilineInfo.ResultBean resultBean) {
        this.mContext = context;
        this.mResultBean = resultBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.view_specif, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // An attr_hour of 2 is shown as 2课时.
        holder.mTvItem.setText(mResultBean.getAttr().get(position).getAttr_hour() + "课时");
        final String indexId = mResultBean.getAttr().get(position).getId();
        final String attrPrice = mResultBean.getAttr().get(position).getAttr_price();
        holder.mTvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a listener set through setClickListenr beforehand; it is called before
                // the highlight moves.
                mClickListenr.onItemClick(indexId, attrPrice);
                selectItem = position;
                // Refreshing every row lets the previous chip lose its selected style.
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
        // The attr list is fetched from the bean on each call, and a null list gives zero chips.
        return mResultBean.getAttr() == null ? 0 : mResultBean.getAttr().size();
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
        void onItemClick(String indexId, String attrPrice);
    }
}
