/*
 * A full-width purchase popup. It shows the first result's image, name, stock and price, up to two
 * attribute rows and a quantity counter. The popup keeps none of the choices itself: each quantity
 * change, attribute pick and confirm tap is forwarded at once to the caller's listener, so the
 * caller must collect these values before acting on confirm. The close icon dismisses the window.
 * All views and handlers are set up in the constructor.
 */
package com.obrezo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.adapter.ColorAdapter;
import com.obrezo.adapter.SpecifAdapter;
import com.obrezo.info.GoodDetailInfo;

import java.util.List;

/**
 * 弹出框
 */

public class BuyPopUpWindow extends PopupWindow {
    private Context mContext;
    /**
     * Package-private rather than private, so other classes in this package can reach the list
     * directly.
     */
    List<GoodDetailInfo.ResultBean> mResultBeans;
    private onBtnSureClickListener mClickListener;
    private LayoutInflater mInflater;
    private View mContentView;

    /**
     * result must be non-null and non-empty, since element 0 supplies the image, name, stock and
     * price before any size check runs. Only the first element is ever read.
     */
    public BuyPopUpWindow(Context context, List<GoodDetailInfo.ResultBean> result, onBtnSureClickListener listener) {
        super(context);
        mContext = context;
        mResultBeans = result;
        mClickListener = listener;
        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.shopping_popupwindow, null);
        //关闭
        ImageView btnClose = (ImageView) mContentView.findViewById(R.id.img_close);
        //商品图片
        ImageView imgShopp = (ImageView) mContentView.findViewById(R.id.shopping_img);
        //确定
        Button button = (Button) mContentView.findViewById(R.id.btn_shopping_confirm);
        //商品的库存
        TextView tvNumber = (TextView) mContentView.findViewById(R.id.tv_number);

        //商品的价格
        TextView tvPrice = (TextView) mContentView.findViewById(R.id.tv_price);

        //计算商品数量的
        AddAndSubtractView andSubtractView = (AddAndSubtractView) mContentView.findViewById(R.id.view_count);

        //控件的LinearLayout
        LinearLayout lineSpecif = (LinearLayout) mContentView.findViewById(R.id.line_specif);
        LinearLayout lineColor = (LinearLayout) mContentView.findViewById(R.id.line_color);

        //显示商品属性类型
        TextView tvSpecif = (TextView) mContentView.findViewById(R.id.tv_specif);
        TextView tvColor = (TextView) mContentView.findViewById(R.id.tv_color);
        //显示商品的名字
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        //属性布局的RecyclerView
        RecyclerView RecycleSpecif = (RecyclerView) mContentView.findViewById(R.id.specif_recycle);
        RecyclerView ColorSpecif = (RecyclerView) mContentView.findViewById(R.id.color_recycle);

        //图片
        Glide.with(mContext)
                .load(mResultBeans.get(0).getOriginal_img())
                .into(imgShopp);
        //存入名称
        tvTitle.setText(mResultBeans.get(0).getGoods_name() + "");

        //存入库存和价格
        tvNumber.setText("库存" + mResultBeans.get(0).getGoods_number() + "件");
        // The trailing + "" turns the price into text, so a null price shows as "null" rather than
        // throwing.
        tvPrice.setText(mResultBeans.get(0).getUser_price() + "");


        //显示商品的规格
        if (mResultBeans != null && mResultBeans.size() > 0) {
            GoodDetailInfo.ResultBean bean = mResultBeans.get(0);
            if (bean != null) {
                List<GoodDetailInfo.ResultBean.GoodsAttrBean> goods_attr = mResultBeans.get(0).getGoods_attr();
                //判断  判断的是 尺码  颜色
                if (goods_attr != null && goods_attr.size() > 0) {

                    //尺码
                    if (!TextUtils.isEmpty(goods_attr.get(0).getAttr_name())) {
                        lineSpecif.setVisibility(View.VISIBLE);
                        tvSpecif.setText(goods_attr.get(0).getAttr_name() + "");

                        // The first attribute's options go to SpecifAdapter, and each tap reports
                        // the chosen option's id to onViewAttrIdClick.
                        List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> attrs = goods_attr.get(0).getAttrs();

                        SpecifAdapter specifAdapter = new SpecifAdapter(mContext, attrs);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        RecycleSpecif.setLayoutManager(manager);
                        RecycleSpecif.setAdapter(specifAdapter);
                        specifAdapter.setClickListenr(new SpecifAdapter.onClickListenr() {
                            //调用商品的属性
                            @Override
                            public void onItemClick(String attrId) {
                                String attr = attrId.toString();
                                mClickListener.onViewAttrIdClick(attr);

                            }
                        });


                    }

                    //颜色
                    if (goods_attr.size() > 1 && !TextUtils.isEmpty(goods_attr.get(1).getAttr_name())) {
                        //显示
                        lineColor.setVisibility(View.VISIBLE);
                        //存入数据
                        tvColor.setText(goods_attr.get(1).getAttr_name() + "");
                        // Reached only when a second attribute exists, because size() > 1 is
                        // checked before get(1). This holds even when the first row was skipped
                        // for an empty name.
                        List<GoodDetailInfo.ResultBean.GoodsAttrBean.AttrsBean> attrs = goods_attr.get(1).getAttrs();
                        ColorAdapter colorAdapter = new ColorAdapter(mContext, attrs);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ColorSpecif.setLayoutManager(manager);
                        ColorSpecif.setAdapter(colorAdapter);
                        colorAdapter.setClickListenr(new ColorAdapter.onClickListenr() {
                            //调用商品的属性
                            @Override
                            public void onItemClick(String attrId) {
                                String attr = attrId.toString();
                                // A separate callback is used for the second row, so the caller
                                // can tell the two rows apart.
                                mClickListener.onViewAttrIdTwoClick(attr);

                            }
                        });

                    }

                }
            }

        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the view is passed. The quantity and attribute ids must come from the
                // values the earlier callbacks reported.
                mClickListener.onBtnItemClick(view);
            }
        });

        // The counter starts at 1 and fires no callback for that first value, so the caller should
        // assume 1 until a change arrives.
        andSubtractView.setOnNumChangedListener(new AddAndSubtractView.OnNumChangedListener() {
            @Override
            public void onNumChanged(View view, int curNum) {

                mClickListener.onViewCountClick(view, curNum);
            }
        });


        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BuyPopAnim);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This overrides the transparent drawable just set, leaving a default ColorDrawable whose
        // color 0 is also transparent.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes ACTION_OUTSIDE events before the popup's own handling sees them; other
                // events pass through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Callers must implement all four callbacks, because the popup calls each of them without a
     * null check.
     */
    public interface onBtnSureClickListener {
        void onViewCountClick(View view, int num);

        void onViewAttrIdClick(String attrId);

        void onViewAttrIdTwoClick(String attrTwoId);

        void onBtnItemClick(View view);

    }
}
