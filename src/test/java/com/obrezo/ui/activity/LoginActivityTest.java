package com.obrezo.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obrezo.AppTest;
import com.obrezo.R;
import com.obrezo.db.SpUserInfo;
import com.obrezo.ui.fragment.PasswordLoginFragment;
import com.obrezo.ui.fragment.PhoneNumberLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    private LoginActivity mActivity;

    private View page(Class<?> cls) {
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private View open(Class<?> cls) {
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> page(cls) != null);
        return page(cls);
    }

    @Test
    public void passwordLoginKeepsTheTokenOrSaysWhatIsWrong() {
        View page = open(PasswordLoginFragment.class);
        ViewPager pager = mActivity.findViewById(R.id.login_viewpager);
        assertEquals("验证码登录", pager.getAdapter().getPageTitle(0));
        assertEquals("密码登录", pager.getAdapter().getPageTitle(1));
        type(page, R.id.ed_phone, "1380013800");
        page.findViewById(R.id.btn_login).performClick();
        toast(mActivity.getString(R.string.phone_input_error));
        type(page, R.id.ed_phone, "13800138000");
        type(page, R.id.ed_pwd, "654321");
        page.findViewById(R.id.btn_login).performClick();
        toast("账号或密码错误");
        assertEquals("", SpUserInfo.getUserToken(app()));
        type(page, R.id.ed_pwd, "123456");
        page.findViewById(R.id.btn_login).performClick();
        await(() -> mActivity.isFinishing());
        assertFalse(SpUserInfo.getUserToken(app()).isEmpty());
    }

    @Test
    public void codeLoginWithTheTextedCode() {
        View page = open(PhoneNumberLoginFragment.class);
        View getCode = page.findViewById(R.id.countdown_view);
        type(page, R.id.ed_phone, "12800138000");
        getCode.performClick();
        toast(mActivity.getString(R.string.phone_input_error));
        assertTrue(getCode.isEnabled());
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            type(page, R.id.ed_phone, "13800138000");
            getCode.performClick();
            assertFalse(getCode.isEnabled());
            await(() -> printed.toString().contains("SMS code for 13800138000"));
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("SMS code for 13800138000: (\\d{6})").matcher(printed.toString());
        assertTrue(code.find());
        type(page, R.id.ed_code, code.group(1));
        page.findViewById(R.id.btn_login).performClick();
        await(() -> mActivity.isFinishing());
        assertFalse(SpUserInfo.getUserToken(app()).isEmpty());
    }
}
