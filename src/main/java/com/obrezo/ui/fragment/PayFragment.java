/*
 * Lists courses of one type, media type and category, and opens the matching player or article
 * page on tap. The three filters come from the constructor and go unchanged into one getVideoList
 * request; a code-200 reply stores the list in mResult and hands the same list to the adapter, so
 * a tapped position indexes mResult directly.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MyVideoListViewAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.VideoListInfo;
import com.obrezo.ui.activity.ArticleDetailsActivity;
import com.obrezo.ui.activity.AudioPlayerActivity;
import com.obrezo.ui.activity.VideoPlayerActivity;

import java.util.List;

/**
 * 付费课程列表: the courses of one media type and category, type 1 paid (FreeFragment: 2 free).
 */
public class PayFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private int mType;
    private String mMediaType;
    private String mCategory;
    private ListView mLvVideo;
    /**
     * Stays null until a code-200 reply; rows, and so clicks, exist only after that, since the
     * adapter is set in the same step.
     */
    private List<VideoListInfo.ResultBean> mResult;

    @SuppressLint("ValidFragment")
    public PayFragment(int type, String media_type, String category) {
        mType = type;
        mMediaType = media_type;
        mCategory = category;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mLvVideo = view.findViewById(R.id.lv_list);
        mLvVideo.setOnItemClickListener(this);
        // The type goes as a string, e.g. 1 as "1", after the media type and category; the fourth
        // argument is always the string "1".
        Controller.getInstance().getVideoList(mMediaType, mCategory, String.valueOf(mType), "1", mCallBack);
        return view;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getVideoListSuccess(Response<VideoListInfo> response) {
            super.getVideoListSuccess(response);
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                mLvVideo.setAdapter(new MyVideoListViewAdapter(getActivity(), mResult));
            }
        }
    };

    /**
     * 1 视频, 2 音频, 3 文章, each opened with its cat_id; other media types open nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same list the adapter shows, so the position maps straight to its row.
        VideoListInfo.ResultBean bean = mResult.get(position);
        // The constant-first equals means a null media type gives null, not an exception; e.g. "2"
        // opens AudioPlayerActivity, while "4" or null leaves the tap doing nothing.
        Class<?> player = "1".equals(bean.getMedia_type()) ? VideoPlayerActivity.class
                : "2".equals(bean.getMedia_type()) ? AudioPlayerActivity.class
                : "3".equals(bean.getMedia_type()) ? ArticleDetailsActivity.class : null;
        if (player != null) {
            Intent intent = new Intent(getActivity(), player);
            // Only cat_id is passed to the opened page.
            intent.putExtra("cat_id", bean.getCat_id());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes mCallBack from the Controller singleton when the fragment is destroyed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
