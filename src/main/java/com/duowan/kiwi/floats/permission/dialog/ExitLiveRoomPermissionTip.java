/*
 * Shows a permission tip dialog with confirm and ignore buttons and routes each tap to a listener
 * held in a static field. instance() reuses one shared dialog and swaps in the caller's listener.
 * dismiss() clears both statics, so the next instance() call builds a fresh dialog.
 */
package com.duowan.kiwi.floats.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideocoreimpl.R;

public class ExitLiveRoomPermissionTip extends Dialog {
    public static final String TAG = "ExitLiveRoomPermissionTip";
    /**
     * Static, so a later instance() call replaces the listener for the dialog already on screen as
     * well.
     */
    public static OnPermissionTipListener mPermissionTipListener;
    public static ExitLiveRoomPermissionTip sDialog;
    public interface OnPermissionTipListener {
        void onConfirm(View v);
        void onIgnore(View v);
    }

    public ExitLiveRoomPermissionTip(@NonNull Context context) {
        super(context);
        setContentView(2131493472);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getPermissionTipListener()) {
                    getPermissionTipListener().onConfirm(v);
                } else {
                    KLog.info(TAG, "mPermissionTipListener is null");
                }
                // Runs after the callback even when no listener is set, so the dialog closes on
                // either path and the statics are reset.
                dismiss();
            }
        });

        findViewById(R.id.btn_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getPermissionTipListener()) {
                    getPermissionTipListener().onIgnore(v);
                } else {
                    KLog.info(TAG, "mPermissionTipListener is null");
                }
                dismiss();
            }
        });
    }

    public static OnPermissionTipListener getPermissionTipListener() {
        return mPermissionTipListener;
    }

    /**
     * If a dialog is still cached, the context argument is ignored and only the listener changes.
     */
    public static ExitLiveRoomPermissionTip instance(Context context, OnPermissionTipListener permissionTipListener) {
        if (null == sDialog) {
            sDialog = new ExitLiveRoomPermissionTip(context);
        }
        mPermissionTipListener = permissionTipListener;
        return sDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the cache here lets a dismissed dialog be garbage collected instead of being
        // reused after it has closed.
        sDialog = null;
        mPermissionTipListener = null;
    }
}
