package com.obrezo;

import android.content.Context;
import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.GetUserInfo;
import com.obrezo.info.UserTokenInfo;
import com.obrezo.info.keys.UserMsg;
import com.obrezo.utils.viewHelp.SPhelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process on the port that R.string.base_url names, its data is
 * reloaded before each test, and nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(8090);
        }
        server.reset();
        SPhelper.cleanAll(app());
        Controller.getInstance().init(app());
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the seeded user in through the Controller and keeps what the login screen keeps. */
    protected void login() {
        final String[] token = new String[1];
        Controller.getInstance().pswLogin("13800138000", "123456", "", new CallBack() {
            @Override
            public void pswLoginSuccess(Response<UserTokenInfo> response) {
                token[0] = response.body().getResult().getToken();
            }
        });
        await(() -> token[0] != null);
        SPhelper.put(app(), UserMsg.SP_TOKEN, token[0]);
        final GetUserInfo[] user = new GetUserInfo[1];
        Controller.getInstance().getUserInfo(token[0], new CallBack() {
            @Override
            public void getUserInfoSuccess(Response<GetUserInfo> response) {
                user[0] = response.body();
            }
        });
        await(() -> user[0] != null);
        SPhelper.put(app(), UserMsg.SP_Pay_Status, user[0].getResult().getPay_status());
        SPhelper.put(app(), UserMsg.SP_LEVEL, user[0].getResult().getLevel());
        SPhelper.put(app(), "pid", user[0].getResult().getPid());
    }

    /** Runs the main looper until done holds (replies arrive from OkHttp's threads), failing after 10 s. */
    protected void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
