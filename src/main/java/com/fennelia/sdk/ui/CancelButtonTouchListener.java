/*
 * Gives the cancel button press feedback. It darkens the button to #B5B5B5 on press and restores
 * the #CCCCCC that GameExitDialog sets on release.
 */
package com.fennelia.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CancelButtonTouchListener implements View.OnTouchListener {
    CancelButtonTouchListener(GameExitDialog gameExitDialog) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.parseColor("#B5B5B5"));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        // Returning false leaves the event unconsumed, so the button still performs its click.
        return false;
    }
}
