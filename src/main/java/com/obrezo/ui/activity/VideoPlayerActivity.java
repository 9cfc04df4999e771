/*
 * Plays a course video and shows its details, lets the user collect it, and offers Alipay and
 * balance payment for it. onCreate closes any audio playing through AudioPlayerHelp; initView then
 * binds the views, registers with EventBus and asks Controller for the details of the cat_id from
 * the launching Intent. All network results come back through the single mCallBack. The detail
 * response builds the three tabs, fills the header and starts the first goods video, while the
 * collection and payment responses update mCollections or show toasts. mHandler turns the result
 * map of message 1 into a paid or cancelled toast, and VideoMessage events from EventBus switch
 * the player to another video.
 */
package com.obrezo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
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
import com.obrezo.event.VideoMessage;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.info.VideodetailInfo;
import com.obrezo.utils.PayUtil.AliPayUtil;
import com.obrezo.utils.PayUtil.PayResult;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.AudioPlayerHelp;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private IjkVideoView mVideoPlayer;
    private TabLayout mTabVideo;
    private ViewPager mViewVideo;
    private TextView mTvTitle, mPayNumber, mSetNumber, mTvPrice;
    private Button mBtnPay;
    private ImageView mImgCollection;
    private String mUserToken;
    /**
     * mCollectFlag is the value sent to the collection endpoint and is always the opposite of
     * mCollections: "2" when the video is currently collected, otherwise "1".
     */
    private String mCollectFlag = "0";
    /**
     * mCollections holds "1" for collected and "2" for not. It starts as "2", is set from the
     * detail response and flipped after each successful toggle.
     */
    private String mCatId, mCollections = "2", mPayStatus;
    //记得实例化
    private ArrayList<String> mList;
    /**
     * mResult stays null until a detail response with code 200 arrives; initPay returns early
     * while it is null.
     */
    private VideodetailInfo.ResultBean mResult;
    /**
     * The Handler is created during construction on the main thread, so handleMessage runs there
     * and can show toasts; the AliPayUtil.payTask call below is given this handler.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           switch (msg.what){
               case 1: {
                   // Message 1 must carry a Map<String, String> in obj for this cast; PayResult
                   // wraps that map to expose the status.
                   PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                   payResult.getResult();
                   String resultStatus = payResult.getResultStatus();
                   // 判断resultStatus 为9000则代表支付成功
                   if (TextUtils.equals(resultStatus, "9000")) {
                       ToastHelper.shortToast(mContext,"支付成功");
                   } else {
                       ToastHelper.shortToast(mContext,"取消支付");
                   }
                 break;
               }
               default:
                   break;
           }
        }
    };
    /**
     * mCallBack receives every Controller response for this screen and is passed to removeCallback
     * in onDestroy.
     */
    private CallBack mCallBack = new CallBack() {

        /**
         * 视频详情数据
         *
         * @param response
         */
        @Override
        public void getVideoDetailSuccess(Response<VideodetailInfo> response) {
            super.getVideoDetailSuccess(response);
            ProgressUtils.dismiss();
            // Only code 200 is handled; for any other code the progress is still dismissed but no
            // tab, header or video is set up.
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                if (mResult != null) {
                    // The tabs are built before the goods check, so the adapter receives the
                    // result even when the goods list is empty.
                    initTabAndView(mResult);
                    List<VideodetailInfo.ResultBean.GoodsBean> beanList = mResult.getGoods();
                    if (beanList != null && beanList.size() != 0) {
                        VideodetailInfo.ResultBean.GoodsBean bean = beanList.get(0);
                        if (bean != null) {
                            mTvTitle.setText(bean.getGoods_name());
                            mPayNumber.setText(mResult.getSummary().getPlay_number() + "人购买");
                            mSetNumber.setText("共" + mResult.getSummary().getSet_number() + "集");
                            mTvPrice.setText(mResult.getSummary().getUser_price() + "购买");
                            initVideo(mResult);
                            // mCollections takes the server value here; only "1" switches to the
                            // liked icon, and any other value keeps the icon from the layout.
                            mCollections = mResult.getSummary().getCollections();
                            if (mCollections.equals("1")) {
                                mImgCollection.setImageResource(R.drawable.like);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void getVideoDetailFailure(Response<VideodetailInfo> response) {
            super.getVideoDetailFailure(response);
            ProgressUtils.dismiss();
        }

        /**
         * 收藏数据
         *
         * @param response
         */
        @Override
        public void getCollectionSuccess(Response<MsgInfo> response) {
            super.getCollectionSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // A toggle is applied only for code 200 with mes "1"; the icon and mCollections
                // flip from the value held before the request, so "1" becomes "2" with the unliked
                // icon and a cancel toast, and "2" becomes "1" with the liked icon.
                if (response.body().getResult().getMes().equals("1")) {
                    switch (mCollections) {
                        case "1":
                            mImgCollection.setImageResource(R.drawable.icon_video_like);
                            ToastHelper.shortToast(mContext, "取消收藏");
                            mCollections = "2";
                            break;
                        case "2":
                            mImgCollection.setImageResource(R.drawable.like);
                            ToastHelper.shortToast(mContext, "收藏成功");
                            mCollections = "1";
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void getCollectionFailure(Response<MsgInfo> response) {
            super.getCollectionFailure(response);
            ProgressUtils.dismiss();
        }

        /**
         * 零钱支付
         *
         * @param response
         */
        @Override
        public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {
            super.payOnLineCourseSuccess(response);
            // The progress is dismissed in both branches; a non-200 code shows the server's own
            // message as the toast.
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

        /**
         * 支付宝支付
         * @param response
         */
        @Override
        public void payAliPaySuccess(Response<AliPayInfo> response) {
            super.payAliPaySuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode()==200){
                // The order string from the server goes to AliPayUtil.payTask together with
                // mHandler, which then turns result message 1 into a toast.
                String info=response.body().getResult().getResponse();
                AliPayUtil.payTask(mContext,info,mHandler);

            }else {
                ToastHelper.shortToast(mContext,response.body().getMessage());
            }
        }

        @Override
        public void payAliPayFailure(Response<AliPayInfo> response) {
            super.payAliPayFailure(response);
        }

    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_palyer);
        // Any audio still playing through AudioPlayerHelp is closed before the video screen sets
        // up, so the two do not play at the same time.
        if (true == AudioPlayerHelp.getsInstance().isplay()) {
            if (AudioPlayerHelp.getsInstance().isplay()) {
                AudioPlayerHelp.getsInstance().closeMedia();
            }
        }
        initView();
    }


    private void initView() {
        mContext = this;
        mVideoPlayer = findViewById(R.id.item_video);
        mTabVideo = findViewById(R.id.tab_video);
        mViewVideo = findViewById(R.id.viewpager_video);

        mTvTitle = findViewById(R.id.tv_title);
        mPayNumber = findViewById(R.id.pay_number);
        mSetNumber = findViewById(R.id.set_number);
        mTvPrice = findViewById(R.id.tv_price);

        mBtnPay = findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);

        mImgCollection = findViewById(R.id.ig_collection);
        mImgCollection.setOnClickListener(this);
        // Registered here and unregistered in onDestroy; getVideoMessage receives VideoMessage
        // events while the activity exists.
        EventBus.getDefault().register(this);

        // initPay reads it again on each tap, as getCollection does, so a login made from here counts.
        mUserToken = SpUserInfo.getUserToken(mContext);
        getCatIdData();

    }

    /**
     * Runs on each successful detail response, building the three tab titles and a new
     * VideoAdapter that holds the whole result.
     */
    private void initTabAndView(VideodetailInfo.ResultBean result) {
        mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.item_synopsis));
        mList.add(getResources().getString(R.string.tv_class_consumption));
        mList.add(getResources().getString(R.string.item_comment));

        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(0)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(1)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(2)));

        // The mList order fixes the positions as item_synopsis 0, tv_class_consumption 1 and
        // item_comment 2; getTabView reads labels by the same index.
        VideoAdapter videoAdapter = new VideoAdapter(getSupportFragmentManager(), mList, result);
        mViewVideo.setAdapter(videoAdapter);

        // The cat id is handed to the adapter after it is set on the pager; it is whatever
        // getCatIdData read from the Intent.
        videoAdapter.setCatId(mCatId);

        mTabVideo.setupWithViewPager(mViewVideo);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after it.
        //设置tab的自定义视图
        for (int i = 0; i < mTabVideo.getTabCount(); i++) {
            TabLayout.Tab tab = mTabVideo.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        mViewVideo.setCurrentItem(0);
        mTabVideo.getTabAt(0).select();
    }

    private void getCatIdData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null then goes to the
        // detail, collection and payment requests.
        mCatId = intent.getStringExtra("cat_id");
        getVideoData(mCatId);
    }

    /**
     * 视频详情接口
     *
     * @param catId
     */
    private void getVideoData(String catId) {
        // The token is read fresh for each detail request and the request is sent even when the
        // token is empty.
        String token = SpUserInfo.getUserToken(mContext);//token
        // The progress dialog is dismissed in both the detail success and failure callbacks.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getVideoDetailsList(token, catId, mCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity, so the video stops while the screen is
        // hidden.
        mVideoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first, EventBus is unregistered only if registration happened,
        // and mCallBack is handed to removeCallback.
        mVideoPlayer.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Controller.getInstance().removeCallback(mCallBack);
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the player first, and the activity only closes when the player
        // reports it did not handle it.
        if (!mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * 创建tab的自定义视图
     *
     * @param currentPosition
     * @return
     */
    private View getTabView(int currentPosition) {
        // mList must already be filled, so this is only called from initTabAndView after the
        // titles are added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        tv_tab.setText(mList.get(currentPosition));
        return view;
    }

    /**
     * 视频播放
     *
     * @param result
     */
    private void initVideo(VideodetailInfo.ResultBean result) {
        // The caller has checked that goods holds at least one entry; the first entry gives the
        // video URL and the controller title.
        VideodetailInfo.ResultBean.GoodsBean goodsBean = result.getGoods().get(0);
        mVideoPlayer.setUrl(goodsBean.getGoods_video());
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.setTitle(goodsBean.getGoods_name());
        mVideoPlayer.setVideoController(controller);
        // Each start gets a fresh StandardVideoController; setVideo follows the same steps for
        // videos chosen through EventBus.
        mVideoPlayer.start();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                initPay();
                break;
            case R.id.ig_collection:
                getCollection();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: a missing token opens login, missing details return, and an already
     * bought course shows a toast; only then does PayDialog open with the user price.
     */
    private  void initPay(){
        mUserToken = SpUserInfo.getUserToken(mContext);
        if (TextUtils.isEmpty(mUserToken)) {
            startAct(LoginActivity.class);
        } else {
                // 视频详情尚未加载
                if (mResult == null) {
                    return;
                }
                // An order_type equal to the PAY_INTELLECTUAL code is treated as already bought,
                // and no payment dialog opens.
                if (mResult.getSummary().getOrder_type()== BuyIntellectual.PAY_INTELLECTUAL.getCode()){
                    ToastHelper.shortToast(mContext, "当前视频已购买 ！！！");
                    return;
                }
            new PayDialog(this).setData(mResult.getSummary().getUser_price())
                    .setListener(new PayDialog.OnPayClickListener() {
                        /**
                         * 支付方式
                         * @param payType
                         *  0:微信
                         *  1.支付宝
                         *  2.零钱
                         */
                        @Override
                        public void onPayClick(int payType) {
                            // Alipay (1) starts an order request, balance (2) asks for a payment
                            // password, and the first choice (0) only shows a toast.
                            switch (payType) {
                                case 0:
                                    ToastHelper.shortToast(mContext, "微信" + mCatId);
                                    break;
                                case 1:
                                    initAliPay();
                                    break;
                                case 2:
                                    // pay_status defaults to "1" when nothing is stored, so the
                                    // password dialog opens; "2" asks the user to set a password
                                    // first, and any other value does nothing.
                                    mPayStatus = String.valueOf(SPhelper.get(mContext, "pay_status", "1"));
                                    switch (mPayStatus) {
                                        case "1":
                                            // The dialog sits at the bottom of the window, uses
                                            // the menu animation style and fills the screen width
                                            // once shown.
                                            final Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
                                            View view = View.inflate(mContext, R.layout.view_pay_dia, null);
                                            mDialog.setContentView(view);
                                            Window window = mDialog.getWindow();
                                            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                                            window.setWindowAnimations(R.style.main_menu_animStyle); //添加动画

                                            //设置窗口宽度为充满全屏
                                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            mDialog.show();//显示对话框

                                            TitleBar titleBar = (TitleBar) view.findViewById(R.id.pay_title);
                                            // Only the right title button closes the dialog; the
                                            // left button and title clicks do nothing.
                                            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
                                            VerificationCodeView codeView = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);
                                            codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                                @Override
                                                public void onComplete(String content) {
                                                    // A non-empty code is passed through
                                                    // NoteHelp.encrypt32 before it is sent, along with
                                                    // the token initPay read; the dialog closes in every
                                                    // case, even when the code is empty.
                                                    if (!TextUtils.isEmpty(content)) {
                                                        String encrypt = NoteHelp.encrypt32(content);
                                                        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                                                        Controller.getInstance().payOnLineCourse(mCatId, mUserToken, "3", encrypt, mCallBack);
                                                    }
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
                    }).
                    show();
        }
    }

    /**
     * 支付宝支付
     */
    private void initAliPay(){
        // The Alipay order request uses the cat id and the token read by initPay, and its response
        // arrives in payAliPaySuccess.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().AliPayOnLineCourse(mCatId,mUserToken,"1",mCallBack);
    }

    /**
     * The token is read again on each tap; without one, login opens instead of a request.
     */
    private void getCollection() {
        String userToken = SpUserInfo.getUserToken(mContext);
        if (TextUtils.isEmpty(userToken)) {
            startAct(LoginActivity.class);
        } else {
            // The flag is the opposite of the current state, so a null or unknown mCollections
            // sends "1".
            if ("1".equals(mCollections)) {
                mCollectFlag = "2";
            } else {
                mCollectFlag = "1";
            }
            ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
            Controller.getInstance().getVideoCollections(userToken, mCatId, mCollectFlag, mCallBack);
        }
    }


    /**
     * With ThreadMode.MAIN the event is delivered on the main thread, so the player can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoMessage(VideoMessage message) {
        String link = message.getGoodsVideo();
        String title = message.getGoodsTitle();
        // Events with an empty link or title are ignored, and the current video keeps playing.
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(title)) {
            Log.d("GHQ", link);
            Log.d("GHQ", title);
            setVideo(link, title);
        }
    }

    /**
     * Replaces the player URL and controller and starts again, giving the controller the passed
     * title.
     */
    public void setVideo(String link, String title) {
        mVideoPlayer.setUrl(link);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.setTitle(title);
        mVideoPlayer.setVideoController(controller);
        mVideoPlayer.start();
    }

}
