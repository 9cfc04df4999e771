/*
 * Shows the billing detail screen: onCreate sets its layout, then initView titles the bar with the
 * billing_detail string and makes its back action finish the activity.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.view.TitleBar;

/**
 * @description :账单详情
 */

public class BillingDetailsActivity extends BaseActivity {
    private TitleBar titleBar;
    private View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_billing_detail);
        initView();
    }

    private void initView() {
        titleBar= findViewById(R.id.tx_common_titlebar);
        // The title comes from a string resource id, so it follows the app's locale.
        titleBar.setTitle(R.string.billing_detail);
        // This is com.obrezo.view.TitleBar, not the com.hjq one, so back is wired with
        // setOnBackListener and only finishes.
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
