/*
 * Runnable that finishes the activity held in the activity field of the given
 * TencentViewJavascriptInterface.
 */
package com.fennelia.sdk.ui;

final class FinishActivityTask implements Runnable {
    private TencentViewJavascriptInterface jsInterface;

    FinishActivityTask(TencentViewJavascriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        jsInterface.activity.finish();
    }
}
