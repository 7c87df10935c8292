/*
 * Abstract dialog fragment fixed to a landscape side panel. It uses full height, a subclass width
 * from getWindowWidth, right gravity, a transparent background and the landscape animation style.
 * mShown becomes true in onStart and is cleared by dismiss, hide and onDismiss; by default pausing
 * dismisses the dialog.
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

import app.core.WindowUtil;

public abstract class LandSupportDialogFragment extends BaseSupportDialogFragment {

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
        // Set before the dialog null check, so the fragment counts as shown even when there is no
        // dialog.
        mShown = true;
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(getWindowWidth(), LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The WindowUtil styling runs after size, gravity and background are set.
            WindowUtil.applyWindowStyle(getDialog().getWindow(), false);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // landscape window animation style
        dialog.getWindow().getAttributes().windowAnimations = 2131887290;
    }

    public abstract int getWindowWidth();

    public abstract int getLayoutResId();

    public boolean isShow(){
        return mShown;
    }

    @Override
    public void dismiss(){
        super.dismissAllowingStateLoss();
        // Cleared after the state-loss-tolerant dismiss, so isShow is false even before onDismiss
        // arrives.
        mShown = false;
    }

    public void hide(){
        // Acts only when added and shown, so repeated hide calls do nothing.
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
