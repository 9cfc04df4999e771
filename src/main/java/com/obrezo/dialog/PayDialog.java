/*
 * Shows a full-width sheet at the bottom of the window with an amount line and three pay options.
 * A tap on an option closes the sheet and passes that option's number to the listener. Callers
 * chain setData and setListener after construction, and the listener in place at tap time is the
 * one called.
 */
package com.obrezo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;

/**
 * Bottom sheet that shows the amount and reports the chosen way to pay: 0 微信, 1 支付宝, 2 零钱.
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    private TextView mTvAmount;
    private OnPayClickListener mListener;

    public PayDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.view_pay_type);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvAmount = findViewById(R.id.tv_pay_amount);
        findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
        findViewById(R.id.tv_pay_alipay).setOnClickListener(this);
        findViewById(R.id.tv_pay_balance).setOnClickListener(this);
    }

    public PayDialog setData(String amount) {
        // The amount is shown as given after the yuan sign, so "12.50" reads ￥12.50.
        mTvAmount.setText("￥" + amount);
        return this;
    }

    public PayDialog setListener(OnPayClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Each option's tag in view_pay_type is its pay type.
        mListener.onPayClick(Integer.parseInt((String) v.getTag()));
    }

    public interface OnPayClickListener {
        void onPayClick(int payType);
    }
}
