/*
 * Covers paying through UC and through the pay web page. Pay takes a space-separated order, hands
 * it to UCGameSDK.pay and maps UC's answer to a sdkvendor result; the notify URL depends on
 * UC_PayUrl meta-data. Web-page tests open TencentViewActivity through FenneLiaDuPay_Papa.initPay
 * and build the started intent into a running page. They then call its WebViewClient, download
 * listener, key handling and JavaScript bridge by hand, since Robolectric's WebView only records
 * loads. The last test drives BaseFunction's dialogs and GameExitDialog.
 */
package com.lanbevex.lylx.fengjiand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.fennelia.sdk.plugin.rabbit.FenneLiaDuPay_Papa;
import com.fennelia.sdk.ui.BaseFunction;
import com.fennelia.sdk.ui.GameExitDialog;
import com.fennelia.sdk.ui.TencentViewActivity;
import com.fennelia.sdk.ui.TencentViewJavascriptInterface;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PayTest extends GameTestBase {

    /**
     * The logged payment shows the field order: first is amount 6, fourth role id r1, fifth grade
     * 10, sixth role name, ninth server id 0. The other fields are not asserted.
     */
    private static final String PAY = "6 p1 60 r1 10 hero 1 s1 0 ext";

    @Test
    public void payReachesUcAndReportsItsAnswer() throws Exception {
        MainActivity game = startGame();
        game.Pay(PAY);
        assertEquals(1, count("UCGameSDK", "pay amount=6 roleId=r1 roleName=hero grade=10 serverId=0 "
                + "notifyUrl=http://pay.test.sdkvendor.example/uc/notify"));
        // The pay answer is off by default, so UCGameSDK.pay answers -2 and the app must report
        // failure.
        assertEquals(1, count("UCGameSDK", "pay unpaid"));
        assertEquals(1, count("sdkvendor", "result info:支付失败"));

        // The switch lives on the shared UCGameSDK singleton, so it is reset in finally to keep
        // later payments unpaid even if Pay throws.
        UCGameSDK.defaultSDK().setPayAnswer(true);
        try {
            game.Pay(PAY);
        } finally {
            UCGameSDK.defaultSDK().setPayAnswer(false);
        }
        assertEquals(1, count("sdkvendor", "result info:支付成功"));

        // Changing UC_PayUrl switches the notify host. A new game is started so it reads the
        // changed meta-data.
        metaData().putString("UC_PayUrl", "sever");
        startGame().Pay(PAY);
        assertEquals(1, count("UCGameSDK", "notifyUrl=http://pay.sdkvendor.example/uc/notify"));
    }

    @Test
    public void payNeedsInitAndNetwork() throws Exception {
        // The zero "pay " count at the end also covers this Pay. UCGameSDK.pay logs before
        // checking init, so the app must refuse without calling it.
        metaData().remove("UCGameId");
        startGame().Pay(PAY);
        assertEquals(1, count("sdkvendor", "result info:初始化失败:The sdk is not inited."));

        // The id is put back so init succeeds; only the network is missing now.
        metaData().putInt("UCGameId", 123456);
        MainActivity game = startGame();
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game.Pay(PAY);
        assertEquals(1, count("sdkvendor", "result info:其它:The network now is unavailable"));
        assertEquals(0, count("UCGameSDK", "pay "));
    }

    private TencentViewActivity openPayPage(MainActivity game, String url, int type) {
        // initPay starts the page from the game. Its intent is taken from the game's started
        // activities and built into a resumed activity.
        FenneLiaDuPay_Papa.getInstance().initPay(url, type);
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(TencentViewActivity.class, intent).setup().get();
    }

    private static WebView webViewOf(TencentViewActivity page) {
        // The WebView is the second child of the first view under the content root, so this lookup
        // breaks if the page's layout order changes.
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) layout.getChildAt(1);
    }

    @Test
    public void payPageLoadsUrlAndReturnsToGame() throws Exception {
        MainActivity game = startGame();
        // The URL is padded with spaces; the page must trim it before loading.
        TencentViewActivity page = openPayPage(game, "  http://127.0.0.1:1/pay.html  ", TencentViewActivity.OPEN_TYPE_MSDK);
        WebView webView = webViewOf(page);
        assertEquals("http://127.0.0.1:1/pay.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("\t返回游戏\t", ((Button) page.findViewById(38)).getText().toString());

        // onPageStarted must show a ProgressDialog, and onPageFinished must hide that same one.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1:1/pay.html", null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:1/pay.html");
        assertFalse(progress.isShowing());

        // A non-http scheme is not loaded; it is handed on as a view intent.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wxpay/1");
        assertEquals("weixin://wxpay/1", shadowOf(page).getNextStartedActivity().getDataString());
        // With checkActivities(true), Robolectric throws when no activity resolves an intent. The
        // tel: URL then fails to open, and the page must fall back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086");
        assertEquals("请先安装微信后再支付！", ShadowToast.getTextOfLatestToast());
        // http URLs keep loading inside the WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:1/next.html");
        assertEquals("http://127.0.0.1:1/next.html", shadowOf(webView).getLastLoadedUrl());
        // Turned off again so the download intent below is recorded without any resolving
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:1/a.apk", "", "", "", 1);
        assertEquals("http://127.0.0.1:1/a.apk", shadowOf(page).getNextStartedActivity().getDataString());

        // Keys other than back must not close the page.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        // Back steps through WebView history while it can go back. Only when it can't does the
        // page finish.
        shadowOf(webView).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        page = openPayPage(game, "http://127.0.0.1:1/pay.html", TencentViewActivity.OPEN_TYPE_MSDK);
        page.findViewById(38).performClick();
        assertTrue(page.isFinishing());

        page = openPayPage(game, "http://127.0.0.1:1/pay.html", TencentViewActivity.OPEN_TYPE_MSDK);
        ((TencentViewJavascriptInterface) shadowOf(webViewOf(page)).getJavascriptInterface("JavascriptInterface")).back2Game();
        // Idled before the check, as the bridge's action may be queued on the main looper.
        idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void payPageOpenTypes() throws Exception {
        MainActivity game = startGame();
        // OPEN_TYPE_OTHERS loads nothing and shows no toast. Any other type, 0 here, loads nothing
        // and shows the error toast.
        TencentViewActivity page = openPayPage(game, "http://127.0.0.1:1/pay.html", TencentViewActivity.OPEN_TYPE_OTHERS);
        assertNull(shadowOf(webViewOf(page)).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());

        page = openPayPage(game, "http://127.0.0.1:1/pay.html", 0);
        assertNull(shadowOf(webViewOf(page)).getLastLoadedUrl());
        assertEquals("提示：支付出错,请及时联系相关客服人员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameDialogsCallTheirListeners() throws Exception {
        MainActivity game = startGame();
        final List<String> clicks = new ArrayList<>();
        BaseFunction baseFunction = new BaseFunction();

        // In the one-listener form the neutral button calls the listener. In the two-listener form
        // the positive button calls the first listener, so the order is finish, then continue.
        baseFunction.showAlertDialog(game, (dialog, which) -> clicks.add("finish"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        baseFunction.showAlertDialog(game, (dialog, which) -> clicks.add("continue"), (dialog, which) -> clicks.add("finish"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("finish", "continue"), clicks);

        baseFunction.showProgressDialog(game, "loading");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Hiding must close the dialog shown for the same activity.
        baseFunction.hideProgressDialog(game);
        assertFalse(progress.isShowing());
        MainActivity other = startGame();
        // Each progress dialog belongs to the activity it was shown for.
        baseFunction.showProgressDialog(other, "loading");
        assertSame(other, ShadowDialog.getLatestDialog().getOwnerActivity());

        // Building GameExitDialog already shows an AlertDialog. Its confirm and cancel buttons are
        // looked up inside that dialog by id.
        GameExitDialog exitDialog = new GameExitDialog(game);
        alert = ShadowAlertDialog.getLatestAlertDialog();
        Button confirm = alert.findViewById(920722);
        Button cancel = alert.findViewById(920723);
        assertEquals("确认", confirm.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        // Listeners set after the dialog is shown must still run on click.
        exitDialog.setPositiveOnClickListener(v -> clicks.add("confirm"));
        exitDialog.setNegativeOnClickListener(v -> clicks.add("cancel"));
        confirm.performClick();
        cancel.performClick();
        assertEquals(List.of("finish", "continue", "confirm", "cancel"), clicks);
        // Dismissing the wrapper must close the AlertDialog it showed.
        exitDialog.dismiss();
        assertFalse(alert.isShowing());
    }
}
