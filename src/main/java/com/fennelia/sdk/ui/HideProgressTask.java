package com.fennelia.sdk.ui;

import com.fennelia.sdk.YHLogger;

import java.util.TimerTask;

/**
 * TimerTask that logs, then hides the progress dialog of the activity reached through the given
 * PayWebViewClient. It runs on the Timer's thread.
 */
final class HideProgressTask extends TimerTask {

    private PayWebViewClient webViewClient;

    HideProgressTask(PayWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public final void run() {

        YHLogger.getInstance().setTesting(4086, 2, "baseFunction进度框在定时器作用下进行隐藏");
        webViewClient.activity.baseFunction.hideProgressDialog(webViewClient.activity);
    }
}
