/*
 * Wraps a centered Dialog with no title that cannot be cancelled, built from the ad_dialog layout
 * as soon as the object is constructed. setConfirmListener returns this, so calls can be chained.
 * show wires the confirm and cancel buttons: both dismiss the dialog, and confirm then also calls
 * the listener. Every dismissal sends a ShowAdDialogDismissEvent through SignalCenter.
 */
package com.duowan.live.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.auk.asignal.SignalCenter;

import app.core.ShowAdDialogDismissEvent;
import app.core.DisplayUtil;

public class ShowAdDialog {
    public Context context;
    public Dialog dialog;
    public ConfirmClickListener confirmListener;

    public static ShowAdDialog create(Context context) {
        return new ShowAdDialog(context);
    }

    public ShowAdDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ShowAdDialog setConfirmListener(ConfirmClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * If the dialog is already showing, it is dismissed before being replaced, so calling this
     * again does not leave an old dialog on screen.
     */
    public final void initDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ad_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Back presses and taps outside do not close the dialog; only the two buttons or dismiss()
        // do.
        dialog.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.width = DisplayUtil.dpToPx(context, 280.0F);
    }

    public void show() {
        if (dialog != null) {
            dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons close the dialog; the confirm button then also notifies the
                    // listener, if one is set.
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                }
            });
            dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialog.show();
            // This listener fires for every way the dialog closes, including direct calls to
            // dismiss().
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SignalCenter.send(new ShowAdDialogDismissEvent());
                }
            });
        }
    }

    public interface ConfirmClickListener {
        void onClick(View view);
    }
}
