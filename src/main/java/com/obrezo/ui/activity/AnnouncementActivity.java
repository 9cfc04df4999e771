/*
 * Shows the news screen. On create it sets up the title bar, shows a progress dialog and asks
 * Controller for the news, passing a callback held in a field. When the reply arrives, the
 * callback hides the progress either way. Only when the body's code is 200 does it fill a two-tab
 * pager from the result and link the tab strip to it. On failure or any other code the pager gets
 * no adapter, and the callback is unregistered in onDestroy.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MyAnnouncementAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.base.Router;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.NewsInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;

/**
 * 新闻动态: group news and activity news in two tabs; a row opens NewsInfoFragment through Router.
 */
public class AnnouncementActivity extends BaseActivity {

    private TabLayout mTablayout;
    private ViewPager mViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annountcement_layout);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("新闻动态");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both views are looked up before getNews is called, because the callback writes to them
        // when the reply comes back.
        mTablayout = findViewById(R.id.annountcement_tablayout);
        mViewpager = findViewById(R.id.annountcement_viewpager);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getNews(mCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The news pages are pushed over this screen.
        Router.getInstance().init(this);
    }

    /**
     * The callback is built as a field initializer, so it already exists when onCreate passes it
     * to getNews. The same instance is handed to removeCallback in onDestroy.
     */
    private CallBack mCallBack = new CallBack() {
        @Override
        public void getNewsSuccess(Response<NewsInfo> response) {
            super.getNewsSuccess(response);
            ProgressUtils.dismiss();
            // Any code other than 200 leaves the pager with no adapter, so no tabs appear.
            if (response.body().getCode() == 200) {
                ArrayList<String> tabList = new ArrayList<>();
                // Tab order matters here: index 0 is group news and index 1 is activity news. The
                // adapter receives the labels in this order together with the full result.
                tabList.add("集团新闻");
                tabList.add("活动资讯");
                mViewpager.setAdapter(new MyAnnouncementAdapter(getSupportFragmentManager(), tabList, response.body().getResult()));
                mTablayout.setupWithViewPager(mViewpager);
            }
        }

        @Override
        public void getNewsFailure(Response<NewsInfo> response) {
            super.getNewsFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback removed here is the same instance registered in onCreate, so the controller
        // stops holding this screen's callback once the screen is destroyed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
