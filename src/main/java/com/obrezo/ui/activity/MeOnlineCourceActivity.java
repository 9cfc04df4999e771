/*
 * Lists the user's online courses in a grid and opens a detail screen for the item that is tapped.
 * initview reads the stored token, shows a progress dialog and asks the Controller for the online
 * store. A code 200 reply fills a MeOnlineGridViewAdapter and installs an item listener over the
 * same result list. A tap reads the item's media type and cat_id and passes them to setMediaType,
 * which chooses the target screen by media type and starts it with cat_id in a bundle.
 */
package com.obrezo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.MeOnlineGridViewAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.OnlineStoreInfo;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.TitleBar;

import java.util.List;

/**************************************************************************************
 ********
 * Description: 线上课程
 ********
 *
 ***************************************************************************************/
public class MeOnlineCourceActivity extends BaseActivity  {

    private GridView mGvMeOnlinecource;
    private TitleBar mTxCommonTitlebar;
    /**
     * Both titlebar fields are looked up from the same view id, so they refer to the same view.
     */
    private TitleBar titleBar;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_meonlinecource);
        initview();
    }

    private void initview() {
        mContext = this;
        titleBar = findViewById(R.id.tx_common_titlebar);
        titleBar.setTitle(R.string.online_module);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTxCommonTitlebar = findViewById(R.id.tx_common_titlebar);
        mGvMeOnlinecource = findViewById(R.id.gv_me_onlinecource);
        // The token is read from SpUserInfo and sent with the store request.
        String token = SpUserInfo.getUserToken(mContext);
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
       // The progress dialog is dismissed by any response or its failure.
       Controller.getInstance().getOnLineStore(token,mCallBack);
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getOnlineStoreSuccess(Response<OnlineStoreInfo> response) {
            super.getOnlineStoreSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 code leaves the grid without an adapter or a click listener.
            if (response.body().getCode( )==200){
                List<OnlineStoreInfo.ResultBean> result = response.body().getResult();
                // Each successful reply builds a fresh adapter over the returned list.
                MeOnlineGridViewAdapter adapter = new MeOnlineGridViewAdapter(mContext);
                adapter.setResultBeans(result);
                mGvMeOnlinecource.setAdapter(adapter);
                // The click position is used as an index into result, the list given to the
                // adapter.
                mGvMeOnlinecource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //跳转到不同详情界面
                        String mediaType =  result.get(position).getMedia_type();
                        // For example, an item with media type "2" and cat_id "15" leads to
                        // setMediaType("2", "15"), which opens AudioPlayerActivity with "15" as
                        // cat_id.
                        String cat_id = result.get(position).getCat_id();
                        // Media types "1", "2" and "3" all forward to setMediaType; other values,
                        // a missing one too, do nothing.
                        switch (mediaType == null ? "" : mediaType) {
                            case "1":
                                setMediaType(mediaType,cat_id);
                                break;
                            case "2":
                                setMediaType(mediaType,cat_id);
                                break;
                            case "3"://文章
                                setMediaType(mediaType,cat_id);
                                break;
                        }
                    }
                });
            }
        }

        @Override
        public void getOnlineStoreFailure(Response<OnlineStoreInfo> response) {
            super.getOnlineStoreFailure(response);
            // A failure closes the dialog and leaves the grid empty.
            ProgressUtils.dismiss();
        }
    };

    /**
     * 跳转界面统一管理
     */
    public void startAct(Class<?> activity,String catId) {
        // Builds an explicit Intent for the given class and puts catId under "cat_id".
        Intent intent = new Intent(mContext,activity);
        intent.putExtra("cat_id",catId);
        // Started from mContext, which is this activity.
        mContext.startActivity(intent);
    }

    /**
     * "1" opens VideoPlayerActivity, "2" AudioPlayerActivity and "3" ArticleDetailsActivity, each
     * with cat_id in the bundle. Any other value starts nothing.
     */
    public void setMediaType(String mediaType, String cat_id) {
        Bundle bundle = new Bundle();
        // The guard keeps a null media type out of the switch, because a switch on a null String
        // throws a NullPointerException.
        if (!TextUtils.isEmpty(mediaType)) {
            switch (mediaType) {
                case "1":
                    bundle.putString("cat_id",cat_id);
                    startAct(bundle, VideoPlayerActivity.class);
                    break;
                case "2":
                    bundle.putString("cat_id",cat_id);
                    startAct(bundle, AudioPlayerActivity.class);
                    break;
                case "3":
                    bundle.putString("cat_id",cat_id);
                    startAct(bundle, ArticleDetailsActivity.class);
                    break;
            }
        }
    }
}
