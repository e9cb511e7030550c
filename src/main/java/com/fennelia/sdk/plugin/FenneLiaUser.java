/*
 * Singleton front for the game's account calls; init builds the UCUser plugin, and every other
 * method forwards to it.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.IUser;
import com.fennelia.sdk.UCUser;
import com.fennelia.sdk.UserExtraData;

/**
 * 用户插件：把游戏的调用交给渠道的用户插件
 */
public class FenneLiaUser {
    private static FenneLiaUser instance;

    /**
     * Null until init, so login, switchLogin, exit and submitExtraData need init first.
     */
    private IUser userPlugin;

    private FenneLiaUser() {
    }

    public static FenneLiaUser getInstance() {
        if (instance == null) {
            instance = new FenneLiaUser();
        }
        return instance;
    }

    /**
     * 创建渠道的用户插件，它用SDK的参数初始化渠道SDK
     */
    public void init() {
        // Each call builds a new UCUser, which initialises UCSDK again.
        userPlugin = new UCUser(FenneLiaSDK.getInstance().getContext());
    }

    public void login() {
        userPlugin.login();
    }

    public void switchLogin() {
        userPlugin.switchLogin();
    }

    public void exit() {
        userPlugin.exit();
    }

    public void submitExtraData(UserExtraData extraData) {
        userPlugin.submitExtraData(extraData);
    }
}
