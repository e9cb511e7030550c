/*
 * Adapts the UC game SDK to FenneLiaSDK. initSDK(Activity, SDKParams) reads the ids, the debug
 * flag and the pay URLs, then starts UC initialisation. UC's asynchronous init callback advances
 * the shared state field, which login and pay then check and update. The init, login and pay
 * callbacks are each turned into a FenneLiaSDK.onResult code. A login requested before
 * initialisation finishes is remembered in loginAfterInit and replayed from the init callback.
 * Back presses and activity destruction go to the UC exit flow and float button removal through
 * the activity callback registered during init.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton wrapper around UCGameSDK. It moves through SDKState from StateDefault to StateLogined
 * and reports each outcome to FenneLiaSDK.onResult by code: 1/2 for init, 4/5 for login, 10/11 for
 * pay, 0 for no network.
 */
public class UCSDK {

    /**
     * Created lazily by getInstance and then shared, so every field below is held once per
     * process, not once per Activity.
     */
    private static UCSDK instance;

    /**
     * 创建UC游戏Id
     */
    private int gameId;
    /**
     * 创建UC开发者Id
     */
    private int cpId;
    /**
     * 是否为调试模式
     */
    private boolean debugMode;
    /**
     * 日志显示等级
     */
    private UCLogLevel logLevel;


    /**
     * 区分支付链接的测试和正式
     */
    private String paymodel;
    /**
     * 测试环境支付充值链接
     */
    private String payUrl_test;
    /**
     * 正式环境支付充值链接
     */
    private String payUrl_zhengshi;
    /**
     * Notify URL handed to UC in every pay call; initPayChargeURL picks it from the two URLs
     * above.
     */
    private String callBackUrl;

    /**
     * Compared by ordinal in login, isInited and isLogined, so its meaning depends on the
     * declaration order of SDKState.
     */
    private SDKState state = SDKState.StateDefault;
    /**
     * Set by login when it is called before init has succeeded; the init success callback clears
     * it and calls login again.
     */
    private boolean loginAfterInit = false;

    /**
     * These defaults keep DEBUG logging only until parseSDKParams replaces both from the supplied
     * params.
     */
    private UCSDK()
    {
        logLevel = UCLogLevel.DEBUG;
        debugMode = true;
    }

    public static UCSDK getInstance() {
        if (instance == null) {
            instance = new UCSDK();
        }
        return instance;
    }

    private void parseSDKParams(SDKParams params) {
        YHLogger.getInstance().setTesting(0xFF6,1,"---进入ucsdk参数初始化---");
        gameId = params.getInt("UCGameId");                 //UCGameId
        cpId = params.getInt("UCCpId");                     //UCCpId
        debugMode = params.getBoolean("UCDebugMode");       //UCDebugMode
        paymodel = params.getString("UC_PayUrl");            //区分是调用测试（test）还是正式链接（sever）
        payUrl_test = params.getString("UC_PayUrl_test");   //UC充值接口（测试）
        payUrl_zhengshi = params.getString("UC_PayUrl_zhengshi");
        // Derived from the flag just read: true gives UCLogLevel.DEBUG, false gives
        // UCLogLevel.ERROR, overriding the constructor default.
        logLevel  = debugMode ? UCLogLevel.DEBUG : UCLogLevel.ERROR;
        YHLogger.getInstance().setTesting(0xFF6,1,"---读取sdkparams参数gameId---"+gameId);
        YHLogger.getInstance().setTesting(0xFF6,1,"---读取sdkparams参数cpId---"+cpId);
        YHLogger.getInstance().setTesting(0xFF6,1,"---读取sdkparams参数debugMode---"+debugMode);
        YHLogger.getInstance().setTesting(0xFF6,1,"---读取sdkparams参数logLevel---"+logLevel);
    }

    /**
     * 读取参数并初始化SDK
     */
    public void initSDK(final Activity context, SDKParams params) {
        // Order matters: initPayChargeURL reads paymodel, which parseSDKParams sets, and the init
        // call then uses the parsed ids and log level.
        parseSDKParams(params);  //读取参数
        initPayChargeURL();    //UC支付接口区分正式服和测试服
        initSDK(context);//执行初始化操作
    }

    /**
     * UC支付接口区分正式服和测试服
     */
    private void initPayChargeURL()
    {
        // Only the exact string test selects the test URL; any other value, such as sever or a
        // null paymodel, selects payUrl_zhengshi.
        if("test".equals(paymodel))
        {
            callBackUrl = payUrl_test;
        }
        else {
            callBackUrl = payUrl_zhengshi;
        }
        YHLogger.getInstance().setTesting(0xFF6,1,"---支付地址---"+callBackUrl);
    }

    /**
     * Exceptions are printed and swallowed, and state is not changed here, so isLogined keeps its
     * previous value.
     */
    public void logout() {
        try {
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
    /**
     * Marks StateIniting at once, and the UC callback sets the final state later: code 0 moves to
     * StateInited and reports 1, any other code falls back to StateDefault and reports 2.
     */
    public void initSDK(final Activity context) {
        state = SDKState.StateIniting;
        try {
            // Registered again on each init call, so the back key calls ucSdkExit and activity
            // destruction removes the float button.
            FenneLiaSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
                @Override
                public void onBackPressed() {
                    ucSdkExit(context);
                }
                @Override
                public void onDestroy() {
                    ucSdkDestoryFloatButton(context);
                }
            });
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(cpId);
            gpi.setGameId(gameId);
            // Server id 0 is also what pay sends.
            gpi.setServerId(0);
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            YHLogger.getInstance().setTesting(0xFF6,1,"获取正在运行的线程" + Thread.currentThread().getName());
            UCGameSDK.defaultSDK().initSDK(context, logLevel,
                    debugMode,
                    gpi,
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            if (code == 0) {
                                state = SDKState.StateInited;
                                YHLogger.getInstance().setTesting(0xFF6,1,"ucsdk init success" + msg);
                                FenneLiaSDK.getInstance().onResult(1, "ucsdk init success" + msg);
                                // The flag is cleared before login runs, so a later init callback
                                // will not trigger a second login.
                                if(loginAfterInit){
                                    YHLogger.getInstance().setTesting(0xFF6,1,"---在初始化函数中进行登录操作---");
                                    loginAfterInit = false;
                                    login(context);
                                }
                            } else {
                                state = SDKState.StateDefault;
                                YHLogger.getInstance().setTesting(0xFF6,1,"ucsdk init fail." + "message:" + msg);
                                FenneLiaSDK.getInstance().onResult(2, "ucsdk init fail." + "message:" + msg);
                            }
                        }
                    });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login(final Activity context) {
        YHLogger.getInstance().setTesting(0xFF6,1,"进行ucsdk的登录" );
        // Both StateDefault and StateIniting land here: the request is remembered and init is
        // started again, and no result is reported until the init callback replays login.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            initSDK(context);
            return;
        }
        // Checked only once init has succeeded; a missing network reports code 0 and leaves state
        // unchanged.
        if (!SDKTools.isNetworkAvailable(context)) {
            FenneLiaSDK.getInstance().onResult(0, "The network now is unavailable");
            YHLogger.getInstance().setTesting(0xFF6,1,"The network now is unavailable");
            return;
        }
        try {
            // Set before the UC call; the callback moves it to StateLogined on code 0, or back to
            // StateInited on any other code.
            state = SDKState.StateLogin;
            UCGameSDK.defaultSDK().login(context, new UCCallbackListener<String>() {
                @Override
                public void callback(int code, String msg) {
                    if (code == 0) {
                        state = SDKState.StateLogined;
                        /* 获得sid */
                        String sid = UCGameSDK.defaultSDK().getSid();
                        // The sid goes out twice, as onResult code 4 and through onLoginResult;
                        // the float button is then created and shown, both posted to the main
                        // thread in that order.
                        FenneLiaSDK.getInstance().onResult(4, sid);
                        FenneLiaSDK.getInstance().onLoginResult(sid);
                        ucSdkCreateFloatButton(context);
                        ucSdkShowFloatButton(context);
                    } else {
                        state = SDKState.StateInited;
                        FenneLiaSDK.getInstance().onResult(5, msg);
                        // Code -10 restarts init without setting loginAfterInit, so the login is
                        // not retried automatically once init succeeds.
                        if(code==-10){
                            YHLogger.getInstance().setTesting(0xFF6,1,"还没有进行初始化");
                            initSDK(context);
                        }
                    }
                }
            });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    public void submitExtendData(final UserExtraData extraData) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("roleId", extraData.getRoleID());
            jsonData.put("roleName", extraData.getRoleName());
            jsonData.put("roleLevel", extraData.getRoleLevel());
            jsonData.put("zoneId", extraData.getServerID());
            // Parses the extra date string as a long; a non-numeric value throws
            // NumberFormatException, which the JSONException catch below does not handle, so it
            // reaches the caller.
            jsonData.put("roleCTime", Long.parseLong(extraData.getExtraDate()));
            jsonData.put("zoneName", extraData.getServerName());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功roleId"+extraData.getRoleID());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功roleName"+extraData.getRoleName());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功roleLevel"+extraData.getRoleLevel());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功roleCTime"+extraData.getExtraDate());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功zoneId"+extraData.getServerID());
            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功zoneName"+extraData.getServerName());
            // Reported under the event name loginGameRole with the six keys built above.
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonData);

            YHLogger.getInstance().setTesting(0xFF6,1,"上报数据成功loginGameRole"+jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pay(final Activity context, YHPayParams data) {
        try {
            // Not-inited reuses result code 2, the init failure code, and no payment is started.
            if (!isInited()) {
                FenneLiaSDK.getInstance().onResult(2, "The sdk is not inited.");
                return;
            }
            if (!SDKTools.isNetworkAvailable(context)) {
                FenneLiaSDK.getInstance().onResult(0, "The network now is unavailable");
                return;
            }
            PaymentInfo pInfo = new PaymentInfo();
            // Custom info is set only for a non-empty order id, while setTransactionNumCP below
            // receives the id as it is, even when it is empty or null.
            if (!SDKTools.isNullOrEmpty(data.getOrderID()))
                pInfo.setCustomInfo(data.getOrderID());
            pInfo.setServerId(0);
            pInfo.setRoleId(data.getRoleId());
            pInfo.setRoleName(data.getRoleName());
            // The level becomes its decimal string, e.g. 30 gives "30".
            pInfo.setGrade(data.getRoleLevel() + "");
            pInfo.setNotifyUrl(this.callBackUrl);
            pInfo.setAmount(data.getPrice());
            pInfo.setTransactionNumCP(data.getOrderID());
            UCGameSDK.defaultSDK().pay(context, pInfo, new UCCallbackListener<OrderInfo>() {
                @Override
                public void callback(int code, OrderInfo orderInfo) {
                    // Codes are checked independently, so one callback can report twice: -10 gives
                    // 2 then 11, -500 gives 11 twice, and code 0 with a null orderInfo reports
                    // nothing.
                    if (code == -10) {
                        FenneLiaSDK.getInstance().onResult(2, "The SDK is not inited");
                    }
                    if (code == 0) {
                        if (orderInfo != null) {
                            FenneLiaSDK.getInstance().onResult(10, "ucsdk pay success.");
                        }
                    } else {
                        FenneLiaSDK.getInstance().onResult(11, "ucsdk pay failed.");
                    }
                    if (code == -500) {
                        FenneLiaSDK.getInstance().onResult(11, "The user is exit.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建悬浮按钮
     */
    private void ucSdkCreateFloatButton(final Activity context) {
        // Float button calls are posted through FenneLiaSDK.runOnMainThread, as are show and destroy
        // below.
        FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(context, new UCCallbackListener<String>() {
                        @Override
                        public void callback(int statuscode, String data) {
                            Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
                            YHLogger.getInstance().setTesting(0xFF6,1,"statusCode == " + statuscode + "  data == " + data);
                        }
                    });
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (UCFloatButtonCreateException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 设置悬浮窗按钮显示的位置和是否支持点击自动隐藏和展现
     */
    private void ucSdkShowFloatButton(final Activity context) {
        FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fixed position 100, 50 with the auto hide and show option turned on.
                    UCGameSDK.defaultSDK().showFloatButton(context, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 删除悬浮窗按钮
     */
    private void ucSdkDestoryFloatButton(final Activity context) {
        FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UCGameSDK.defaultSDK().destoryFloatButton(context);

            }
        });

    }

    public void ucSdkExit(final Activity context) {
        UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>() {
            @Override
            public void callback(int code, String msg) {
                // Only code -702 acts: the game is told through onSureQuitResult, float button
                // removal is posted, the FenneLiaSDK activity is finished and the process exits;
                // any other code leaves the game running.
                if (-702 == code) {
                    // 安全退出游戏，关闭资源等.
                    FenneLiaSDK.getInstance().onSureQuitResult();
                    ucSdkDestoryFloatButton(context);
                    FenneLiaSDK.getInstance().getContext().finish();
                    System.exit(0);
                }

            }
        });
    }

    /**
     * True for StateInited, StateLogin and StateLogined, the constants declared from StateInited
     * onward.
     */
    public boolean isInited() {
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    /**
     * True only in StateLogined, the last constant.
     */
    public boolean isLogined() {
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }


    /**
     * The declaration order is the progression that the ordinal comparisons rely on; inserting or
     * reordering constants changes isInited, isLogined and login.
     */
    enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined
    }
}
