/*
 * Runs an add-course form where the user types a course name and class size. The user also picks a
 * time, a period, a class-hour count and a teacher through a date dialog, two bottom dialogs and a
 * teacher fragment. Picks are shown as TextView text; period and class hours are also kept as
 * ints, and the teacher id is read from mTvTeacher's tag. submitCourse checks the texts for
 * emptiness, then hands all values, the stored user token and mCallBack to Controller.addCourse.
 * The callback finishes the screen on code 200, and onDestroy removes it from Controller.
 */
package com.obrezo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.base.Router;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.CommonResultInfo;
import com.obrezo.ui.fragment.ChooseTeacherFragment;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.TitleBar;
import com.obrezo.view.selectDate.DialogChooseDate;

/**
 * 添加课程
 */

public class AddCourseActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RelativeLayout mRlTeacher;//老师
    private EditText mEdCourse;//课程
    private RelativeLayout mRelaSchedule;//课程时间
    private RelativeLayout mRelaEdStudent;//上课时段
    private EditText mEdSum;//上课人数
    private RelativeLayout mRelatConsum;//课时
    private Button mBtnSubmit;//提交
    /**
     * Period slot, 1–6, set by showCourseDia. It starts at 1, and submitCourse checks only
     * mTvEdStudent's text, not this field, before sending it.
     */
    private int mPeriod = 1;
    private TextView mTvGetTime;
    private TextView mTvEdStudent;
    private TextView mTvCourseTime;
    private TextView mTvTeacher;
    /**
     * Class-hour choice from showCourseTime, 1–4. It is also 1 until chosen.
     */
    private int mClassHours = 1;
    private Context mContext;
    /**
     * Shared by showCourseTime and showCourseDia, and each opening replaces it. The slot listeners
     * dismiss whichever dialog the field holds when they are tapped.
     */
    private Dialog mDialog;
    private ChooseTeacherFragment mChooseTeacherFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_course);
        initView();
    }

    private void initView() {
        // Set first because submitCourse passes it to every toast.
        mContext=this;
        titleBar = (TitleBar) findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.add_course);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择老师
        mRlTeacher = (RelativeLayout) findViewById(R.id.rl_teacher);
        mRlTeacher.setOnClickListener(this);
        //选择课程
        mEdCourse = (EditText) findViewById(R.id.ed_switch_course);
        //课程时间
        mRelaSchedule = (RelativeLayout) findViewById(R.id.rl_schedule_time);
        mRelaSchedule.setOnClickListener(this);
        mTvGetTime = (TextView) findViewById(R.id.tv_get_time);
        //上课时段
        mRelaEdStudent = (RelativeLayout) findViewById(R.id.rl_edit_student);
        mRelaEdStudent.setOnClickListener(this);
        mTvEdStudent = (TextView) findViewById(R.id.tv_ed_student);
        //上课人数
        mEdSum = (EditText) findViewById(R.id.ed_sum);
        //上课消耗课时
        mRelatConsum=(RelativeLayout) findViewById(R.id.rl_class_consumption);
        mRelatConsum.setOnClickListener(this);
        mTvCourseTime = (TextView) findViewById(R.id.tv_course_time);
        mTvTeacher = (TextView) findViewById(R.id.tvTeacher);
        //提交
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in initView. The two EditTexts get no listener and
        // are read only at submit.
        switch (v.getId()) {
            case R.id.rl_teacher:
                mChooseTeacherFragment=new ChooseTeacherFragment();
                // The Router is re-initialised with this activity immediately before startPage on
                // every tap of the teacher row.
                Router.getInstance().init(this);
                Router.getInstance().startPage(mChooseTeacherFragment);
                break;
            case R.id.rl_schedule_time:
                showTimeDia();
                break;
            case R.id.rl_edit_student:
                showCourseDia();
                break;
            case R.id.btn_submit:
                submitCourse();
                break;
            case R.id.rl_class_consumption:
                showCourseTime();
                break;
        }
    }

    /**
     * 添加课程消耗课时
     */
    private void showCourseTime() {

        // Reuses the six-slot dia_course layout. This dialog relabels slots one to four and hides
        // five and six, so mClassHours can only be 1–4.
        mDialog = new Dialog(this, R.style.DialogTheme);
        // dia_course is inflated fresh each time, so labels changed here do not carry over to the
        // copy that showCourseDia inflates.
        View view = View.inflate(this, R.layout.dia_course, null);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  // 底部显示
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, with height wrapped to content, pinned to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.show();

        final TextView tvone = (TextView) mDialog.findViewById(R.id.tv_one);
        // Labels are set in code after show, replacing whatever dia_course gives the first four
        // slots.
        tvone.setText("一课时");
        final TextView tvtwo = (TextView) mDialog.findViewById(R.id.tv_two);
        tvtwo.setText("二课时");
        final TextView tvthree = (TextView) mDialog.findViewById(R.id.tv_three);
        tvthree.setText("三课时");
        final TextView tvfour = (TextView) mDialog.findViewById(R.id.tv_four);
        tvfour.setText("四课时");
        final TextView tvfive = (TextView) mDialog.findViewById(R.id.tv_five);
        TextView tvsix = (TextView) mDialog.findViewById(R.id.tv_six);
        // GONE rather than INVISIBLE, so the hidden slots take no space and cannot be tapped.
        tvfive.setVisibility(View.GONE);
        tvsix.setVisibility(View.GONE);
        tvone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener copies its trimmed label to mTvCourseTime, closes the dialog and
                // stores its own number. For example, tapping tvthree shows 三课时 and sets
                // mClassHours to 3.
                mTvCourseTime.setText(tvone.getText().toString().trim());
                mDialog.dismiss();
                mClassHours = 1;
            }
        });
        tvtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCourseTime.setText(tvtwo.getText().toString().trim());
                mDialog.dismiss();
                mClassHours = 2;
            }
        });
        tvthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCourseTime.setText(tvthree.getText().toString().trim());
                mDialog.dismiss();
                mClassHours = 3;
            }
        });
        tvfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCourseTime.setText(tvfour.getText().toString().trim());
                mDialog.dismiss();
                mClassHours = 4;
            }
        });
    }

    /**
     * 上课时段
     */
    private void showCourseDia() {
        // A new Dialog is built on every tap of the period row, and the field then points at it
        // rather than at any earlier one.
        mDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dia_course, null);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  // 底部显示
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        //显示
        mDialog.show();

        // All six slots keep their layout text. The tapped label is copied into mTvEdStudent, and
        // mPeriod gets that slot's number.
        final TextView tvone = (TextView) mDialog.findViewById(R.id.tv_one);
        final TextView tvtwo = (TextView) mDialog.findViewById(R.id.tv_two);
        final TextView tvthree = (TextView) mDialog.findViewById(R.id.tv_three);
        final TextView tvfour = (TextView) mDialog.findViewById(R.id.tv_four);
        final TextView tvfive = (TextView) mDialog.findViewById(R.id.tv_five);
        final TextView tvsix = (TextView) mDialog.findViewById(R.id.tv_six);

        tvone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEdStudent.setText(tvone.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 1;
            }
        });
        tvtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEdStudent.setText(tvtwo.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 2;
            }
        });
        tvthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEdStudent.setText(tvthree.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 3;
            }
        });
        tvfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEdStudent.setText(tvfour.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 4;
            }
        });
        tvfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot five is visible here, unlike in showCourseTime. Tapping it shows its layout
                // label and sets mPeriod to 5.
                mTvEdStudent.setText(tvfive.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 5;
            }
        });
        tvsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvEdStudent.setText(tvsix.getText().toString().trim());
                mDialog.dismiss();
                mPeriod = 6;
            }
        });
    }

    /**
     * 显示日期Dialog
     */
    private void showTimeDia() {
        // The callback only writes the picked text into mTvGetTime. submitCourse later treats any
        // non-empty text there as a chosen time.
        DialogChooseDate dialogChoosePick = new DialogChooseDate(this, 1, new DialogChooseDate.Dialogcallback() {

            @Override
            public void pickDateResult(String data) {
                // The returned string is shown as is, with no trimming or format check here;
                // submitCourse trims it later.
                mTvGetTime.setText(data);
            }
        });
        dialogChoosePick.show();
    }

    /**
     * Checks run in the order below and stop at the first empty field with a toast. Values are
     * trimmed, so whitespace-only input counts as empty. mEdSum passes with any non-empty text,
     * since no number parsing happens. Then the course goes to the server with the teacher's user_id
     * (tvTeacher's tag).
     */
    private void submitCourse() {
        //课程
        String course = mEdCourse.getText().toString().trim();
        //课程时间
        String time = mTvGetTime.getText().toString().trim();
        //课程时段
        String edStudent = mTvEdStudent.getText().toString().trim();
        //上课人数
        String edSum = mEdSum.getText().toString().trim();
        // Read from the class-hours label. Only its emptiness is checked, while mClassHours
        // carries the number.
        String courseTime = mTvCourseTime.getText().toString().trim();
        // Not part of the checks below; a submission without a teacher is left to the server.
        String teacher=mTvTeacher.getText().toString().trim();
        // Example: with course and time both empty, only 请填写课程名称 appears. The time message shows
        // on the next press, once a name is filled in.
        if (TextUtils.isEmpty(course)) {
            ToastHelper.shortToast(mContext, "请填写课程名称");
        } else if (TextUtils.isEmpty(time)) {
            ToastHelper.shortToast(mContext, "请选择时间");
        } else if (TextUtils.isEmpty(edStudent)) {
            ToastHelper.shortToast(mContext, "请选择课程时段");
        } else if (TextUtils.isEmpty(edSum)) {
            ToastHelper.shortToast(mContext, "请输入上课人数");
        } else if (TextUtils.isEmpty(courseTime)) {
            ToastHelper.shortToast(mContext, "请选择消耗课时");
        } else {
            // The teacher id comes from mTvTeacher's tag, not its visible text, and nothing in
            // this class sets that tag. edSum goes as the raw string, while mPeriod and
            // mClassHours go as ints.
            Controller.getInstance().addCourse(SpUserInfo.getUserToken(mContext), (String) mTvTeacher.getTag(), course,
                    time, mPeriod, edSum, mClassHours, mCallBack);
        }
    }

    private CallBack mCallBack = new CallBack() {
        // Only addCourseSuccess is overridden here.
        @Override
        public void addCourseSuccess(Response<CommonResultInfo> response) {
            super.addCourseSuccess(response);
            // Even on the success callback the body code is checked. Code 200 means accepted and
            // closes the form. Any other code shows the server's message and keeps the form
            // filled, so the user can correct it and resubmit.
            if (response.body().getCode() == 200) {
                ToastHelper.shortToast(mContext, "提交成功");
                // finish happens only on code 200, and onDestroy then removes this callback.
                finish();
            } else {
                ToastHelper.shortToast(mContext, response.body().getMessage());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addCourse, which received mCallBack. Removing it here ties the callback's
        // life to this activity.
        Controller.getInstance().removeCallback(mCallBack);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only delegates to super; no request code is handled in this class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
