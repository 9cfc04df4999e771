/*
 * Shows a message and, optionally, a spinner in a dialog fragment. setContent must be called
 * before the view is created, because onCreateView reads both fields only at that point. Calling
 * it on a dialog that is already shown changes nothing on screen.
 */
package com.obrezo.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrezo.R;

/**
 * The dialog of ProgressUtils: a spinner (when asked for) and the message.
 */
public class ProgressDialogFragment extends DialogFragment {
    private String mContent;
    private boolean mShowProgress;

    public void setContent(String content, boolean showProgress) {
        mContent = content;
        mShowProgress = showProgress;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_progress, container, false);
        ((TextView) view.findViewById(R.id.tv_progress_msg)).setText(mContent);
        // GONE removes the spinner's space entirely, so the message alone fills the dialog.
        view.findViewById(R.id.pb_progress).setVisibility(mShowProgress ? View.VISIBLE : View.GONE);
        return view;
    }
}
