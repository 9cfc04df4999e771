/*
 * Lists the group news held in the ResultBean passed to the constructor and makes no request of
 * its own. A row click reads the url of the ArrJtBean at that position and opens it in a new
 * NewsInfoFragment through the Router.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.adapter.MyGroupListViewAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.info.NewsInfo;

/**
 * 集团新闻: the arr_jt news; a row opens its page in NewsInfoFragment.
 */
public class GroupFragment extends BaseFragment {

    /**
     * Protected so that subclasses can build other adapters over the same reply.
     */
    protected final NewsInfo.ResultBean mNewsInfo;

    @SuppressLint("ValidFragment")
    public GroupFragment(NewsInfo.ResultBean newsInfo) {
        mNewsInfo = newsInfo;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_list;
    }

    /**
     * A subclass may override this, but the click handler casts every item to ArrJtBean, so an
     * override must return items of that type.
     */
    protected BaseAdapter getAdapter() {
        return new MyGroupListViewAdapter(getActivity(), mNewsInfo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        ListView lvList = inflate.findViewById(R.id.lv_list);
        lvList.setAdapter(getAdapter());
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsInfoFragment newsInfoFragment = new NewsInfoFragment();
                // getItemAtPosition returns the adapter's item at that position, whose url is
                // handed to the new page before it starts.
                newsInfoFragment.setInfoUrl(((NewsInfo.ResultBean.ArrJtBean) parent.getItemAtPosition(position)).getUrl());
                Router.getInstance().startPage(newsInfoFragment);
            }
        });
        return inflate;
    }
}
