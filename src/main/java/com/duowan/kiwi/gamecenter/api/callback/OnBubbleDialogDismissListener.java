/*
 * Receives a bubble dialog's dismissal, flagged by isAnim, and its animation end.
 */
package com.duowan.kiwi.gamecenter.api.callback;

public interface OnBubbleDialogDismissListener {

    void onDialogDismiss(boolean isAnim);

    void onDialogAnimEnd();
}
