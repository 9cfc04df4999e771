/*
 * Shows category rows as a list with one highlighted row. getView fills each row's name from the
 * list. It paints the row white with the selected text color if its position equals
 * selectedPosition, or with the default background and secondary text color otherwise.
 * setSeclection moves the highlight, but it only stores the index. The list must be redrawn, for
 * example with notifyDataSetChanged, before the change shows.
 */
package com.obrezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.StoreListInfo;

import java.util.List;

/**
 * List adapter where exactly one row, at position selectedPosition, is drawn as selected.
 * selectedPosition starts at 0, so the first row is highlighted before any click.
 */
public class StoreListAdapter extends BaseAdapter {
    private Context mContext;
    private List<StoreListInfo.ResultBean> mResult;
    private int selectedPosition = 0;


    public StoreListAdapter(Context context, List<StoreListInfo.ResultBean> result) {
        mContext = context;
        mResult = result;
    }

    public void setSeclection(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        if (mResult != null && mResult.size() > 0) {
            return mResult.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the data entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_nav, parent, false);
            mHolder = new Viewholder();
            mHolder.mTvOne = convertView.findViewById(R.id.tv_item);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Viewholder) convertView.getTag();
        }

        mHolder.mTvOne.setText(mResult.get(position).getCat_name());
        // Both branches set the background and the text color because a recycled row may still
        // carry the colors of the row it showed before. Setting only the selected case would leave
        // stale highlights on other rows.
        if (selectedPosition == position) {
            convertView.setBackgroundColor(Color.WHITE);
            mHolder.mTvOne.setTextColor(mContext.getResources().getColor(R.color.radioSelectText));

        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.keyboard_title_bg_color));
            mHolder.mTvOne.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));

        }
        return convertView;
    }

    class Viewholder {
        TextView mTvOne;
    }
}
