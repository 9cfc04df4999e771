package com.obrezo.adapter;

import android.content.Context;

/**
 * 线上课程导航: the cells in the order OnlineGuideViewHolder opens them.
 */
public class OnlineGridViewAdapter extends GridViewAdapter {

    public OnlineGridViewAdapter(Context context) {
        super(context, new String[]{"视频", "音频", "文章", "专家", "全部课程"});
    }
}
