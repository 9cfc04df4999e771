// Stand-in for com.jyn.vcview.VerificationCodeView (served by no registry): a row of six
// one-digit fields for a payment password; typing moves to the next field, and once all six are
// filled the listener gets the whole code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    private static final int NUMBER = 6;
    private final EditText[] mFields = new EditText[NUMBER];
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUMBER; i++) {
            final int index = i;
            EditText field = new EditText(context);
            field.setGravity(Gravity.CENTER);
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        onDigit(index);
                    }
                }
            });
            mFields[i] = field;
            addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onDigit(int index) {
        if (index + 1 < NUMBER) {
            mFields[index + 1].requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (EditText field : mFields) {
            if (field.length() == 0) {
                return;
            }
            code.append(field.getText());
        }
        if (mListener != null) {
            mListener.onComplete(code.toString());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
