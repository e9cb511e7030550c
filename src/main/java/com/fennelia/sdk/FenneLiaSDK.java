/*
 * Central singleton between the game, the channel plugins and the SDK server. On the Application
 * side, onAppAttachBaseContext builds the game's proxy by reflection and the other app hooks
 * forward to it. On the Activity side, init stores the activity and meta-data that getContext and
 * getSDKParams later hand to the plugins, so it must run before them. Result methods forward to
 * the game's listener, a login also starts server verification, and lifecycle methods forward to
 * the current ActivityCallbackAdapter.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fennelia.sdk.bean.UConfigs;
import com.fennelia.sdk.plugin.FenneLiaUser;
import com.fennelia.sdk.verify.UToken;

import java.util.concurrent.FutureTask;

/**
 * SDK入口：Application代理、初始化、回调分发和Activity生命周期
 */
public class FenneLiaSDK {
    // manifest中游戏Application代理的类名
    private static final String APPLICATION_PROXY_NAME = "YH_APPLICATION_PROXY_NAME";
    // manifest中SDK服务器的地址，没有时用UConfigs.URL_CONNECTIONS
    private static final String SERVER_URL = "YH_SERVER_URL";

    /**
     * Created lazily by getInstance; every plugin reaches the shared context and parameters
     * through this one object.
     */
    private static FenneLiaSDK instance;

    /**
     * Set by init and read by FenneLiaUser, FenneLiaPay and PJVersionUpdate through getContext, so
     * their calls need init first.
     */
    private Activity context;
    /**
     * Null until init; getServerURL and UCUser's constructor read it.
     */
    private SDKParams developInfo;
    private IYHActivitySDKListener listener;
    private IApplicationListener applicationListener;
    private FenneLiaApplicationListener yhApplicationListener;
    /**
     * One callback at a time; the empty adapter stands until a channel sets its own.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    private FenneLiaSDK() {
    }

    public static FenneLiaSDK getInstance() {
        if (instance == null) {
            instance = new FenneLiaSDK();
        }
        return instance;
    }

    /**
     * Creates the game's Application proxy named in the meta-data. The base context is used, as
     * the application may not have its own yet.
     */
    public void onAppAttachBaseContext(Application application, Context base) {
        try {
            // Any failure leaves applicationListener null, so the later Application hooks skip it:
            // a missing meta-data key makes Class.forName throw NullPointerException, an unknown
            // class throws ClassNotFoundException, and a class that is not an IApplicationListener
            // throws ClassCastException; newInstance needs a public no-argument constructor.
            applicationListener = (IApplicationListener) Class.forName(
                    SDKTools.getMetaData(base).getString(APPLICATION_PROXY_NAME)).newInstance();
        } catch (Exception e) {
            applicationListener = null;
            YHLogger.getInstance().e("没有Application代理:" + e);
        }
        if (applicationListener != null) {
            applicationListener.onProxyAttachBaseContext(base);
        }
    }

    public void onAppCreate(Application application) {
        if (applicationListener != null) {
            applicationListener.onProxyCreate();
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        if (applicationListener != null) {
            applicationListener.onProxyConfigurationChanged(newConfig);
        }
    }

    public void setYHApplicationListener(FenneLiaApplicationListener yhApplicationListener) {
        this.yhApplicationListener = yhApplicationListener;
    }

    public void setSDKListener(IYHActivitySDKListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化：读取参数，初始化渠道的用户插件，检查版本更新
     */
    public void init(Activity activity) {
        // Order matters: FenneLiaUser.init builds UCUser, whose constructor reads getContext and
        // getSDKParams, so context and developInfo must be set before that call.
        this.context = activity;
        this.developInfo = new SDKParams(SDKTools.getMetaData(activity));
        FenneLiaUser.getInstance().init();
        new VersionUpdateTask(this).execute();
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return developInfo;
    }

    public String getServerURL() {
        // Needs init first, as developInfo is read; only null falls back, so an empty string in
        // meta-data is returned as it is.
        String url = developInfo.getString(SERVER_URL);
        return url != null ? url : UConfigs.URL_CONNECTIONS;
    }

    /**
     * setSDKListener must run before any result arrives, since this and the callbacks below call
     * listener directly.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    /**
     * 登录成功，再到服务器验证sid
     */
    public void onLoginResult(String sid) {
        // The game hears of the login first; VerifyTask then starts with the same sid.
        listener.onLoginResult(sid);
        new VerifyTask(this).execute(sid);
    }

    public void onAuthResult(UToken token) {
        listener.onAuthResult(token);
    }

    public void onSureQuitResult() {
        listener.onSureQuitResult();
    }

    public void onSwitchAccount() {
        listener.onSwitchAccount();
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued on the main looper and this returns immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public void copyToClipboard(String text) {
        runOnMainThread(new CopyTextRunnable(context, text));
    }

    /**
     * 读取剪贴板的文本；不在主线程时等主线程读完
     */
    public String readClipboard() throws Exception {
        // On the main thread runOnMainThread runs the task inline, so get returns at once; from
        // another thread get blocks until the main thread has read the clipboard. An exception
        // from the callable comes back from get wrapped in ExecutionException.
        FutureTask<String> task = new FutureTask<String>(new ReadClipboardCallable(context));
        runOnMainThread(task);
        return task.get();
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * This and the lifecycle methods below only forward to activityCallback; they take effect when
     * the game activity calls them from its own matching callbacks.
     */
    public void onCreate() {
        activityCallback.onCreate();
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        activityCallback.onSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        activityCallback.onConfigurationChanged(newConfig);
    }

    public void onBackPressed() {
        activityCallback.onBackPressed();
    }
}
