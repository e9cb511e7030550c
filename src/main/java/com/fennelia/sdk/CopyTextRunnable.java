/*
 * Puts a given string on the system clipboard through the stored activity; since it is a Runnable,
 * the caller chooses which thread runs it.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.content.ClipboardManager;

final class CopyTextRunnable
  implements Runnable
{
    private final String text;
    private final Activity activity;

    CopyTextRunnable(Activity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    public final void run()
    {
        ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService("clipboard");
        clipboardManager.setText(text);
    }
}
