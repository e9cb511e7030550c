/*
 * Stand-in for the UC game SDK (sign-in and billing, served by no registry): only the calls that
 * UCSDK makes. It signs in, charges and shows its exit dialog on this machine, answers from what
 * it is given, and logs each call under the tag "UCGameSDK". Payment answers unpaid unless a
 * test's own call to setPayAnswer(true) has set it to pay.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {

    private static final String TAG = "UCGameSDK";
    private static UCGameSDK sdk;

    private boolean inited;
    private String sid;
    private boolean paying;
    private boolean floatButtonCreated;
    private boolean floatButtonShown;

    public static UCGameSDK defaultSDK() {
        if (sdk == null) {
            sdk = new UCGameSDK();
        }
        return sdk;
    }

    /**
     * Answers 0 when both ids are set, -100 when either is 0, on the main thread as the SDK does.
     */
    public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
                        final UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        checkListener(listener);
        final boolean idsSet = gameParamInfo.getCpId() != 0 && gameParamInfo.getGameId() != 0;
        Log.i(TAG, "initSDK cpId=" + gameParamInfo.getCpId() + " gameId=" + gameParamInfo.getGameId()
                + " logLevel=" + logLevel + " debugMode=" + debugMode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                inited = idsSet;
                if (idsSet) {
                    listener.callback(0, "init ok");
                } else {
                    listener.callback(-100, "cpId or gameId is not set");
                }
            }
        });
    }

    public void setOrientation(UCOrientation orientation) {
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
        Log.i(TAG, "setLoginUISwitch " + loginFaceType);
    }

    /**
     * Answers -10 before init, else signs in with a new session id.
     */
    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        checkListener(listener);
        if (!inited) {
            Log.i(TAG, "login refused: not inited");
            listener.callback(-10, "not inited");
            return;
        }
        // A new random session id is made at once and no sign-in screen is shown, unlike the real
        // SDK, which opens its login UI for the user.
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        listener.callback(0, "login ok");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        Log.i(TAG, "logout sid=" + sid);
        sid = null;
    }

    /**
     * The data is only logged here; the real SDK sends it on to UC.
     */
    public void submitExtendData(String name, JSONObject data) {
        Log.i(TAG, "submitExtendData " + name + " " + data);
    }

    /** The test's own switch: true makes the next payments paid. */
    public void setPayAnswer(boolean paying) {
        this.paying = paying;
    }

    public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        checkListener(listener);
        Log.i(TAG, "pay " + paymentInfo);
        if (!inited) {
            listener.callback(-10, null);
        } else if (paying) {
            OrderInfo orderInfo = new OrderInfo(UUID.randomUUID().toString(), paymentInfo.getAmount());
            Log.i(TAG, "pay paid " + orderInfo);
            listener.callback(0, orderInfo);
        } else {
            Log.i(TAG, "pay unpaid");
            listener.callback(-2, null);
        }
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        checkListener(listener);
        if (sid == null) {
            throw new UCFloatButtonCreateException("not logged in");
        }
        floatButtonCreated = true;
        Log.i(TAG, "createFloatButton");
        listener.callback(0, "float button created");
    }

    public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
        // The x and y are only logged and no button is drawn in this stub, whereas the real SDK
        // shows its float button at that place.
        floatButtonShown = floatButtonCreated && visible;
        Log.i(TAG, "showFloatButton x=" + x + " y=" + y + " shown=" + floatButtonShown);
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = false;
        floatButtonShown = false;
        Log.i(TAG, "destoryFloatButton");
    }

    /**
     * A plain dialog: "退出游戏" answers -702, "继续游戏" answers -703.
     */
    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK dialog shown");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(-702, "exit");
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(-703, "stay");
                    }
                })
                .show();
    }

    private static void checkListener(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }
}
