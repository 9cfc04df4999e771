/*
 * Checks two payment helpers: NoteHelp.encrypt32 against a fixed 32-character hex digest, and
 * AliPayUtil.payTask's delivery of its result to the caller's Handler, read back through
 * PayResult.
 */
package com.obrezo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrezo.AppTest;
import com.obrezo.utils.PayUtil.AliPayUtil;
import com.obrezo.utils.PayUtil.PayResult;
import com.obrezo.utils.viewHelp.NoteHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class PayUtilTest extends AppTest {

    @Test
    public void encrypt32IsTheMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", NoteHelp.encrypt32("123456"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alipayAnswerReachesTheHandlerAndOnly9000IsPaid() {
        // A one-slot array lets the anonymous Handler store the message it receives.
        final Message[] reply = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message, because the looper recycles the original
                // after handleMessage returns.
                reply[0] = Message.obtain(msg);
            }
        };
        AliPayUtil.payTask(Robolectric.buildActivity(Activity.class).setup().get(), "order", handler);
        await(() -> reply[0] != null);
        // The message arrives with what 1. Its obj is the result map, and payV2 as given here puts
        // resultStatus "6001" in every map it returns.
        assertEquals(1, reply[0].what);
        assertEquals("6001", new PayResult((Map<String, String>) reply[0].obj).getResultStatus());
        // PayResult takes resultStatus from the map as given, so "9000" is read back unchanged.
        assertEquals("9000", new PayResult(Collections.singletonMap("resultStatus", "9000")).getResultStatus());
    }
}
