// Stand-in for com.hjq.bar.OnTitleBarListener of hjq's TitleBar (served by no registry).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
