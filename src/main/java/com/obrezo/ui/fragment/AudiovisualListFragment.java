/*
 * Shows a course's chapters from the VideodetailInfo bean passed to the constructor, in the shared
 * list layout with its title bar hidden. A tap highlights the row through the adapter's choice
 * position. It then takes the entry at that position from mBean.getGoods() and passes on its
 * video, name and index.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.adapter.AudiovisualListAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.event.VideoMessage;
import com.obrezo.event.VideoMsg;
import com.obrezo.info.VideodetailInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 课时: the chapters of a course. A tapped chapter is highlighted and handed to the player: through
 * VideoMsg when the host activity implements it (audio, article), else as an EventBus VideoMessage
 * (video).
 */
public class AudiovisualListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private VideodetailInfo.ResultBean mBean;
    private AudiovisualListAdapter mAdapter;

    @SuppressLint("ValidFragment")
    public AudiovisualListFragment(VideodetailInfo.ResultBean bean) {
        mBean = bean;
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
        ListView listView = view.findViewById(R.id.lv_list);
        // The adapter and the click handler read the same mBean, so a row position and a getGoods
        // index refer to the same chapter.
        mAdapter = new AudiovisualListAdapter(getActivity(), mBean);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting the choice and then notifying redraws the rows, so the highlight moves to the
        // tapped one.
        mAdapter.setChoicePos(position);
        mAdapter.notifyDataSetChanged();
        // The position is used directly as the index into getGoods(), so the adapter's rows must
        // follow that list's order.
        VideodetailInfo.ResultBean.GoodsBean goods = mBean.getGoods().get(position);
        // The host is checked on every tap, so the same fragment works under either kind of
        // activity.
        if (getActivity() instanceof VideoMsg) {
            ((VideoMsg) getActivity()).sendMessage(goods.getGoods_video(), goods.getGoods_name(), position);
        } else {
            EventBus.getDefault().post(new VideoMessage(goods.getGoods_video(), goods.getGoods_name(), position));
        }
    }
}
