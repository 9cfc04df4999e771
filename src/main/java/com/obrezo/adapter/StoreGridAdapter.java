/*
 * Shows a grid of category names, one text cell per entry of the list given to the constructor.
 * getCount sizes the grid from that list. getView inflates or reuses a cell and keeps its TextView
 * in a ViewHolder stored as the view's tag, so recycled cells skip the lookup.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.StoreListInfo;

import java.util.List;

public class StoreGridAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy. getCount treats a null list as
     * empty.
     */
    private List<StoreListInfo.ResultBean.CatBean> mCatBean;
    private Context mContext;

    public StoreGridAdapter(Context context, List<StoreListInfo.ResultBean.CatBean> catBean) {
        mContext = context;
        mCatBean = catBean;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0, so the grid shows no cells.
        if (mCatBean == null || mCatBean.size() <= 0) {
            return 0;
        } else {
            return mCatBean.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        // A null view means there is nothing to recycle: inflate item_store_nav_two and tag it
        // with a new holder. Otherwise reuse the holder found in the tag.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_store_nav_two, viewGroup, false);

            mHolder.mTvTwo = view.findViewById(R.id.tv_two);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // A null entry or an empty name leaves the cell blank.
        mHolder.mTvTwo.setText("");
        if (mCatBean.get(i) != null) {
            String catName = mCatBean.get(i).getCat_name();
            if (!"".equals(catName)) {
                mHolder.mTvTwo.setText(catName);
            }
        }

        return view;
    }

    class ViewHolder {
        TextView mTvTwo;
    }
}
