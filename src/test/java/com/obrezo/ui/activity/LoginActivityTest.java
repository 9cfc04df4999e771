/*
 * Tests the two-page login screen: code login on page 0, password login on page 1, and the WeChat
 * button. Each test opens the screen through open, types into one page's fields with type and taps
 * login. A successful login is recognised by the activity finishing, after which the token and
 * profile values stored through SpUserInfo and SPhelper are checked.
 */
package com.obrezo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obrezo.R;
import com.obrezo.db.SpUserInfo;
import com.obrezo.ui.ListScreenTest;
import com.obrezo.utils.viewHelp.SPhelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ListScreenTest {

    /**
     * This is set by open and reassigned when the screen is started again. The await lambdas read
     * the field, so they see the screen opened last.
     */
    private LoginActivity mActivity;

    /**
     * The text is set straight on the EditText, with no key events.
     */
    private void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Page i of the login screen: 0 code login, 1 password login. */
    private View open(int i) {
        mActivity = start(LoginActivity.class);
        return tabView(mActivity, R.id.login_viewpager, i);
    }

    @Test
    public void passwordLoginKeepsTheTokenOrSaysWhatIsWrong() {
        View page = open(1);
        ViewPager pager = mActivity.findViewById(R.id.login_viewpager);
        assertEquals("验证码登录", pager.getAdapter().getPageTitle(0));
        assertEquals("密码登录", pager.getAdapter().getPageTitle(1));
        // A ten-digit number is refused with phone_input_error before the password matters.
        type(page, R.id.ed_phone, "1380013800");
        page.findViewById(R.id.btn_login).performClick();
        awaitToast(mActivity.getString(R.string.phone_input_error));
        type(page, R.id.ed_phone, "13800138000");
        type(page, R.id.ed_pwd, "654321");
        page.findViewById(R.id.btn_login).performClick();
        // A wrong password leaves the stored token as the empty string rather than null, which is
        // why assertEquals with "" works.
        awaitToast("账号或密码错误");
        assertEquals("", SpUserInfo.getUserToken(app()));
        type(page, R.id.ed_pwd, "123456");
        page.findViewById(R.id.btn_login).performClick();
        // Success shows only as the screen finishing, so the test waits for that before reading
        // the token.
        await(() -> mActivity.isFinishing());
        assertFalse(SpUserInfo.getUserToken(app()).isEmpty());
    }

    @Test
    public void codeLoginWithTheTextedCode() {
        View page = open(0);
        View getCode = page.findViewById(R.id.countdown_view);
        // This eleven-digit number is also refused, and the code button stays enabled.
        type(page, R.id.ed_phone, "12800138000");
        getCode.performClick();
        awaitToast(mActivity.getString(R.string.phone_input_error));
        assertTrue(getCode.isEnabled());
        type(page, R.id.ed_phone, "13800138000");
        String code = textedCode(getCode);
        // Once a code has been sent, the code button is disabled.
        assertFalse(getCode.isEnabled());
        type(page, R.id.ed_code, code);
        page.findViewById(R.id.btn_login).performClick();
        await(() -> mActivity.isFinishing());
        assertFalse(SpUserInfo.getUserToken(app()).isEmpty());
    }

    @Test
    public void loginKeepsTheProfile() {
        View page = open(1);
        type(page, R.id.ed_phone, "13900139001");
        type(page, R.id.ed_pwd, "111111");
        page.findViewById(R.id.btn_login).performClick();
        await(() -> mActivity.isFinishing());
        // Every profile value comes back from SPhelper as a String, so the level and status
        // numbers are compared as "2".
        assertEquals("2", SPhelper.get(app(), "pay_status", ""));
        assertEquals("2", SPhelper.get(app(), "level", ""));
        assertEquals("2", SPhelper.get(app(), "pid", ""));
        assertEquals("13900139001", SPhelper.get(app(), "mobile_phone", ""));
    }

    @Test
    public void weChatSignInBindsThePhoneFirstThenSignsInAtOnce() {
        open(1);
        // With no phone bound, WeChat sign-in shows a toast and moves the pager to page 0, the
        // code page.
        mActivity.findViewById(R.id.btn_wx_login).performClick();
        awaitToast("请先绑定手机号");
        assertEquals(0, ((ViewPager) mActivity.findViewById(R.id.login_viewpager)).getCurrentItem());
        View page = tabView(mActivity, R.id.login_viewpager, 0);
        type(page, R.id.ed_phone, "13800138000");
        // A wrong code is tried first and refused, then the real code from textedCode completes
        // the binding.
        type(page, R.id.ed_code, "000000");
        page.findViewById(R.id.btn_login).performClick();
        awaitToast("验证码错误");
        type(page, R.id.ed_code, textedCode(page.findViewById(R.id.countdown_view)));
        page.findViewById(R.id.btn_login).performClick();
        await(() -> mActivity.isFinishing());
        assertFalse(((String) SPhelper.get(app(), "openid", "")).isEmpty());
        assertEquals("王晓梅", SPhelper.get(app(), "name", ""));
        // Clearing every stored value and pressing the WeChat button again finishes the screen
        // with no phone or code step. The same name comes back, so the binding made above is kept
        // by the server.
        SPhelper.cleanAll(app());
        mActivity = start(LoginActivity.class);
        mActivity.findViewById(R.id.btn_wx_login).performClick();
        await(() -> mActivity.isFinishing());
        assertEquals("王晓梅", SPhelper.get(app(), "name", ""));
    }
}
