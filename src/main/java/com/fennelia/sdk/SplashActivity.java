/*
 * Shows a solid-colour view that fades in, then launches the game activity named in meta-data and
 * closes itself.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 闪屏：纯色占位图淡入，结束后打开manifest中的游戏Activity
 */
public class SplashActivity extends Activity {
    // manifest中游戏Activity的类名
    private static final String GAME_ACTIVITY = "YH_GAME_ACTIVITY";

    /**
     * setClassName takes the class name from YH_GAME_ACTIVITY within this app's package; finish
     * drops the splash so Back does not return to it.
     */
    static void onSplashAnimationEnd(SplashActivity splashActivity) {
        Intent intent = new Intent();
        intent.setClassName(splashActivity, SDKTools.getMetaData(splashActivity).getString(GAME_ACTIVITY));
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 占位图
        View splashView = new View(this);
        splashView.setBackgroundColor(Color.parseColor("#2E5C8A"));
        setContentView(splashView);

        // Fades from 30% to full opacity over 1500 ms; SplashAnimationListener receives this
        // activity to continue when the fade ends.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        animation.setAnimationListener(new SplashAnimationListener(this));
        splashView.startAnimation(animation);
    }
}
