/*
 * Checks the start-up route from WelcomeActivity: a version check against the server, then an
 * update dialog, or the guide on first launch and home on later launches, plus SplashActivity's
 * delay, the shared HTTP cache and HomeActivity's tab switching by EventBus events. setUp resets
 * the server's offline flag, latest version and update type before each test, because the server
 * outlives a single test. launch builds WelcomeActivity and waits until the server has recorded at
 * least one more call; next waits for the activity's next started Intent, consumes it and returns
 * its class name.
 */
package com.mirezo.mall;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;

import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.ui.activity.GuideActivity;
import com.mirezo.mall.ui.activity.HomeActivity;
import com.mirezo.mall.ui.activity.SplashActivity;
import com.mirezo.mall.ui.activity.WelcomeActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends MallTest {

    @Before
    public void setUp() {
        server.offline = false;
        // With latest version 1.0.0 and update type 1, the server offers no update unless a test
        // changes them.
        server.latestVersion = "1.0.0";
        server.updateType = "1";
    }

    private WelcomeActivity launch() {
        int calls = server.calls.size();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waiting for a new call means the version request has reached the server before the test
        // looks at the outcome; the offline test relies on calls being counted even when the
        // server gives no answer.
        waitFor(() -> server.calls.size() > calls);
        return welcome;
    }

    private static String next(android.app.Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent, so a second call to next waits for another
        // start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheGuideThenHome() {
        WelcomeActivity welcome = launch();
        // Peeking before next consumes the Intent keeps it for building GuideActivity below.
        Intent guideIntent = shadowOf(welcome).peekNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next(welcome));
        // The "Boolean" preference, true by default, is the first-launch flag and is false once
        // the guide has been chosen.
        assertFalse((Boolean) SharePreferencesUtil.getData("Boolean", true));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.guide_enter).performClick();
        assertEquals(HomeActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensHomeAfterTwoSeconds() {
        // Presetting the flag to false makes this launch a later one, which goes straight to home
        // after the delay.
        SharePreferencesUtil.putData("Boolean", false);
        long start = SystemClock.uptimeMillis();
        WelcomeActivity welcome = launch();
        waitFor(() -> {
            // Each poll advances the paused main looper by 100 ms, so the two-second delay elapses
            // in looper time, and SystemClock follows that clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertEquals(HomeActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aServerWithoutAnswerTakesTheSameRoute() {
        // With no answer the app goes on as if there were no update, so a first launch still
        // reaches the guide.
        server.offline = true;
        assertEquals(GuideActivity.class.getName(), next(launch()));
    }

    @Test
    public void optionalUpdateCanBeDeclined() {
        // A latest version above the installed one brings up the optional-update dialog, and
        // nothing is started while it is open.
        server.latestVersion = "1.1.0";
        WelcomeActivity welcome = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // Declining with the negative button lets the normal route continue to the guide.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(GuideActivity.class.getName(), next(welcome));
    }

    @Test
    public void anInstalledBuildTheServerHasGetsNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the version name that Robolectric reports for the app to match the server's
        // version means no dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        server.latestVersion = "1.1.0";
        assertEquals(GuideActivity.class.getName(), next(launch()));
    }

    @Test
    public void forcedUpdateStaysAndDownloadsTheAppForInstall() {
        server.latestVersion = "1.1.0";
        // Update type 2 makes the dialog forced: it cannot be cancelled and its negative button is
        // gone.
        server.updateType = "2";
        WelcomeActivity welcome = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(android.view.View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        // Accepting downloads the package and then starts the install Intent that the test waits
        // for.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(welcome.getExternalFilesDir(null) + "/download/", "mall-1.1.0.apk");
        assertTrue(apk.exists());
        // A length equal to the server's bytes for that file shows the download finished.
        assertEquals(server.files.get("mall-1.1.0.apk").length, apk.length());
    }

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Nothing starts before the delay; idling two seconds runs the delayed start of home.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void apiClientsShareOneHttpCache() {
        // Both clients return the very same Cache instance.
        assertSame(RetrofitManager.getOkHttpClient().cache(), RetrofitManager.getOkHttpClient2().cache());
    }

    @Test
    public void homeSwitchesTabsOnIntegerEvents() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.home_tab_home).isSelected());
        // The assertions follow the post directly, so posting the Integer 4 switches to the cart
        // tab during the post itself.
        EventBus.getDefault().post(4);
        assertTrue(home.findViewById(R.id.home_tab_cart).isSelected());
        assertFalse(home.findViewById(R.id.home_tab_home).isSelected());
    }
}
