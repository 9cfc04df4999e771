/*
 * Shows a fixed contact text under a title bar whose back button pops this page from the Router
 * stack; no request is made.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.view.TitleBar;

/**
 * 联系我们: the contact phone and hours.
 */
public class ContentusFragment extends BaseFragment {

    @Override
    protected int getContentLayoutId() {
        // The text layout supplies both the TitleBar and the tv_content view that is filled in
        // onCreateView.
        return R.layout.act_text;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The base title bar is hidden, and the layout's own TitleBar takes its place.
        hideTitleBar();
        TitleBar titleBar = inflate.findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("联系我们");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().popStack();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_content)).setText("客服电话：400-000-0000\n服务时间：每天 9:00-18:00");
        return inflate;
    }
}
