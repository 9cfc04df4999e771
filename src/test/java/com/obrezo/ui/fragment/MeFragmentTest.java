/*
 * Tests the me tab (index 4 of MainActivity) and the store-info screen. The first test removes
 * level, pid and pay_status from SPhelper before opening the tab, so their reappearance proves
 * this run's profile reply wrote them. It then clicks each menu row in turn and checks which
 * activity it started. The pay-password and avatar tests wait for the stored phone number before
 * clicking, as the sign that the profile has loaded. The avatar test feeds a picture through
 * Robolectric's content resolver and activity result.
 */
package com.obrezo.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrezo.MainActivity;
import com.obrezo.R;
import com.obrezo.ui.ScreenTest;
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
import com.obrezo.utils.viewHelp.SPhelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends ScreenTest {

    @Test
    public void profileIsKeptAndEachRowOpensItsScreen() {
        login();
        // Removing these first means the values asserted below come from the reply for this tab,
        // not from login.
        SPhelper.remove(app(), "level");
        SPhelper.remove(app(), "pid");
        SPhelper.remove(app(), "pay_status");
        MainActivity activity = main(4);
        // Level is awaited; pid and pay_status are asserted at once, since they are expected to be
        // written along with it.
        await(() -> "1".equals(SPhelper.get(app(), "level", "")));
        assertEquals("1", SPhelper.get(app(), "pid", ""));
        assertEquals("1", SPhelper.get(app(), "pay_status", ""));
        View me = MeFragment.getmInstance().getView();
        assertEquals("13800138000", ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());
        // The rows and screens arrays are parallel: row i must start screens[i], so both must
        // change together.
        int[] rows = {R.id.tv_me_online, R.id.tv_me_course, R.id.tv_me_indent, R.id.tv_me_integral, R.id.tv_me_vip,
                R.id.tv_me_collect, R.id.tv_me_comment, R.id.tv_me_subscribe, R.id.tv_me_teacher, R.id.tv_me_billing,
                R.id.tv_me_about, R.id.tv_me_store};
        Class<?>[] screens = {MeOnlineCourceActivity.class, MeCourseActivity.class, IndentLayActivity.class,
                IntegralActivity.class, VipManageActivity.class, MeCollectActivity.class, MeCommentActivity.class,
                SubscribeCourseActivity.class, TeacherManageActivity.class, BillingDetailsActivity.class, AboutUsActivity.class,
                StoreInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void payPasswordIsSetWithTheTextedCode() {
        login();
        main(4);
        // The test waits until the profile's phone number is stored before opening the dialog.
        await(() -> "13800138000".equals(SPhelper.get(app(), "mobile_phone", "")));
        MeFragment.getmInstance().getView().findViewById(R.id.tv_me_pay_pwd).performClick();
        // The dialog opened by the click is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_code)).setText(textedCode(dialog.findViewById(R.id.countdown_view)));
        ((EditText) dialog.findViewById(R.id.ed_pwd)).setText("654321");
        // The code typed is the one textedCode reads back for the dialog's countdown view,
        // together with a new six-digit password.
        dialog.findViewById(R.id.btn_submit).performClick();
        awaitToast("支付密码设置成功");
    }

    @Test
    public void pickedPictureBecomesTheAvatar() {
        login();
        MainActivity activity = main(4);
        await(() -> "13800138000".equals(SPhelper.get(app(), "mobile_phone", "")));
        MeFragment.getmInstance().getView().findViewById(R.id.iv_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Tapping the avatar starts a content picker, whose intent is reused below as the request
        // to answer.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://pictures/1");
        // Three bytes are registered for the URI so that opening it through the content resolver
        // yields a stream.
        shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // RESULT_OK with the URI as data is delivered to the activity, as if that picture had been
        // picked.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Once uploaded, the stored avatar path contains /upload/.
        await(() -> ((String) SPhelper.get(app(), "avatar", "")).contains("/upload/"));
    }

    @Test
    public void storeInfoShowsTheUsersStore() {
        login();
        // The store screen is started on its own after login, without the main tabs.
        View store = start(StoreInfoActivity.class).getWindow().getDecorView();
        // The title is awaited as non-empty before the three fields are compared.
        await(() -> !text(store, R.id.tv_title).isEmpty());
        assertEquals("小禾蒙氏早教(国贸店)", text(store, R.id.tv_title));
        assertEquals("朝阳区建国路88号", text(store, R.id.tv_name));
        assertEquals("128预约", text(store, R.id.tv_num));
    }
}
