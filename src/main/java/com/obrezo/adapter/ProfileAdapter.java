/*
 * Backs a ListView of saved addresses. Each row shows the consignee, the phone number, the full
 * address, and a checkbox that reflects whether the address is the default. getView reuses a row's
 * ViewHolder through the view tag and rebinds every field from the list entry at that position.
 * Edit and delete taps are forwarded by position to the listener set with setOnClickListener,
 * which must be set before either is tapped.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.info.AddressListInfo;

import java.util.List;

public class ProfileAdapter extends BaseAdapter {
    public Context mContext;
    private final List<AddressListInfo.ResultBean> resultBeans;
    private String mAddressId;
    private AddressListInfo.ResultBean mResultBean;
    private final String token;
    private OnItemClickListener mClickListener;

    public ProfileAdapter(Context context, List<AddressListInfo.ResultBean> resultBeans, String token) {
        mContext = context;
        this.resultBeans = resultBeans;
        this.token = token;
    }

    public interface OnItemClickListener {
        void onEditItemClick(int position);

        void onDeleteItemClick(int position);

        void onDefaultItemClick(int position);

    }

    @Override
    public int getCount() {

        // A null list shows no rows, so getItem and getView are then not called.
        return resultBeans == null ? 0 : resultBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup viewGroup) {
        // Inflates the row and looks up its child views only for a new row; a recycled row brings
        // its holder back through the view tag.
        ViewHolder mHolder = null;
        if (mView == null) {
            mHolder = new ViewHolder();
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_profile, viewGroup, false);
            mHolder.mItem_Name = mView.findViewById(R.id.item_name);
            mHolder.mItem_Phone = mView.findViewById(R.id.item_phone);
            mHolder.mItem_profile = mView.findViewById(R.id.item_profile);
            mHolder.mItem_default = mView.findViewById(R.id.item_default_profile);
            mHolder.mItem_edit = mView.findViewById(R.id.item_edit);
            mHolder.mItem_delete = mView.findViewById(R.id.item_delete);
            mHolder.mCheckboxCount = mView.findViewById(R.id.checkbox_count);
            mView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) mView.getTag();
        }
        mResultBean = resultBeans.get(position);
        // Joins province, city, district and street address with single spaces into one line.
        String profile = mResultBean.getProvince() + " " + mResultBean.getCity() + " " +
                mResultBean.getDistrict() + " " + mResultBean.getAddress();
        mHolder.mItem_Name.setText(mResultBean.getConsignee());
        mHolder.mItem_Phone.setText(mResultBean.getTel());
        mHolder.mItem_profile.setText(profile);
        // A value of 1 checks the box and 0 clears it.
        int defaultX = mResultBean.getDefaultX();

        if (defaultX == 0) {
            mHolder.mCheckboxCount.setChecked(false);
        } else if (defaultX == 1) {
            mHolder.mCheckboxCount.setChecked(true);
        }
        mAddressId = mResultBean.getAddress_id();
        // New click listeners are attached on every bind and replace those of the row's previous
        // position, so each tap reports the position the row currently shows.
        mHolder.mItem_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onDeleteItemClick(position);
            }
        });
        mHolder.mItem_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mClickListener.onEditItemClick(position);
            }
        });


        return mView;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Static holder for one row's child views, stored as the row view's tag.
     */
    public static class ViewHolder {
        TextView mItem_Name;
        TextView mItem_Phone;
        TextView mItem_profile;
        TextView mItem_default;
        TextView mItem_edit;
        TextView mItem_delete;
        CheckBox mCheckboxCount;

    }
}
