package com.dallevex.live.beauty.base.face;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirm dialog the beauty panels show in magics (game) mode: a message with confirm and
 * cancel, each told to the callback.
 */
public class MagicsAlertDialog extends AlertDialog {

    public interface OnCallback {
        void onConfirm();

        void onCancel();
    }

    public MagicsAlertDialog(Context context, String message, final OnCallback callback) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
