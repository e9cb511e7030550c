/*
 * Unity-facing methods of the game activity: the account and payment entry points have empty
 * bodies here, Print sends Unity's text to the SDK's debug log, and getManifestMeta reads one
 * meta-data value.
 */
package com.lanbevex.lylx;

import android.content.Context;

import com.fennelia.sdk.SDKTools;
import com.fennelia.sdk.YHLogger;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏的基础Activity，Unity调用的接口
 */
public class CommonActivityWithJPush extends UnityPlayerActivity {

    public void CreateRole(String roleinfo) {
    }

    public void Exit() {
    }

    public void Login() {
    }

    public void LoginOut() {
    }

    public void Pay(String payInfo) {
    }

    public void Print(String msg) {
        YHLogger.getInstance().d(msg);
    }

    /**
     * 读取manifest中application的meta-data
     */
    public String getManifestMeta(Context context, String key) {
        // Bundle.getString gives null when the key is absent.
        return SDKTools.getMetaData(context).getString(key);
    }
}
