/*
 * Shared Robolectric setup. Each test gets a fresh SdkServer on a free loopback port, answering
 * latest version 1.0, not forced, and it is stopped after the test. Helpers write the server URL
 * into the app's mutable package meta-data before an activity is built, and drain the main looper.
 * They also poll for conditions that wait on background HTTP answers, and read Robolectric's
 * captured log lines by tag.
 */
package com.lanbevex.lylx.fengjiand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * Starts the SDK server stand-in for each test and the game as the app does, pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        server = new SdkServer(0, "1.0", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * This is the live meta-data bundle of the installed package, so puts and removes here are
     * seen by activities built afterwards.
     */
    protected static Bundle metaData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /** MainActivity made, started and resumed, its SDK pointed at the server stand-in. */
    protected MainActivity startGame() throws Exception {
        // Written before building, so the new activity reads this server's port.
        metaData().putString("YH_SERVER_URL", server.url());
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return game;
    }

    protected static void idle() {
        // Runs every task queued on the main looper, such as the answer that UCGameSDK.initSDK
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background answers come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 seconds. Each round idles the
        // looper, so callbacks posted after background answers can run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The messages logged under a tag: "sdkvendor" (the SDK), "UCGameSDK", "Unity". */
    protected static List<String> log(String tag) {
        // A new list each call, so callers may filter it in place without touching the captured
        // log.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Matches substrings, so a short part such as "login" also counts "login sid=" and "login
     * refused".
     */
    protected static long count(String tag, String part) {
        return log(tag).stream().filter(m -> m.contains(part)).count();
    }
}
