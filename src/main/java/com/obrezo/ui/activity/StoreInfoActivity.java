/*
 * Shows the signed-in user's store. onCreate finds the image and the three text views, shows
 * progress and requests the store with the saved token. getStoreInfoSuccess loads the thumbnail
 * with Glide, falling back to img_lodding_bg if loading fails, and fills the title, name and
 * booking count. A non-200 code shows the server's message instead. mCallBack is removed from
 * Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.StoreInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 门店信息: the user's store with its picture, title, address and bookings.
 */
public class StoreInfoActivity extends BaseActivity {

    private ImageView mIvStore;
    private TextView mTvTitle, mTvName, mTvNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_info);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("门店信息");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvStore = findViewById(R.id.iv_store);
        mTvTitle = findViewById(R.id.tv_title);
        mTvName = findViewById(R.id.tv_name);
        mTvNum = findViewById(R.id.tv_num);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The views are found before this request because the callback fills them.
        Controller.getInstance().getStoreInfo(SpUserInfo.getUserToken(this), mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getStoreInfoSuccess(Response<StoreInfo> response) {
            super.getStoreInfoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                StoreInfo.ResultBean store = response.body().getResult();
                // Glide is bound to this activity, so the image request follows the activity's
                // lifecycle.
                Glide.with(StoreInfoActivity.this).load(store.getThumb()).error(R.drawable.img_lodding_bg).into(mIvStore);
                mTvTitle.setText(store.getTitle());
                mTvName.setText(store.getName());
                // The count is followed by "预约"; for example, a num of 5 shows as "5预约".
                mTvNum.setText(store.getNum() + "预约");
            } else {
                // Concatenating with "" turns a null message into the text "null".
                ToastHelper.shortToast(StoreInfoActivity.this, "" + response.body().getMessage());
            }
        }

        @Override
        public void getStoreInfoFailure(Response<StoreInfo> response) {
            super.getStoreInfoFailure(response);
            // On failure only the progress is dismissed, and the views keep their layout contents.
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
