/*
 * Maps the channel user-plugin calls onto UCSDK: the constructor initialises UCSDK with the
 * parameters FenneLiaSDK read, and each account call forwards to it with the activity given at
 * construction.
 */
package com.fennelia.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * UC渠道的用户插件，调用UCSDK
 */
public class UCUser extends YHUserAdapter {
    /**
     * isSupportMethod matches these names exactly and case-sensitively.
     */
    private static final List<String> SUPPORTED_METHODS = Arrays.asList("login", "switchLogin", "exit", "submitExtraData");

    private Activity context;

    public UCUser(Activity context) {
        this.context = context;
        // Needs FenneLiaSDK.init to have set the parameters first.
        UCSDK.getInstance().initSDK(context, FenneLiaSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return SUPPORTED_METHODS.contains(methodName);
    }

    @Override
    public void login() {
        UCSDK.getInstance().login(context);
    }

    /**
     * 登出，通知游戏切换帐号，再登录
     */
    @Override
    public void switchLogin() {
        UCSDK.getInstance().logout();
        FenneLiaSDK.getInstance().onSwitchAccount();
        UCSDK.getInstance().login(context);
    }

    @Override
    public void exit() {
        UCSDK.getInstance().ucSdkExit(context);
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        UCSDK.getInstance().submitExtendData(extraData);
    }
}
