/*
 * Lists the activity entries of one NewsInfo.ResultBean, each row showing an image, a title, an
 * author and a time in the item_anncoountment layout, which the group list adapter also uses. The
 * rows are read from the bean once, in the constructor, and kept in mBeans. getView reuses
 * recycled rows through the Viewholder kept in the view tag.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.NewsInfo;
import com.obrezo.view.ArcImageView;

import java.util.List;

/**
 * 适配器
 */

public class MyActivityListViewAdapter extends BaseAdapter{
    private final Context mContext;
    private List<NewsInfo.ResultBean.ArrJtBean> mBeans;
    private final NewsInfo.ResultBean newsinfo;

    /**
     * Rows come from the activity news, arr_hd. A null list shows no rows.
     */
    public MyActivityListViewAdapter(Context context, NewsInfo.ResultBean newsinfo) {
        mContext = context;
        this.newsinfo = newsinfo;
        // The bean is not asked again after this, so the adapter keeps the list it got here; a
        // null newsinfo would throw at this call.
        mBeans = newsinfo.getArr_hd();
    }

    @Override
    public int getCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Viewholder mHolder ;
        // Child lookups happen only for a new row; a recycled row takes its holder back from the
        // tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_anncoountment, viewGroup, false);
            mHolder = new Viewholder();
            //设置图片
            mHolder.mIvNewsImage = (ArcImageView) convertView.findViewById(R.id.iv_news_image);
            //设置标题
            mHolder.mNewsTitle = (TextView) convertView.findViewById(R.id.news_title);
            //设置主题作者
            mHolder.mAuthour = (TextView) convertView.findViewById(R.id.authour);
            //设置通告时间
            mHolder.mNewsTime = (TextView) convertView.findViewById(R.id.news_time);

            convertView.setTag(mHolder);
        }else{
            mHolder = (Viewholder) convertView.getTag();
        }

        // Loads file_url of the row at this position; unlike the store adapters, no placeholder or
        // error drawable is set.
        Glide.with(mContext).load(mBeans.get(position).getFile_url()).into(mHolder.mIvNewsImage);
        //设置标题
        mHolder.mNewsTitle.setText(mBeans.get(position).getTitle());
        //设置主题作者
        mHolder.mAuthour.setText(mBeans.get(position).getAuthor());
        //设置通告时间
        mHolder.mNewsTime.setText(mBeans.get(position).getAdd_time());
        return convertView;
    }
    class Viewholder{
        ArcImageView mIvNewsImage;
        TextView mNewsTitle;
        TextView mAuthour;
        TextView mNewsTime;
    }
}
