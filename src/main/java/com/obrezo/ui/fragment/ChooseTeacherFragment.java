/*
 * Loads the teachers with the stored user token behind a progress dialog, and on a 200 reply fills
 * the list with a ChooseTeacherAdapter. A click on a row that has a name writes that name and the
 * user id into the tvTeacher view of the hosting activity, then pops this page off the Router
 * stack. The callback is removed from the shared Controller in onDestroy, so a reply arriving
 * after that is not delivered here.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.ChooseTeacherAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.TeacherListInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 选择老师: a checked teacher's name (text) and user_id (tag) are written into the add-course form's tvTeacher
 * and the page closes.
 */
public class ChooseTeacherFragment extends BaseFragment {

    private ListView mLvList;

    @Override
    protected int getContentLayoutId() {
        // Shares the title-and-list layout; its own TitleBar is titled and wired to the back stack
        // in onCreateView.
        return R.layout.act_title_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The base title bar is hidden because the layout carries its own TitleBar, set up just
        // below.
        hideTitleBar();
        TitleBar titleBar = inflate.findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("选择老师");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().popStack();
            }
        });
        mLvList = inflate.findViewById(R.id.lv_list);
        // Both the success and the failure callback dismiss this progress, so every reply closes
        // it.
        ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getTeacherList(SpUserInfo.getUserToken(getActivity()), mCallBack);
        return inflate;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getTeacherListSuccess(Response<TeacherListInfo> response) {
            super.getTeacherListSuccess(response);
            ProgressUtils.dismiss();
            // Any other code leaves the list empty; the progress is already gone by then.
            if (response.body().getCode() == 200) {
                ChooseTeacherAdapter adapter = new ChooseTeacherAdapter(getActivity(), response.body().getResult());
                adapter.setOnItemClickListener(new ChooseTeacherAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(View view, String name, String userId) {
                        // A row without a name is ignored and the page stays open.
                        if (!TextUtils.isEmpty(name)) {
                            // tvTeacher is found in the activity, not in this fragment's view, so
                            // the form that opened this page must still be in the same activity.
                            TextView teacher = getActivity().findViewById(R.id.tvTeacher);
                            teacher.setText(name);
                            teacher.setTag(userId);
                            Router.getInstance().popStack();
                        }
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
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
