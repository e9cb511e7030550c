/*
 * Manages one progress dialog and an exit confirmation alert for the activity passed in.
 * showProgressDialog creates or reuses the dialog held in a field, and hideProgressDialog closes
 * that same dialog, so both must be called on the same BaseFunction. PayWebViewClient and
 * HideProgressTask make both calls through the activity's baseFunction field.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class BaseFunction {

    private ProgressDialog progressDialog = null;
    public BaseFunction baseFunction;

    /**
     * Does nothing if no dialog has been shown yet, and the activity argument is not read. Any
     * exception from cancel or dismiss is dropped, so a call from HideProgressTask's timer thread
     * passes none to the Timer.
     */
    public void hideProgressDialog(Activity activity) {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 退出程序，确认
     **/
    public void showAlertDialog(final Activity activity, DialogInterface.OnClickListener finishListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("退出确认");
        alertDialog.setMessage("主公，现在还早，要不要再玩一会？");
        // Cancelable, so the back key closes the alert without calling either button listener.
        alertDialog.setCancelable(true);
        // ContinuePlayListener does nothing on click, so this button only closes the alert,
        // because AlertDialog buttons dismiss the dialog after their listener runs.
        alertDialog.setPositiveButton("好吧，再玩一会", new ContinuePlayListener(this));
        alertDialog.setNeutralButton("不要，我要退出", finishListener);
        alertDialog.show();
    }

    /**
     * Shows the same alert as the two-argument overload, but the caller supplies the listener for
     * the stay button.
     */
    public void showAlertDialog(final Activity activity, DialogInterface.OnClickListener continueListener, DialogInterface.OnClickListener finishListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("退出确认");
        alertDialog.setMessage("主公，现在还早，要不要再玩一会？");
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("好吧，再玩一会", continueListener);
        alertDialog.setNeutralButton("不要，我要退出", finishListener);
        alertDialog.show();
    }

    /**
     * A null activity shows nothing. The loop climbs to the outermost parent so the dialog
     * attaches to that window. The dialog is built once for each activity and reused, so later
     * calls from the same activity only update the message.
     */
    public void showProgressDialog(Activity activity, String msg) {
        if (activity != null) {
            try {
                while (activity.getParent() != null) {
                    activity = activity.getParent();
                }

                // Example: calls from activity A, then B, then A create three dialogs, because
                // only the most recent one is kept in the field.
                if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setOwnerActivity(activity);
                }

                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(msg);
                // A new listener is set on each call. Its onCancel does nothing, so cancelling
                // only closes the dialog.
                progressDialog.setOnCancelListener(new BaseFunctionCancelListener(this));
                progressDialog.show();
            } catch (Exception e) {
                // Failures while building or showing the dialog are printed and not rethrown to
                // the caller.
                e.printStackTrace();
            }
        }
    }
}
