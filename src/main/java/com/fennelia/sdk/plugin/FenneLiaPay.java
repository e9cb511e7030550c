/*
 * Hands payment to UCSDK with the activity stored by FenneLiaSDK.init; pay must run after init,
 * since getContext is null before it.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.UCSDK;
import com.fennelia.sdk.YHPayParams;

/**
 * 支付插件：交给渠道支付
 */
public class FenneLiaPay {
    private static FenneLiaPay instance;

    private FenneLiaPay() {
    }

    public static FenneLiaPay getInstance() {
        if (instance == null) {
            instance = new FenneLiaPay();
        }
        return instance;
    }

    public void pay(YHPayParams params) {
        UCSDK.getInstance().pay(FenneLiaSDK.getInstance().getContext(), params);
    }
}
