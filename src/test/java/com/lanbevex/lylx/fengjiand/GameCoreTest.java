/*
 * Drives MainActivity under Robolectric against the in-process SdkServer and checks what the app's
 * SDK layer does, mostly by counting log lines under the tags "UCGameSDK", "sdkvendor" and
 * "Unity". Each test starts the game, acts on it (login, exit, back press, role creation,
 * clipboard) and then asserts on logs, dialogs, started intents and finishing state. Counts cover
 * the whole test, so a test that starts the game twice sees the logs of both runs.
 */
package com.lanbevex.lylx.fengjiand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fennelia.sdk.ActivityCallbackAdapter;
import com.fennelia.sdk.FenneLiaSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameCoreTest extends GameTestBase {

    @Test
    public void startInitsUcSdkInLandscape() throws Exception {
        MainActivity game = startGame();

        // UCGameSDK.initSDK logs the ids at once but posts its answer to the main looper, so the
        // init result is only logged because startGame idles after setup.
        assertEquals(1, count("UCGameSDK", "initSDK cpId=20087 gameId=123456"));
        assertEquals(1, count("sdkvendor", "result info:初始化成功"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
    }

    @Test
    public void startWithoutGameIdFailsInit() throws Exception {
        // Without UCGameId, initSDK logs gameId=0 and UCGameSDK answers -100. The app must turn
        // that into the init failure result and never the success one.
        metaData().remove("UCGameId");
        startGame();

        assertEquals(1, count("UCGameSDK", "initSDK cpId=20087 gameId=0"));
        assertEquals(1, count("sdkvendor", "result info:初始化失败"));
        assertEquals(0, count("sdkvendor", "初始化成功"));
    }

    @Test
    public void lifecycleReachesActivityCallback() throws Exception {
        // The controller is kept, not just the activity, so the same activity can later be paused,
        // stopped and destroyed.
        metaData().putString("YH_SERVER_URL", server.url());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // UCGameSDK.login answers -10 until init has run, so the idle above must come first.
        controller.get().Login();
        waitFor(() -> count("Unity", "ON_LOGIN") == 1);
        // Destroying the game must tear down the float button that login created, logged exactly
        // once.
        controller.pause().stop().destroy();
        assertEquals(1, count("UCGameSDK", "destoryFloatButton"));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final List<String> calls = new ArrayList<>();
        // The callback is set after setup, so the create, start and resume of this second activity
        // are not recorded, and the expected list begins at the first pause.
        FenneLiaSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
            @Override public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("config"); }
        });
        // The expected list shows "restart" followed by "start", so restarting also starts the
        // activity; "resume" comes from the explicit resume().
        controller.pause().saveInstanceState(new Bundle()).stop().restart().resume().newIntent(new Intent());
        // Called directly, and recorded with its request code as "result 7".
        controller.get().onActivityResult(7, 0, null);
        // Only the orientation is changed on a copy, so configurationChange sees a real change.
        // The expected list has "config" with no destroy after it, so the activity must take the
        // change without being recreated.
        Configuration portrait = new Configuration(controller.get().getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("pause", "save", "stop", "restart", "start", "resume", "newIntent",
                "result 7", "config", "pause", "stop", "destroy"), calls);
    }

    @Test
    public void exitAsksUcAndOnlyExitEndsTheGame() throws Exception {
        MainActivity game = startGame();

        // Exit shows the dialog from UCGameSDK.exitSDK, whose negative button answers -703. That
        // answer must leave the game running.
        game.Exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        // The back press goes through the same dialog; confirmQuit presses its positive button,
        // which answers -702.
        game.onBackPressed();
        confirmQuit(ShadowAlertDialog.getLatestAlertDialog());
        // No role exists yet, so quitting must submit no role data.
        assertEquals(0, count("UCGameSDK", "submitExtendData loginGameRole"));
        assertTrue(game.isFinishing());

        game = startGame();
        // The expected count of 2 is one submit from CreateRole and one more on quit, so quitting
        // with a role resubmits it.
        game.CreateRole("1 s1 r1 hero 10 100 warrior vip1 1700000000");
        game.onBackPressed();
        confirmQuit(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, count("UCGameSDK", "submitExtendData loginGameRole"));
        assertTrue(game.isFinishing());
    }

    /** Confirms UC's exit dialog, which must end the process. */
    private static void confirmQuit(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        // Every permission is allowed, but exit is turned into a SecurityException that carries
        // the status. The test JVM survives, and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Only reached when the click led to no System.exit call at all.
            throw new AssertionError("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so the manager never outlives this call, whether the exit came or
            // not.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void versionCheckOffersNewerVersionOnly() throws Exception {
        // SdkServer's latest version is 1.0 here and the app sends 1.0, so compareVersions gives
        // 0. isUpdate is then 0 and no dialog may appear.
        startGame();
        waitFor(() -> count("sdkvendor", "版本检查:1.0 -> 1.0") == 1);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Stopped by hand because @After only stops whatever the field holds at the end. startGame
        // writes the new port into meta-data.
        server.stop();
        server = new sdkserver.SdkServer(0, "1.1", false);
        MainActivity game = startGame();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With 1.0 older than 1.1, this is the updateLog built by checkUpdate. It is not forced,
        // so the dialog stays cancelable.
        assertEquals("新版本1.1：修复已知问题", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming must open the answer's downloadUrl as an ACTION_VIEW intent.
        Intent download = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/download/game-1.1.apk", download.getDataString());

        server.stop();
        server = new sdkserver.SdkServer(0, "2.0", true);
        startGame();
        // The earlier 1.1 dialog still counts among the shown dialogs, so two means the 2.0 one
        // appeared. A forced update must not be cancelable.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void copiedTextIsReadBack() throws Exception {
        startGame();
        // Text written through FenneLiaSDK must read back unchanged, including non-ASCII
        // characters.
        FenneLiaSDK.getInstance().copyToClipboard("礼包码 ABC123");
        assertEquals("礼包码 ABC123", FenneLiaSDK.getInstance().readClipboard());
    }
}
