/*
 * Callbacks the SDK makes into the game; FenneLiaSDK calls onLoginResult with the channel sid
 * before server verification starts, and onAuthResult carries a UToken.
 */
package com.fennelia.sdk;

import android.view.KeyEvent;

import com.fennelia.sdk.verify.UToken;

/**
 * SDK回调接口，游戏的Activity实现
 */
public interface IYHActivitySDKListener {

    void onLogout();

    void onSwitchAccount(String userInfo);

    void onAuthResult(UToken user);

    void onPayResult(YHPayResult result);

    void onResult(int status, String message);

    void onSureQuitResult();

    void onCancelQuitResult();

    void onInitResult(InitResult result);

    void onSwitchAccount();

    void onLoginResult(String userInfo);

    void onKeyDowns(int keyCode, KeyEvent event);
}
