/*
 * Shows one purchasable article: on creation it reads the "cat_id" extra and asks the shared
 * Controller for its details behind a progress indicator, and a 200 reply fills the title, cover
 * image, price label and a three-tab pager. The pay button first checks for a login token and an
 * already-bought order, then opens a payment-method dialog that leads to a toast (type 0), an
 * Alipay order whose SDK result returns through mHandler (type 1), or a password-confirmed order
 * (type 2). Every server reply arrives on the one mCallBack, which onDestroy removes from the
 * Controller. sendMessage, from VideoMsg, opens ArticleContentActivity with a title and HTML body.
 */
package com.obrezo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.adapter.VideoAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.enums.BuyIntellectual;
import com.obrezo.event.VideoMsg;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.info.VideodetailInfo;
import com.obrezo.utils.PayUtil.AliPayUtil;
import com.obrezo.utils.PayUtil.PayResult;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BaseActivity implements VideoMsg, View.OnClickListener {

    /**
     * Always this activity; set first in initView because later steps use it for toasts,
     * inflation, Glide and token reads.
     */
    private Context mContext;
    /**
     * Read from the launching intent, or null when the extra is absent. It is sent with the detail
     * request and with both payment orders, and handed to the pager adapter.
     */
    private String mCatId;
    private TitleBar mTitleBar;
    private SeekBar mSeekBar;
    private TabLayout mTabVideo;
    private ViewPager mViewAudio;
    private ImageView mImgAudioCat;
    /**
     * Tab titles in the order synopsis, consumption, comment; getTabView indexes into this list,
     * so it must be filled before the custom tab views are built.
     */
    private ArrayList<String> mList;
    /**
     * Stays null until a detail reply with code 200 carries a result; initPay returns early while
     * it is null, so the pay button does nothing before the details load.
     */
    private VideodetailInfo.ResultBean mResult;
    private Button mBtnPay;
    private TextView mTvPrice;
    /**
     * Read again on each pay tap, so a login made from this screen counts.
     */
    private String mUserToken;
    /**
     * Read from SPhelper "pay_status" on each wallet choice; "1" opens the password sheet, "2"
     * asks the user to set a password first, and any other value does nothing.
     */
    private String mPayStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_audio_palyer);
        initView();
    }

    private void initView() {
        mContext = this;
        mTitleBar = findViewById(R.id.tx_common_titlebar);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        mSeekBar = findViewById(R.id.seek_bar);
        // The player layout is reused, so its seek bar, time row and play controls are hidden and
        // only the tabs, cover and pay row remain.
        mSeekBar.setVisibility(View.GONE);
        RelativeLayout timeRow = findViewById(R.id.rl_time_lay);
        timeRow.setVisibility(View.GONE);
        LinearLayout playControls = findViewById(R.id.lin_play);
        playControls.setVisibility(View.GONE);
        mTabVideo = findViewById(R.id.tab_video);
        mViewAudio = findViewById(R.id.viewpager_audio);
        mImgAudioCat = findViewById(R.id.img_audio_cat);

        mBtnPay = findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);
        mTvPrice = findViewById(R.id.tv_price);
        getCatIdData();
        mUserToken = SpUserInfo.getUserToken(mContext);
    }

    private void getCatIdData() {
        // getStringExtra returns null when the extra is missing; the null id is then passed on
        // unchanged.
        mCatId = getIntent().getStringExtra("cat_id");
        getAudioData(mCatId);
    }

    private void getAudioData(String catId) {
        String userToken = SpUserInfo.getUserToken(mContext);
        // Dismissed by any reply, in getVideoDetailSuccess or getVideoDetailFailure.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getVideoDetailsList(userToken, catId, mCallBack);
    }

    @SuppressWarnings("all")
    private void initTabAndView(VideodetailInfo.ResultBean result) {
        mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.item_synopsis));
        mList.add(getResources().getString(R.string.tv_class_consumption));
        mList.add(getResources().getString(R.string.item_comment));

        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(0)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(1)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(2)));

        // The adapter gets the same title list as the tabs plus the whole detail result; the
        // catalogue id is set just after it is attached.
        VideoAdapter videoAdapter = new VideoAdapter(getSupportFragmentManager(), mList, result);
        mViewAudio.setAdapter(videoAdapter);
        videoAdapter.setCatId(mCatId);
        mTabVideo.setupWithViewPager(mViewAudio);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after it.
        for (int i = 0; i < mTabVideo.getTabCount(); i++) {
            TabLayout.Tab tab = mTabVideo.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Opens on index 1, the consumption tab; the tab is selected as well so the indicator
        // matches the page.
        mViewAudio.setCurrentItem(1);
        mTabVideo.getTabAt(1).select();
    }

    /**
     * 给Tab按钮设置文字
     */
    private View getTabView(int currentPosition) {
        // Inflated with no parent; the TabLayout gives the custom view its own layout params when
        // it is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tv_tab = view.findViewById(R.id.tv_tab);
        tv_tab.setText(mList.get(currentPosition));
        return view;
    }

    @Override
    public void sendMessage(String msg, String title, int position) {
        // 文章正文..
        Bundle bundle = new Bundle();
        // The position argument is not used; only the title and HTML are forwarded.
        bundle.putString("art_title", title);
        bundle.putString("art_html", msg);
        startAct(bundle, ArticleContentActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Only the pay button registers this listener, so every other id falls through.
        switch (view.getId()) {
            case R.id.btn_pay:
                // 购买...
                initPay();
                break;
            default:
                break;
        }
    }

    private void initPay() {
        // 微信/支付宝/钱包购买等...
        mUserToken = SpUserInfo.getUserToken(mContext);
        // A missing or empty token opens login and stops here; the purchase is not resumed
        // afterwards, so the user taps pay again.
        if (TextUtils.isEmpty(mUserToken)) {
            startAct(LoginActivity.class);
        } else {
            // 详情尚未加载成功
            if (mResult == null) {
                return;
            }
            // An order type equal to the PAY_INTELLECTUAL code means the item is already bought,
            // so only a toast is shown and no dialog opens.
            if (mResult.getSummary().getOrder_type() == BuyIntellectual.PAY_INTELLECTUAL.getCode()) {
                ToastHelper.shortToast(mContext, "当前音频已购买 ！！！");
            } else {
                // The dialog shows user_price and reports the chosen method as 0, 1 or 2 to
                // onPayClick.
                new PayDialog(this).setData(mResult.getSummary().getUser_price())
                        .setListener(new PayDialog.OnPayClickListener() {
                            @Override
                            public void onPayClick(int payType) {
                                switch (payType) {
                                    case 0:
                                        ToastHelper.shortToast(mContext, "微信" + mCatId);
                                        break;
                                    case 1:
                                        initAliPay();
                                        break;
                                    case 2:
                                        // The default "1" means a device with no stored value
                                        // takes the password path.
                                        mPayStatus = String.valueOf(SPhelper.get(mContext, "pay_status", "1"));
                                        switch (mPayStatus) {
                                            case "1":
                                                // A bottom-anchored, full-width sheet holding a
                                                // title bar and a code-entry view.
                                                Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
                                                View view = View.inflate(mContext, R.layout.view_pay_dia, null);
                                                mDialog.setContentView(view);

                                                Window window = mDialog.getWindow();
                                                window.setGravity(Gravity.BOTTOM);    // 底部显示
                                                window.setWindowAnimations(R.style.main_menu_animStyle);
                                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 布局宽高

                                                mDialog.show();

                                                TitleBar titleBar = view.findViewById(R.id.pay_title);
                                                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                                                    @Override
                                                    public void onLeftClick(View v) {
                                                    }

                                                    @Override
                                                    public void onTitleClick(View v) {
                                                    }

                                                    @Override
                                                    public void onRightClick(View v) {
                                                        // The right title button closes the sheet without
                                                        // sending any order.
                                                        mDialog.dismiss();
                                                    }
                                                });

                                                VerificationCodeView codeView = view.findViewById(R.id.verificationcodeview);
                                                codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                                    @Override
                                                    public void onComplete(String content) {
                                                        // Empty input sends nothing; otherwise only the
                                                        // NoteHelp.encrypt32 result of the entered code is
                                                        // sent, never the raw digits.
                                                        if (!TextUtils.isEmpty(content)) {
                                                            String encrypt32 = NoteHelp.encrypt32(content);
                                                            ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                                                            // The reply reaches payOnLineCourseSuccess or
                                                            // payOnLineCourseFailure, each of which dismisses
                                                            // this progress indicator.
                                                            Controller.getInstance().payOnLineCourse(mCatId, mUserToken, "3", encrypt32, mCallBack);
                                                        }
                                                        // The sheet closes whether or not an order was sent.
                                                        mDialog.dismiss();
                                                    }
                                                });
                                                break;
                                            case "2":
                                                ToastHelper.shortToast(mContext, "请先前往设置支付密码");
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread; AliPayUtil.payTask is given this handler, and only what == 1,
     * carrying the result map, is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Every status other than "9000" shows the cancel toast, whatever its
                        // reason.
                        ToastHelper.shortToast(mContext, "支付成功");
                    } else {
                        ToastHelper.shortToast(mContext, "取消支付");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initAliPay() {
        // Progress is dismissed in payAliPaySuccess once the server returns the order string.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().AliPayOnLineCourse(mCatId, mUserToken, "1", mCallBack);
    }

    /**
     * One callback serves the detail request and both payment orders; each override first calls
     * the CallBack base method.
     */
    private CallBack mCallBack = new CallBack() {
        @Override
        public void getVideoDetailSuccess(Response<VideodetailInfo> response) {
            super.getVideoDetailSuccess(response);
            ProgressUtils.dismiss();
            // A non-200 code leaves mResult null, so the tabs stay empty and the pay button stays
            // inert; the progress was already dismissed above.
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                if (mResult != null) {
                    initTabAndView(mResult);
                    mTitleBar.setTitle("文章详情");
                    Glide.with(mContext).load(mResult.getSummary().getCat_img()).into(mImgAudioCat);
                    // The price is joined directly to the buy label, e.g. a price of 9.9 gives
                    // "9.9购买".
                    mTvPrice.setText(mResult.getSummary().getUser_price() + "" + "购买");
                    List<VideodetailInfo.ResultBean.GoodsBean> goods = mResult.getGoods();
                    if (goods != null && goods.size() != 0) {
                        VideodetailInfo.ResultBean.GoodsBean goodsBean = goods.get(0);
                    }
                }
            }
        }

        @Override
        public void getVideoDetailFailure(Response<VideodetailInfo> response) {
            super.getVideoDetailFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {
            super.payOnLineCourseSuccess(response);
            // Both branches dismiss the progress; on a non-200 code the "" + turns a null server
            // message into the text "null" rather than passing null to the toast.
            if (response.body().getCode() == 200) {
                ProgressUtils.dismiss();
                ToastHelper.shortToast(mContext, "课程购买成功");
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

        @Override
        public void payAliPaySuccess(Response<AliPayInfo> response) {
            super.payAliPaySuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // The server-built order string goes to AliPayUtil together with mHandler, which
                // later receives the SDK result as message 1.
                String aliPayResponse = response.body().getResult().getResponse();
                AliPayUtil.payTask(mContext, aliPayResponse, mHandler);
            } else {
                ToastHelper.shortToast(mContext, response.body().getMessage());
            }
        }

        @Override
        public void payAliPayFailure(Response<AliPayInfo> response) {
            super.payAliPayFailure(response);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this callback from the Controller singleton as the screen is destroyed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
