/*
 * Shows one store's page, with a banner, two web views, the store details and a list of nearby
 * stores, and lets the user book and pay for course hours. Data loading follows the device
 * location: initLocation starts a location request, onCallLocationSuc stores the coordinates and
 * calls initData, and mBack fills the page through setAdapter. Pull-to-refresh, a nearby-store tap
 * and a "storeId" broadcast all reload the page, the last two with a new store id. Payment runs
 * from the pay button through AppointmentPopUpWindow, onBtnItemClick and initPay to PayDialog, and
 * for type 2 a password dialog whose entry sends payOffLineCourse, which is answered in mBack.
 * Instances come only from getmInstance, and onDestroy clears the shared instance.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.CloseStoreAdapter;
import com.obrezo.base.BaseFragment;
import com.obrezo.base.Router;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.dialog.PopupWindowManager;
import com.obrezo.info.OffilineInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.WebUtil;
import com.obrezo.utils.viewHelp.MapLocationHelper;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.AppointmentPopUpWindow;
import com.obrezo.view.NoScrollListview;
import com.obrezo.view.ProgressUtils;
import com.obrezo.view.SmartRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.text.DecimalFormat;
import java.util.List;

public class OfflineFragment extends BaseFragment implements View.OnClickListener, MapLocationHelper.LocationCallBack, AppointmentPopUpWindow.onBtnSureClickListener {

    private View mInflate;
    private Context mContext;
    private XBanner mChildBanner;
    /**
     * volatile makes a fully built instance visible to other threads for the double-checked null
     * test in getmInstance.
     */
    private static volatile OfflineFragment mInstance;
    private static final String TAG = "OfflineFragment";
    private Window mWindow;
    private WebView mWebOne, mWebTwo;
    private NoScrollListview mScroListview;
    private List<OffilineInfo.ResultBean.NearBean> mNear;
    private OffilineInfo.ResultBean.ArticleBean mArticle;
    private OffilineInfo.ResultBean.StoreBean mStore;
    private TextView mTv_more, mTagName;
    private PopupWindowManager mManager;
    private Button mBtnMorestore, mBtnPayPeriod;
    private TextView mTvStoreTitle, mTvPrice, mTvClass, mTvBuypeople, mTvLocation;
    private OffilineInfo.ResultBean mResult;
    private AppointmentPopUpWindow buyPopUpWindow;
    private SmartRefreshLayout mOnlineRefreshLayout;
    /**
     * Message 1 reruns the location request, which in turn reloads the page; pull-to-refresh is
     * what posts it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    initLocation();
                    break;
            }
            return false;
        }
    });
    private String mLongitude;
    private String mLatitude;
    private CloseStoreAdapter mAdapter;
    /**
     * Sent with every info request as the limit parameter.
     */
    private String limit = "5";
    /**
     * The field is never reassigned in this class, so loads started by a location fix always send
     * the empty id. Nearby taps and broadcasts pass their own id instead.
     */
    private String id = "";
    private String mPayStatus;
    private BroadcastReceiver broadcastReceiver;

    /**
     * The constructor is private so that instances come only from getmInstance; the annotation
     * silences the lint check that expects fragments to have a public no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    private OfflineFragment() {

    }

    public static OfflineFragment getmInstance() {
        if (mInstance == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating an instance. The lock object is MeFragment's class.
            synchronized (MeFragment.class) {//如果对象没有被初始化
                if (mInstance == null) {
                    mInstance = new OfflineFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_offline;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        initView(mInflate);
        // No data is requested here; the first load waits until the location callback delivers
        // coordinates.
        initLocation();
        return mInflate;
    }

    private void initLocation() {
        new MapLocationHelper(mContext.getApplicationContext(), this).startMapLocation();
    }

    @Override
    public void onCallLocationSuc(AMapLocation location) {
        // The coordinates are kept as strings so that later reloads from a refresh, a nearby tap
        // or a broadcast can reuse them without a new location fix.
        this.mLongitude = String.valueOf(location.getLongitude());
        this.mLatitude = String.valueOf(location.getLatitude());
        initData(id, mLongitude, mLatitude);
    }

    private void initView(View mInflate) {
        mContext = getActivity();
        mChildBanner = mInflate.findViewById(R.id.child_banner);
        mWebOne = mInflate.findViewById(R.id.wb_one);
        mWebTwo = mInflate.findViewById(R.id.wb_two);
        mScroListview = mInflate.findViewById(R.id.no_scroview);
        mTv_more = mInflate.findViewById(R.id.tv_more);
        mTagName = mInflate.findViewById(R.id.tag_name);
        mTv_more.setVisibility(View.GONE);
        mTagName.setText("附近门店");
        mBtnMorestore = mInflate.findViewById(R.id.btn_morestore);
        mBtnPayPeriod = mInflate.findViewById(R.id.btn_pay_period);
        mBtnMorestore.setOnClickListener(this);
        mBtnPayPeriod.setOnClickListener(this);
        mTvStoreTitle = mInflate.findViewById(R.id.tv_store_title);
        mTvPrice = mInflate.findViewById(R.id.tv_price);
        mTvClass = mInflate.findViewById(R.id.tv_class);
        mTvBuypeople = mInflate.findViewById(R.id.tv_buypeople);
        mTvLocation = mInflate.findViewById(R.id.tv_location);
        mOnlineRefreshLayout = mInflate.findViewById(R.id.online_refreshLayout);
        mOnlineRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        mOnlineRefreshLayout.setRefreshHeader(new SmartRefreshHeader(getContext()));
        mOnlineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh goes through mHandler's message 1 rather than calling initLocation
                // directly. finishRefresh(2000) closes the header after 2000 ms whether or not the
                // reload has finished.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
                mOnlineRefreshLayout.finishRefresh(2000);
            }
        });
        mManager = PopupWindowManager.getInstance(mContext);

    }

    private void initData(String id, String x, String y) {
        // x carries the longitude and y the latitude, in that order, as passed from every caller.
        Controller.getInstance().getOffilineInfo(id, x, y, limit, mBack);
    }

    private CallBack mBack = new CallBack() {

        @Override
        public void getOffilineInfoSuccess(Response<OffilineInfo> response) {
            super.getOffilineInfoSuccess(response);
            // For codes other than 200 nothing on the page changes, and the failure callback only
            // calls super, so the user sees no error.
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                // 设置数据
                setAdapter(mResult);
                // setStoreInfo has already set the same buyer-count text; the price and the hours
                // text come from the store's attr object.
                mTvBuypeople.setText(mResult.getStore().getNum() + "人购买");
                mTvPrice.setText("" + mResult.getStore().getAttr().getAttr_price());
                mTvClass.setText("/ " + mResult.getStore().getAttr().getAttr_hour() + "节课时");

            }
        }

        @Override
        public void getOffilineInfoFailure(Response<OffilineInfo> response) {
            super.getOffilineInfoFailure(response);
        }

        @Override
        public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {
            super.payOnLineCourseSuccess(response);
            // The progress dialog is dismissed in both branches; a code other than 200 shows the
            // server's message in a toast.
            if (200 == response.body().getCode()) {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, "课程预约成功");

            } else {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, "" + response.body().getMessage());
            }
        }

        @Override
        public void payOnLineCourseFailure(Response<OnlinePayInfo> response) {
            super.payOnLineCourseFailure(response);
            ProgressUtils.dismiss();
        }

    };

    private void setAdapter(OffilineInfo.ResultBean resultBean) {
        mNear = resultBean.getNear();
        mArticle = resultBean.getArticle();
        mStore = resultBean.getStore();
        // An empty image list skips the banner setup, so the banner keeps whatever images an
        // earlier load gave it.
        List<String> imgList = mStore.getImg();
        // banner
        if (imgList.size() > 0) {
            initbannerData(imgList);
        }
        // webView
        initWebView(mArticle);
        // 设置门店信息
        setStoreInfo(mStore);
        //设置adapter
        mAdapter = new CloseStoreAdapter(mContext, mNear);
        mScroListview.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new CloseStoreAdapter.OnItemClickListener() {
            @Override
            public void onNearItemClick(String id, String x, String y) {
                initData(id, mLongitude, mLatitude);
            }
        });
    }

    private void setStoreInfo(OffilineInfo.ResultBean.StoreBean store) {
        mTvStoreTitle.setText(store.getTitle());
        mTvBuypeople.setText(store.getNum() + "人购买");
        // The distance is treated as metres. For example, 850 gives "距您850m", while 1234 becomes
        // 1234/1000f = 1.234, which the "0.00" format shows as "距您1.23km".
        int distance = store.getDistance();
        if (distance < 1000) {
            mTvLocation.setText("距您" + distance + "m");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            mTvLocation.setText("距您" + df.format(distance / 1000f) + "km");
        }


    }

    private void initWebView(OffilineInfo.ResultBean.ArticleBean result) {
        String content = result.getContent();
        // Empty article content leaves mWebOne showing whatever it showed before; mWebTwo loads
        // the bundled asset on every load.
        if (!TextUtils.isEmpty(content)) {
            WebUtil.fitPhone(mContext, mWebOne, content);
        }
        mWebTwo.loadUrl(" file:///android_asset/index.html ");
        mWebTwo.getSettings().setJavaScriptEnabled(true);
        mWebTwo.getSettings().setUseWideViewPort(true);
        mWebTwo.getSettings().setLoadWithOverviewMode(true);
        mWebTwo.setWebChromeClient(new WebChromeClient());
    }

    private void initbannerData(List<String> imgList) {
        // The null second argument means the banner shows no tip texts.
        mChildBanner.setData(imgList, null);//第二个参数为提示文字资源集合
        mChildBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The image at the slide's position is taken from the list this adapter captured,
                // so it must be the same list that was passed to setData.
                Glide.with(getContext())
                        .load(imgList.get(position))
                        .placeholder(R.drawable.bg_image_loading)
                        .into((ImageView) view);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_morestore:
                Router.getInstance().startPage(new MoreStoreFragment());
                break;
            case R.id.btn_pay_period:
                showShoppingPopWindow(mResult);
                break;
        }
    }

    private void showShoppingPopWindow(OffilineInfo.ResultBean result) {
        // mResult stays null until a load succeeds, and loading needs a location fix, which is why
        // the message here asks the user to turn on location permission.
        if (result == null) {
            ToastHelper.shortToastCenter(mContext, "请前往设置页面开启定位权限～");
        } else {
            buyPopUpWindow = new AppointmentPopUpWindow(mContext, result, this);
            buyPopUpWindow.showAtLocation(mBtnPayPeriod, Gravity.BOTTOM, 0, 0);
            // The activity window is dimmed to half alpha while the popup is open, and the dismiss
            // listener puts it back to full.
            lightChange(0.5f);
            buyPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lightChange(1.0f);
                }
            });
        }

    }

    /* *预约课程 vip或者预约 */
    @Override
    public void onBtnItemClick(View view, String indexId, String attrPrice) {

        initPay(indexId, attrPrice);
    }

    private void initPay(String indexId, String attrPrice) {
        String userToken = SpUserInfo.getUserToken(mContext);
        // A user with no stored token is sent to LoginActivity, and no pay dialog opens.
        if (TextUtils.isEmpty(userToken)) {
            startAct(LoginActivity.class);
        } else {
            if (TextUtils.isEmpty(indexId)) {
                ToastHelper.shortToast(mContext, "请选择课时噢～");
            } else {
                PayDialog dialog = new PayDialog(mContext);
                dialog.setData(attrPrice).setListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(int payType) {
                        // Types 0 and 1 only show a toast with the selected id; only type 2
                        // reaches the server.
                        switch (payType) {
                            case 0:
                                ToastHelper.shortToast(mContext, "微信" + indexId);
                                break;
                            case 1:
                                ToastHelper.shortToast(mContext, "支付宝" + indexId);
                                break;
                            case 2:
                                // pay_status is read as a string that defaults to "1". "1" opens
                                // the password dialog, "2" asks the user to set a payment
                                // password, and any other value does nothing.
                                mPayStatus = String.valueOf(SPhelper.get(mContext, "pay_status", "1"));
                                switch (mPayStatus) {
                                    case "1":
                                        final Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
                                        View view = View.inflate(mContext, R.layout.view_pay_dia, null);
                                        //将布局设置给Dialog
                                        mDialog.setContentView(view);
                                        //获取Dialog所在的窗体
                                        Window dialogWindow = mDialog.getWindow();
                                        //设置Dialog从窗体底部弹出
                                        dialogWindow.setGravity(Gravity.BOTTOM);

                                        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

                                        // Full width and content height, so with bottom gravity
                                        // the dialog sits as a sheet along the bottom of the
                                        // screen.
                                        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        mDialog.show();
                                        TitleBar qq_title = view.findViewById(R.id.pay_title);
                                        // Only the right title-bar button does anything, closing
                                        // the dialog; the left button and title clicks are
                                        // ignored.
                                        qq_title.setOnTitleBarListener(new OnTitleBarListener() {
                                            @Override
                                            public void onLeftClick(View v) {

                                            }

                                            @Override
                                            public void onTitleClick(View v) {

                                            }

                                            @Override
                                            public void onRightClick(View v) {
                                                mDialog.dismiss();
                                            }
                                        });


                                        //获取密码输入框
                                        VerificationCodeView verificationcodeview = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);//设置监听，监听输入完成
                                        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                            @Override
                                            public void onComplete(String content) {
                                                // An empty entry closes the dialog without a
                                                // request. Otherwise the entry goes through
                                                // NoteHelp.encrypt32 and is sent with the id from
                                                // mStore, which was set by the last successful load.
                                                // The reply is handled by mBack's payOnLineCourse
                                                // callbacks, which dismiss the progress dialog shown
                                                // here.
                                                if (!TextUtils.isEmpty(content)) {
                                                    String storeId = mStore.getId();
                                                    String sPassword = NoteHelp.encrypt32(content);

                                                    ProgressUtils.showProgress(getFragmentManager(), getResources().getString(R.string.app_progress_value));
                                                    Controller.getInstance().payOffLineCourse(storeId, indexId, userToken, "3", sPassword, mBack);
                                                    mDialog.dismiss();
                                                } else {
                                                    mDialog.dismiss();
                                                }

                                            }
                                        });
                                        break;
                                    case "2":
                                        ToastHelper.shortToast(mContext, "请先前往设置支付密码");
                                        break;
                                }
                                break;
                        }
                    }
                }).show();
            }
        }


    }

    private void lightChange(float alpha) {
        // Changing alpha on the activity window's attributes dims or restores the whole screen
        // behind the popup.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        //放置广播
        IntentFilter intentFilter = new IntentFilter("storeId");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initData(intent.getExtras().getString("id"), mLongitude, mLatitude);
            }
        };
        mContext.registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver of this resume goes with it; the next resume registers a new one
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A new main screen gets a new page, not this one with the old screen's views
        mInstance = null;
        Controller.getInstance().removeCallback(mBack);
        WebUtil.releaseWeb(mWebOne);
    }
}
