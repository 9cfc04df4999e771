package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;

/**
 * 全部课程 page of the free courses: PayAllFragment's sections with type 2.
 */
public class FreeAllFragment extends PayAllFragment {

    @SuppressLint("ValidFragment")
    public FreeAllFragment(int type) {
        super(type);
    }
}
