/*
 * Cancel listener for BaseFunction's progress dialog. It keeps nothing from its argument and does
 * nothing when called.
 */
package com.fennelia.sdk.ui;

import android.content.DialogInterface;

final class BaseFunctionCancelListener implements DialogInterface.OnCancelListener {
    BaseFunctionCancelListener(BaseFunction baseFunction) {
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
