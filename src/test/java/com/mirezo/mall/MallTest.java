package com.mirezo.mall;

import android.os.Looper;

import com.mirezo.mall.server.MallServer;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one stand-in mall server for the whole run, which the app is pointed at,
 * and a wait that idles the main looper while the app's requests run on RxJava's io thread.
 */
public abstract class MallTest {

    public static final MallServer server = startServer();

    private static MallServer startServer() {
        try {
            MallServer server = new MallServer();
            System.setProperty("mall.baseUrl", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
