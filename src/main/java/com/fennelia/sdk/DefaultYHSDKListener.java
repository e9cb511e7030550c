/*
 * Gives empty bodies for the IYHActivitySDKListener callbacks, so a subclass such as an Activity
 * overrides only the events it handles.
 */
package com.fennelia.sdk;

import android.view.KeyEvent;

import com.fennelia.sdk.verify.UToken;

/**
 * 默认回调接口实现类 使用时Activity可以继承该类
 * 
 */
public class DefaultYHSDKListener implements IYHActivitySDKListener {

    @Override
    public void onLogout() {

    }

    @Override
    public void onSwitchAccount(String userInfo) {

    }

    @Override
    public void onAuthResult(UToken user) {

    }

    @Override
    public void onPayResult(YHPayResult result) {

    }

    /**
     * Generic status callback; the status code and message are dropped here.
     */
    @Override
    public void onResult(int status, String message) {

    }

    @Override
    public void onSureQuitResult() {

    }

    @Override
    public void onCancelQuitResult() {

    }

    @Override
    public void onInitResult(InitResult result) {

    }

    @Override
    public void onSwitchAccount() {

    }

    @Override
    public void onLoginResult(String userInfo) {

    }

	/**
	 * Key events end here unless a subclass overrides this method.
	 */
	@Override
	public void onKeyDowns(int keyCode, KeyEvent event) {
		
	}
}
