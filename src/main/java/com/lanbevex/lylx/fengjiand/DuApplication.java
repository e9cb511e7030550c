/*
 * Receives application lifecycle callbacks passed on through IApplicationListener (base-context
 * attach, configuration change and create) and only logs each one through YHLogger; it holds no
 * state and changes no behavior.
 */
package com.lanbevex.lylx.fengjiand;

import android.content.Context;
import android.content.res.Configuration;

import com.fennelia.sdk.IApplicationListener;
import com.fennelia.sdk.YHLogger;

public class DuApplication implements IApplicationListener
{
    @Override
    public void onProxyAttachBaseContext(Context base)
    {
        YHLogger.getInstance().i( "—— Application 中的attachBaseContext() ——");
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig)
    {
    	YHLogger.getInstance().i( "—— Application 中的onConfigurationChanged() ——");
    }

    @Override
    public void onProxyCreate()
    {
        YHLogger.getInstance().i("—— Application 中的oncreate() ——");
    }
}
