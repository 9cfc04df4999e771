/*
 * Order list screen with four status tabs, each backed by an IndentLayFragment, plus a drop-down
 * popup listing four order categories. Each tab's fragment gets a status string from its index
 * plus one, so the tabs map to "1" to "4" in order. Picking a category closes the popup and sends
 * a message to mHandle, which sets the title to that category followed by "订单". initView builds
 * the popup before any click can reach showPopWindow.
 */
package com.obrezo.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.adapter.TabFragmentDetailAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.ui.fragment.IndentLayFragment;
import com.obrezo.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class IndentLayActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout mIndentTablayout;
    private ViewPager mIndentViewpager;
    List<String> tabList=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();
    private ImageView mIvBack;
    private TextView mTvTitle,mTvIndenttype;

    /**
     * The activity itself, used as the Context for inflating views and for CommonUtil.sp2px.
     */
    private IndentLayActivity mContext;
    private ListView mLvPopupList;
    private PopupWindow mPopupWindow;
    private List<String> mTypes;
    /**
     * Index of the last category picked; only mHandle writes it.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_indent);
        initView();
    }

    private void initView() {
        mContext=this;
        mIndentTablayout=findViewById(R.id.indent_tablayout);
        mIndentViewpager=findViewById(R.id.indent_viewpager);
        mIvBack=findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle=findViewById(R.id.tv_title);
        mTvIndenttype=findViewById(R.id.tv_indenttype);
        mTvIndenttype.setOnClickListener(this);
        initTabview();
        initPopupWindow();
    }

    private void initTabview() {
        tabList.add("全部");
        tabList.add("待支付");
        tabList.add("已支付");
        tabList.add("已取消");
        for (int i = 0; i < tabList.size(); i++) {
            // i + 1 + "" adds before joining because evaluation runs left to right, so i = 0 gives
            // "1" and i = 3 gives "4", not "01" or "31".
            String status=i+1+"";
            fragments.add(i, new IndentLayFragment(status));
        }
        mIndentViewpager.setAdapter(new TabFragmentDetailAdapter(fragments, tabList, getSupportFragmentManager()));
        mIndentTablayout.setupWithViewPager(mIndentViewpager);
        // Starting on page 0 and selecting tab 0 keeps the pager and the tab strip on the same
        // entry ("全部").
        mIndentViewpager.setCurrentItem(0);
        mIndentTablayout.getTabAt(0).select();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_indenttype:
                showPopWindow(mTvIndenttype);
                break;
        }
    }

    public void showPopWindow(View v) {
        mPopupWindow.getContentView();
        // Drops the popup below the category label, shifted right by 162sp converted to pixels.
        mPopupWindow.showAsDropDown(v, CommonUtil.sp2px(mContext,162), 0);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    position= (int) msg.obj;
                    mTvTitle.setText(mTypes.get(position)+"订单");
                    break;
            }
        }
    };

    private void initPopupWindow() {
        mTypes=new ArrayList<>();
        mTypes.add("线上课程");
        mTypes.add("03亲子");
        mTypes.add("实体商城");
        mTypes.add("积分商城");
        View view= LayoutInflater.from(mContext).inflate(R.layout.list_popupwindow,null);
        mLvPopupList=view.findViewById( R.id.lv_popup_list);
        mLvPopupList.setVerticalScrollBarEnabled(false);
        mLvPopupList.setAdapter(new IndenttypePopWindowAdapter());
        mLvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the title changes, because the title update runs later,
                // when the handler processes the message.
                if (null != mPopupWindow
                        && mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
                Message msg = new Message();
                msg.obj = position;
                msg.what = 0;
                mHandle.sendMessage(msg);
            }
        });
        // Width 108sp and height 162sp, converted to pixels; the final true makes the popup
        // focusable.
        mPopupWindow = new PopupWindow(view,
                CommonUtil.sp2px(mContext,108), CommonUtil.sp2px(mContext,162), true);
        mPopupWindow
                .setOutsideTouchable(true);
        // The outside-touchable flag together with a background drawable lets a tap outside the
        // popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
    }

    /**
     * Reads mTypes directly, so the list shows the four categories added in initPopupWindow, in
     * that order.
     */
    private class IndenttypePopWindowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return mTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The first inflation stores a ViewHolder in the view's tag; recycled views take it
            // back from the tag and skip findViewById.
            if (null == convertView) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.list_item_popupwindow, parent, false);
                viewHolder.mTvListItem = (TextView) convertView
                        .findViewById( R.id.tv_list_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mTvListItem.setText(mTypes.get(position)
                    .toString());
            return convertView;
        }

        private class ViewHolder {
            TextView mTvListItem;

        }

    }
}
