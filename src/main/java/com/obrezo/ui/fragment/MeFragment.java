/*
 * Runs the personal center. When the view is created, and each time the hidden tab is shown again,
 * it fetches the user's profile with the stored token, saves it through SpUserInfo and shows name,
 * phone and avatar. Every click goes through one onClick: the twelve rows open activities looked
 * up by index in two parallel arrays, the avatar starts an image pick that is copied to a cache
 * file and uploaded, and the pay-password item opens a dialog that requests a code and submits the
 * password. All replies come back to mBack, which is unregistered in onDestroy, where the static
 * instance is also cleared.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.db.SpUserInfo;
import com.obrezo.info.GetUserInfo;
import com.obrezo.info.MsgInfo;
import com.obrezo.info.PicInfo;
import com.obrezo.info.ResetPayInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.ui.activity.AboutUsActivity;
import com.obrezo.ui.activity.BillingDetailsActivity;
import com.obrezo.ui.activity.IndentLayActivity;
import com.obrezo.ui.activity.IntegralActivity;
import com.obrezo.ui.activity.MeCollectActivity;
import com.obrezo.ui.activity.MeCommentActivity;
import com.obrezo.ui.activity.MeCourseActivity;
import com.obrezo.ui.activity.MeOnlineCourceActivity;
import com.obrezo.ui.activity.StoreInfoActivity;
import com.obrezo.ui.activity.SubscribeCourseActivity;
import com.obrezo.ui.activity.TeacherManageActivity;
import com.obrezo.ui.activity.VipManageActivity;
import com.obrezo.utils.CountdownView;
import com.obrezo.utils.ToastHelper;
import com.obrezo.utils.viewHelp.NoteHelp;
import com.obrezo.utils.viewHelp.SPhelper;
import com.obrezo.view.ProgressUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人中心: loads the user's profile, keeps it for the other screens and opens the "me" screens.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static holder for the single instance; onDestroy sets it back to null.
     */
    private static volatile MeFragment mInstance;
    private View mInflate;
    private TextView mTvName, mTvPhone;
    private ImageView mIvAvatar;
    /**
     * Set only by showPayPwdDialog; the code and submit clicks and their replies use it, so those
     * paths expect the dialog to have been opened first.
     */
    private Dialog mPayPwdDialog;
    private CountdownView mCountdownView;
    /**
     * Each row id opens the screen at the same index.
     */
    private int[] mRowIds = {R.id.tv_me_online, R.id.tv_me_course, R.id.tv_me_indent, R.id.tv_me_integral,
            R.id.tv_me_vip, R.id.tv_me_collect, R.id.tv_me_comment, R.id.tv_me_subscribe, R.id.tv_me_teacher,
            R.id.tv_me_billing, R.id.tv_me_about, R.id.tv_me_store};
    /**
     * Adding a row means inserting its id in mRowIds and its activity here at the same position; a
     * shorter array would make the lookup in onClick index past its end.
     */
    private Class<?>[] mRowActs = {MeOnlineCourceActivity.class, MeCourseActivity.class, IndentLayActivity.class,
            IntegralActivity.class, VipManageActivity.class, MeCollectActivity.class, MeCommentActivity.class,
            SubscribeCourseActivity.class, TeacherManageActivity.class, BillingDetailsActivity.class, AboutUsActivity.class,
            StoreInfoActivity.class};

    @SuppressLint("ValidFragment")
    private MeFragment() {

    }

    /**
     * Double-checked creation on the volatile field, so all callers share one fragment until
     * onDestroy clears it.
     */
    public static MeFragment getmInstance() {
        if (mInstance == null) {
            synchronized (MeFragment.class) {
                if (mInstance == null) {
                    mInstance = new MeFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_me;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mTvName = mInflate.findViewById(R.id.tv_name);
        mTvPhone = mInflate.findViewById(R.id.tv_phone);
        // Every row gets this fragment as its listener, and the default branch of onClick finds
        // which row was hit.
        for (int id : mRowIds) {
            mInflate.findViewById(id).setOnClickListener(this);
        }
        mInflate.findViewById(R.id.tv_me_pay_pwd).setOnClickListener(this);
        mIvAvatar = mInflate.findViewById(R.id.iv_avatar);
        mIvAvatar.setOnClickListener(this);
        // Without a token initData does nothing, and the views keep their layout text.
        initData();
        return mInflate;
    }

    /**
     * The tab is shown only with a token, but the fragment may be built before the login.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    /**
     * Skipped entirely when no token is stored, so a signed-out user sees no progress.
     */
    private void initData() {
        String userToken = SpUserInfo.getUserToken(getActivity());
        if (!TextUtils.isEmpty(userToken)) {
            ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
            Controller.getInstance().getUserInfo(userToken, mBack);
        }
    }

    /**
     * 设置支付密码: the code texted to the user's phone, then six digits, sent only as encrypt32.
     */
    private void showPayPwdDialog() {
        // A new dialog is made on every tap, replacing the references held in mPayPwdDialog and
        // mCountdownView.
        mPayPwdDialog = new Dialog(getActivity(), R.style.DialogTheme);
        mPayPwdDialog.setContentView(R.layout.dia_pay_pwd);
        mPayPwdDialog.show();
        mCountdownView = mPayPwdDialog.findViewById(R.id.countdown_view);
        mCountdownView.setOnClickListener(this);
        mPayPwdDialog.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_me_pay_pwd:
                showPayPwdDialog();
                break;
            case R.id.iv_avatar:
                // Request code 1 is not checked in onActivityResult, which treats any OK result
                // that has data as the picked image.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.countdown_view:
                // The countdown starts before the request; a non-200 reply and a failure both call
                // resetState so the code can be asked for again.
                mCountdownView.start();
                // The phone is read from SPhelper under SP_PHONE with an empty default, so with no
                // stored phone an empty number is sent.
                Controller.getInstance().getAuthCode((String) SPhelper.get(getActivity(), UserMsg.SP_PHONE, ""), mBack);
                break;
            case R.id.btn_submit:
                String code = ((EditText) mPayPwdDialog.findViewById(R.id.ed_code)).getText().toString().trim();
                String pwd = ((EditText) mPayPwdDialog.findViewById(R.id.ed_pwd)).getText().toString().trim();
                // The password is trimmed before its length is checked; for example, code "1234"
                // with password "12345" is refused because the length is 5, not 6.
                if (TextUtils.isEmpty(code) || pwd.length() != 6) {
                    ToastHelper.shortToast(getActivity(), "请输入验证码和6位支付密码");
                } else {
                    // The request carries the current token, the code as typed and the encoded
                    // password; the dialog stays open until a 200 reply closes it.
                    Controller.getInstance().getResetPwd(SpUserInfo.getUserToken(getActivity()), code,
                            NoteHelp.encrypt32(pwd), mBack);
                }
                break;
            default:
                // Scans all twelve ids, and the index that matches picks the activity from
                // mRowActs; for example, tv_me_vip at index 4 opens VipManageActivity.
                for (int i = 0; i < mRowIds.length; i++) {
                    if (v.getId() == mRowIds[i]) {
                        startAct(mRowActs[i]);
                    }
                }
                break;
        }
    }

    /**
     * The picked picture is copied to the cache and uploaded as the new avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The same cache file name is used on every pick, so a new image overwrites the last
            // one.
            File file = new File(getActivity().getCacheDir(), "avatar");
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The copy stops when read returns a non-positive count, which is -1 at the end of
                // the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed open or copy shows this toast and returns before any upload;
                // try-with-resources closes whichever streams were opened.
                ToastHelper.shortToast(getActivity(), "图片读取失败");
                return;
            }
            // The success and the failure callback of the upload both dismiss this progress.
            ProgressUtils.showProgress(getChildFragmentManager(), getResources().getString(R.string.app_progress_value));
            Controller.getInstance().setUserPic(SpUserInfo.getUserToken(getActivity()), file, mBack);
        }
    }

    private void save(String key, String value) {
        // A null value is stored as an empty string.
        SPhelper.put(getActivity(), key, value == null ? "" : value);
    }

    private CallBack mBack = new CallBack() {
        @Override
        public void getUserInfoSuccess(Response<GetUserInfo> response) {
            super.getUserInfoSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                GetUserInfo.ResultBean user = response.body().getResult();
                // Saved before the views are filled, so other screens read the fresh profile
                // through SpUserInfo.
                SpUserInfo.saveUser(getActivity(), user);
                mTvName.setText(user.getName());
                mTvPhone.setText(user.getMobile_phone());
                // The error drawable is shown when the avatar fails to load.
                Glide.with(getActivity()).load(user.getAvatar()).error(R.drawable.img_lodding_bg).into(mIvAvatar);
            }
        }

        @Override
        public void getUserInfoFailure(Response<GetUserInfo> response) {
            super.getUserInfoFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void setUserPicSuccess(Response<PicInfo> response) {
            super.setUserPicSuccess(response);
            ProgressUtils.dismiss();
            if (response.body().getCode() == 200) {
                // A successful upload reloads the profile, so the new avatar url is shown and
                // saved.
                initData();
            } else {
                ToastHelper.shortToast(getActivity(), "" + response.body().getMessage());
            }
        }

        @Override
        public void setUserPicFailure(Response<PicInfo> response) {
            super.setUserPicFailure(response);
            ProgressUtils.dismiss();
        }

        @Override
        public void getAuthCodeSuccess(Response<MsgInfo> response) {
            super.getAuthCodeSuccess(response);
            if (response.body().getCode() != 200) {
                mCountdownView.resetState();
                ToastHelper.shortToast(getActivity(), "" + response.body().getMessage());
            }
        }

        @Override
        public void getAuthCodeFailure(Response<MsgInfo> response) {
            super.getAuthCodeFailure(response);
            mCountdownView.resetState();
        }

        @Override
        public void getResetPwdSuccess(Response<ResetPayInfo> response) {
            super.getResetPwdSuccess(response);
            if (response.body().getCode() == 200) {
                // Stores "1" under SP_Pay_Status to record that a pay password now exists.
                save(UserMsg.SP_Pay_Status, "1");
                mPayPwdDialog.dismiss();
                ToastHelper.shortToast(getActivity(), "支付密码设置成功");
            } else {
                ToastHelper.shortToast(getActivity(), "" + response.body().getMessage());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static instance lets the next getmInstance call build a new fragment.
        mInstance = null;
        Controller.getInstance().removeCallback(mBack);
    }
}
