/*
 * Shows the user's collections in three ViewPager tabs. initview reads the stored token, shows one
 * progress dialog and sends three collection requests that share mCallBack. It then builds three
 * CollectFragment pages under fixed tab titles. Each code 200 reply collects one name per result,
 * cat_name for the first request and goods_name for the other two, and hands the list to the
 * fragment at the matching index. That means the fragment order must follow both the tab order and
 * the order of the three requests.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.TabFragmentDetailAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.CollectionThreeInfo;
import com.obrezo.info.ConllectionOneInfo;
import com.obrezo.info.ConllectionTwoInfo;
import com.obrezo.ui.fragment.CollectFragment;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**************************************************************************************
 * Description: 个人我的收藏
 *
 ***************************************************************************************/
public class MeCollectActivity extends BaseActivity {
    /**
     * Index-aligned with fragments: 0 pairs with request One, 1 with Two and 2 with Three.
     */
    List<String> tabList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private TitleBar titleBar;
    private TabLayout integral_tablayout;
    private ViewPager viewpager;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integral);
        initview();
    }

    private void initview() {
        mContext = this;
        titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.tx_mecollect);
        integral_tablayout = findViewById(R.id.integral_tablayout);
        viewpager = findViewById(R.id.integral_viewpager);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same stored token is sent with all three requests.
        String token = SpUserInfo.getUserToken(mContext);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // The requests go out before the fragments list is filled; the reply handlers index into
        // that list.
        Controller.getInstance().getMyCollectionOne(token, mCallBack);
        Controller.getInstance().getMyCollectionTwo(token, mCallBack);
        Controller.getInstance().getMyCollectionThree(token, mCallBack);

        tabList.add("线上课程");
        tabList.add("实体商城");
        tabList.add("积分商城");
        // The loop runs tabList.size() times, three here, so there is one page per title.
        for (int i = 0; i < tabList.size(); i++) {
            // Every tab gets a CollectFragment built with no argument; the reply of its
            // collection request hands it the names.
            fragments.add(i, new CollectFragment());
        }
        // The adapter receives both lists, and the TabLayout takes its tab titles from it.
        viewpager.setAdapter(new TabFragmentDetailAdapter(fragments, tabList, getSupportFragmentManager()));
        integral_tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Tab 0 exists because three tabs were attached on the line above.
        integral_tablayout.getTabAt(0).select();
    }


    private CallBack mCallBack = new CallBack() {
        // Each reply dismisses the progress dialog and fills the tab of its request.
        @Override
        public void getMyCollectionOneSuccess(Response<ConllectionOneInfo> response) {
            super.getMyCollectionOneSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 code leaves this tab's fragment without names.
            if (response.body().getCode() == 200) {
                List<String> names = new ArrayList<>();
                for (ConllectionOneInfo.ResultBean bean : response.body().getResult()) {
                    // Names come from cat_name here. The cast below holds because every entry in
                    // fragments is a CollectFragment.
                    names.add(bean.getCat_name());
                }
                ((CollectFragment) fragments.get(0)).setNames(names);
            }
        }

        @Override
        public void getMyCollectionOneFailure(Response<ConllectionOneInfo> response) {
            // A failure closes the dialog; the first tab gets no names.
            super.getMyCollectionOneFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getMyCollectionTwoSuccess(Response<ConllectionTwoInfo> response) {
            super.getMyCollectionTwoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                List<String> names = new ArrayList<>();
                for (ConllectionTwoInfo.ResultBean bean : response.body().getResult()) {
                    // This tab, index 1, uses goods_name from the second reply.
                    names.add(bean.getGoods_name());
                }
                ((CollectFragment) fragments.get(1)).setNames(names);
            }
        }

        @Override
        public void getMyCollectionTwoFailure(Response<ConllectionTwoInfo> response) {
            super.getMyCollectionTwoFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getMyCollectionThreeSuccess(Response<CollectionThreeInfo> response) {
            super.getMyCollectionThreeSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                List<String> names = new ArrayList<>();
                for (CollectionThreeInfo.ResultBean bean : response.body().getResult()) {
                    // This tab, index 2, uses goods_name from the third reply.
                    names.add(bean.getGoods_name());
                }
                ((CollectFragment) fragments.get(2)).setNames(names);
            }
        }

        @Override
        public void getMyCollectionThreeFailure(Response<CollectionThreeInfo> response) {
            super.getMyCollectionThreeFailure(response);
            // A failure closes the dialog; the third tab gets no names.
            ProgressUtils.dismiss();
        }
    };

}
