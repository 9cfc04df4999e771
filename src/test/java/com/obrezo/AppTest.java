package com.obrezo;

import android.content.Context;
import android.os.Looper;

import com.obrezo.controller.Controller;
import com.obrezo.ui.activity.LoginActivity;
import com.obrezo.utils.viewHelp.SPhelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** Logs the seeded user in through the login screen, which keeps what it keeps after any login. */
    protected void login() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().login("13800138000", "123456", "");
        await(() -> screen.get().isFinishing());
        screen.pause().stop().destroy();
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
