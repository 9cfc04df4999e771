package com.obrezo.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrezo.view.TitleBar;

/**
 * Puts the page's own layout (getContentLayoutId) under a title bar of its own. The root is opaque
 * and takes touches, so a page that Router shows over a screen hides and shields it.
 */
public abstract class BaseFragment extends Fragment {
    private TitleBar mTitleBar;

    protected abstract int getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        mTitleBar = new TitleBar(getContext());
        root.addView(mTitleBar);
        inflater.inflate(getContentLayoutId(), root, true);
        return root;
    }

    protected void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
