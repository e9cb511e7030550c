/*
 * Click listener for the stay button of BaseFunction's exit alert. Its onClick does nothing.
 */
package com.fennelia.sdk.ui;

import android.content.DialogInterface;

final class ContinuePlayListener implements DialogInterface.OnClickListener {
    ContinuePlayListener(BaseFunction baseFunction) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
