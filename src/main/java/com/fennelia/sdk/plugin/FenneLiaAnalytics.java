/*
 * Times one play session in a lazily created singleton: login stores the event and start time, and
 * logout logs the elapsed seconds and clears the start.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.YHLogger;

/**
 * 时长统计：登录时开始，退出时结束
 */
public class FenneLiaAnalytics {
    private static FenneLiaAnalytics instance;

    private String event;
    /**
     * 0 means no session is running.
     */
    private long loginTime;

    private FenneLiaAnalytics() {
    }

    public static FenneLiaAnalytics getInstance() {
        if (instance == null) {
            instance = new FenneLiaAnalytics();
        }
        return instance;
    }

    public void login(String event) {
        this.event = event;
        // A second login overwrites the running start time without logging the first session.
        this.loginTime = System.currentTimeMillis();
        YHLogger.getInstance().i("开始时长统计:" + event);
    }

    /**
     * Ends the statistic that login started; without one there is nothing to end.
     */
    public void logout() {
        if (loginTime == 0) {
            return;
        }
        long playTime = System.currentTimeMillis() - loginTime;
        loginTime = 0;
        // Example: a start at 1,000,000 ms and an end at 1,125,500 ms give 125,500 ms, logged as
        // 125 seconds after integer division.
        YHLogger.getInstance().i("结束时长统计:" + event + " 游戏时长:" + playTime / 1000 + "秒");
    }
}
