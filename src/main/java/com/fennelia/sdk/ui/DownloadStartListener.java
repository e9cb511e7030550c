/*
 * Passes each WebView download URL to whatever app handles ACTION_VIEW for it, instead of
 * downloading inside the WebView. Only the URL is used. A failure, such as no app for that URI, is
 * swallowed and the download is dropped.
 */
package com.fennelia.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 将下载链接交给外部应用打开
 *
 */
final class DownloadStartListener implements DownloadListener {
    private TencentViewActivity activity;

    DownloadStartListener(TencentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(
            String url,
            String userAgent,
            String contentDisposition,
            String mimetype,
            long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
