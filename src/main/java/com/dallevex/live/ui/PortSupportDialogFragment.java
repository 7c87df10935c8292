/*
 * Abstract dialog fragment fixed to a portrait bottom sheet. It uses full width, a subclass height
 * from getWindowHeight, bottom gravity, a transparent background and the portrait animation style.
 * mShown is set in onStart only when a dialog exists, and is cleared by dismiss, hide and
 * onDismiss; by default pausing dismisses it.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

public abstract class PortSupportDialogFragment extends BaseSupportDialogFragment {

    public boolean mShown = false;
    public boolean mIsHideWhenPause = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886546);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dismiss) {
        super.onDismiss(dismiss);
        mShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, getWindowHeight());
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Set only after the window has been sized, so without a dialog isShow stays false.
            mShown = true;
        }

    }

    public abstract int getWindowHeight();

    public abstract int getLayoutResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // portrait window animation style
        dialog.getWindow().getAttributes().windowAnimations = 2131887287;
    }

    public boolean isShow(){
        return mShown;
    }

    @Override
    public void dismiss(){
        super.dismissAllowingStateLoss();
        // Cleared right after the state-loss-tolerant dismiss rather than waiting for onDismiss.
        mShown = false;
    }

    public void hide(){
        // Acts only when added and shown, so hide before onStart or after dismissal does nothing.
        if(isAdded() && mShown){
            mShown = false;
            dismiss();
        }
    }

    public void setHideWhenPause(boolean isHide){
        mIsHideWhenPause = isHide;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing dismisses unless setHideWhenPause(false) was called or the fragment is hidden.
        if(!isHidden() && mIsHideWhenPause){
            dismiss();
        }
    }
}
