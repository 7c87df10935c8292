/*
 * Provides a base for full-width dialogs with transparent backgrounds whose subclasses supply a
 * layout, a view setup step and a fragment tag. The lifecycle runs in this order: onCreate sets
 * the style, onCreateView inflates getLayout(), and onViewCreated calls initViews() and then makes
 * the root view clickable. The mShown flag is shared by show(), hide() and dismiss() so that
 * repeated show or hide calls do nothing. In onStart the dialog height is sized to the activity's
 * visible display frame.
 */
package com.dallevex.live.hyext.ui.invite;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.ui.BaseSupportDialogFragment;

public abstract class BaseInviteSupportDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    /**
     * Set true from the moment show() is called, before the fragment is actually added, and
     * cleared by hide() and dismiss().
     */
    public boolean mShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
        setCancelable(true);
        // When the system recreates the fragment from saved state, it is re-added automatically,
        // so marking it shown stops show() from adding a second copy and lets hide() dismiss it.
        if (savedInstanceState != null) {
            mShown = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it, so the dialog keeps control of the window
        // sizing done in onStart.
        View view = inflater.inflate(getLayout(), container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before the root gets its click listener, so subclasses can find their
        // views here.
        initViews();
        setViewActions(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window w = getDialog().getWindow();
        if (w == null) {
            return;
        }

        FragmentActivity ac = getActivity();
        // For example, a visible frame with top 72 and bottom 1920 gives a height of 1848, which
        // excludes the status bar; a zero height falls back to MATCH_PARENT.
        int h = getContextRect(ac);

        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, h == 0 ? WindowManager.LayoutParams.MATCH_PARENT : h);
        // Color 0 is fully transparent, so only the inflated layout's own background is seen.
        w.setBackgroundDrawable(new ColorDrawable(0));
    }

    private int getContextRect(FragmentActivity ctx) {
        Rect rect = new Rect();
        ctx.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setViewActions(View v) {
        // Taps on the root view reach onClick, which subclasses override.
        v.setClickable(true);
        v.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Dismissing while allowing state loss avoids an exception when the host's state has
        // already been saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void show(@NonNull FragmentManager manager) {
        // DialogFragment.show commits its transaction asynchronously, so isAdded() can still be
        // false right after a call; checking mShown as well covers that gap.
        if (isAdded() || mShown) {
            return;
        }

        mShown = true;
        super.show(manager, getFragmentTag());
    }

    public void hide() {
        // Does nothing unless the dialog is both attached and marked shown.
        if (!isAdded() || !mShown)
            return;

        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @CallSuper
    @Override
    public void onClick(View v) {

    }

    public abstract int getLayout();

    public abstract void initViews();

    public abstract String getFragmentTag();
}
