/*
 * Shows the course name and brief from the summary of the detail bean passed to the constructor;
 * no request is made.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.info.VideodetailInfo;

/**
 * 简介: the course name and its synopsis.
 */
public class IntroductionFragment extends BaseFragment {

    private VideodetailInfo.ResultBean mBean;

    @SuppressLint("ValidFragment")
    public IntroductionFragment(VideodetailInfo.ResultBean bean) {
        // The constructor is the only way the bean gets in, and it is kept only in this field.
        mBean = bean;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_introduction;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        TextView title = view.findViewById(R.id.tv_intro_title);
        TextView brief = view.findViewById(R.id.tv_intro_brief);
        // Both texts are read from getSummary(), so the bean needs a summary by the time the view
        // is created.
        title.setText(mBean.getSummary().getCat_name());
        brief.setText(mBean.getSummary().getBrief());
        return view;
    }
}
