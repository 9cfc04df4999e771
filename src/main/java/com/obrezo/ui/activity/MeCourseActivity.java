/*
 * Shows the user's course screen as two ViewPager tabs: reservations first, courses second. The
 * titlebar's back action finishes the activity. initView finds the views, then initTabview pairs
 * each title with its fragment at the same index before attaching TabFragmentDetailAdapter and
 * linking the TabLayout.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrezo.R;
import com.obrezo.adapter.TabFragmentDetailAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.ui.fragment.MyCourseFragment;
import com.obrezo.ui.fragment.ReservationFragment;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**************************************************************************************
 ******
 * Description: 个人我的课程
 ******
 *
 ***************************************************************************************/
public class MeCourseActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTxCommonTitlebar;
    private TabLayout mCourseTablayout;
    private ViewPager mCourseViewpager;
    private View view;

    /**
     * Both lists are filled only by initTabview, and a title and its page share the same index.
     */
    List<String> tabList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mecourse);
        initView();
    }

    private void initView() {
        mTxCommonTitlebar = findViewById(R.id.tx_common_titlebar);
        mTxCommonTitlebar.setTitle(R.string.tx_course);
        mTxCommonTitlebar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCourseTablayout = findViewById(R.id.course_tablayout);
        mCourseViewpager = findViewById(R.id.course_viewpager);
        mTxCommonTitlebar.setOnClickListener(this);
        // The views must be found before initTabview runs, because it uses both of them.
        initTabview();

    }

    /**
     * 初始化Tab页面
     */
    private void initTabview() {
        tabList.add("我的预约");
        tabList.add("我的课程");
        // One fragment per title: [Reservation, MyCourse].
        fragments.add(0, new ReservationFragment());
        // The indexes match tabList: 0 is "我的预约" and 1 is "我的课程".
        fragments.add(1, new MyCourseFragment());
        mCourseViewpager.setAdapter(new TabFragmentDetailAdapter(fragments, tabList, getSupportFragmentManager()));
        // The TabLayout builds its tabs and titles from the adapter that was just set.
        mCourseTablayout.setupWithViewPager(mCourseViewpager);
        //设置默认选项
        mCourseViewpager.setCurrentItem(0);
        // Tab 0 exists because setupWithViewPager created the two tabs.
        mCourseTablayout.getTabAt(0).select();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_common_titlebar:

                break;
        }
    }
}
