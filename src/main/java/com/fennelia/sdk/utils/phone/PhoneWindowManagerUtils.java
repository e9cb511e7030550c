/*
 * Reads the default display's height in pixels through the WindowManager of the given context.
 */
package com.fennelia.sdk.utils.phone;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 窗口尺寸
 */
public class PhoneWindowManagerUtils {
    private Context context;

    private PhoneWindowManagerUtils(Context context) {
        this.context = context;
    }

    /**
     * Builds a new object on every call; nothing is cached.
     */
    public static PhoneWindowManagerUtils getInstance(Context context) {
        return new PhoneWindowManagerUtils(context);
    }

    /**
     * 窗口的高度（单位：px）
     */
    public int getWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // The value follows the orientation at the time of the call, so it changes when the device
        // rotates.
        return dm.heightPixels;
    }
}
