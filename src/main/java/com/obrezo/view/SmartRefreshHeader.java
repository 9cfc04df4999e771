/*
 * A SmartRefreshLayout pull-to-refresh header that is just a centred line of text with 12 dp of
 * vertical padding.
 */
package com.obrezo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.obrezo.view.selectDate.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The pull-to-refresh header: one line of text.
 */
public class SmartRefreshHeader extends AppCompatTextView implements RefreshHeader {

    public SmartRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DateUtils.dip2Px(context, 12);
        setPadding(0, padding, 0, padding);
        // The text is set once here and nothing in this class changes it as the refresh state
        // changes.
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        // The header is its own view, so this text view itself is what gets added.
        return this;
    }
}
