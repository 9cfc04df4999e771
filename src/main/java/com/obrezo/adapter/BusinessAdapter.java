/*
 * Shows a fixed list of eight item_business rows in a RecyclerView, each with a check box that
 * expands or collapses a section of the same row. Rows carry no data: binding does nothing, so
 * each row's look comes only from its layout and its check box.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.obrezo.R;

/*线上课程 证专业证配置adapter*/
public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            final CheckBox mCkBox = itemView.findViewById(R.id.item_ck_box);
            final LinearLayout mLineLay = itemView.findViewById(R.id.line_view);
            // Checked shows line_view and unchecked hides it (GONE, so it takes no space). The
            // listener is set once per holder, not on each bind.
            mCkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mLineLay.setVisibility(View.VISIBLE);
                    } else {
                        mLineLay.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Last view inflated by onCreateViewHolder; each call overwrites it.
     */
    private View mInflate;
    private Context mContext;

    public BusinessAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BusinessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.item_business, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(BusinessAdapter.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 8;
    }
}
