/*
 * Hosts the landscape beauty settings panel as a full-screen dialog anchored to the right edge,
 * and wires the LandBeautySettingContainer found in its layout to this fragment, the three option
 * flags and a click listener. mShown tracks whether the panel counts as shown: show sets it and
 * broadcasts FlagConfig(true) through ArkUtils, while dismiss, onDismiss and the pause and
 * configuration hooks clear it and broadcast FlagConfig(false) unless needSendVisible has been
 * cleared. The option setters must be called before the view is created or restarted, because
 * intiView reads the flags only at those points. Switching the beauty engine either opens a fresh
 * dialog (HD mode) and closes this one quietly, or rebuilds the layout in place.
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
import app.core.WindowHelper;

/**
 * 美颜界面dialog
 */
public class LandBeautySettingDialogFragment extends BaseSupportDialogFragment implements IBeautySettingView {
    /**
     * Used both as the tag in show and as the lookup key in getInstance, so a fragment already
     * added under it is reused rather than duplicated.
     */
    public static final String TAG = LandBeautySettingDialogFragment.class.getSimpleName();
    public View mView;
    public boolean mShown = false;
    /**
     * When false, closing this dialog does not broadcast FlagConfig(false); restart clears it when
     * a replacement dialog takes over.
     */
    public boolean needSendVisible = true;

    public boolean enableExposureCompensation;
    public boolean enableFaceDetect;
    public boolean isLivePreviewMode;

    /**
     * Returns the fragment already registered under TAG or a new one, and in both cases records
     * the given manager in mManager.
     */
    public static LandBeautySettingDialogFragment getInstance(FragmentManager manager) {
        LandBeautySettingDialogFragment instance = (LandBeautySettingDialogFragment) manager.findFragmentByTag(TAG);
        if (instance == null) {
            instance = new LandBeautySettingDialogFragment();
        }
        instance.mManager = manager;
        return instance;
    }

    public FragmentManager mManager;

    public LandBeautySettingDialogFragment() {
    }

    /**
     * Clearing mShown before the real dismissal means that if onDismiss runs afterwards it finds
     * mShown false and does not send FlagConfig(false) a second time.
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
     * Does nothing until onCreateView has set mView; also called from onRestart to wire a freshly
     * inflated layout.
     */
    public void intiView() {
        if (null == mView) {
            return;
        }
        final LandBeautySettingContainer layout = mView.findViewById(R.id.bs_hb_v_beauty_setting);
        if (layout != null) {
            layout.setHostDialogFragment(this);
            layout.setClickEmptyListener(new LandBeautySettingContainer.ClickEmptyAreaListener() {
                @Override
                public void onEmptyAreaClick() {
                    dismiss();
                }

                @Override
                public void restart() {
                    //切换美颜引擎
                    BeautyConfigManager.getInstance().setHdMode(!BeautyConfigManager.getInstance().isHdMode());
                    ChannelBeautyConfig.setNewVersion(BeautyConfigManager.getInstance().isHdMode());
                    ArkUtils.send(new BeautyStreamEvent.ToggleEvent(BeautyConfigManager.getInstance().isHdMode()));
                    // In HD mode a new landscape dialog is opened with the same three flags, and
                    // this one closes with needSendVisible false so its closing does not broadcast
                    // FlagConfig(false); otherwise the current dialog stays open and only its
                    // layout is rebuilt.
                    if (BeautyConfigManager.getInstance().isHdMode()) {
                        BeautyDialogs.showLandBeautyDialog(getParentFragmentManager(), enableExposureCompensation, enableFaceDetect, isLivePreviewMode, true);
                        needSendVisible = false;
                        dismiss();
                    } else {
                        onRestart();
                    }
                }

            });
            layout.setEnableExposureCompensation(enableExposureCompensation);
            layout.setEnableFaceDetect(enableFaceDetect);
            layout.setLivePreviewMode(isLivePreviewMode);

            layout.onResume();
        }
    }

    public void setEnableFaceDetect(boolean value) {
        enableFaceDetect = value;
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
        // Clones the inflater with the AppCompat light theme so the inflated views resolve that
        // theme's attributes instead of the dialog's style.
        LayoutInflater themed = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light));
        mView = themed.inflate(R.layout.fragment_landbeautysetting_dialog, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the enter and exit animation only when the dialog, its window and the window
        // attributes all exist.
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.RightButtonFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the Dialog_Alpha_50 theme with the normal style, so the dialog keeps its title
        // and frame handling from that theme.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Alpha_50);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, closes the panel instead of re-laying it
        // out.
        dismiss();
    }

    /**
     * Handles closings that do not go through dismiss(), such as a dialog cancel; it broadcasts
     * FlagConfig(false) only if the panel was still marked shown.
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
        // Closes the panel whenever the fragment pauses while not hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Makes the window fill the screen, pins it to the right, removes its default
            // background and passes false to WindowHelper.setImmersive.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowHelper.setImmersive(dialog.getWindow(), false);
        }
    }

    /**
     * Replaces the current root view inside its parent with a newly inflated copy of the same
     * layout, then reruns intiView so the new container gets the host, listener and flags; used
     * after switching away from HD mode.
     */
    public void onRestart() {
        if (null == mView) {
            return;
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        parent.removeView(mView);
        mView = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light)).inflate(R.layout.fragment_landbeautysetting_dialog, parent, false);
        parent.addView(mView);
        intiView();
    }

    /**
     * Does nothing if already added or marked shown; mShown is set before super.show so a second
     * call made meanwhile returns early.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new FlagConfig(true));
        }
    }

}
