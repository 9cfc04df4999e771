/*
 * Loads the comments of the course whose cat id is passed to the constructor and shows them in a
 * vertical RecyclerView. The request carries no user token. A reply with code 200 sets a new
 * CommentRecyclerAdapter, and the callback is removed from the Controller in onDestroy, so a later
 * reply is dropped.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.CommentRecyclerAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.CommentInfo;

/**
 * 评论: the comments of the course cat_id.
 */
public class CommentListFragment extends BaseFragment {

    private String mCatId;
    private RecyclerView mRecyclerComment;

    @SuppressLint("ValidFragment")
    public CommentListFragment(String catId) {
        mCatId = catId;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_recycler;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mRecyclerComment = view.findViewById(R.id.recycler_list);
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter arrives.
        mRecyclerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cat id is sent exactly as the constructor received it.
        Controller.getInstance().getCourseComment(mCatId, mCallBack);
        return view;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getCourseCommentSuccess(Response<CommentInfo> response) {
            super.getCourseCommentSuccess(response);
            // Other codes and failures leave the list empty with no message.
            if (response.body().getCode() == 200) {
                mRecyclerComment.setAdapter(new CommentRecyclerAdapter(getActivity(), response.body().getResult()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
