/*
 * Shows a titled alert with a single positive button and reports the outcome to the listener given
 * at construction: the button calls dialogOkClicked, a cancel calls dialogCancelClicked. Each
 * showLhtDialog call builds and shows a new dialog on the given context.
 */
package com.garlavia.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A one-button alert whose OK tap and cancel (back or outside tap) go to the given listener.
 */
public class LhtAlertDialog {

    private final LhtAlertDialogClickListener listener;

    public LhtAlertDialog(LhtAlertDialogClickListener listener) {
        this.listener = listener;
    }

    public void showLhtDialog(Context context, String title, String message, String okText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.dialogOkClicked(dialog);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // A tap on the positive button dismisses without cancelling, so only back or
                    // an outside tap reaches this listener, never both for one dialog.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.dialogCancelClicked(dialog);
                    }
                })
                .show();
    }

    public interface LhtAlertDialogClickListener {
        void dialogOkClicked(DialogInterface dialog);

        void dialogCancelClicked(DialogInterface dialog);
    }
}
