/*
 * Provides one lazily created shared instance, built under the class lock in getInstance; its
 * initYinHuSDK method has an empty body.
 */
package com.fennelia.sdk.plugin.rabbit;

public class FenneLiaDuUser_Papa {
    private static FenneLiaDuUser_Papa instance;

    private FenneLiaDuUser_Papa() {
    }

    public synchronized static FenneLiaDuUser_Papa getInstance() {
        if (instance == null) {
            instance = new FenneLiaDuUser_Papa();
        }
        return instance;
    }

    public void initYinHuSDK() {
    }
}
