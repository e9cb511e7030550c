/*
 * Wraps Android Log in a lazily created singleton whose d, e, i, v and w methods write under one
 * fixed tag and prefix, but only while the static DEBUG_MODES flag is true.
 */
package com.fennelia.sdk;

import android.util.Log;

public class YHLogger
{
    private static YHLogger instance;
    /**
     * False by default, so every log call returns early until some caller sets it to true;
     * isOpenLog reads it again on each call.
     */
    public static boolean DEBUG_MODES = false;

    private YHLogger()
    {
    }

    public static YHLogger getInstance()
    {
        if (instance == null) instance = new YHLogger();
        return instance;
    }

    public void d(String msg)
    {
        if (!isOpenLog()) {
            return;
        }
        Log.d("sdkvendor", "Sdkvendor  " + msg);
    }

    public void e(String msg)
    {
        if (!isOpenLog()) {
            return;
        }
        Log.e("sdkvendor", "Sdkvendor  " + msg);
    }

    public void i(String msg)
    {
        if (!isOpenLog()) {
            return;
        }
        Log.i("sdkvendor", "Sdkvendor  " + msg);
    }

    public boolean isOpenLog()
    {
        return DEBUG_MODES;
    }

    /**
     * Accepts its three arguments and does nothing with them.
     */
    public void setTesting(int code, int subCode, String message)
    {
    }

    public void v(String msg)
    {
        if (!isOpenLog()) {
            return;
        }
        Log.v("sdkvendor", "Sdkvendor  " + msg);
    }

    public void w(String msg)
    {
        if (!isOpenLog()) {
            return;
        }
        Log.w("sdkvendor", "Sdkvendor  " + msg);
    }
}
