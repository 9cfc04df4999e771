/*
 * A full-width popup that shows a store's thumbnail, title and name from the given result, plus a
 * horizontal list of options supplied by CourseItemAdapter. Picking an option displays its price
 * and records its id and price in fields. The confirm button then passes those two values to the
 * caller's listener, and the close icon dismisses the window. All views and handlers are wired in
 * the constructor, so the popup is ready to show as soon as it is built.
 */
package com.obrezo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.adapter.CourseItemAdapter;
import com.obrezo.info.OffilineInfo;

/**
 * 商城详情(预约)
 */
public class AppointmentPopUpWindow extends PopupWindow {
    private Context mContext;
    private OffilineInfo.ResultBean mResultBean;
    private onBtnSureClickListener mClickListener;
    private LayoutInflater mInflater;
    private View mContentView;
    //商品规格Id
    private String mIndexId="";
    private int Flag=0;
    //商品价格
    private String mAttrPrice="";

    /**
     * result and its store must be non-null, because the store's thumbnail, title and name are
     * read here at once.
     */
    public AppointmentPopUpWindow(Context context, OffilineInfo.ResultBean result, onBtnSureClickListener listener) {
        super(context);
        mContext = context;
        mResultBean = result;
        mClickListener = listener;
        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own width and height, set below, decide its
        // size.
        mContentView = mInflater.inflate(R.layout.appoint_popupwindow, null);
        //关闭
        ImageView btnClose = (ImageView) mContentView.findViewById(R.id.img_close);
        //商品图片
        ImageView shoppImg = (ImageView) mContentView.findViewById(R.id.shopping_img);
        //确定
        Button button = (Button) mContentView.findViewById(R.id.btn_shopping_confirm);
        //商品价格
        final TextView tvAttrPrice =(TextView) mContentView.findViewById(R.id.tv_attr_price);
        //商品名字
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        //商品所属商店
        TextView tvShop =(TextView) mContentView.findViewById(R.id.tv_shop);
        //商品类型
        RecyclerView recycleCourse=(RecyclerView)mContentView.findViewById(R.id.recycler_course);
        //商城类型
        CourseItemAdapter itemAdapter=new CourseItemAdapter(mContext,mResultBean);
        // The horizontal layout manager lays out the options in a single scrolling row.
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleCourse.setLayoutManager(manager);
        recycleCourse.setAdapter(itemAdapter);
        //图片
        Glide.with(mContext)
                .load(mResultBean.getStore().getThumb())
                .error(R.drawable.img_lodding_bg)
                .into(shoppImg);
        //存入名称
        tvTitle.setText(mResultBean.getStore().getTitle());

        //存入商店
        tvShop.setText(mResultBean.getStore().getName());



        //调用规格
        itemAdapter.setClickListenr(new CourseItemAdapter.onClickListenr(){

            @Override
            public void onItemClick(String indexId,String attrPrice) {
                tvAttrPrice.setText(attrPrice);

                // Only the latest pick is kept. Both fields start as empty strings, so confirming
                // before any pick reports "" for both id and price.
                mIndexId=indexId;
                mAttrPrice=attrPrice;
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used without a null check, so a listener must be supplied. Confirming does not
                // dismiss the popup; the listener decides what happens next.
                mClickListener.onBtnItemClick(view, mIndexId,mAttrPrice);
            }
        });

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BuyPopAnim);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This replaces the transparent drawable set just before it, leaving a ColorDrawable with
        // the default color 0, which is also transparent.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes ACTION_OUTSIDE events before the popup's own handling
                // sees them. All other events pass through unchanged.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }
    public interface onBtnSureClickListener {
        void onBtnItemClick(View view, String IndexID,String AttrPrice);

    }




}
