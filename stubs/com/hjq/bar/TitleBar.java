// Stand-in for hjq's com.hjq.bar.TitleBar (served by no registry): a bar with a back view on the
// left, the title in the centre and an optional right view, each reporting its clicks to the
// OnTitleBarListener. Layouts may set the texts with the app attributes leftTitle (default "<"),
// title and rightTitle.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        CharSequence left = attrText(attrs, "leftTitle");
        mLeftView = addText(left != null ? left : "<", Gravity.START | Gravity.CENTER_VERTICAL, 16);
        mTitleView = addText(attrText(attrs, "title"), Gravity.CENTER, 18);
        addText(attrText(attrs, "rightTitle"), Gravity.END | Gravity.CENTER_VERTICAL, 16);
    }

    /**
     * Reads an attribute by its name whatever its namespace: a string resource or a literal.
     */
    private CharSequence attrText(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private TextView addText(CharSequence text, int gravity, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }
}
