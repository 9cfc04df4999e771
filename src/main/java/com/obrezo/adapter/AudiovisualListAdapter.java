/*
 * Lists the goods of one result bean, one row per entry, and marks a single chosen row. getView
 * fills each recycled row from the goods at that position. It colours the title and shows the now
 * marker only for choicePos.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.VideodetailInfo;

/*聚合列表适配器*/
public class AudiovisualListAdapter extends BaseAdapter {

    private final Context mContext;
    private VideodetailInfo.ResultBean resultBean;
    /**
     * Index of the highlighted row, 0 at start so the first row is marked. setChoicePos only
     * stores it, so callers must call notifyDataSetChanged to redraw.
     */
    private int choicePos = 0;

    /**
     * resultBean and its goods list must be non-null; getCount reads the size directly.
     */
    public AudiovisualListAdapter(Context context, VideodetailInfo.ResultBean resultBean) {
        mContext = context;
        this.resultBean = resultBean;
    }

    @Override
    public int getCount() {
        return resultBean.getGoods().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the goods entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audiovisual, parent, false);
            mHolder = new ViewHolder();
            mHolder.mTvFlag = (TextView) convertView.findViewById(R.id.tv_flag);
            mHolder.mTvItemTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            mHolder.mTvGetTime = (TextView) convertView.findViewById(R.id.tv_gettime);
            mHolder.mTvNow = (TextView) convertView.findViewById(R.id.tv_now);
            mHolder.mLineClick = (LinearLayout) convertView.findViewById(R.id.lin_item_click);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mTvFlag.setText(resultBean.getGoods().get(position).getSort_order());
        mHolder.mTvItemTitle.setText(resultBean.getGoods().get(position).getGoods_name());
        // Concatenating with a string turns the value into text, so setText shows it rather than
        // treating an int as a resource id.
        mHolder.mTvGetTime.setText(resultBean.getGoods().get(position).getVideotimes() + "");
        // Both branches set colour and visibility because a recycled view may still carry the
        // highlight of the row it showed before.
        if (choicePos == position) { //判断是否为选中项
            mHolder.mTvItemTitle.setTextColor(mContext.getResources().getColor(R.color.radioSelectText));
            mHolder.mTvNow.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTvItemTitle.setTextColor(mContext.getResources().getColor(R.color.tv_clolor));
            mHolder.mTvNow.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setChoicePos(int position){
        choicePos = position;
    }

    class ViewHolder {
        TextView mTvFlag, mTvItemTitle, mTvGetTime, mTvNow;
        LinearLayout mLineClick;
    }
}
