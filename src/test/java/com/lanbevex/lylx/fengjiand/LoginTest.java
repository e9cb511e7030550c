/*
 * Checks the sign-in path: MainActivity.Login, then UCGameSDK.login, then the token check on
 * SdkServer, then the ON_LOGIN message to Unity. Logout, role data sent to UC, and the end of play
 * time are covered too. Login answers come back from a background HTTP call, so those tests wait
 * on the Unity log with waitFor. Role submits are logged synchronously and asserted at once.
 */
package com.lanbevex.lylx.fengjiand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.verify.FenneLiaVerify;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.regex.Pattern;

public class LoginTest extends GameTestBase {

    /**
     * The token must be 32 lowercase hex digits, the shape of the md5 that SdkServer.verify
     * returns.
     */
    private static final Pattern ON_LOGIN = Pattern.compile("SDKManager\\.ON_LOGIN\\(r=fengjiand&usertoken=[0-9a-f]{32}\\)");

    private static List<String> unityLogins() {
        List<String> messages = log("Unity");
        messages.removeIf(m -> !m.contains("ON_LOGIN"));
        return messages;
    }

    @Test
    public void loginSignsInAndSendsCheckedTokenToUnity() throws Exception {
        MainActivity game = startGame();
        game.Login();
        waitFor(() -> unityLogins().size() == 1);

        assertTrue(ON_LOGIN.matcher(unityLogins().get(0)).matches());
        assertEquals(1, count("UCGameSDK", "login sid="));
        assertEquals(1, count("sdkvendor", "result info:登录成功"));
        // Play-time counting must begin with a successful login.
        assertEquals(1, count("sdkvendor", "开始时长统计"));
        // shown=true proves the float button was created first. UCGameSDK.showFloatButton only
        // shows a created button, and creation needs the sid from login.
        assertEquals(1, count("UCGameSDK", "showFloatButton x=100 y=50 shown=true"));
    }

    @Test
    public void refusedTokenCheckSendsNothing() throws Exception {
        MainActivity game = startGame();
        // The token check called directly: any session id passes, while an empty one gets state 0
        // from SdkServer.verify.
        assertTrue(FenneLiaVerify.auth("sid-1").isSuc());
        assertFalse(FenneLiaVerify.auth("").isSuc());

        // With the server down, UC sign-in still succeeds but the token request fails, so nothing
        // may reach Unity.
        server.stop();
        game.Login();
        waitFor(() -> count("sdkvendor", "获取Token失败") == 1);
        assertEquals(1, count("UCGameSDK", "login sid="));
        assertTrue(unityLogins().isEmpty());
    }

    @Test
    public void loginBeforeInitFinishesLogsInOnce() throws Exception {
        metaData().putString("YH_SERVER_URL", server.url());
        // create() only, with no idle, so initSDK's posted answer has not run. A Login now must
        // not reach UC yet.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).create().get();
        game.Login();
        assertEquals(0, count("UCGameSDK", "login"));

        // waitFor idles the looper, init completes, and the pending login must then run exactly
        // once.
        waitFor(() -> unityLogins().size() == 1);
        assertEquals(1, count("UCGameSDK", "login sid="));
    }

    @Test
    public void loginWithoutNetworkDoesNotSignIn() throws Exception {
        MainActivity game = startGame();
        // With no active network, the app must refuse before asking UC. Zero "login" lines also
        // rules out UC's "login refused".
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game.Login();
        idle();

        assertEquals(1, count("sdkvendor", "result info:其它:The network now is unavailable"));
        assertEquals(0, count("UCGameSDK", "login"));
    }

    @Test
    public void switchAccountLogsOutAndSignsInAgain() throws Exception {
        MainActivity game = startGame();
        game.Login();
        waitFor(() -> unityLogins().size() == 1);

        // Logout clears UC's sid and the app signs in again. A new random sid gives a different
        // md5 token, hence assertNotEquals.
        game.LoginOut();
        waitFor(() -> unityLogins().size() == 2);
        assertEquals(1, count("UCGameSDK", "logout sid="));
        assertEquals(1, count("Unity", "SDKManager.ON_LOGOUT(null)"));
        List<String> logins = unityLogins();
        assertTrue(ON_LOGIN.matcher(logins.get(1)).matches());
        assertNotEquals(logins.get(0), logins.get(1));
    }

    @Test
    public void roleDataReachesUc() throws Exception {
        MainActivity game = startGame();
        // Fields are space-separated. By the assertions below, the first is the zone id, the
        // second the zone name, then role id, name and level, and the last is the creation time.
        // The middle fields are not checked.
        game.CreateRole("1 s1 r1 hero 10 100 warrior vip1 1700000000");

        List<String> submitted = log("UCGameSDK");
        submitted.removeIf(m -> !m.startsWith("submitExtendData loginGameRole "));
        assertEquals(1, submitted.size());
        // The prefix is cut off so the rest parses as the submitted JSON.
        JSONObject role = new JSONObject(submitted.get(0).substring("submitExtendData loginGameRole ".length()));
        assertEquals("r1", role.getString("roleId"));
        assertEquals("hero", role.getString("roleName"));
        assertEquals("10", role.getString("roleLevel"));
        // The zone id is sent as a number, while the level is sent as a string.
        assertEquals(1, role.getInt("zoneId"));
        assertEquals(1700000000L, role.getLong("roleCTime"));
        assertEquals("s1", role.getString("zoneName"));

        // UpdatePlayerInfo logs the enter-game step once and submits role r2 twice.
        game.UpdatePlayerInfo("2 s2 r2 hero2 11 100 warrior vip1 1700000001");
        assertEquals(1, count("sdkvendor", "进入游戏"));
        assertEquals(2, count("UCGameSDK", "\"roleId\":\"r2\""));
        // UpdateLevel(12) resubmits r2 with only the level changed. The two level-11 entries from
        // before remain in the count.
        game.UpdateLevel(12);
        assertEquals(2, count("UCGameSDK", "\"roleId\":\"r2\",\"roleName\":\"hero2\",\"roleLevel\":\"11\""));
        assertEquals(1, count("UCGameSDK", "\"roleId\":\"r2\",\"roleName\":\"hero2\",\"roleLevel\":\"12\""));
    }

    @Test
    public void exitResultEndsPlayTime() throws Exception {
        MainActivity game = startGame();
        game.Login();
        waitFor(() -> unityLogins().size() == 1);

        // Code 8 with "exit" is fed straight to onResult. It must log the exit result and end the
        // play-time counting that login started.
        FenneLiaSDK.getInstance().onResult(8, "exit");
        assertEquals(1, count("sdkvendor", "result info:退出成功"));
        assertEquals(1, count("sdkvendor", "结束时长统计:SDK登录成功的统计 游戏时长:"));
    }
}
