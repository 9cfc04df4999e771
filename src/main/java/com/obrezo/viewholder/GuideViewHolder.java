/*
 * Turns a grid of home shortcuts into navigation. setdata keeps the context, fills the grid from a
 * GridViewAdapter and registers this holder for taps. onItemClick then maps the tapped position to
 * a screen: positions 0 to 3 open the ranking, classification, recharge and join-us activities.
 * Recharge opens only when a user token is stored; otherwise a toast asks the user to log in
 * first. Any other position does nothing.
 */
package com.obrezo.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obrezo.R;
import com.obrezo.adapter.GridViewAdapter;
import com.obrezo.db.SpUserInfo;
import com.obrezo.ui.activity.ClassiFicationActivity;
import com.obrezo.ui.activity.JoinUsActivity;
import com.obrezo.ui.activity.RankingActivity;
import com.obrezo.ui.activity.RechargeActivity;
import com.obrezo.utils.ToastHelper;

public class GuideViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {

    private GridView gridView_home;
    private Context mContext;
    public GuideViewHolder(View itemView) {
        super(itemView);
        gridView_home = (GridView) itemView.findViewById(R.id.gv_home);
    }

    public void setdata(Context context) {
        this.mContext=context;
        gridView_home.setAdapter(new GridViewAdapter(context));
        gridView_home.setOverScrollMode(GridView.OVER_SCROLL_NEVER);// 去掉滑动到边界后的渐变光晕
        // A transparent selector removes the press highlight, so tapped cells show no colour
        // change.
        gridView_home.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView_home.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cases follow the adapter's cell order, so reordering GridViewAdapter's items would
        // send taps to different screens.
        switch (position) {
            case 0:
                Intent intent = new Intent(mContext, RankingActivity.class);
                mContext.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(mContext, ClassiFicationActivity.class);
                mContext.startActivity(intent1);
                break;
            case 2:
                // The recharge intent is built up front, but it is started only on the logged-in
                // path below.
                Intent intent2 = new Intent(mContext,RechargeActivity.class);
                String userToken = SpUserInfo.getUserToken(mContext);
                // TextUtils.isEmpty treats a null token and an empty one alike, so either counts
                // as logged out.
                if(TextUtils.isEmpty(userToken)){
                    ToastHelper.shortToast(mContext,"当前未登录,请您先前往登录");
                }else {
                    mContext.startActivity(intent2);
                }
                break;
            case 3:
                Intent intent3 = new Intent(mContext, JoinUsActivity.class);
                mContext.startActivity(intent3);
                break;
        }
    }
}
