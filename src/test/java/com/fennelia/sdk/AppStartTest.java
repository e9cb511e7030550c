/*
 * Robolectric tests of the app start. The manifest's application must be a YHApplication with
 * CrashHandler installed and must run the game proxy's hooks, and the cast application must also
 * return a fixed key. A crash must be written to the log file and relaunch the splash, and the
 * splash must fade in and open MainActivity. Log lines under the tag sdkvendor are the evidence
 * that the hooks ran.
 */
package com.fennelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.fennelia.sdk.application.FenneLiaApplicationCast;
import com.lanbevex.lylx.fengjiand.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Counts log lines under tag sdkvendor whose message contains part; ShadowLog keeps every line
     * of the test, so callers compare counts before and after.
     */
    private static long logged(String part) {
        return ShadowLog.getLogsForTag("sdkvendor").stream().filter(item -> item.msg.contains(part)).count();
    }

    /** The hooks the app start made, seen again with the SDK's log on. */
    private static void assertProxyHooksRun(Application app) {
        // Turns the SDK log on so the hooks' lines are recorded; counting first keeps lines from
        // the app start itself out of the comparison.
        YHLogger.DEBUG_MODES = true;
        long changed = logged("Application 中的onConfigurationChanged()");
        long created = logged("Application 中的oncreate()");
        app.onConfigurationChanged(new Configuration());
        app.onCreate();
        // Exactly one new line per hook shows that each call reached the proxy once.
        assertEquals(changed + 1, logged("Application 中的onConfigurationChanged()"));
        assertEquals(created + 1, logged("Application 中的oncreate()"));
    }

    @Test
    public void appStartRunsGameHooksAndInstallsCrashHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric created this application from the manifest before the test, so the crash
        // handler must already be the default.
        assertTrue(app instanceof YHApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertProxyHooksRun(app);
    }

    @Test
    @Config(application = FenneLiaApplicationCast.class)
    public void castApplicationRunsGameHooksAndGivesKey() {
        FenneLiaApplicationCast app = (FenneLiaApplicationCast) RuntimeEnvironment.getApplication();
        assertProxyHooksRun(app);
        // The three inputs set here decide the key that loadSDK must return.
        app.loadSDKTipListeners("a", "b", "c");
        assertEquals("5b2106899747b9b3904f6fb6bddbb205", app.loadSDK());
    }

    private static Object staticField(String name) throws Exception {
        // Reads a private static field of YHApplication by reflection; get(null) works only for
        // static fields.
        Field field = YHApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void crashIsLoggedAndAppRelaunched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The activity manager now reports one task whose top activity is MainActivity.
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Calls the handler directly on this thread rather than throwing, so the test keeps
        // running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // logDir is fixed when YHApplication first loads, which may be in an earlier test's storage.
        File log = new File((String) staticField("logDir"), (String) staticField("logFileName"));
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void splashShowsPlaceholderThenOpensGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The placeholder is the only view set as content, so it is child 0 of
        // android.R.id.content.
        View placeholder = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(placeholder.getBackground() instanceof ColorDrawable);
        assertEquals(1, shadowOf(placeholder).getAnimations().size());
        // Two seconds of main-looper time cover the 1500 ms fade, so its end handling has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
