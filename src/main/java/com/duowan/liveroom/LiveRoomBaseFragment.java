/*
 * Base fragment for live-room screens whose host must be a BaseLiveRoomActivity or a subclass of
 * it. On attach it caches the host as both context and typed activity. It receives its tint
 * manager and listener from the host before being shown, and it drops those references in
 * onDestroy so it stops pointing at the activity.
 */
package com.duowan.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.duowan.liveroom.api.ILiveRoomListener;
import com.dallevex.live.ui.BaseSupportFragment;

import app.core.StatusBarTintManager;

public abstract class LiveRoomBaseFragment<T extends BaseLiveRoomActivity> extends BaseSupportFragment {

    public static final String FAIL_REASON = "fail_reason";

    public T mActivity;

    public Context mContext;

    public StatusBarTintManager mTintManager;

    public ILiveRoomListener mILiveRoomListener;

    public abstract void onNewIntent(Intent intent);

    public abstract boolean onTouchEvent(MotionEvent m);

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract boolean onBackPressed();

    public abstract String getFragmentTag();

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The unchecked cast erases to BaseLiveRoomActivity, so attaching to any other activity
        // throws ClassCastException here.
        mActivity = (T) context;
    }

    @Override
    public void onDestroy() {
        mRootView = null;
        mContext = null;
        mActivity = null;
        mILiveRoomListener = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below API 23 the fields are also set from this overload; on newer levels only the
        // Context overload sets them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mContext = activity;
            mActivity = (T) mContext;
        }
        
    }

    public void setLiveRoomListener(ILiveRoomListener liveRoomListener) {
        mILiveRoomListener = liveRoomListener;
    }

    public void setTintManager(StatusBarTintManager tintManager) {
        mTintManager = tintManager;
    }

    public void transferHome(Bundle bunble) {
        // After onDestroy mActivity is null, so the call does nothing.
        if (null != mActivity) {
            mActivity.onTransferHome(bunble);
        }
    }
}
