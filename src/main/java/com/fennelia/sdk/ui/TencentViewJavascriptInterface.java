/*
 * Exposes back2Game to JavaScript in a WebView; bridge methods are called off the UI thread, so
 * the work is posted to hostActivity's UI thread through FinishActivityTask.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class TencentViewJavascriptInterface {
    TencentViewActivity activity;
    private Activity hostActivity;

    public TencentViewJavascriptInterface(TencentViewActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    /**
     * Posts the finish to hostActivity's UI thread; does nothing when hostActivity is null.
     */
    @JavascriptInterface
    public void back2Game() {
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new FinishActivityTask(this));
        }
    }
}
