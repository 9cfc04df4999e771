/*
 * Builds a focusable side popup from view_left_popupwindow that pairs a list of stores with a grid
 * of the chosen store's sub-categories. Tapping a store highlights it and fills the grid from that
 * store's cat list. Tapping a sub-category puts its cat_id on the grid's tag, hands the grid to
 * the host's click listener and then dismisses. setWindowAlpa(true) fades the host window, and
 * every dismissal fades it back through the dismiss listener. The context must be an Activity
 * because setWindowAlpa casts it to reach the host window.
 */
package com.obrezo.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.obrezo.R;
import com.obrezo.adapter.StoreGridAdapter;
import com.obrezo.adapter.StoreListAdapter;
import com.obrezo.info.StoreListInfo;
import com.obrezo.view.selectDate.DateUtils;

import java.util.List;

public class LeftPopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout. It is the popup's content, and every child view is looked up
     * from it.
     */
    private View mMenuView;
    private Context context;
    private View.OnClickListener myOnClick;
    private StoreGridAdapter mStoreGridAdapter;
    /**
     * Stores shown in the left list, where a list position indexes this list directly.
     */
    private List<StoreListInfo.ResultBean> mResult;
    /**
     * Sub-categories of the last tapped store. Each store tap replaces this list, and the grid
     * click reads it at tap time.
     */
    private List<StoreListInfo.ResultBean.CatBean> mCatBean;

    /**
     *
     * @param context 上下文
     * @param myOnClick 点击事件
     */
    public LeftPopupWindow(Activity context, List<StoreListInfo.ResultBean> result,View.OnClickListener myOnClick) {
        // Init runs only after the fields are assigned, because it reads context and mResult.
        super(context);
        this.context = context;
        this.myOnClick = myOnClick;
        this.mResult = result;
        Init();
    }

    private void Init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied. The popup's
        // width and height are set explicitly below instead.
        mMenuView = inflater.inflate(R.layout.view_left_popupwindow, null);

        this.setContentView(mMenuView);
        this.setAnimationStyle(R.style.AnimationLeftFade);
        //保护输入框数据
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The width is DateUtils.dip2Px applied to 300, and the height fills the parent.
        this.setWidth(DateUtils.dip2Px(context, 300));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup take key events such as back, so it can be closed without the title
        // button.
        this.setFocusable(true);

        // PopupWindow uses its background to handle back and outside touches on older platform
        // versions. A transparent drawable adds no visible frame.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // However the drawer closes (its own paths, back, a tap beside it), the host window undims
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });


        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of pop_layout counts as a tap outside the panel. It
                // dismisses the popup, which fades the host window back to full alpha. The listener
                // always returns true, so the root view consumes every touch.
                int popLayoutTop = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < popLayoutTop) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        TitleBar titleType = (TitleBar) mMenuView.findViewById(R.id.title_type);
        titleType.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Only the right title button acts. It dismisses the drawer.
                dismiss();
            }
        });

        ListView listview_typeOne = (ListView) mMenuView.findViewById(R.id.listview_typeOne);
        GridView gridview_typeTwo = (GridView) mMenuView.findViewById(R.id.gridview_typeTwo);

        // The left adapter is built once with all stores. The grid has no adapter until a store is
        // tapped, so it starts empty.
        StoreListAdapter mStoreListAdapter = new StoreListAdapter(context, mResult);
        listview_typeOne.setAdapter(mStoreListAdapter);
        listview_typeOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //左侧适配器选择
                mStoreListAdapter.setSeclection(position);
                mStoreListAdapter.notifyDataSetChanged();
                //右侧适配器
                mCatBean = mResult.get(position).getCat();
                mStoreGridAdapter = new StoreGridAdapter(context,mCatBean);
                gridview_typeTwo.setAdapter(mStoreGridAdapter);
                gridview_typeTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The host reads the tapped sub-category's cat_id from the grid's tag
                        parent.setTag(mCatBean.get(position).getCat_id());
                        myOnClick.onClick(parent);
                        dismiss();
                    }
                });

            }
        });

    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpa(final boolean isopen) {
        // Below API 11 the method does nothing, since ValueAnimator and the animated update need
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Window window = ((Activity) context).getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            // FLAG_DIM_BEHIND is set on the host window each time, both when fading and when
            // restoring.
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator va;
            if (isopen) {
                // Opening runs from 1.0 to 0.5 over 400 ms. With the default accelerate-decelerate
                // interpolator, the value is 0.75 at 200 ms.
                va = ValueAnimator.ofFloat(1.0f, 0.5f);
            } else {
                va = ValueAnimator.ofFloat(0.5f, 1.0f);
            }
            va.setDuration(400);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    // Each frame writes the value into the shared LayoutParams and pushes it back
                    // with setAttributes, so the window's alpha follows the animation.
                    lp.alpha = value;
                    window.setAttributes(lp);
                }
            });
            va.start();
        }
    }

}
