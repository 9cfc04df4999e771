/*
 * Inflates the title bar layout into itself, then gives setters for the title text and the back
 * button's click handler.
 */
package com.obrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrezo.R;

/**
 * The screens' title bar: a back button and a centred title.
 */
public class TitleBar extends RelativeLayout {
    private TextView mTvTitle;
    private TextView mTvBack;

    public TitleBar(Context context) {
        // A bar created in code goes through the same inflation, just with no XML attributes.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes it the parent of the inflated views, so their ids can be
        // found right after.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        mTvTitle = findViewById(R.id.tv_bar_title);
        mTvBack = findViewById(R.id.tv_bar_back);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Tapping back does nothing until a listener has been set here.
     */
    public void setOnBackListener(OnClickListener listener) {
        mTvBack.setOnClickListener(listener);
    }
}
