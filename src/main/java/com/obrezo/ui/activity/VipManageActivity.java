/*
 * Shows the current user's VIP list. initView sets a titled bar with a back button, shows a
 * progress dialog and asks Controller for the list using the pid from SpUserInfo. The response
 * arrives in mCallBack, which dismisses the progress and, for code 200, puts a VipManageAdapter
 * built from the result on the ListView.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.VipManageAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.VipListInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

public class VipManageActivity extends BaseActivity {
    private TitleBar titleBar;
    private Context mContext;
    private ListView mLvVipManage;
    private View view;
    /**
     * Only code 200 fills the list; any other code leaves the ListView without an adapter.
     */
    private CallBack mCallBack=new CallBack(){
        /**
         * vip管理接口
         * @param response
         */
        @Override
        public void getVipListSuccess(Response<VipListInfo> response) {
            super.getVipListSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode()==200){
                List<VipListInfo.ResultBean> beanList=response.body().getResult();
                mLvVipManage.setAdapter(new VipManageAdapter(mContext,beanList));
            }
        }

        @Override
        public void getVipListFailure(Response<VipListInfo> response) {
            super.getVipListFailure(response);
            ProgressUtils.dismiss();
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vip_management);
        initView();
    }

    private void initView() {
        // mContext is set before the request so the adapter built in the callback has a context.
        mContext=this;
        titleBar=findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.vip_management);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLvVipManage = findViewById(R.id.lv_vip_manage);
        // The progress dialog is dismissed on any response or on failure.
        ProgressUtils.showProgress(getSupportFragmentManager(),getResources().getString(R.string.app_progress_value));

        //数据接口
        String userPid = SpUserInfo.getUserPid(mContext);
        Controller.getInstance().getVipList(userPid,mCallBack);
    }
}
