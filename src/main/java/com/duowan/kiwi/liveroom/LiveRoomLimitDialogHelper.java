/*
 * Builds a non-cancelable limit alert with KiwiAlert and shows it either as a bare floating dialog
 * on the application context or as a tagged dialog fragment inside an activity.
 * showLowSystemDialog picks the path: with no activity it falls back to showLimitDialog, otherwise
 * it goes through CheckSystemDialog.showInstance. That method gives up when a fragment with the
 * same tag already exists or when the activity is state-saved, destroyed or finishing. The
 * fragment's onCreateDialog reuses buildLimitDialog with floating off and wraps the caller's
 * listener so the fragment dismisses itself after a click.
 */
package com.duowan.kiwi.liveroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.KiwiAlert;

public final class LiveRoomLimitDialogHelper {

    public static Dialog createLimitDialog(Context context, boolean floating, final DialogInterface.OnClickListener listener) {
        return buildLimitDialog(context, floating, listener);
    }

    /**
     * Turns off cancel both on the builder and on the created dialog, and blocks outside touches,
     * so only the button click passed to the listener closes it.
     */
    public static Dialog buildLimitDialog(Context context, boolean floating, final DialogInterface.OnClickListener listener) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setTitle(2131826061);
        builder.setMessage(2131826063);
        builder.setNegativeButton(2131820988);
        builder.setCancelable(false);
        builder.setFloatingType(floating);
        builder.setOnClickListener(listener);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showLimitDialog(DialogInterface.OnClickListener listener) {
        // Uses the application context with the floating variant, since this path has no activity
        // to host the dialog; the caller gets no handle to dismiss it.
        Dialog dialog = buildLimitDialog(BaseApp.gContext, true, listener);
        dialog.show();
    }

    public static void showLowSystemDialog(FragmentActivity activity, final DialogInterface.OnClickListener listener) {
        if (activity == null) {
            showLimitDialog(listener);
        } else {
            CheckSystemDialog.showInstance(activity, listener);
        }
    }

    public static class CheckSystemDialog extends BaseDialogFragment {
        public static final String TAG = "CheckSystemDialog";
        /**
         * May stay null; a click then still dismisses the fragment without notifying anyone.
         */
        public DialogInterface.OnClickListener mListener;

        public static void showInstance(FragmentActivity activity, final DialogInterface.OnClickListener listener) {
            if (activity == null) {
                return;
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }

            // The fixed tag makes at most one instance visible per fragment manager; a second
            // request while one is shown only logs.
            CheckSystemDialog existing = (CheckSystemDialog) fragmentManager.findFragmentByTag(TAG);
            if (existing != null) {
                KLog.info(TAG, "dialog already shew");
                return;
            }

            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                // Either condition skips; a state-saved or destroyed activity cannot safely
                // commit the dialog fragment.
                if (baseActivity.hasStateSaved() || baseActivity.isActivityDestroyed()) {
                    KLog.info(TAG, "channelpage state saved, do not show dialog");
                    return;
                }
            }

            // Plain activities that are not BaseActivity reach only this check, so a state-saved
            // one still gets past this guard.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                CheckSystemDialog dialog = new CheckSystemDialog();
                dialog.setListener(listener);
                dialog.show(fragmentManager, TAG);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Dialog dialog = LiveRoomLimitDialogHelper.createLimitDialog(this.getActivity(), false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (CheckSystemDialog.this.mListener != null) {
                        CheckSystemDialog.this.mListener.onClick(dialogInterface, which);
                    }

                    // Allowing state loss lets the click dismiss the fragment even if the activity
                    // state was saved while the dialog was open.
                    CheckSystemDialog.this.dismissAllowingStateLoss();
                }
            });

            // DialogFragment applies its own cancelable flag to the dialog it hosts, so it must be
            // off here too or back presses would close the alert.
            this.setCancelable(false);
            return dialog;
        }

        public void setListener(DialogInterface.OnClickListener listener) {
            this.mListener = listener;
        }
    }
}
