/*
 * Declares the screen callbacks for super fans: the host Activity, status display with or without
 * a message, recharge and result-query dialogs, and fragment removal.
 */
package com.duowan.kiwi.badge.superfans;

import android.app.Activity;

public interface ISuperFansView {
    Activity getActivity();

    void showStatus(int kind);
    void showStatus(int kind, String msg);

    void showRechargingDialog(int propId);
    void dismissRechargingDialog();

    void showQueryingResultDialog();
    void dismissQueryingResultDialog();

    void removeFragment();
}
