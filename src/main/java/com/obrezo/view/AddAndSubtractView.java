/*
 * A compound counter control that inflates a layout with plus, minus and number text views, and
 * starts the number at 1. Both buttons read the current count from the displayed text, change it
 * and write it back through setCurentCount. That method also notifies the single registered
 * listener. The minus button stops at 1 and shows a toast instead of lowering the count.
 */
package com.obrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.utils.ToastHelper;

/**
 * 增加或者减少
 */
public class AddAndSubtractView extends LinearLayout {
    private TextView add;
    private TextView sub;
    private TextView number ;
    private OnNumChangedListener onNumChangedListener;
    private Context mContext;
    private View mView;
    public AddAndSubtractView(Context context) {
        this(context,null);
        mContext = context;
    }

    public AddAndSubtractView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, and the three-argument constructor does the
        // inflation and listener setup for every construction path.
        this(context, attrs,-1);
        mContext = context;
    }
    public AddAndSubtractView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView must run first, because initListenter attaches click handlers to the views it
        // finds.
        initView(context);
        initListenter();
    }

    private void initListenter() {
        add .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }

        });
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sub();
            }

        });
    }



    private void sub() {
        String countText = number.getText().toString();
        int count = Integer.parseInt(countText);
        // Only counts above 1 go down, so 2 becomes 1 but 1 stays 1 and a toast appears. Tapping
        // therefore never takes the count below 1.
        if(count >1){
            count --;
            setCurentCount(count);
        }else{
            ToastHelper.shortToast(mContext,"不能再少了");
        }
    }

    private void add() {

        String countText = number.getText().toString();
        int count = Integer.parseInt(countText);
        count ++;
        setCurentCount(count);
    }

    /**
     * Used by taps and outside callers alike. No bound is checked here, and the listener fires on
     * every call, even when the value is unchanged.
     */
    public void setCurentCount(int count){
        number.setText("" + count);
        if(onNumChangedListener != null){
            onNumChangedListener.onNumChanged(this,count );
        }
    }

    public int getCurentCount(){
        return Integer.parseInt(number.getText().toString());
    }
    public void setOnNumChangedListener(OnNumChangedListener onNumChangedListener){
        this.onNumChangedListener = onNumChangedListener;
    }

    public interface OnNumChangedListener{
    void onNumChanged(View view, int num);
}
    private void initView(Context context) {
        mView = View.inflate(context, R.layout.add_and_subtract,this);
        add = (TextView) mView.findViewById(R.id.tvAdd);
        sub = (TextView)mView.findViewById(R.id.tvSub);
        number = (TextView) mView.findViewById(R.id.tvNumber);
        // No listener exists yet at this point, so nothing is told about the starting value of 1.
        number.setText(1+"");
    }
}
