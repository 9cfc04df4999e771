/*
 * Hosts the five-tab main screen and routes hardware keys. initView pairs index i of titles,
 * normalIcon, selectIcon and mFragments into one tab, so their orders must stay aligned, and hands
 * them to the navigation bar with the support fragment manager. Key-downs go first to the fragment
 * in the content frame when it implements IComponent. A back release with an empty back stack
 * needs two presses within 700 ms to reach default handling. onResume re-initialises the router
 * with this activity.
 */
package com.obrezo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.next.easynavigation.view.EasyNavigationBar;
import com.obrezo.base.BaseActivity;
import com.obrezo.base.Router;
import com.obrezo.db.SpUserInfo;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.ui.fragment.HomeFragment;
import com.obrezo.ui.fragment.MeFragment;
import com.obrezo.ui.fragment.OfflineFragment;
import com.obrezo.ui.fragment.OnlineFragment;
import com.obrezo.ui.fragment.StoreFragment;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.AudioPlayerHelp;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";
    private EasyNavigationBar mNavigationBar;
    private String[] titles = {"首页", "线上课程", "蒙氏早教", "蒙氏商城", "个人中心"};
    private int[] normalIcon = {R.drawable.normal_home, R.drawable.normal_online, R.drawable.normal_offline, R.drawable.normal_store, R.drawable.normal_me};
    private int[] selectIcon = {R.drawable.select_home, R.drawable.select_online, R.drawable.select_offline, R.drawable.select_store, R.drawable.select_me};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds this activity so the anonymous tab listener can use it as a context, since inside the
     * listener this refers to the listener.
     */
    private MainActivity mContext;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because the gap from 0 is far above 700 ms.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A new screen (e.g. after turning the device) adds the tab pages itself: the fragment
        // manager is not given the old ones back, which it could not rebuild (private constructors)
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        mContext = this;
        mNavigationBar = (EasyNavigationBar) findViewById(R.id.navigationBar);
        mFragments.add(HomeFragment.getmInstance());
        mFragments.add(OnlineFragment.getmInstance());
        mFragments.add(OfflineFragment.getmInstance());
        mFragments.add(StoreFragment.getmInstance());
        mFragments.add(MeFragment.getmInstance());

        mNavigationBar.titleItems(titles)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(mFragments)
                .fragmentManager(getSupportFragmentManager())
                .normalTextColor(Color.parseColor("#666666")) //Tab 未选中状态字体颜色
                .selectTextColor(Color.parseColor("#4495cd"))  //Tab 选中状态字体颜色
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Position 4 is the last tab, paired with MeFragment. With an empty stored
                        // token the click opens LoginActivity and returns true; any other click
                        // returns false to the bar.
                        if (position == 4 && SpUserInfo.getUserToken(mContext).equals("")) {
                            startAct(LoginActivity.class);
                            return true;
                        }
                        return false;
                    }
                })
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the fragment attached to the content frame gets the key. If it returns false, or is
        // not an IComponent, the activity's default handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof IComponent) {
            IComponent component = (IComponent) fragment;
            if (component.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isHandled = false;

        FragmentManager fm = getSupportFragmentManager();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fm.getBackStackEntryCount() == 0) {
                // A press at 1000 ms and another at 1500 ms differ by 500, under 700, so default
                // back handling runs. A second press at 1800 ms instead (800 later) shows the
                // toast again and restarts the window.
                if ((System.currentTimeMillis() - mLastClickTime) < 700) {
                    isHandled = super.onKeyUp(keyCode, event);
                } else {
                    ToastHelper.shortToastBottom(getApplicationContext(), getResources().getString(R.string.exit_program));
                    mLastClickTime = System.currentTimeMillis();
                    // Audio is closed already on the first press, whether or not a second press
                    // follows.
                    if (AudioPlayerHelp.getsInstance() != null) {
                        AudioPlayerHelp.getsInstance().closeMedia();
                    }
                    isHandled = true;
                }
            } else {
                // onBackPressed会处理，所属交给super处理
                isHandled = super.onKeyUp(keyCode, event);
            }
        } else {
            isHandled = super.onKeyUp(keyCode, event);
        }
        return isHandled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Router.getInstance().init(this); //必须 -- 初始化路由器
    }

    public EasyNavigationBar getNavigationBar() {
        return mNavigationBar;
    }
}
