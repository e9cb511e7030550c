package com.fennelia.sdk.ui;

final class FinishActivityTask implements Runnable {
    private TencentViewActivity$JavascriptInterface jsInterface;

    FinishActivityTask(TencentViewActivity$JavascriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        // Runs on the host's UI thread via back2Game and closes TencentViewActivity.
        jsInterface.activity.finish();
    }
}
