/*
 * Passes its type, media type and category straight to PayFragment and adds nothing of its own.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;

/**
 * 免费课程列表: PayFragment's list with type 2.
 */
public class FreeFragment extends PayFragment {

    @SuppressLint("ValidFragment")
    public FreeFragment(int type, String media_type, String category) {
        super(type, media_type, category);
    }
}
