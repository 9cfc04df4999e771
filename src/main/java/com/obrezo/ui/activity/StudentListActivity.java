/*
 * Shows one course's details and its enrolled students, and lets the teacher sign students in and
 * end the course. The course id comes from the "course_id" intent extra and is kept in mCourse_id.
 * initData shows a progress dialog and asks the shared Controller for the detail, and the single
 * mCallBack routes every network reply back here. A successful detail reply fills the header views
 * and builds a StudentAdapter. A tap on a row's sign button goes through the adapter listener to
 * Controller.getSignStudent, and success reloads the detail, while the end-course button sends
 * getCourseOver with the same id.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.StudentAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.CommonResultInfo;
import com.obrezo.info.CourseDetailInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * @Description: 学生签到
 */
public class StudentListActivity extends BaseActivity implements View.OnClickListener {


    private TitleBar titleBar;
    private Context mContext;
    private TextView mTvClassName, mTvOrderNum, mTvTime, mTvOrderState;
    private StudentAdapter mStudentAdapter;
    private ListView mLvStudent;
    private Button mBtnCourseOver;
    private String mCourse_id;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_list);
        initView();
    }

    private void initView() {
        mContext = this;
        // Read once here. Reloads after a sign-in and the end-course request both reuse this
        // value, so a missing extra leaves every request with a null id.
        mCourse_id = getIntent().getStringExtra("course_id");
        titleBar = (TitleBar) findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.student_list);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTvClassName = (TextView) findViewById(R.id.tv_claa_name);
        mTvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvOrderState = (TextView) findViewById(R.id.tv_order_state);
        mBtnCourseOver = (Button) findViewById(R.id.btn_course_over);
        mBtnCourseOver.setOnClickListener(this);

        mLvStudent = (ListView) findViewById(R.id.lv_student);
        mLvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        initData(mCourse_id);
    }

    /**
     * 获取课程详情
     */
    private void initData(String course_id) {
        // Only the detail callbacks dismiss this dialog, so each call here is paired with a
        // getCourseDetail request that answers through mCallBack.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getCourseDetail(course_id, mCallBack);


    }

    /**
     * Fills the header from result.getCourse() and rebuilds the list, and is called only for a
     * detail reply whose body code is 200. A course state of 0 shows the not-full label and any
     * other value shows the full label. The end-course button is visible only when
     * getCourser_state() is the string "0", so "1" hides it.
     */
    private void setData(CourseDetailInfo.ResultBean result) {
        mTvClassName.setText(result.getCourse().getCourse_name());
        // Appends the unit character to the consumed count, so 5 is shown as "5人".
        mTvOrderNum.setText(result.getCourse().getCourse_consume() + "人");
        mTvTime.setText(result.getCourse().getCourse_time());
        if (result.getCourse().getState() == 0) {
            mTvOrderState.setText("(未约满)");
        } else {
            mTvOrderState.setText("(已约满)");
        }

        if (result.getCourse().getCourser_state().equals("0")) {
            mBtnCourseOver.setVisibility(View.VISIBLE);
        } else {
            mBtnCourseOver.setVisibility(View.GONE);
        }


        // A new adapter is created on each load, so a reload after sign-in replaces the list
        // contents instead of updating rows in place.
        mStudentAdapter = new StudentAdapter(mContext, result);
        mLvStudent.setAdapter(mStudentAdapter);
        mStudentAdapter.setOnItemClickListener(new StudentAdapter.OnItemClickListener() {
            @Override
            public void itemSignClickListenter(View view, String course_user_id, String student_id) {
                // The sign request answers through the same mCallBack, where a body code of 200
                // triggers a fresh detail load.
                Controller.getInstance().getSignStudent(course_user_id, student_id, mCallBack);
            }
        });
    }


    /**
     * One callback object serves the detail, sign and end-course requests. Each override first
     * calls the CallBack base method, then updates this screen.
     */
    private CallBack mCallBack = new CallBack() {
        @Override
        public void getCourseDetailSuccess(Response<CourseDetailInfo> response) {
            super.getCourseDetailSuccess(response);
            // The progress dialog shown in initData is dismissed on both success and failure,
            // whatever the body code.
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                setData(response.body().getResult());
            }
        }

        @Override
        public void getCourseDetailFailure(Response<CourseDetailInfo> response) {
            super.getCourseDetailFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getSignStudentSuccess(Response<CommonResultInfo> response) {
            super.getSignStudentSuccess(response);
            if (response.body().getCode() == 200) {
                ToastHelper.shortToastCenter(mContext, "成功");
                // Reloads the course detail so the tapped row shows its new state.
                initData(mCourse_id);

            }
        }

        @Override
        public void getSignStudentFailure(Response<CommonResultInfo> response) {
            super.getSignStudentFailure(response);
        }

        // Ending the course dismisses the dialog shown in setCourseOver but does not reload the
        // detail, so the button keeps the visibility from the last load.
        @Override
        public void getCourseOverSuccess(Response<CommonResultInfo> response) {
            super.getCourseOverSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                ToastHelper.shortToastCenter(mContext, "成功");
            }


        }

        @Override
        public void getCourseOverFailure(Response<CommonResultInfo> response) {
            super.getCourseOverFailure(response);
            ProgressUtils.dismiss();

        }
    };

    @Override
    public void onClick(View v) {
        // Only the end-course button is registered with this listener in initView.
        switch (v.getId()) {
            case R.id.btn_course_over:
                setCourseOver();
                break;

        }
    }

    /**
     * 课程结束
     */
    private void setCourseOver() {
        // Shown here and dismissed in getCourseOverSuccess or getCourseOverFailure.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getCourseOver(mCourse_id, mCallBack);
    }

}
