/*
 * Shows the timeout countdown dialog with a white layout, inheriting all countdown, button and
 * reporting behaviour from TimedOutDialog.
 */
package com.duowan.kiwi.scheduledtiming.impl.fragment;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.scheduledtiming.impl.R;

public class TimeOutWhiteDialog extends TimedOutDialog {
    private static final String TAG = "TimeOutWhiteDialog";

    /**
     * Unlike the parent, this skips finishing activities and attaches no listener, so button
     * presses only dismiss and report. Its own tag keeps the duplicate check separate from the
     * parent's dialog.
     */
    public static void showInstance(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        TimeOutWhiteDialog dialog = (TimeOutWhiteDialog) fm.findFragmentByTag(TAG);
        if (dialog != null) {
            return;
        }
        dialog = new TimeOutWhiteDialog();
        dialog.show(fm, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.channelpage_timed_out_white_dialog;
    }
}
