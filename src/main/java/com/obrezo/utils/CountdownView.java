package com.obrezo.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get code" button: start() disables it for a 60 s countdown, resetState() ends the countdown
 * and gives the button back.
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;
    private final CharSequence mNormalText;
    private int mSecond;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalText = getText();
    }

    public void start() {
        setEnabled(false);
        mSecond = TOTAL_SECOND;
        run();
    }

    @Override
    public void run() {
        if (mSecond == 0) {
            resetState();
            return;
        }
        setText(mSecond-- + "秒后重新获取");
        postDelayed(this, 1000);
    }

    public void resetState() {
        removeCallbacks(this);
        setText(mNormalText);
        setEnabled(true);
    }
}
