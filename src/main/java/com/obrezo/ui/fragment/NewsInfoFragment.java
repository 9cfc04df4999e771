/*
 * Shows a news detail page in a WebView, under the layout's own title bar, whose back button pops
 * the Router stack. The page address must be given through setInfoUrl before the view is created,
 * because initView passes it to WebUtil.fitPhone once, at creation. onDestroy hands the WebView to
 * WebUtil.releaseWeb.
 */
package com.obrezo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.utils.WebUtil;
import com.obrezo.view.TitleBar;

public class NewsInfoFragment extends BaseFragment {


    private Context mContext;
    private String mLinkUrl;
    private String mInfoUrl;
    private WebView mWebView;
    private TitleBar titleBar;
    private View view;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_newsinfo;
    }

    /**
     * Call this before the view is created; a later call only changes the field and does not
     * reload a page that is already shown.
     */
    public void setInfoUrl(String infoUrl) {
        mInfoUrl = infoUrl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // The base title bar is hidden because the layout supplies its own TitleBar, which is set
        // up in initView.
        hideTitleBar();
        initView();
        return view;
    }

    private void initView() {
        mContext = getActivity();
        titleBar = view.findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.news_detail);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().popStack();
            }
        });
        mWebView = view.findViewById(R.id.web_introduction);
        WebUtil.fitPhone(mContext,mWebView,mInfoUrl);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebUtil.releaseWeb(mWebView);
    }
}
