/*
 * Declares show, hide and state queries for two dialogs, plus a stored agreement flag for the
 * floating mobile-network dialog. Each show method takes its own single-method click listener,
 * which receives the platform DialogInterface and an int which value. The two listener interfaces
 * have the same signature but are separate types, so one cannot be passed where the other is
 * expected.
 */
package com.duowan.kiwi.freeflow.api;

import android.content.DialogInterface;

public interface IFreeFlowDialogHelper {
    boolean isFloatingNetDialogShowing();

    void showFloatingMobileNetDialog(OnFloatingMobileNetDialogClickListener confirmClickListener,
                                            boolean showFirstShow, boolean showAuthPlay);

    void hideFloatingMobileNetDialog();

    boolean isAgreeFloatingMobileNet();

    void setAgreeFloatingMobileNet(boolean isAgree);

    boolean isFirstFreeCardDialogShowing();

    void showFirstFreeCardDialog(OnFirstFreeCardDialogClickListener bestClickListener);

    interface OnFloatingMobileNetDialogClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    interface OnFirstFreeCardDialogClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
