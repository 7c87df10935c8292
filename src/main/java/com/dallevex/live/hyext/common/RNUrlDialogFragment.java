/*
 * Shows a dialog that hosts a HyextReactContainer and passes it the router string and an optional
 * extra bundle once the view exists. The show overloads store those values, set mShown and add the
 * fragment under TAG. dismiss, hide and onDismiss clear mShown again, so a second show while one
 * is pending or visible does nothing. onStart and onActivityCreated shape the window by
 * orientation, and onPause or an Event.Marker2 signal closes the dialog.
 */
package com.dallevex.live.hyext.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.live.hyext.common.event.Event;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 展示HY的RN组件
 */
public class RNUrlDialogFragment extends BaseSupportDialogFragment {

    public static final String ARG_RN_URL = "ARG_RN_URL";
    public static final String TAG = RNUrlDialogFragment.class.getSimpleName();

    /**
     * True from a show call until dismissal; together with isAdded it blocks duplicate shows, and
     * isShow reports it.
     */
    public boolean mShown = false;
    /**
     * Route handed to the container in onViewCreated. Only the two- and three-argument show calls
     * set it, so the one-argument call reuses whatever was stored before, which is null on a fresh
     * instance.
     */
    public String router;

    public HyextReactContainer mHyextReactContainer;
    /**
     * Optional bundle forwarded with the router; only the three-argument show sets it.
     */
    public Bundle extra = null;

    public static RNUrlDialogFragment getInstance() {
        return new RNUrlDialogFragment();
    }

    public void show(FragmentManager manager) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    /**
     * Overrides the base two-argument show but treats the second argument as the router; the
     * fragment tag is always TAG.
     */
    @Override
    public void show(FragmentManager manager, String router) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        this.router = router;
        super.show(manager, TAG);
    }

    public void show(FragmentManager manager, String router, Bundle extra) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        this.router = router;
        this.extra = extra;
        super.show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131494097, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is passed so the hosted React content lives in this dialog's
        // own fragment scope.
        mHyextReactContainer = (HyextReactContainer) findViewById(R.id.hyext_react_container);
        L.info(TAG, "rn url:" + router);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        mHyextReactContainer.show(fragmentManager, router, extra);
    }

    @Override
    public void dismiss() {
        // Uses the state-loss-tolerant dismissal, so closing after state has been saved, for
        // example from onPause, does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses while this fragment is not hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @IASlot(executorID = 1)
    public void onRnDismiss(Event.Marker2 marker) {
        dismiss();
    }


    /**
     * Acts only on a fragment that is added and still marked shown; otherwise the call does
     * nothing.
     */
    public void hide () {
        if (isAdded()) {
            if (mShown) {
                mShown = false;
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the orientation equals 2, the window becomes a full-height panel 375 wide (via
        // DensityUtil.dip2px), pinned right, with the status bar hidden. Otherwise it becomes a
        // full-width sheet 510 tall at the bottom. Both cases use a transparent background.
        if (getActivity().getResources().getConfiguration().orientation == 2) {
            final Dialog dlg = getDialog();
            if (dlg != null) {
                dlg.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
                dlg.getWindow().setGravity(Gravity.RIGHT);
                dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                setStatusBarVisibility(getDialog().getWindow(), false);
            }
        } else {
            final Dialog dlg = getDialog();
            if (dlg != null) {
                dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 510));
                dlg.getWindow().setGravity(Gravity.BOTTOM);
                dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment style must be applied before its dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886631);
    }

    private boolean isLandscape() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 隐藏或展示系统状态栏。
     *
     * @param window  The window contain statusbar, for example,
     *                fragment or activity window.
     * @param visible True for show statusbar, false for hide.
     */
    public static void setStatusBarVisibility(Window window, boolean visible) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        if (null == window)
            return;

        // Hiding adds the fullscreen window flag plus the immersive, layout-fullscreen and
        // hide-navigation UI flags. Showing clears those window flags and resets the UI visibility
        // to visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picks the window animation style by orientation; this runs after the dialog exists,
        // which getDialog here relies on.
        getDialog().getWindow().getAttributes().windowAnimations = isLandscape() ? 2131887466 : 2131887463;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also resets mShown for dismissals that bypass dismiss(), such as a back press or an
        // outside touch.
        mShown = false;
    }
}
