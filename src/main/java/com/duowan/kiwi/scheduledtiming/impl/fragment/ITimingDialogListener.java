/*
 * Receives which timeout-dialog button was pressed, called right after the dialog dismisses
 * itself.
 */
package com.duowan.kiwi.scheduledtiming.impl.fragment;

public interface ITimingDialogListener {
    void onReset();
    void onCancel();
}
