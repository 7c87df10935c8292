/*
 * Base for dialog fragments shown as a full-width sheet along the bottom edge; subclasses supply
 * the layout through getLayoutResId and the sheet height through getWindowHeight. onStart sets
 * mShown and lays out the window, while dismiss, hide and onDismiss clear the flag that isShow
 * returns. Unless setHideWhenPause(false) is called, pausing the fragment dismisses it. Unlike the
 * right-side variant, it does not call the immersive window helper.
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

/**
 * 下边栏的基类
 *
 */
public abstract class PortSupportDialogFragment extends BaseSupportDialogFragment {

    /**
     * Public visibility flag: onStart sets it on every start, and each dismissal path resets it.
     */
    public boolean mShown = false;
    /**
     * Consulted only in onPause to decide whether pausing closes the sheet.
     */
    public boolean mIsHideWhenPause = true;

    @Override
    public void dismiss() {
        // Uses the state-loss variant so a dismissal after the host saved its state does not
        // throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Does nothing while the fragment is detached from a host.
        if (!isAdded()) return;

        // Guarding on mShown makes a second hide call harmless.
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
        // Applies a constant animation resource to the window that the dialog now owns.
        getDialog().getWindow().getAttributes().windowAnimations = 2131887463;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede dialog creation, so the theme is fixed here in onCreate.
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
        // A fragment hidden via the fragment manager is not dismissed on pause.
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
            int h = getWindowHeight();
            // Full width with the subclass's height; bottom gravity pins the window, and the
            // transparent drawable lets the layout paint its own background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 对话框的高
     *
     * @return
     */
    public abstract int getWindowHeight();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setHideWhenPause(boolean hideWhenPause) {
        mIsHideWhenPause = hideWhenPause;
    }

}
