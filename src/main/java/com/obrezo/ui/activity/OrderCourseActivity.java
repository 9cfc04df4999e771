/*
 * Lists the sessions of a course and books them. onCreate reads the stored token and the "pid"
 * extra, then initData requests the session list; each 200 reply builds a new OrderCourseAdapter
 * whose item click books that session through setCourseList. A successful booking shows 预约成功 and
 * calls initData again, so the list is refetched; a refused one shows the server message. All
 * replies arrive at mCallBack, and each handler dismisses the progress dialog.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.OrderCourseAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.OrderCourseListInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 预约课程: the sessions of a bought offline course ("pid"), each bookable.
 */
public class OrderCourseActivity extends BaseActivity {

    private Context mContext;
    private RecyclerView mRecyclerCourse;
    /**
     * Both are read once in onCreate; a missing "pid" extra leaves mPid null.
     */
    private String mToken, mPid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_course);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("预约课程");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerCourse = findViewById(R.id.recycler_course);
        mRecyclerCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mToken = SpUserInfo.getUserToken(mContext);
        mPid = getIntent().getStringExtra("pid");
        initData();
    }

    private void initData() {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        // Called on create and after each successful booking.
        Controller.getInstance().getCourseList(mToken, mPid, mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getCourseListSuccess(Response<OrderCourseListInfo> response) {
            super.getCourseListSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // A non-200 list reply leaves the previous adapter, or an empty list on first
                // load.
                OrderCourseAdapter adapter = new OrderCourseAdapter(mContext, response.body().getResult());
                adapter.setOnItemClickListener(new OrderCourseAdapter.OnItemClickListenr() {
                    @Override
                    public void onItemClick(View v, String courseId) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        Controller.getInstance().setCourseList(mToken, courseId, mCallBack);
                    }
                });
                mRecyclerCourse.setAdapter(adapter);
            }
        }

        @Override
        public void getCourseListFailure(Response<OrderCourseListInfo> response) {
            super.getCourseListFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void setCourseListSuccess(Response<MsgInfo> response) {
            super.setCourseListSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                ToastHelper.shortToast(mContext, "预约成功");
                // The reload replaces the adapter with a fresh one built from the new reply.
                initData();
            } else {
                // A refused booking keeps the list as it is and shows why.
                ToastHelper.shortToast(mContext, response.body().getMessage());
            }
        }

        @Override
        public void setCourseListFailure(Response<MsgInfo> response) {
            super.setCourseListFailure(response);
            // A transport failure only dismisses the dialog, with no message.
            ProgressUtils.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both kinds of request used mCallBack, so it is the one removed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
