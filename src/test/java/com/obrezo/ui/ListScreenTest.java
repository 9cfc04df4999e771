package com.obrezo.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.obrezo.AppTest;
import com.obrezo.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for driving screens: list rows are built through the screen's own adapter, as the list
 * would build them, so no layout pass is needed.
 */
public abstract class ListScreenTest extends AppTest {

    /** Starts the screen with String extras given as key, value pairs. */
    protected <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(app(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the list's adapter, then returns its number of rows. */
    protected int count(AdapterView<?> list) {
        await(() -> list.getAdapter() != null);
        return list.getAdapter().getCount();
    }

    /** Row i of the list, once the list has that many rows. */
    protected View row(AdapterView<?> list, int i) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    @SuppressWarnings("unchecked")
    protected View row(RecyclerView list, int i) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page Router shows over the activity, or null. */
    protected static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The view of page i of the pager, which becomes the current page. */
    protected View tabView(FragmentActivity activity, int pagerId, int i) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(i);
        String tag = "android:switcher:" + pagerId + ":" + i;
        await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Types the seeded user's pay password into the sheet the pay flow opened. */
    protected static void typePayPassword() {
        ViewGroup code = ShadowDialog.getLatestDialog().findViewById(R.id.verificationcodeview);
        for (int i = 0; i < code.getChildCount(); i++) {
            ((EditText) code.getChildAt(i)).setText(String.valueOf(i + 1));
        }
    }

    /** Taps the get-code button and returns the SMS code that the stand-in server printed for the seeded phone. */
    protected String textedCode(View getCode) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            getCode.performClick();
            await(() -> printed.toString().contains("SMS code for 13800138000"));
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("SMS code for 13800138000: (\\d{6})").matcher(printed.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /** Waits until the progress dialog that ProgressUtils showed on the screen is gone. */
    protected void awaitNoProgress(FragmentActivity activity) {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("pro") == null);
    }

    protected void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The simple name of the screen the activity started last, and the value of one of its extras. */
    protected static String started(Activity activity, String extra) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (extra == null ? "" : " " + intent.getStringExtra(extra));
    }
}
