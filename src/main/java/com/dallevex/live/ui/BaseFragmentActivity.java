package com.dallevex.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.IScheduler;

/**
 * Activity base with a main-thread scheduler whose signal-center registration window is chosen by
 * mSignalRegisterLifeCycle: resume/pause (default), start/stop, or create/destroy.
 */
public class BaseFragmentActivity extends ArkFragmentActivity implements IScheduler {
    public static final int SIGNAL_REGISTER_ON_RESUME = 0;
    public static final int SIGNAL_REGISTER_ON_CREATE = 1;
    public static final int SIGNAL_REGISTER_ON_START = 2;
    public int mSignalRegisterLifeCycle = SIGNAL_REGISTER_ON_RESUME;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public void setSignalRegisterLifeCycle(int lifeCycle) {
        mSignalRegisterLifeCycle = lifeCycle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Drops runnables posted with this activity as token.
        mHandler.removeCallbacksAndMessages(this);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onPause() {
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_START && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onStop() {
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_START && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void removeRunnable(Runnable r) {
        if (mHandler != null && null != r) {
            mHandler.removeCallbacks(r);
        }
    }

    @Override
    public void runOnMainThread(Runnable r) {
        runOnMainThreadDelay(r, 0);
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delayMillis) {
        if (delayMillis < 0) delayMillis = 0;
        if (mHandler != null) {
            mHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * 页面结果回调: object 是发起方交给回调的上下文
     */
    public interface IActivityResultCallback {
        void onActivityResult(Object object, int requestCode, int resultCode, Intent data);
    }
}
