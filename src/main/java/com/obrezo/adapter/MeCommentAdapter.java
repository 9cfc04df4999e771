/*
 * Shows the user's comments as item_comment rows, one per MyCommentInfo.ResultBean. Each row has
 * the commenter's avatar and the commented good's image loaded through Glide, the name, content
 * and time, the good's name, and a SimpleRatingBar set from comment_rank. The ViewHolder is stored
 * in the view's tag on inflation so recycled rows skip findViewById. A null list gives a count of
 * zero.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.obrezo.R;
import com.obrezo.info.MyCommentInfo;

import java.util.List;

public class MeCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyCommentInfo.ResultBean> mResultBeans;

    public MeCommentAdapter(Context mContext, List<MyCommentInfo.ResultBean> result) {
        this.mContext = mContext;
        this.mResultBeans = result;
    }

    @Override
    public int getCount() {
        return mResultBeans == null ? 0 : mResultBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Assumes a non-null list; getCount returns zero for null, so no item is asked for then.
        return mResultBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
            mHolder = new ViewHolder();
            mHolder.mImgUserHead = (ImageView) convertView.findViewById(R.id.img_user_head);
            mHolder.mImgCourse = (ImageView) convertView.findViewById(R.id.img_course);

            mHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.mTvDescRibe = (TextView) convertView.findViewById(R.id.tv_describe);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.mTvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            mHolder.mRatingBar = (SimpleRatingBar) convertView.findViewById(R.id.ratingbar);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        MyCommentInfo.ResultBean bean = mResultBeans.get(i);
        // getGood must return a non-null bean, since getImg and getName are called on it without a
        // check.
        MyCommentInfo.ResultBean.GoodBean goodBean = bean.getGood();
        // Both images fall back to img_lodding_bg when loading fails.
        Glide.with(mContext).load(bean.getAvatar())
                .error(R.drawable.img_lodding_bg)
                .into(mHolder.mImgUserHead);

        Glide.with(mContext).load(goodBean.getImg())
                .error(R.drawable.img_lodding_bg)
                .into(mHolder.mImgCourse);

        mHolder.mTvName.setText(bean.getFullname());
        mHolder.mTvDescRibe.setText(bean.getContent());
        mHolder.mTvTime.setText(bean.getAdd_time());
        mHolder.mTvCourseName.setText(goodBean.getName());
        // Float.valueOf turns comment_rank into the float that setRating takes; a rank of 4 sets
        // the bar to 4.0.
        mHolder.mRatingBar.setRating(Float.valueOf(bean.getComment_rank()));

        return convertView;
    }

    /**
     * Holds the seven child views found once per inflated row.
     */
    class ViewHolder {
        ImageView mImgUserHead;
        ImageView mImgCourse;

        TextView mTvName;
        TextView mTvDescRibe;
        TextView mTvTime;
        TextView mTvCourseName;
        SimpleRatingBar mRatingBar;

    }
}
