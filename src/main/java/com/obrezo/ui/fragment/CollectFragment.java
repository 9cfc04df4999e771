/*
 * Shows a plain list of name strings handed in from outside through setNames, which may be called
 * before or after the view exists.
 */
package com.obrezo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrezo.R;
import com.obrezo.base.BaseFragment;

import java.util.List;

/**
 * One tab of my collections: the names MeCollectActivity hands over from its reply.
 */
public class CollectFragment extends BaseFragment {

    private ListView mLvList;
    private List<String> mNames;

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
        // Names stored before the view existed are applied now that mLvList has been found.
        setNames(mNames);
        return inflate;
    }

    public void setNames(List<String> names) {
        mNames = names;
        // Before onCreateView the names are only stored; a null list leaves any adapter already on
        // the list in place.
        if (mLvList != null && names != null) {
            mLvList.setAdapter(new ArrayAdapter<>(mLvList.getContext(), android.R.layout.simple_list_item_1, names));
        }
    }
}
