/*
 * Fills an adapter-backed list with item_integral_subsidiary rows, one per IntegralInfo ListBean,
 * showing its change_desc, change_time and user_money. getView inflates only when no recycled view
 * is offered. It stores a ViewHolder in the view's tag so that later calls skip findViewById.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.IntegralInfo;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    private Context mContext;
    private List<IntegralInfo.ResultBean.ListBean> mListBeans;

    public IntegralAdapter(Context context, List<IntegralInfo.ResultBean.ListBean> listBeans) {
        mContext = context;
        mListBeans = listBeans;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not asked for any.
        return (mListBeans == null ? 0 : mListBeans.size());
    }

    @Override
    public Object getItem(int i) {
        return mListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_subsidiary, viewGroup, false);
            mHolder.mTvStatement = (TextView) view.findViewById(R.id.tv_statement);
            mHolder.mTvtime = (TextView) view.findViewById(R.id.statement_time);
            mHolder.mTvAmout = (TextView) view.findViewById(R.id.tv_consumption_amount);

            // The tag is what lets the else branch recover this holder when the view is recycled.
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        IntegralInfo.ResultBean.ListBean bean = mListBeans.get(i);
        // Concatenating with "" turns the value into text; a null description shows as "null".
        mHolder.mTvStatement.setText("" + bean.getChange_desc());
        mHolder.mTvtime.setText(bean.getChange_time());
        mHolder.mTvAmout.setText("" + bean.getUser_money());

        return view;
    }

    class ViewHolder {
        TextView mTvStatement;
        TextView mTvtime;
        TextView mTvAmout;
    }
}
