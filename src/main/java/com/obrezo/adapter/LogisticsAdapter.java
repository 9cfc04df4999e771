/*
 * Lists the tracking steps held by one ExpressBean: each DataBean in
 * getShowapi_res_body().getData() becomes an item_logistics row showing its time and context text.
 * getCount, getItem and getView each walk the same getter chain, so all three read one list. Rows
 * are recycled through a ViewHolder kept in the view's tag, and row 0 is coloured differently from
 * the rest.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.LogisticsInfo;

public class LogisticsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must be non-null and have a non-null showapi_res_body, because getCount checks only the data
     * list inside it.
     */
    private LogisticsInfo.ResultBean.ExpressBean mExpressBean;

    public LogisticsAdapter(Context context, LogisticsInfo.ResultBean.ExpressBean expressBean) {
        mContext = context;
        mExpressBean = expressBean;
    }

    @Override
    public int getCount() {

        // A null data list gives zero rows, so getItem and getView are not asked for any.
        return mExpressBean.getShowapi_res_body().getData() == null ? 0 : mExpressBean.getShowapi_res_body().getData().size();
    }

    @Override
    public Object getItem(int i) {
        return mExpressBean.getShowapi_res_body().getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics, parent, false);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_show_time);
            mHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_show_title);
            mHolder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_show_status);
            mHolder.mLine = (View) convertView.findViewById(R.id.line_normal);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Only row 0 gets this colour on its time, title and status text; other rows get the
        // layout's grey back.
        if (position == 0) {
            mHolder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.gf_keyboard_text));
            mHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.gf_keyboard_text));
            mHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.gf_keyboard_text));
        } else {
            // Setting colours in both branches matters because a recycled view that showed row 0
            // would otherwise keep that colour at its new position.
            mHolder.mTvTime.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));
            mHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));
            mHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.font_color_t2));
        }
        LogisticsInfo.ResultBean.ExpressBean.ShowapiResBodyBean.DataBean dataBean = mExpressBean.getShowapi_res_body().getData().get(position);
        String msg = dataBean.getContext();
        String time = dataBean.getTime();
        // Only the time and title receive text; the status view is only recoloured. A null time
        // shows as "null" because of the "" concatenation.
        mHolder.mTvTime.setText("" + time);
        mHolder.mTvTitle.setText(msg);

        return convertView;
    }

    class ViewHolder {
        TextView mTvTime;
        TextView mTvTitle;
        TextView mTvStatus;
        View mLine;
    }
}
