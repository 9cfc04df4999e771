/*
 * Backs a ListView of recharge records, one row per entry of the list given to the constructor,
 * showing title, time and amount. getView inflates item_records once for each new row, keeps its
 * three text views in a holder stored as the view tag, and rebinds them for each position.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.RechargeInfo;

import java.util.List;

public class RecordsListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<RechargeInfo.ResultBean> mResultBeans;

    public RecordsListAdapter(Context context, List<RechargeInfo.ResultBean> result) {
        mContext = context;
        mResultBeans = result;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mResultBeans == null ? 0 : mResultBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_records, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.mTvTitle = view.findViewById(R.id.tv_statement);
            mHolder.mTvTime = view.findViewById(R.id.statement_time);
            mHolder.mTvMoney = view.findViewById(R.id.tv_money);
            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        RechargeInfo.ResultBean bean = mResultBeans.get(i);
        mHolder.mTvTitle.setText(bean.getTitle());
        mHolder.mTvTime.setText(bean.getAdd_time());
        // Prefixes the amount with a yuan sign, e.g. 30 shows "¥30".
        mHolder.mTvMoney.setText("¥" + bean.getMoney());

        return view;
    }

    class ViewHolder {
        TextView mTvTitle, mTvTime, mTvMoney;
    }
}
