/*
 * Base for dialog fragments shown as a full-height panel docked to the right edge, with the layout
 * and panel width supplied by subclasses through getLayoutResId and getWindowWidth. onStart sizes,
 * places and clears the background of the window once the dialog exists. The public mShown flag is
 * set by onStart, cleared by dismiss, hide and onDismiss, and reported by isShow. By default the
 * panel closes itself when the fragment pauses.
 */
package com.duowan.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.WindowHelper;

/**
 * 右边栏的基类
 *
 */
public abstract class LandSupportDialogFragment extends BaseSupportDialogFragment {
    /**
     * True from onStart until the next dismissal; it is public, so callers may read or write it
     * directly as well as through isShow.
     */
    public boolean mShown = false;
    /**
     * Read by onPause, where true means pausing the host dismisses the panel.
     */
    public boolean mIsHideWhenPause = true;

    @Override
    public void dismiss() {
        // The state-loss variant lets this run after the host has saved its state, as it may when
        // onPause calls it.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // A fragment not attached to a host has no dialog to close, so the call does nothing.
        if (!isAdded()) return;

        // Only a shown panel is dismissed, so calls after the first are no-ops.
        if (mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation once the dialog window exists; the resource id is a fixed
        // constant.
        getDialog().getWindow().getAttributes().windowAnimations = 2131887466;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, 2131886631);
    }

    /**
     * get layout resource id, example R.layout.dialog_new
     *
     * @return
     */
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view to its own window.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && mIsHideWhenPause) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mShown = true;
        Dialog dialog = getDialog();
        if (dialog != null) {
            int w = getWindowWidth();
            // Width comes from the subclass and height fills the screen; right gravity docks it,
            // and the transparent background leaves drawing to the layout.
            dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowHelper.setImmersive(getDialog().getWindow(), false);
        }
    }

    /**
     * 对话框的宽
     *
     * @return
     */
    public abstract int getWindowWidth();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Takes effect at the next onPause, so pass false before the host pauses to keep the panel
     * open.
     */
    public void setHideWhenPause(boolean hideWhenPause) {
        mIsHideWhenPause = hideWhenPause;
    }

}
