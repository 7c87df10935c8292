/*
 * Portrait counterpart of the landscape beauty dialog: a full-width panel anchored to the bottom
 * whose inflated root view is itself the PortBeautySettingContainer. It keeps the same visibility
 * protocol: mShown marks the panel as shown, FlagConfig(true) is broadcast on show, and
 * FlagConfig(false) is broadcast on closing unless needSendVisible was cleared by an engine
 * switch. Unlike the landscape dialog, it carries no face-detect flag and getInstance records no
 * manager. Toggling the engine either opens a new portrait dialog in HD mode or re-inflates the
 * layout in place.
 */
package com.duowan.live.beauty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.live.IView.IBeautySettingView;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.BeautyDialogs;
import app.core.FlagConfig;

/**
 * PortBeautySettingDialogFragment
 * 竖屏美颜设置页
 */
public class PortBeautySettingDialogFragment extends BaseSupportDialogFragment implements IBeautySettingView {
    public static final String TAG = PortBeautySettingDialogFragment.class.getSimpleName();
    public View mView;
    public boolean mShown = false;
    /**
     * When false, closing this dialog skips the FlagConfig(false) broadcast; the restart callback
     * clears it when a replacement dialog is opened.
     */
    public boolean needSendVisible = true;

    public boolean enableExposureCompensation;
    public boolean isLivePreviewMode;

    /**
     * Reuses a fragment already registered under TAG, otherwise creates one; no manager is stored,
     * unlike the landscape version.
     */
    public static PortBeautySettingDialogFragment getInstance(FragmentManager manager) {
        PortBeautySettingDialogFragment instance = (PortBeautySettingDialogFragment) manager.findFragmentByTag(TAG);
        if (instance == null) {
            instance = new PortBeautySettingDialogFragment();
        }
        return instance;
    }

    public PortBeautySettingDialogFragment() {
    }

    /**
     * Clears mShown first, so if onDismiss runs afterwards it does not broadcast FlagConfig(false)
     * again.
     */
    @Override
    public void dismiss() {
        mShown = false;
        if (needSendVisible) {
            ArkUtils.send(new FlagConfig(false));
        }
        super.dismissAllowingStateLoss();
    }

    public void hide() {
        if (!isAdded() || !mShown) {
            return;
        }
        mShown = false;
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intiView();
    }

    /**
     * Wires the view only when the root view is the portrait container; while mView is null or of
     * another type, nothing is set up.
     */
    public void intiView() {
        if (mView instanceof PortBeautySettingContainer) {
            PortBeautySettingContainer layout = (PortBeautySettingContainer) mView;
            layout.setHostDialogFragment(this);
            layout.setEnableExposureCompensation(enableExposureCompensation);
            layout.setLivePreviewMode(isLivePreviewMode);
            layout.setClickListener(new PortBeautySettingContainer.ClickListener() {
                @Override
                public void restart() {
                    //切换美颜引擎
                    BeautyConfigManager.getInstance().setHdMode(!BeautyConfigManager.getInstance().isHdMode());
                    ChannelBeautyConfig.setNewVersion(BeautyConfigManager.getInstance().isHdMode());
                    ArkUtils.send(new BeautyStreamEvent.ToggleEvent(BeautyConfigManager.getInstance().isHdMode()));
                    // In HD mode a new portrait dialog is shown with the current flags and this
                    // one closes without broadcasting FlagConfig(false); otherwise the layout is
                    // rebuilt inside the open dialog.
                    if (BeautyConfigManager.getInstance().isHdMode()) {
                        BeautyDialogs.showPortBeautyDialog(getParentFragmentManager(), enableExposureCompensation, isLivePreviewMode, true);
                        needSendVisible = false;
                        dismiss();
                    } else {
                        onRestart();
                    }

                }
            });
            layout.onResume();
        }
    }

    public void setEnableExposureCompensation(boolean value) {
        enableExposureCompensation = value;
    }

    public void setLivePreviewMode(boolean value) {
        isLivePreviewMode = value;
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through an AppCompat light themed clone so the layout's views resolve that
        // theme's attributes.
        LayoutInflater themed = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light));
        mView = themed.inflate(R.layout.fragment_beautysetting_port_dialog, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the BottomButtonFragment window animation for entering and leaving.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomButtonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Alpha_50);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as a rotation closes the panel instead of re-laying it out.
        dismiss();
    }

    /**
     * Covers closings that bypass dismiss(), such as a cancel, and broadcasts only if the panel
     * was still marked shown.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mShown && needSendVisible) {
            ArkUtils.send(new FlagConfig(false));
        }
        mShown = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while not hidden always closes the panel.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width with content height, pinned to the bottom, with the default window
            // background removed.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Swaps the root view inside its parent for a freshly inflated one and rewires it through
     * intiView, so the container is rebuilt after the engine switch.
     */
    public void onRestart() {
        if (mView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        parent.removeView(mView);
        mView = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light)).inflate(R.layout.fragment_beautysetting_port_dialog, parent, false);
        parent.addView(mView);
        intiView();
    }

    /**
     * Acts only when not yet added and not marked shown; setting mShown before super.show makes a
     * second call made meanwhile return early.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new FlagConfig(true));
        }
    }
}
