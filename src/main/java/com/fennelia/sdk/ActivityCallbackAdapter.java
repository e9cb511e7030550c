/*
 * Supplies empty implementations of the activity lifecycle and event hooks; FenneLiaSDK forwards
 * each of its matching calls to the one adapter set through setActivityCallback, so a subclass
 * overrides only the hooks it needs and the rest stay no-ops.
 */
package com.fennelia.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity生命周期回调，渠道按需覆盖
 */
public class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed() {
    }
}
