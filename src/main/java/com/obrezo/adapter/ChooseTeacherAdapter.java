/*
 * Lists teachers with a check box each and reports every check or uncheck to one listener. Checked
 * rows are kept in state by position. getView restores each recycled row's box from that map
 * before attaching the listener that updates it and notifies the caller.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.TeacherListInfo;

import java.util.HashMap;
import java.util.List;

/*老师列表适配器*/
public class ChooseTeacherAdapter extends BaseAdapter {

    /**
     * Maps a row position to true while that row is checked. Unchecked rows are removed, so a
     * missing key means unchecked, and several rows can be checked at once.
     */
    HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();

    private final Context mContext;
    List<TeacherListInfo.ResultBean> mList;

    public ChooseTeacherAdapter(Context context,List<TeacherListInfo.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    //定义接口
    public interface OnItemClick {
        public void onItemClick(View view,String userName,String userId);
    }
    private OnItemClick onItemClickListener;
    //定义set方法
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the teacher bean; mList must be non-null here, unlike getCount, which treats
        // null as empty.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher, parent, false);
            holder.mImgHead = (ImageView) convertView.findViewById(R.id.user_teacher_img);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvMobile = (TextView) convertView.findViewById(R.id.tv_mobile_phone);
            holder.mCkBox = (CheckBox) convertView.findViewById(R.id.ck_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeacherListInfo.ResultBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getAvatar()).into(holder.mImgHead);
        holder.mTvName.setText(bean.getFullname());
        holder.mTvMobile.setText(bean.getMobile_phone());
        // The name is read back from the text view and trimmed, so the callback gets the displayed
        // name without surrounding spaces.
        final String userName = holder.mTvName.getText().toString().trim();
        final String userId = bean.getUser_id();
        // The row's own listener is attached after setChecked, so restoring a recycled row's state
        // reports nothing through onItemClick.
        holder.mCkBox.setOnCheckedChangeListener(null);
        // Only presence of the key is tested, so any stored value counts as checked.
        holder.mCkBox.setChecked(state.get(position) == null? false : true);
        holder.mCkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // For example, checking row 2 stores {2=true} and reports that teacher's name
                    // and id. Unchecking it removes the key and reports empty strings for both.
                    // The listener must be set before any toggle, as it is called directly.
                    if(b){
                        state.put(position, true);
                        onItemClickListener.onItemClick(compoundButton,userName,userId);
                    }else{
                        state.remove(position);
                        onItemClickListener.onItemClick(compoundButton,"","");
                    }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView mTvName, mTvMobile;
        ImageView mImgHead;
        CheckBox mCkBox;
    }
}
