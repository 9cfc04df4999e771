/*
 * Browses courses by category through one shared callback. onCreate wires the three category lists
 * to onItemClick, shows the progress dialog and requests the online course tree; the reply fills
 * all three lists from one result kept in mResult. A tap maps its row to a category id through
 * mResult and requests that category's courses, which replace the detail list. Every success and
 * failure handler dismisses the progress dialog, and onDestroy gives the callback to
 * Controller.removeCallback.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.ClassDetailAdapter;
import com.obrezo.adapter.ClassFicationAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.ClassDetailInfo;
import com.obrezo.info.OnlineCourseInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 课程分类: the hot, age and type categories; a tapped category lists its courses below them.
 */
public class ClassiFicationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView mLvHot, mLvAge, mLvType, mLvClassDetail;
    /**
     * Set on every course-tree reply; onItemClick reads the hot, age and type lists from it by row
     * position.
     */
    private OnlineCourseInfo.ResultBean mResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_classfication);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("课程分类");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLvHot = findViewById(R.id.lv_hot);
        mLvAge = findViewById(R.id.lv_age);
        mLvType = findViewById(R.id.lv_type);
        mLvClassDetail = findViewById(R.id.lv_class_detail);
        mLvHot.setOnItemClickListener(this);
        mLvAge.setOnItemClickListener(this);
        mLvType.setOnItemClickListener(this);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getOnlineCourse(mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getOnlineCourseSuccess(Response<OnlineCourseInfo> response) {
            super.getOnlineCourseSuccess(response);
            ProgressUtils.dismiss();
            mResult = response.body().getResult();
            // On a failed request, a non-200 code or an empty result, the three lists keep their
            // earlier adapters.
            if (response.body().getCode() == 200 && mResult != null) {
                // All three lists share the same result; only the second argument differs.
                mLvHot.setAdapter(new ClassFicationAdapter(ClassiFicationActivity.this, "1", mResult));
                mLvAge.setAdapter(new ClassFicationAdapter(ClassiFicationActivity.this, "2", mResult));
                mLvType.setAdapter(new ClassFicationAdapter(ClassiFicationActivity.this, "3", mResult));
            }
        }

        @Override
        public void getOnlineCourseFailure(Response<OnlineCourseInfo> response) {
            super.getOnlineCourseFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getClassDetailSuccess(Response<ClassDetailInfo> response) {
            super.getClassDetailSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 reply leaves the previous detail list on screen.
            if (response.body().getCode() == 200) {
                mLvClassDetail.setAdapter(new ClassDetailAdapter(ClassiFicationActivity.this, response.body().getResult()));
            }
        }

        @Override
        public void getClassDetailFailure(Response<ClassDetailInfo> response) {
            super.getClassDetailFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped list is told apart by identity: a tap on the age list at position 2 uses
        // mResult.getAge().get(2). Rows exist only after the adapters were set, and that needs a
        // non-null mResult.
        String catId = parent == mLvHot ? mResult.getHot().get(position).getCat_id()
                : parent == mLvAge ? mResult.getAge().get(position).getCat_id()
                : mResult.getType().get(position).getCat_id();
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getClassDetail(catId, mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request here passed mCallBack, so that is the object handed to removeCallback.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
