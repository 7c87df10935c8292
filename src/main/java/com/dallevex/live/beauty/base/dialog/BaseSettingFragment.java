package com.dallevex.live.beauty.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

/**
 * Settings dialog docked to the screen edge: the subclass gives its layout, tag, window animation
 * and orientation; the layout is inflated and handed to initViews. A landscape dialog sits on the
 * right at full height, a portrait one at the bottom at full width.
 */
public abstract class BaseSettingFragment extends BaseSupportDialogFragment {

    public boolean mShown = false;

    public abstract int getLayoutId();

    public abstract boolean isLandscape();

    public abstract String getFragmentTag();

    public abstract int getWindowAnimationsId();

    public abstract void initViews(View rootView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().getAttributes().windowAnimations = getWindowAnimationsId();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (isLandscape()) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Shows under getFragmentTag(); a second call while one show is pending or added does nothing.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, getFragmentTag());
        }
    }

    @Override
    public void dismiss() {
        // State loss is allowed so a dismiss after onSaveInstanceState does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }
}
