/*
 * Carries the init outcome passed to IYHActivitySDKListener.onInitResult.
 */
package com.fennelia.sdk;

/**
 * 初始化结果
 */
public class InitResult {
    private boolean sdkExit;

    /**
     * 是否使用SDK的退出框
     */
    public boolean isSDKExit() {
        return sdkExit;
    }
}
