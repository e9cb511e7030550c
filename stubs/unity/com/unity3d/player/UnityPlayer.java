/*
 * Stand-in for the Unity engine's player (Unity is not rebuilt here): it keeps the activity it is
 * made for, and UnitySendMessage logs, under the tag "Unity", what the game would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    /**
     * This stub only logs the call, while Unity's player delivers the message to the named
     * GameObject's method in the running game.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
