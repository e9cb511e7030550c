/*
 * Drives the loading indicator and link routing for the payment WebView. Each page start shows the
 * activity's shared progress dialog and schedules a hide, and each page finish hides it at once.
 * Links starting with tel: or weixin: go to an external app, and every other link loads in the
 * same WebView. The activity's baseFunction must exist before the first callback, because every
 * callback reads it.
 */
package com.fennelia.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fennelia.sdk.YHLogger;

import java.util.Timer;

/**
 * 支付WebView，加载检测
 *
 */
final class PayWebViewClient extends WebViewClient {

    /**
     * Package-visible so HideProgressTask can reach the activity and its baseFunction.
     */
    TencentViewActivity activity;
    private Timer timer;

    PayWebViewClient(TencentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            YHLogger.getInstance().setTesting(
                    4086, 2,
                    "-------------onPageFinished()--------------" + activity.baseFunction);
            // Hides the dialog as soon as loading ends, without waiting for the timer.
            activity.baseFunction.hideProgressDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
            YHLogger.getInstance().setTesting(
                    4086, 2,
                    "-------------onPageStarted()--------------" + activity.baseFunction);
            // Every page start shows the shared dialog and, in place of the last page's Timer,
            // uses a new one to hide it after 6000 ms, so it closes even if onPageFinished never
            // comes.
            activity.baseFunction.showProgressDialog(activity, "努力加载中…");
            if (timer != null) {
                // Timer.cancel discards the old pending hide. Example: page A starts at 0 ms and
                // page B at 4000 ms, so A's hide due at 6000 ms is dropped and B's runs at 10000
                // ms.
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new HideProgressTask(this), 6000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            YHLogger.getInstance().setTesting(
                    4086, 2,
                    "-------------new shouldOverrideUrlLoading()--------------" + activity.baseFunction);
            // These schemes are handed to an external app through ACTION_VIEW. If starting it
            // fails, a long toast asks the user to install WeChat first.
            if (url.startsWith("tel:") || url.startsWith("weixin:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "请先安装微信后再支付！", Toast.LENGTH_LONG).show();
                }
            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true tells the WebView not to load the URL itself, which is why other URLs are
        // passed to loadUrl explicitly. True is also returned after an exception.
        return true;
    }
}
