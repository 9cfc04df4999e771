/*
 * Sets up the category grid in one RecyclerView row and turns taps on its cells into screen
 * launches. setdata installs an OnlineGridViewAdapter built from the context, disables overscroll,
 * removes the selection highlight and registers this holder as the item click listener.
 * onItemClick maps the grid position to an activity, so the order of the cells in the adapter must
 * match the order of the cases here.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obrezo.R;
import com.obrezo.adapter.OnlineGridViewAdapter;
import com.obrezo.info.OnlineListInfo;
import com.obrezo.ui.activity.ArticleActivity;
import com.obrezo.ui.activity.AudioActivity;
import com.obrezo.ui.activity.OnlineAllActivity;
import com.obrezo.ui.activity.OnlineLeaderActivity;
import com.obrezo.ui.activity.VideoActivity;

import java.util.List;

/**
 * 分类导航
 */
public class OnlineGuideViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {
    private final GridView mGvOnline;
    private Context mContext;
    private List<OnlineListInfo.ResultBean.NEWBean> newBeans;

    public OnlineGuideViewHolder(View view) {
        super(view);
        mGvOnline = view.findViewById(R.id.gv_online);
    }

    public void setdata(Context context) {
        mContext = context;
        // A new adapter is built on every setdata call.
        mGvOnline.setAdapter(new OnlineGridViewAdapter(context));
        mGvOnline.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置选中时没有背景色
        mGvOnline.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGvOnline.setOnItemClickListener(this);
    }


    /**
     * gridview的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 through 4 open the video, audio, article, leader and all-courses screens,
        // and any other position does nothing. For example, tapping the third cell gives position
        // 2, which opens the article list.
        switch (position) {
            case 0:
                Intent intent = new Intent(mContext, VideoActivity.class);
                mContext.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(mContext, AudioActivity.class);
                mContext.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(mContext, ArticleActivity.class);
                mContext.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(mContext, OnlineLeaderActivity.class);
                mContext.startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(mContext, OnlineAllActivity.class);
                mContext.startActivity(intent4);
                break;
        }
    }
}
