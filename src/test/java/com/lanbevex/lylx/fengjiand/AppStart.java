/*
 * Drives the whole app in one test. The server address is written into meta-data before launch,
 * each shown activity is built through Robolectric, and settle and printLog move background
 * results onto the main thread and echo new log lines. The printed counter is shared between calls
 * so each log line appears once.
 */
package com.lanbevex.lylx.fengjiand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import sdkserver.SdkServer;

/**
 * The start, run by Robolectric (the host here), doing the hosts' part and no more: it starts the
 * SDK server stand-in, lets Android make the application from the manifest and launch the launcher
 * activity (splash, then MainActivity), then plays Unity's part by calling MainActivity's
 * Unity-facing methods given in -Dcalls ("Name arg;Name arg"), and prints the log.
 *
 *   mvn -q test -Dtest=AppStart -Dcalls="Login;Pay 6 p1 60 r1 10 hero 1 s1 0 ext"
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Only log lines with these tags are printed.
     */
    private static final List<String> TAGS = Arrays.asList("sdkvendor", "UCGameSDK", "Unity");
    /**
     * Index of the next ShadowLog entry to print, kept across printLog calls.
     */
    private int printed;

    @Test
    public void start() throws Exception {
        SdkServer server = new SdkServer(0, System.getProperty("latestVersion", "1.0"), false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("YH_SERVER_URL", server.url());
        System.out.println("application: " + app.getClass().getName() + ", SDK server stand-in at " + server.url());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch);
        // Two seconds let the splash fade end and start the game activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity game = show(shadowOf(splash).getNextStartedActivity());
        settle();

        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // Splits at the first space only: "Pay 6 p1 60" gives name Pay and argument "6 p1 60",
            // while "Login" gives one element and matches zero-parameter methods.
            String[] nameAndArg = call.trim().split(" ", 2);
            System.out.println("Unity calls " + call.trim());
            for (Method method : game.getClass().getMethods()) {
                // Every public method with that name and parameter count is invoked, overloads
                // included; a call with no match does nothing.
                if (method.getName().equals(nameAndArg[0]) && method.getParameterCount() == (nameAndArg.length - 1)) {
                    if (method.getParameterCount() == 0) {
                        method.invoke(game);
                    } else if (method.getParameterTypes()[0] == int.class) {
                        method.invoke(game, Integer.parseInt(nameAndArg[1]));
                    } else {
                        method.invoke(game, nameAndArg[1]);
                    }
                }
            }
            settle();
        }
        server.stop();
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("shown: " + activityClass.getName());
        printLog();
        return activity;
    }

    /** Lets the main thread take the answers of the SDK's background work, then prints the log. */
    private void settle() throws InterruptedException {
        // 25 rounds of 40 ms give background threads about a second, idling the main looper each
        // round so posted results run in order.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        printLog();
    }

    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            if (TAGS.contains(logs.get(printed).tag)) {
                System.out.println("  " + logs.get(printed).tag + ": " + logs.get(printed).msg);
            }
        }
    }
}
