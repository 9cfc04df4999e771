/*
 * Shows a titled screen with two tabs, labelled paid and free, whose pages come from
 * MyVideoAdapter in a ViewPager. onCreate inflates the layout, and initView wires the back button
 * and then calls initTabView. initTabView fills tabList, binds the tabs to the pager, swaps in
 * custom tab views and, once the tab strip is laid out, passes it to TablayoutView.reflex. tabList
 * is the one source of tab labels for both the adapter and getTabView, so tab positions must stay
 * in step with it.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrezo.R;
import com.obrezo.adapter.MyVideoAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.info.VideoListInfo;
import com.obrezo.view.TablayoutView;
import com.obrezo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学视频
 */

public class VideoActivity extends BaseActivity {
    private TitleBar titleBar;
    private Context mContext;
    private TabLayout tablayout;
    private ViewPager viewpager;
    //tab的标题
    ArrayList<String> tabList = new ArrayList<>();
    private TextView tv_tab;
    private View view;
    private List<VideoListInfo.ResultBean> mResultBean;
    String media_type="1";//频道
    String category="";//类型id
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the title bar, tab layout and view pager ids looked up in
        // initView and initTabView, or findViewById returns null and the setup calls that follow
        // fail.
        setContentView(R.layout.annountcement_layout);
        initView();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        mContext = this;
        titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.videotext);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initTabView();
    }


    /**
     * 初始化tablayout和viewpager
     */
    private void initTabView(){

        tablayout = (TabLayout) findViewById(R.id.annountcement_tablayout);
        viewpager = (ViewPager) findViewById(R.id.annountcement_viewpager);

        // The order of these adds fixes position 0 as the paid tab and position 1 as the free tab;
        // getTabView reads labels by the same index.
        tabList.add("付费");
        tabList.add("免费");

        tablayout.addTab(tablayout.newTab().setText(tabList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(1)));

        // The adapter gets the same tabList plus media_type ("1" here, set otherwise by a subclass)
        // and an empty category, so both pages start from these values.
        viewpager.setAdapter(new MyVideoAdapter(getSupportFragmentManager(), tabList,media_type,category));
        tablayout.setupWithViewPager(viewpager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after it.
        //设置tab的自定义视图
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Starts on the first page and marks its tab selected after the custom views are attached,
        // so tab 0 shows as selected.
        viewpager.setCurrentItem(0);
       tablayout.getTabAt(0).select();


        // post runs the Runnable after the current layout pass, so reflex works on a tab strip
        // that has been measured rather than one still being built in onCreate.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                //调节tab的显示效果
                TablayoutView.reflex(tablayout,60,60);
            }
        });
    }

    /**
     * 创建tab的自定义视图
     * @param currentPosition
     * @return
     */
    private View getTabView(int currentPosition) {

        // Inflating with a null parent gives a detached view that setCustomView then attaches;
        // each call overwrites the view and tv_tab fields, so they only hold the last tab built.
        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item, null);
        tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        tv_tab.setText(tabList.get(currentPosition));
        return view;
    }


}
