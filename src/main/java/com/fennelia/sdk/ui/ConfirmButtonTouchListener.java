/*
 * Gives the confirm button press feedback: #5E9AE2 while pressed and #6BABF7 after release. The
 * constructor argument is not kept.
 */
package com.fennelia.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class ConfirmButtonTouchListener implements View.OnTouchListener {
    ConfirmButtonTouchListener(GameExitDialog gameExitDialog) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.parseColor("#5E9AE2"));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundColor(Color.parseColor("#6BABF7"));
        }
        // Returning false lets the button go on to handle the touch, so its click listener still
        // fires.
        return false;
    }
}
