/*
 * A settings dialog for multi-phone live streaming that hosts a MultiLiveSetContainer. The panel
 * sits on the right side in landscape and at the bottom in portrait. show() reports a click
 * statistic and updates MultiLiveController before displaying the dialog. Whether it is visible is
 * tracked in mShown, which dismiss(), hide() and onDismiss() all clear. Back and hide requests
 * from the container come through its Callback. On back, the dialog closes and then hands its
 * support fragment manager to the outer Callback.
 */
package com.dallevex.live.multilive.ui;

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
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.multilive.R;
import com.dallevex.live.multilive.even.MultiLiveEvent;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DensityUtil;
import app.core.LiveConfigManager;
import app.core.ModeChecks;
import core.MultiLiveController;
import app.core.StatReporter2;
import app.core.WindowUtil;

/**
 * @Description 多手机直播设置弹框容器
 */
public class MultiLiveSetDialogFragment extends BaseSupportDialogFragment {
    /**
     * Used both as the tag in show() and as the lookup key in getInstance(), so an instance that
     * was added can be found again.
     */
    public static final String TAG = MultiLiveSetDialogFragment.class.getSimpleName();
    /**
     * Set before super.show() so a second show() call made before the fragment is added still
     * returns early.
     */
    public boolean mShown = false;
    public MultiLiveSetContainer mMultiLiveSetContainer;
    public Callback mCallback;

    /**
     * Reuses the fragment already registered under TAG, otherwise creates a new one. A new
     * instance has no Callback until setCallback() is called.
     */
    public static MultiLiveSetDialogFragment getInstance(FragmentManager manager) {
        MultiLiveSetDialogFragment fragment = (MultiLiveSetDialogFragment) manager.findFragmentByTag(TAG);
        return fragment == null ? new MultiLiveSetDialogFragment() : fragment;
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after state is saved, for example when called from onPause().
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Does nothing unless the fragment is attached and flagged shown, so repeated hide() calls
        // are harmless.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The enter and exit animation follows the orientation at the time the activity is
            // created.
            getDialog().getWindow().getAttributes().windowAnimations
                    = isLandscape() ? R.style.LandscapeAnimation : R.style.PortPoseAnimation;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.MultiLiveSettingsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mMultiLiveSetContainer = new MultiLiveSetContainer(getActivity());
        mMultiLiveSetContainer.setCallback(new MultiLiveSetContainer.Callback() {
            @Override
            public FragmentManager getFragmentManager() {
                return getSupportFragmentManager();
            }

            @Override
            public void onBack() {
                // Hides first, then passes this fragment's support manager to the outer callback
                // if one is set.
                MultiLiveSetDialogFragment.this.hide();
                if (mCallback != null) {
                    mCallback.onManagerReady(getSupportFragmentManager());
                }
            }

            @Override
            public void onHide() {
                MultiLiveSetDialogFragment.this.hide();
            }
        });
        return mMultiLiveSetContainer;
    }

    @Override
    public void onDestroy() {
        // Clears both callback links so neither side keeps the other reachable after destroy.
        mCallback = null;
        if (mMultiLiveSetContainer != null) {
            mMultiLiveSetContainer.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also covers dismissals that bypass dismiss(), such as the back key closing the dialog.
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unless the fragment is hidden, pausing closes the dialog, so it does not reappear on
        // resume.
        if(isHidden()){
            return;
        }
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Landscape gives a 375dp wide, full-height panel on the right. Portrait gives a
        // full-width, 327dp tall panel at the bottom.
        if (isLandscape()) {
            int width = DensityUtil.dpToPx(375.0F);
            window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
            WindowUtil.configure(window, false);
        } else {
            int height = DensityUtil.dpToPx(327.0F);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
        // A transparent window background leaves only the container's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void show(FragmentManager manager) {
        try {
            // Rotation is read from LiveConfigManager, not from this fragment's isLandscape(): "H"
            // for landscape, "V" otherwise.
            String executorStatus = LiveConfigManager.getInstance().isLandscape() ? "H" : "V";
            JSONObject args = new JSONObject();
            args.put("rotate", executorStatus);
            args.put("gid", LiveConfigManager.getInstance().getLiveId());
            //多手机直播/开播中 usr/多手机直播/开播中/点击
            StatReporter2.event("usr/click/multi-live/live",
                    "用户/点击/多手机直播/开播中", "", args.toString());
        } catch (JSONException e) {
            // A JSON failure only drops the statistic; showing continues.
            e.printStackTrace();
        }
        // When not yet in multi-live, the marker event and the multi-live flag are skipped in
        // special stream modes. The pending-show flag is set in every case.
        if (!MultiLiveController.getInstance().isMultiLive()) {
            if (!ModeChecks.isSpecialMode(LiveConfigManager.getInstance().getStreamType())) {
                ArkUtils.send(new MultiLiveEvent.MarkerEvent());
                MultiLiveController.getInstance().setMultiLive(true);
            }

            MultiLiveController.getInstance().setPendingShow(true);
        }

        // The statistic and controller updates above still run when the dialog is already added or
        // shown; only the display itself is skipped.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    /**
     * Receives the support fragment manager after the user goes back from the dialog.
     */
    public interface Callback {
        void onManagerReady(FragmentManager manager);
    }
}
