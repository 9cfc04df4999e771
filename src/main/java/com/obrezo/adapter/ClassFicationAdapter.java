/*
 * Feeds a list view with one of three category lists taken from a single course result, chosen
 * once by the type string given to the constructor. getCount, getItem and getView each switch on
 * that string: "1" reads the hot list, "2" the age list and "3" the type list. Each row shows an
 * entry's name and its count in the form 共N课.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.OnlineCourseInfo;

import java.util.List;

public class ClassFicationAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OnlineCourseInfo.ResultBean.AgeBean> mAge;
    private final List<OnlineCourseInfo.ResultBean.HotBean> mHot;
    private final List<OnlineCourseInfo.ResultBean.TypeBean> mType1;
    /**
     * Picks the backing list; any value other than "1", "2" or "3" gives an empty list view.
     */
    private String type;
    private OnlineCourseInfo.ResultBean mResultBean;

    public ClassFicationAdapter(Context context, String type, OnlineCourseInfo.ResultBean resultBean) {
        this.mContext = context;
        this.type = type;
        this.mResultBean = resultBean;
        // The three list references are copied once here, so a list that is later replaced on the
        // result bean is not picked up; null lists are tolerated by getCount.
        mAge = mResultBean.getAge();
        mHot = mResultBean.getHot();
        mType1 = mResultBean.getType();
    }

    @Override
    public int getCount() {
        // Starts at zero so that a null list or an unknown type yields no rows.
        int size = 0;
        switch (type) {
            case "1":
                if (mHot != null) {
                    size = mHot.size();
                }
                break;
            case "2":
                if (mAge != null) {
                    size = mAge.size();
                }
                break;
            case "3":
                if (mType1 != null) {
                    size = mType1.size();
                }
                break;
        }
        return size;
    }

    @Override
    public Object getItem(int i) {
        Object item;
        switch (type) {
            case "1":
                item = mHot.get(i);
                break;
            case "2":
                item = mAge.get(i);
                break;
            case "3":
                item = mType1.get(i);
                break;
            default:
                // For an unknown type the position itself is returned, boxed as an Integer.
                item = i;
                break;
        }
        return item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View mView;
        ViewHolder mHolder;
        // A new row gets an empty holder stored as its tag; a recycled row hands back that same
        // holder.
        if (view == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_classfication, viewGroup, false);
            mHolder = new ViewHolder();
            mView.setTag(mHolder);
        } else {
            mView = view;
            mHolder = (ViewHolder) mView.getTag();
        }
        // The holder's fields are looked up on every call, for new and recycled rows alike, before
        // any text is set.
        mHolder.mTvName = (TextView) mView.findViewById(R.id.tv_name);
        mHolder.mTvNumber = (TextView) mView.findViewById(R.id.tv_number);
        switch (type) {
            case "1":
                mHolder.mTvName.setText(mHot.get(i).getName());
                // A count of 12 is shown as 共12课.
                mHolder.mTvNumber.setText("共" + mHot.get(i).getNum() + "课");
                break;
            case "2":
                mHolder.mTvName.setText(mAge.get(i).getName());
                mHolder.mTvNumber.setText("共" + mAge.get(i).getNum() + "课");
                break;
            case "3":
                mHolder.mTvName.setText(mType1.get(i).getName());
                mHolder.mTvNumber.setText("共" + mType1.get(i).getNum() + "课");
                break;
        }

        return mView;
    }

    class ViewHolder {
        TextView mTvName;
        TextView mTvNumber;
    }
}
