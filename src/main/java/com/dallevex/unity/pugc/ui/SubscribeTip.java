/*
 * Shows a title-less dialog asking the user to confirm an unfollow. Both buttons report the choice
 * through UnityEventReporter and then dismiss. Only the unfollow button also calls the listener's
 * onCancel, and only if a listener was set.
 */
package com.dallevex.unity.pugc.ui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.core.UnityEventReporter;

public class SubscribeTip extends DialogFragment {

    public static final String TAG = "SubscribeTip";
    public IClickListener mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Window features have to be requested before the dialog's content is set, so this call
        // comes before anything else.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.u3d_dialog_subscribe_cancel, container, false);
        TextView waitButton = (TextView) view.findViewById(R.id.wait_action);
        TextView unfollowButton = (TextView) view.findViewById(R.id.un_follow_action);

        waitButton.setOnClickListener((View v) -> {
            UnityEventReporter.reportUnfollowConfirmClick("wait");
            dismiss();
        });

        unfollowButton.setOnClickListener(v -> {
            // With no callback set, unfollow still reports and closes but triggers nothing else.
            if (mCallback != null) {
                mCallback.onCancel();
            }
            UnityEventReporter.reportUnfollowConfirmClick("unfollow");
            dismiss();
        });

        return view;
    }

    public interface IClickListener {
        void onCancel();
    }

    /**
     * The field is read only when the button is tapped, so set it before the user can tap.
     */
    public void setCallback(IClickListener callback) {
        this.mCallback = callback;
    }
}
