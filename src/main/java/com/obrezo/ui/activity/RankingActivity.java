/*
 * Shows a weekly or a monthly ranking, both loaded by a single server call. onCreate sets the
 * adapter to type "1" and requests the rankings. mCallBack stores getZhou as the week list and
 * getYue as the month list in the adapter, then attaches the adapter to the ListView. After that,
 * the radio group only switches the adapter's flag between "1" and "2" and redraws, with no new
 * request. The callback is removed from Controller in onDestroy.
 */
package com.obrezo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.RankingListAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.RankingInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

/**
 * 排行榜: this week's ("1") or this month's ranking, switched by the two buttons.
 */
public class RankingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ListView mLvRanking;
    /**
     * Created together with the activity, so onCheckedChanged can set its flag before the data
     * arrives. Until getRankingSuccess attaches it, though, the ListView has no adapter and a flag
     * change shows nothing.
     */
    private RankingListAdapter mAdapter = new RankingListAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ranking);
        TitleBar titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle("排行榜");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLvRanking = findViewById(R.id.lv_ranking);
        RadioGroup rgRanking = findViewById(R.id.rg_ranking);
        rgRanking.setOnCheckedChangeListener(this);
        mAdapter.setContext(this);
        // Starts on "1", the value onCheckedChanged gives for rb_week.
        mAdapter.setFlagType("1");
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getRanking(mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getRankingSuccess(Response<RankingInfo> response) {
            super.getRankingSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // Both lists go into the adapter at once, so later switching between them needs no
                // second request.
                mAdapter.setWeekBean(response.body().getResult().getZhou());
                mAdapter.setMonthBean(response.body().getResult().getYue());
                mLvRanking.setAdapter(mAdapter);
            }
        }

        @Override
        public void getRankingFailure(Response<RankingInfo> response) {
            super.getRankingFailure(response);
            ProgressUtils.dismiss();
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rb_week maps to "2". Both lists are already held by the
        // adapter, so notifyDataSetChanged is enough.
        mAdapter.setFlagType(checkedId == R.id.rb_week ? "1" : "2");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Controller.getInstance().removeCallback(mCallBack);
    }
}
