/*
 * Shows a full-screen, cancelable dialog fragment with a transparent window. Tapping its
 * tv_i_known view clears a VideoPointConfig flag and closes the dialog. The mShown field works
 * with isAdded to keep show and hide from acting twice. mShown is set in show() and reset by every
 * dismissal path: hide, dismiss, onDismiss, and onPause when the fragment isn't hidden.
 * getInstance reuses the fragment that the FragmentManager already holds under TAG, so callers
 * share one instance.
 */
package com.dallevex.live.anchor.videopoint.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.anchor.videopoint.api.VideoPointConfig;
import com.dallevex.live.ui.BaseSupportDialogFragment;

public class VideoPointPopFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "VideoPointPopFragment";
    public boolean mShown = false;
    public TextView mTvIKnown;

    /**
     * A fragment found under TAG (for example, one restored after recreation) is returned as is.
     * Otherwise a new, unattached instance is built.
     */
    public static VideoPointPopFragment getInstance(FragmentManager fragmentManager) {
        VideoPointPopFragment fragment = (VideoPointPopFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VideoPointPopFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, 2131886631);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131494096, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void dismiss() {
        // The state-loss-tolerant dismissal keeps a dismiss that follows onSaveInstanceState (as
        // onPause may trigger) from throwing. mShown is cleared once dismissal has been requested.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Stretching the window to MATCH_PARENT and giving it a fully transparent background
            // leaves all visible drawing to the inflated layout.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }


    private void initViews() {
        mTvIKnown = findViewById(com.dallevex.live.anchor.videopoint.R.id.tv_i_known);
        mTvIKnown.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever the host pauses while the fragment is not hidden, so it does
        // not survive backgrounding.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void show(FragmentManager manager) {
        // Both conditions must be false to show. mShown is set before the transaction, so a second
        // call made before it commits (while isAdded is still false) is ignored.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public void hide() {
        // Acts only when attached and marked shown. The flag is cleared first, and dismiss() then
        // clears it again.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    /**
     * Reports mShown rather than isAdded, so it is true from show() until any dismissal path
     * resets it.
     */
    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before hide(), so it is cleared even if hide() finds the fragment
        // detached and does nothing.
        VideoPointConfig.setNewFlag(VideoPointConfig.KEY_Video_Point_Success, false);
        hide();
    }
}
