/*
 * Binds a list of member beans to rows showing an avatar, a name, a phone number and a time, and
 * loads the avatar image through Glide. Rows are recycled through a ViewHolder kept in the view's
 * tag, so the findViewById lookups run only when a row is first inflated.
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
import com.obrezo.R;
import com.obrezo.info.VipListInfo;

import java.util.List;

/**
 * VIP管理: one row per member (avatar, name, phone, joining time).
 */
public class VipManageAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<VipListInfo.ResultBean> mList;

    public VipManageAdapter(Context context, List<VipListInfo.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view has no position to ask getView for.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, viewGroup, false);
            mHolder.mIvAvatar = view.findViewById(R.id.iv_vip_avatar);
            mHolder.mTvName = view.findViewById(R.id.tv_vip_name);
            mHolder.mTvPhone = view.findViewById(R.id.tv_vip_phone);
            mHolder.mTvTime = view.findViewById(R.id.tv_vip_time);
            // The tag carries the holder to later calls that get this view back for reuse.
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        VipListInfo.ResultBean bean = mList.get(i);
        // Each bind starts a new Glide load into the recycled ImageView; if the load fails, the
        // loading placeholder drawable is shown instead.
        Glide.with(mContext).load(bean.getAvatar()).error(R.drawable.img_lodding_bg).into(mHolder.mIvAvatar);
        mHolder.mTvName.setText(bean.getFullname());
        mHolder.mTvPhone.setText(bean.getMobile_phone());
        mHolder.mTvTime.setText(bean.getAdd_time());
        return view;
    }

    class ViewHolder {
        ImageView mIvAvatar;
        TextView mTvName, mTvPhone, mTvTime;
    }
}
