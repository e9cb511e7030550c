/*
 * Reads the clipboard's current text through the given activity and returns it as a Callable
 * result, so a caller can run it on another thread and collect the string.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Build;

import java.util.concurrent.Callable;

final class ReadClipboardCallable
  implements Callable<String>
{
  private final Activity activity;

  ReadClipboardCallable(Activity activity)
  {
    this.activity = activity;
  }

    public final String call()
    {
        // Stays empty when the SDK level check fails or the clipboard holds no text.
        String strResult = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
            if (clipboardManager.hasText()) {
                strResult = clipboardManager.getText().toString();
            }
        }
        return strResult;
    }
}
