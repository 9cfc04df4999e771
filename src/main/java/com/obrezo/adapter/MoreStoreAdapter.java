/*
 * Shows a list of stores from MoreStoreListInfo, each row with a thumbnail, a title and a booking
 * count, and reports a tap on a row to the OnItemClickListener given through setOnClickListener.
 * The list is fixed at construction. getView reuses rows through the Viewholder in the view tag
 * and binds a fresh click handler each time, so the handler carries the id and coordinates of the
 * row's current position.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.MoreStoreListInfo;
import com.obrezo.view.RoundAngleImageView;

import java.util.List;

/**
 * item适配器
 */

public class MoreStoreAdapter extends BaseAdapter    {
    private final Context mContext;
    private final List<MoreStoreListInfo.ResultBean> result;
    private RelativeLayout mRl_store;

    public MoreStoreAdapter(Context context, List<MoreStoreListInfo.ResultBean> arrayList) {
        mContext = context;
        result = arrayList;
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int i) {
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Viewholder mHolder;
        // Only new rows look up their children; a recycled row takes its holder back from the tag.
        if (convertView == null){
            mHolder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_store, viewGroup, false);
            mHolder.mRl_store = (RelativeLayout) convertView.findViewById(R.id.rl_store);
            //设置图片
            mHolder.mIvStoreImg = (RoundAngleImageView) convertView.findViewById(R.id.iv_store_img);
            //设置标题
            mHolder.mTvStoreInfo = (TextView) convertView.findViewById(R.id.tv_store_info);
            //设置预约数
            mHolder.mTvAppointmentNum = (TextView) convertView.findViewById(R.id.tv_appointment_num);

            convertView.setTag(mHolder);
        }else{
            mHolder = (Viewholder) convertView.getTag();
        }
        //获取对应的item
        MoreStoreListInfo.ResultBean resultBean = result.get(i);
        //设置图片
        Glide.with(mContext).load(resultBean.getThumb()).placeholder(R.drawable.placeholder).into(mHolder.mIvStoreImg);
        //设置标题
        mHolder.mTvStoreInfo.setText(resultBean.getTitle());
        //设置预约数
        mHolder.mTvAppointmentNum.setText(resultBean.getNum()+"预约");

        //设置点击跳转
        final String id = resultBean.getId();
        // x and y stay strings and are passed on unchanged together with the id; they are final
        // locals so the anonymous listener can capture them.
        final String x = resultBean.getX();
        final String y = resultBean.getY();
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row reports the store it shows now.
        mHolder.mRl_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mClickListener is read only at click time, so it may be set after the rows
                // exist, but it must be set before a row is tapped, as a null listener here would
                // throw.
                mClickListener.onStoreItemClick(id,x,y);
            }
        });
        return convertView;
    }
    class Viewholder{
        RelativeLayout mRl_store;
        RoundAngleImageView mIvStoreImg;
        TextView mTvStoreInfo;
        TextView mTvAppointmentNum;
    }

    private OnItemClickListener mClickListener;

    public void setOnClickListener(OnItemClickListener onItemClickListener){
        this.mClickListener = onItemClickListener;
    }

    /**
     * Callback for a tapped store row, given the id and the x and y strings of that row's bean.
     */
    public interface OnItemClickListener{
        void onStoreItemClick(String id, String x, String y);
    }
}
