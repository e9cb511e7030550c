/*
 * FenneLiaSDK creates the implementation by reflection and forwards the Application's attach,
 * create and configuration events to it.
 */
package com.fennelia.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 游戏的Application代理，类名在manifest的meta-data中
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyCreate();
}
