/*
 * Lets a fragment call common Activity operations directly by forwarding each one to the host from
 * getActivity(). When the fragment has no host, the methods return quietly instead of throwing:
 * getters return null, isFinishing reports true, and the setters do nothing.
 * setRequestedOrientation also logs the requested mode and shows a toast when the host is in
 * multi-window mode, but it still applies the orientation.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

import app.core.MultiWindowUtil;

/**
 * You can use the fragment like an activity !!!
 */
public class ActivityFragment extends ParentFragment {

    public static final String TAG = ActivityFragment.class.getSimpleName();

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    public String getCallingPackage() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getCallingPackage();
        }
        return null;
    }

    public View getDecorView() {
        // Goes through getWindow, so the result is null both when there is no host and when the
        // host has no window.
        Window window = getWindow();
        if (window != null) {
            return window.getDecorView();
        }
        return null;
    }

    public Intent getIntent() {
        Activity activity = getActivity();
        if (activity == null) {
            KLog.error(TAG, "activity is null, so cannot getIntent is null!!!");
            return null;
        }
        return activity.getIntent();
    }

    public Window getWindow() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    public boolean isFinishing() {
        Activity activity = getActivity();
        // A fragment with no host counts as already finishing, so callers that skip work while
        // finishing also skip it when detached.
        return activity == null ? true : activity.isFinishing();
    }

    public final void setRequestedOrientation(int mode) {
        KLog.info(TAG, "setRequestedOrientation, mode:%s", mode);
        Activity activity = getActivity();
        if (activity == null) {
            KLog.error(TAG, "setRequestedOrientation return, cause: getActivity error!");
            return;
        }

        if (MultiWindowUtil.isInMultiWindowMode(activity)) {
            // The toast is only a hint; the orientation request below still reaches the activity
            // in multi-window mode.
            ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.split_screen_set_screen_orientation_exception_hint));
        }
        activity.setRequestedOrientation(mode);
    }

    public final void setResult(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }

    public final void setVolumeControlStream(int streamType) {
        Activity activity = getActivity();
        if (activity != null) {
            // Unlike getWindow, this takes the window straight from the host without checking the
            // window for null.
            activity.getWindow().setVolumeControlStream(streamType);
        }
    }
}
