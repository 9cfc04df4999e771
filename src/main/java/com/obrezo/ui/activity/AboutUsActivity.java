/*
 * Shows an about-us menu with four tappable rows and a back button that finishes the activity.
 * Three rows open other activities through startAct. The contact row instead pushes a new
 * ContentusFragment through the Router singleton. That router is given this activity in onCreate,
 * before the layout is set, and again in every onResume, so it is bound here whenever a tap can
 * reach startPage.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrezo.R;
import com.obrezo.base.BaseActivity;
import com.obrezo.base.Router;
import com.obrezo.ui.fragment.ContentusFragment;
import com.obrezo.view.TitleBar;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;//标题栏
    private RelativeLayout rl_news_bulletin;//新闻动态
    private RelativeLayout rl_content_us;//联系我们
    private RelativeLayout mRlJionUs;//加入我们
    private RelativeLayout mRlCompanyOverview;//公司概况
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().init(this);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A news page started from here may have taken the router; take it back on return.
        Router.getInstance().init(this);
    }

    /**
     * Each findViewById result is used at once without a null check. Every id here must therefore
     * exist in activity_about_us, or the next setOnClickListener call throws.
     */
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.tx_common_titlebar);
        rl_news_bulletin = (RelativeLayout) findViewById(R.id.rl_news_bulletin);
        rl_news_bulletin.setOnClickListener(this);
        titleBar.setTitle(R.string.me_about_we);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        rl_content_us=(RelativeLayout) findViewById(R.id.rl_content_us);
        rl_content_us.setOnClickListener(this);
        mRlJionUs=(RelativeLayout) findViewById(R.id.rl_jion_us);
        mRlJionUs.setOnClickListener(this);
        mRlCompanyOverview=(RelativeLayout) findViewById(R.id.relatice_company_overview);
        mRlCompanyOverview.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // All four rows wired in initView have a case. The title bar's back button uses its own
        // listener and does not come through here.
        switch (v.getId()){
            case R.id.rl_news_bulletin:
                startAct(AnnouncementActivity.class);
                break;
            case R.id.rl_content_us:
                // A fresh fragment is built on each tap, so repeated taps start separate
                // instances.
                Router.getInstance().startPage(new ContentusFragment());
                break;
            case R.id.rl_jion_us:
                startAct(JoinUsActivity.class);
                break;
            case R.id.relatice_company_overview:
                startAct(CompanyOverviewActivity.class);
                break;
        }
    }
}
