/*
 * Lists the store's teachers and lets each one be edited or deleted, reloading the list after
 * every change. initData shows progress and requests the list. On success, a new
 * TeacherManagerAdapter is built over the result, and its edit and delete clicks call back into
 * this activity. Edit first fetches that single teacher with getItemTeacherInfo and only then
 * opens showEditDialog on the fetched data; saving sends saveTeacherInfo. Save and delete both end
 * in changed, which reloads through initData on code 200. Every request shows the progress dialog,
 * and every handler in mCallBack dismisses it.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.TeacherManagerAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.CommonResultInfo;
import com.obrezo.info.ItemTeacherInfo;
import com.obrezo.info.TeacherListInfo;
import com.obrezo.utils.ToastHelper;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

/**
 * 老师管理: the store's teachers; a teacher's name and phone are edited in a dialog, or the teacher
 * is deleted.
 */
public class TeacherManageActivity extends BaseActivity {

    private Context mContext;
    private ListView mLvList;
    private String mToken;
    /**
     * The last loaded list, used by edit clicks to turn a position into a user id. It matches the
     * adapter on screen because both are set from the same response.
     */
    private List<TeacherListInfo.ResultBean> mResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_title_list);
        mContext = this;
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("老师管理");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvList = findViewById(R.id.lv_list);
        // Read before initData because every request on this screen sends it.
        mToken = SpUserInfo.getUserToken(mContext);
        initData();
    }

    /**
     * Called at start and after each successful save or delete. Each successful load builds a new
     * adapter that replaces the old one.
     */
    private void initData() {
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getTeacherList(mToken, mCallBack);
    }

    /**
     * Takes the freshly fetched teacher rather than the list row, so the fields start from the
     * server's values. The teacher is final so the save listener can send its user id.
     */
    private void showEditDialog(final ItemTeacherInfo.ResultBean teacher) {
        View view = View.inflate(mContext, R.layout.dia_teacher_edit, null);
        final EditText edName = view.findViewById(R.id.ed_name);
        final EditText edPhone = view.findViewById(R.id.ed_phone);
        edName.setText(teacher.getFullname());
        edPhone.setText(teacher.getMobile_phone());
        // Cancel has a null listener, so it only closes the dialog and sends nothing.
        new AlertDialog.Builder(mContext).setTitle("编辑老师").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        // Name and phone are trimmed before sending; a field left empty is sent as
                        // an empty string.
                        Controller.getInstance().saveTeacherInfo(mToken, teacher.getUser_id(),
                                edName.getText().toString().trim(), edPhone.getText().toString().trim(), mCallBack);
                    }
                }).show();
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getTeacherListSuccess(Response<TeacherListInfo> response) {
            super.getTeacherListSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // Kept in a field so onEditItemClick can map a position to a user id.
                mResult = response.body().getResult();
                TeacherManagerAdapter adapter = new TeacherManagerAdapter(mContext, mResult);
                adapter.setOnClickListener(new TeacherManagerAdapter.OnItemClickListener() {
                    @Override
                    public void onEditItemClick(int i) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        // Does not open the dialog yet. It fetches that teacher first, and
                        // getItemTeacherInfoSuccess opens the dialog.
                        Controller.getInstance().getItemTeacherInfo(mToken, mResult.get(i).getUser_id(), mCallBack);
                    }

                    @Override
                    public void onDeleteItemClick(String userId) {
                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                        // Delete receives the user id straight from the adapter and is sent at
                        // once; this screen shows no confirmation.
                        Controller.getInstance().deleteTeacher(mToken, userId, mCallBack);
                    }
                });
                mLvList.setAdapter(adapter);
            }
        }

        @Override
        public void getTeacherListFailure(Response<TeacherListInfo> response) {
            super.getTeacherListFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getItemTeacherInfoSuccess(Response<ItemTeacherInfo> response) {
            super.getItemTeacherInfoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // With a non-200 code, only the progress is dismissed; no dialog and no message
                // are shown.
                showEditDialog(response.body().getResult());
            }
        }

        @Override
        public void getItemTeacherInfoFailure(Response<ItemTeacherInfo> response) {
            super.getItemTeacherInfoFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void saveTeacherInfoSuccess(Response<CommonResultInfo> response) {
            super.saveTeacherInfoSuccess(response);
            // changed dismisses the progress itself, so this handler does not.
            changed(response);
        }

        @Override
        public void saveTeacherInfoFailure(Response<CommonResultInfo> response) {
            super.saveTeacherInfoFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void deleteTeacherSuccess(Response<CommonResultInfo> response) {
            super.deleteTeacherSuccess(response);
            changed(response);
        }

        @Override
        public void deleteTeacherFailure(Response<CommonResultInfo> response) {
            super.deleteTeacherFailure(response);
            ProgressUtils.dismiss();
        }
    };

    /**
     * A saved or deleted teacher reloads the list; a refusal shows the server's message.
     */
    private void changed(Response<CommonResultInfo> response) {
        // The progress is dismissed first; on code 200, initData shows it again for the reload.
        ProgressUtils.dismiss();
        if (response.body().getCode() == 200) {
            initData();
        } else {
            ToastHelper.shortToast(mContext, response.body().getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
