/*
 * Lists the signed-in user's comments of the type given to the constructor. The request goes out
 * with the stored token each time the view is created, and a reply with code 200 puts a
 * MeCommentAdapter on the list. The type lives only in a field set by the constructor, not in an
 * arguments bundle.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MeCommentAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.MyCommentInfo;

/**
 * The user's comments of one type ("1" online courses, "2" store goods, "3" points goods).
 */
public class CommentFragment extends BaseFragment {

    private final String mType;
    private ListView mLvList;

    @SuppressLint("ValidFragment")
    public CommentFragment(String type) {
        mType = type;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mLvList = inflate.findViewById(R.id.lv_list);
        // No progress is shown; the callback stays registered until onDestroy.
        Controller.getInstance().getMyComment(SpUserInfo.getUserToken(getActivity()), mType, mCallBack);
        return inflate;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getMyCommentSuccess(Response<MyCommentInfo> response) {
            super.getMyCommentSuccess(response);
            // Other codes and failed requests leave the list empty with no message.
            if (response.body().getCode() == 200) {
                mLvList.setAdapter(new MeCommentAdapter(getActivity(), response.body().getResult()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a late reply from reaching mLvList after the fragment is
        // gone.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
