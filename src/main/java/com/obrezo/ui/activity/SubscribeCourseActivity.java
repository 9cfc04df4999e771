/*
 * Lists a teacher's courses for a chosen day, with a horizontal strip of days above the list. On
 * start it reads the stored level and token through SPhelper, sets the add-course link's
 * visibility from the level, and loads the current day's courses. Tapping a day in WeekTimeAdapter
 * stores that date and loads again. Each load shows a progress dialog and calls
 * Controller.getTeacherCourse with the token and date. mCallBack then dismisses the dialog and,
 * for a body code of 200, replaces the course list.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.CourseAdapter;
import com.obrezo.adapter.WeekTimeAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.TeacherCourseInfo;
import com.obrezo.utils.DateUtil;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;

import java.util.List;

/**
 * @Description: 预约课程
 */
public class SubscribeCourseActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView mIvBack;
    private TextView mTvTitle, mTvAddCourse;
    private RecyclerView mRecyclerWeek,mRecyclerCourse;
    private WeekTimeAdapter mTimeAdapter;
    private CourseAdapter mCourseAdapter;
    /**
     * date holds the day last requested as a yyyy-MM-dd string. mLevel and mToken are read once in
     * initView and default to an empty string when nothing is stored.
     */
    private String date,mLevel,mToken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_course);
        initView();
    }

    private void initView() {
        mContext = SubscribeCourseActivity.this;
        mRecyclerWeek = (RecyclerView) findViewById(R.id.recycler_week);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerWeek.setLayoutManager(manager);
        mRecyclerCourse = (RecyclerView) findViewById(R.id.recycler_course);
        mRecyclerCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mTvAddCourse = (TextView) findViewById(R.id.tv_add_course);
        mTvAddCourse.setOnClickListener(this);
        mLevel = (String) SPhelper.get(mContext, "level", "");
        mToken = (String) SPhelper.get(mContext, "token", "");

        // Levels "1" and "3" show the add-course link, and "2" hides it while keeping its space.
        // Any other value, including the empty default, leaves the visibility set in the layout.
        if (mLevel.equals("1")) {
            mTvAddCourse.setVisibility(View.VISIBLE);
        } else if (mLevel.equals("2")) {
            mTvAddCourse.setVisibility(View.INVISIBLE);
        } else if (mLevel.equals("3")) {
            mTvAddCourse.setVisibility(View.VISIBLE);
        }
        mTimeAdapter = new WeekTimeAdapter(mContext);
        mRecyclerWeek.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new WeekTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String date) {
                // Qualified with the class name because the listener's parameter shadows the date
                // field.
                SubscribeCourseActivity.this.date = date;
                initData(date);
            }
        });
        // The first load uses the current date formatted as yyyy-MM-dd, before any day is tapped.
        date = DateUtil.getCurrDate("yyyy-MM-dd");
        initData(date);
    }


    /**
     * Each call shows a dialog that only mCallBack dismisses, on success or failure.
     */
    private void initData(String date) {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getTeacherCourse(mToken,date, mCallBack);
    }

    /**
     * Builds a new CourseAdapter for each reply, so switching days replaces the whole list.
     */
    private void initAdapter(List<TeacherCourseInfo.ResultBean> result) {
        mCourseAdapter = new CourseAdapter(mContext,result);
        mRecyclerCourse.setAdapter(mCourseAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_course:
                // Opens AddCourseActivity through BaseActivity.startAct.
                startAct(AddCourseActivity.class);
                break;
        }
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getTeacherCourseSuccess(Response<TeacherCourseInfo> response) {
            super.getTeacherCourseSuccess(response);
            ProgressUtils.dismiss();
            // A reply with any other body code keeps the previous list on screen.
            if (response.body().getCode() == 200) {
                initAdapter(response.body().getResult());
            }
        }

        @Override
        public void getTeacherCourseFailure(Response<TeacherCourseInfo> response) {
            super.getTeacherCourseFailure(response);
            ProgressUtils.dismiss();
        }
    };
}
