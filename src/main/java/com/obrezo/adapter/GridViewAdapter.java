/*
 * Shows a grid of text cells, one for each title, and draws a filled circle in a palette colour
 * above each cell's text. The protected constructor lets a subclass pass its own title list and
 * reuse the same drawing. The position picks both the title and the colour, so the two arrays line
 * up by index.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.view.selectDate.DateUtils;

/**
 * 首页导航: the shortcut cells, each a coloured round icon over its title, in the order
 * GuideViewHolder opens them (ranking, categories, recharge, join us).
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * getView indexes this array by position, so a title array can hold at most five entries; a
     * list of five titles, as in the online grid, uses every colour.
     */
    private static final int[] COLORS = {Color.parseColor("#F5A623"), Color.parseColor("#4495CD"),
            Color.parseColor("#7ED321"), Color.parseColor("#E8505B"), Color.parseColor("#9B59B6")};
    private final Context mContext;
    private final String[] mTitles;

    public GridViewAdapter(Context context) {
        this(context, new String[]{"排行榜", "分类", "充值", "加盟"});
    }

    protected GridViewAdapter(Context context, String[] titles) {
        mContext = context;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Object getItem(int i) {
        return mTitles[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is used as it is passed in; the cast needs the inflated layout's root to
        // be a TextView.
        TextView cell = (TextView) (view != null ? view
                : LayoutInflater.from(mContext).inflate(R.layout.item_guide_cell, viewGroup, false));
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(COLORS[i]);
        int size = DateUtils.dip2Px(mContext, 40);
        icon.setSize(size, size);
        cell.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        cell.setText(mTitles[i]);
        return cell;
    }
}
