package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirezo.mall.server.MallServer;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one stand-in mall server for the whole run, which the app is pointed at,
 * and a wait that idles the main looper while the app's requests run on RxJava's io thread.
 */
public abstract class MallTest {

    /**
     * Initialised with the class, so the server is up and mall.baseUrl is set before any
     * subclass's tests run, once for the whole JVM.
     */
    public static final MallServer server = startServer();

    private static MallServer startServer() {
        try {
            MallServer server = new MallServer();
            System.setProperty("mall.baseUrl", server.url());
            return server;
        } catch (IOException e) {
            // A checked IOException can't leave a static initializer; wrapped, it fails class
            // initialisation and so every test in the run.
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most 30 s. */
    public static void waitFor(Callable<Boolean> condition) {
        // Wall-clock deadline. The condition is checked first, so one that already holds returns
        // without idling the looper at all.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, an Error rather than an Exception, so the catch
                    // below lets it through unwrapped.
                    fail("timed out waiting");
                }
                // The sleep gives the io thread time to answer; the idle then runs whatever it
                // posted to the main thread.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // An exception thrown by the condition itself ends the wait and fails the test; it is
            // not retried.
            throw new AssertionError(e);
        }
    }

    /** Signs a new user in as the app's sign-in does: a server session and the stored prefs. */
    static Map<String, Object> signIn() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.nextId());
        // Built from the id, so every signed-in user has its own mobile, e.g. id "7" gives
        // "13970000".
        user.put("mobile", "139" + user.get("userId") + "0000");
        user.put("nickName", "测试");
        user.put("icon", "");
        user.put("stars", 0);
        user.put("isPassword", "false");
        user.put("isRealName", "0");
        user.put("isBankCard", "0");
        user.put("collection", "0");
        user.put("follows", "0");
        user.put("password", "");
        String session = UUID.randomUUID().toString();
        // Held like the server's own request handling, so a request never sees the user without
        // its session.
        synchronized (server) {
            server.table("users").add(user);
            server.sessions.put(session, (String) user.get("userId"));
        }
        SharePreferencesUtil.putData("sessionid", session);
        SharePreferencesUtil.putData("userId", user.get("userId"));
        SharePreferencesUtil.putData("loginInfo", user);
        return user;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the click's main-thread work before returning; anything on the io thread still
        // needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's debounce flag is static; a test that ended before it was re-enabled leaves it off. */
    @Before
    public void enableClicks() throws Exception {
        // Private static field read by reflection; if the library renames it, this throws
        // NoSuchFieldException in every test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
