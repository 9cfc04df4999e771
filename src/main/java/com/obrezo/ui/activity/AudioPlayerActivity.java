/*
 * Shows a category's audio detail: the cat_id extra from the launching Intent is sent to the
 * Controller singleton, and a code-200 reply builds three tabs over a ViewPager, fills the title,
 * cover and price, and starts the first item's audio. The left and right images step FLAG_POSITION
 * through the goods list, gated by the summary's money and order types, and sendMessage sets the
 * same index. The pay button opens a PayDialog that leads either to the AliPay request, finished
 * through mHandler, or to a password-confirmed course payment. One shared mCallBack receives every
 * Controller reply and is removed in onDestroy.
 */
package com.obrezo.ui.activity;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrezo.R;
import com.obrezo.adapter.VideoAdapter;
import com.obrezo.base.BaseActivity;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.dialog.PayDialog;
import com.obrezo.enums.BuyIntellectual;
import com.obrezo.enums.PayIntellectual;
import com.obrezo.event.VideoMsg;
import com.obrezo.info.AliPayInfo;
import com.obrezo.info.OnlinePayInfo;
import com.obrezo.info.VideodetailInfo;
import com.obrezo.utils.AudioUtils;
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

/**
 * Implements VideoMsg so sendMessage can switch playback and set the current index, and
 * View.OnClickListener for the skip and pay buttons registered in initView.
 */
public class AudioPlayerActivity extends BaseActivity implements VideoMsg, View.OnClickListener {

    private TitleBar mTitleBar;

    private TabLayout mTabVideo;
    private ViewPager mViewAudio;
    private ArrayList<String> mList;
    private Context mContext;
    private SeekBar mSeekBar;
    private CheckBox mCkAudio;
    private AudioPlayerHelp mAudioPlayerHelp;
    private RoundedImageView mImgAudioCat;
    private VideodetailInfo.ResultBean mResult;
    private ImageView mImgLeft, mImgRight;
    /**
     * Index into mResult.getGoods() of the item that is playing; it starts at 0 because the detail
     * reply plays goods item 0, and onClick keeps it within 0 to size minus 1.
     */
    private int FLAG_POSITION = 0;
    /**
     * Holds the URL of the item last chosen by a skip button.
     */
    private String GoodVides = "";
    /**
     * These defaults are overwritten from the summary on each skip tap before they are compared.
     */
    private int mMoneyType = 1;
    private int mOrderType = 2;
    private Button mBtnPay;
    private TextView mTvPrice;
    private String mUserToken;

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
                AudioPlayerActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mTabVideo = findViewById(R.id.tab_video);
        mViewAudio = findViewById(R.id.viewpager_audio);
        mSeekBar = findViewById(R.id.seek_bar);
        mCkAudio = findViewById(R.id.ck_audio);
        mImgAudioCat = findViewById(R.id.img_audio_cat);

        mImgLeft = findViewById(R.id.img_left);
        mImgLeft.setOnClickListener(this);

        mImgRight = findViewById(R.id.img_right);
        mImgRight.setOnClickListener(this);

        mBtnPay = findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);

        mTvPrice = findViewById(R.id.tv_price);

        // Sends the detail request; the screen stays empty until mCallBack receives a code-200
        // reply.
        getCatIdData();
        mAudioPlayerHelp = AudioPlayerHelp.getsInstance();
        // initPay reads the token again, and both pay requests use the value it read.
        mUserToken = SpUserInfo.getUserToken(mContext);
    }


    /**
     * @desc 拿到音频视频资源地址
     */
    private void initMedia(VideodetailInfo.ResultBean.GoodsBean goodsBean) {
        // Plays the item's getGoods_video URL, while the skip buttons play getGoods_video_s.
        AudioUtils.startAudio(goodsBean.getGoods_video());
    }

    private String mCatId;

    /**
     * @desc 拿到音频视频列表，章节列表
     */
    private void getCatIdData() {
        // Null when the launching Intent has no cat_id extra; the same value goes to VideoAdapter
        // and to both pay requests.
        mCatId = getIntent().getStringExtra("cat_id");
        getAudioData(mCatId);
    }

    private void getAudioData(String catId) {
        String userToken = SpUserInfo.getUserToken(mContext);

        // The progress dialog is dismissed by both getVideoDetailSuccess and
        // getVideoDetailFailure.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().getVideoDetailsList(userToken, catId, mCallBack);

    }

    /**
     * @desc 获取列表数据，实例化控件
     */
    private void initTabAndView(VideodetailInfo.ResultBean result) {
        // getTabView reads these titles by tab index, so the adapter must not yield more pages
        // than mList holds.
        mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.item_synopsis));
        mList.add(getResources().getString(R.string.tv_class_consumption));
        mList.add(getResources().getString(R.string.item_comment));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(0)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(1)));
        mTabVideo.addTab(mTabVideo.newTab().setText(mList.get(2)));

        VideoAdapter videoAdapter = new VideoAdapter(getSupportFragmentManager(), mList, result);
        videoAdapter.setCatId(mCatId);
        mViewAudio.setAdapter(videoAdapter);
        mTabVideo.setupWithViewPager(mViewAudio);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after it.
        for (int i = 0; i < mTabVideo.getTabCount(); i++) {
            TabLayout.Tab tab = mTabVideo.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Opens on the middle page and selects its tab as well, so the page and the tab agree.
        mViewAudio.setCurrentItem(1);
        mTabVideo.getTabAt(1).select();
    }

    /*给TabLayout加载自定义布局*/
    private View getTabView(int currentPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tv_tab = view.findViewById(R.id.tv_tab);
        tv_tab.setText(mList.get(currentPosition));
        return view;
    }


    /**
     * Each tap, checking or unchecking, toggles the player between pause and start.
     */
    private void initAudio() {
        // This listener is registered only after getVideoDetailSuccess has started the first item,
        // so a tap before then does nothing; it ignores b and asks the helper for its state
        // instead.
        mCkAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //判断是否在播放，如果在播放则暂停
                if (mAudioPlayerHelp.isplay()) {
                    mAudioPlayerHelp.pause();
                } else if (!mAudioPlayerHelp.isplay()) {
                    //判断是否没有在播则播放
                    mAudioPlayerHelp.start();
                }
            }
        });
    }


    @Override
    public void finish() {
        // Setting the transition after super.finish makes every exit, including the title bar back
        // button, use these animations.
        super.finish();
        /*缩放动画*/
        overridePendingTransition(R.anim.activity_silent, R.anim.activity_out);
    }





    @Override
    public void sendMessage(String msg, String title, int position) {

        // Keeps the skip buttons in step, so left and right then move from the given position.
        FLAG_POSITION = position;
        AudioUtils.startAudio(msg);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                initPay();
                break;
            case R.id.img_left:
                // 详情尚未加载
                if (mResult == null) {
                    break;
                }
                // Read fresh on each tap, so the summary from the latest detail reply is used.
                mMoneyType = mResult.getSummary().getMoney_type();
                mOrderType = mResult.getSummary().getOrder_type();
                // When the money type matches PayIntellectual's code, stepping works only if the
                // order type matches BuyIntellectual's code, the value initPay treats as already
                // bought; any other money type steps freely.
                if (mMoneyType == PayIntellectual.PAY_INTELLECTUAL.getCode()) {

                    if (mOrderType == BuyIntellectual.PAY_INTELLECTUAL.getCode()) {
                        if (mResult.getGoods() != null && mResult.getGoods().size() > 0) {
                            // Example: with three goods and FLAG_POSITION at 2, left moves to 1
                            // and plays item 1; at 0 it does nothing.
                            if (FLAG_POSITION > 0) {
                                FLAG_POSITION--;
                                GoodVides = mResult.getGoods().get(FLAG_POSITION).getGoods_video_s();
                                AudioUtils.startAudio(GoodVides);
                            }
                        }
                    } else {
                        ToastHelper.shortToast(mContext, "当前视频未购买，请前往购买");
                    }


                } else {
                    if (mResult.getGoods() != null && mResult.getGoods().size() > 0) {
                        if (FLAG_POSITION > 0) {
                            FLAG_POSITION--;
                            GoodVides = mResult.getGoods().get(FLAG_POSITION).getGoods_video_s();
                            AudioUtils.startAudio(GoodVides);
                        }
                    }


                }
                break;
            case R.id.img_right:
                if (mResult == null) {
                    break;
                }
                mMoneyType = mResult.getSummary().getMoney_type();
                mOrderType = mResult.getSummary().getOrder_type();

                if (mMoneyType == PayIntellectual.PAY_INTELLECTUAL.getCode()) {
                    if (mOrderType == BuyIntellectual.PAY_INTELLECTUAL.getCode()) {
                        if (mResult.getGoods() != null && mResult.getGoods().size() > 0) {
                            // Stops at the last item: with three goods, position 2 is not below 2,
                            // so nothing happens.
                            if (FLAG_POSITION < mResult.getGoods().size() - 1) {
                                FLAG_POSITION++;
                                GoodVides = mResult.getGoods().get(FLAG_POSITION).getGoods_video_s();

                                // The index has already moved when an empty URL is found, so a
                                // later left tap steps back from the skipped item.
                                if (TextUtils.isEmpty(GoodVides)) {
                                    ToastHelper.shortToastCenter(mContext, "当前无视频可播放～");
                                    return;
                                }
                                AudioUtils.startAudio(GoodVides);


                            }
                        }
                    } else {
                        ToastHelper.shortToast(mContext, "当前视频未购买，请前往购买");
                    }

                } else {
                    if (mResult.getGoods() != null && mResult.getGoods().size() > 0) {
                        if (FLAG_POSITION < mResult.getGoods().size() - 1) {
                            FLAG_POSITION++;
                            GoodVides = mResult.getGoods().get(FLAG_POSITION).getGoods_video_s();
                            AudioUtils.startAudio(GoodVides);
                        }
                    }

                }

                break;

        }
    }

    /**
     * @desc 支付
     */
    private void initPay() {

        // Reading the token here picks up a login made after this screen opened.
        mUserToken = SpUserInfo.getUserToken(mContext);
        if (TextUtils.isEmpty(mUserToken)) {
            startAct(LoginActivity.class);
        } else {
            // 详情尚未加载
            if (mResult == null) {
                return;
            }
            // An order type equal to BuyIntellectual's code means the item is already bought, so
            // no dialog is shown.
            if (mResult.getSummary().getOrder_type() == BuyIntellectual.PAY_INTELLECTUAL.getCode()) {
                ToastHelper.shortToast(mContext, "当前音频已购买 ！！！");
            } else {
                // The dialog shows the summary's user price; payType 0 only shows a toast, 1
                // starts the AliPay request and 2 pays with a password.
                new PayDialog(this).setData(mResult.getSummary().getUser_price()).setListener(new PayDialog.OnPayClickListener() {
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
                                // pay_status defaults to "1" when unset; "1" opens the password
                                // sheet, "2" asks the user to set a password first, and any other
                                // value does nothing.
                                mPayStatus = String.valueOf(SPhelper.get(mContext, "pay_status", "1"));
                                switch (mPayStatus) {
                                    case "1":

                                        final Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
                                        View view = View.inflate(mContext, R.layout.view_pay_dia, null);
                                        mDialog.setContentView(view);
                                        Window window = mDialog.getWindow();
                                        window.setGravity(Gravity.BOTTOM);//可以在此设置显示动画
                                        window.setWindowAnimations(R.style.main_menu_animStyle);
                                        // Makes the sheet full width and as tall as its content,
                                        // pinned to the bottom.
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                                                // The right button on the sheet's title bar closes
                                                // it without paying.
                                                mDialog.dismiss();
                                            }
                                        });

                                        VerificationCodeView codeView = view.findViewById(R.id.verificationcodeview);
                                        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                                            @Override
                                            public void onComplete(String content) {
                                                // An empty code sends nothing, and the sheet is
                                                // dismissed either way.
                                                if (!TextUtils.isEmpty(content)) {

                                                    // Only the NoteHelp.encrypt32 result of the entered
                                                    // code is sent, with pay type "3"; the reply goes to
                                                    // payOnLineCourseSuccess or payOnLineCourseFailure.
                                                    String encrypt32 = NoteHelp.encrypt32(content);

                                                    ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
                                                    Controller.getInstance().payOnLineCourse(mCatId, mUserToken, "3", encrypt32, mCallBack);
                                                }
                                                mDialog.dismiss();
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

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it runs on
     * the thread that created the activity; AliPayUtil.payTask is given this handler.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {

                    // A message with what 1 must carry a Map<String, String> in obj, or this
                    // unchecked cast fails.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.shortToast(mContext, "支付成功");

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastHelper.shortToast(mContext, "取消支付");
                    }
                    break;
                }
                default:
                    break;

            }
        }
    };

    /**
     * One callback serves the detail, AliPay and password-payment requests; each Controller call
     * is given it, and onDestroy removes it.
     */
    private CallBack mCallBack = new CallBack() {
        @Override
        public void getVideoDetailSuccess(Response<VideodetailInfo> response) {
            super.getVideoDetailSuccess(response);
            // Every reply dismisses the progress dialog; only code 200 fills the screen.
            ProgressUtils.dismiss();
            // A non-200 code or a null result leaves the screen empty and shows no message.
            if (response.body().getCode() == 200) {
                mResult = response.body().getResult();
                if (mResult != null) {
                    initTabAndView(mResult);
                    mTitleBar.setTitle("" + mResult.getSummary().getCat_name());
                    Glide.with(mContext)
                            .load(mResult.getSummary().getCat_img())
                            .into(mImgAudioCat);
                    mTvPrice.setText(mResult.getSummary().getUser_price() + "购买");


                    List<VideodetailInfo.ResultBean.GoodsBean> goods = mResult.getGoods();
                    // With no goods, nothing plays and initAudio is skipped, so the play checkbox
                    // gets no listener.
                    if (goods != null && goods.size() != 0) {
                        VideodetailInfo.ResultBean.GoodsBean goodsBean = goods.get(0);
                        if (goodsBean != null) {
                            initMedia(goodsBean);
                            initAudio();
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

        @Override
        public void payOnLineCourseSuccess(Response<OnlinePayInfo> response) {
            super.payOnLineCourseSuccess(response);
            // Both branches dismiss the progress shown before payOnLineCourse; a non-200 reply
            // shows the server's message.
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
            // On code 200 the result's response string goes to AliPayUtil.payTask together with
            // mHandler for the outcome.
            if (response.body().getCode() == 200) {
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
    /**
     * The pay_status last read from SPhelper in the password branch of initPay.
     */
    private String mPayStatus;


    private void initAliPay() {


        // The progress is dismissed in payAliPaySuccess; pay type "1" is sent with the cat id and
        // the token initPay read.
        ProgressUtils.showProgress(getSupportFragmentManager(), getResources().getString(R.string.app_progress_value));
        Controller.getInstance().AliPayOnLineCourse(mCatId, mUserToken, "1", mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches mCallBack from the Controller singleton, which every request in this activity
        // was given.
        Controller.getInstance().removeCallback(mCallBack);

    }
}
