/*
 * Abstract base fragment that registers with the signal center at one of three lifecycle points
 * and offers main-thread scheduling. mSignalRegisterLifeCycle picks the pair: resume/pause
 * (default), activity-created/destroy, or start/stop. Each pair checks the same value, so it must
 * be set before the registering callback runs. afterCreate runs inside onActivityCreated for
 * subclass setup, and the root view is built once and reused.
 */
package com.dallevex.live.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.IScheduler;

public abstract class BaseSupportFragment extends ArkSupportFragment implements IScheduler {
    public static final String BASE_CLASS_NAME = BaseSupportFragment.class.getName();
    public Handler mHandler;
    public View mRootView;
    public static final int SIGNAL_REGISTER_ON_RESUME = 0;
    public static final int SIGNAL_REGISTER_ON_CREATE = 1;
    public static final int SIGNAL_REGISTER_ON_START = 2;
    /**
     * Compared against the three constants above; any other value means the fragment never
     * registers.
     */
    public int mSignalRegisterLifeCycle = SIGNAL_REGISTER_ON_RESUME;

    public <T extends View> T findViewById(final int viewId) {
        if (null != getView()) return getView().findViewById(viewId);
        return null;
    }

    public abstract void afterCreate(Bundle savedInstanceState);

    /**
     * The fragment manager this fragment was added to.
     */
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public BaseSupportFragment() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass setup runs before ON_CREATE registration, so signals arrive only after
        // afterCreate has finished.
        afterCreate(savedInstanceState);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first root view is cached; later onCreateView calls return that same instance
        // instead of creating a new one.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Cancels runnables posted with this fragment as token before teardown.
        mHandler.removeCallbacksAndMessages(this);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring onResume, which registers after
        // super.onResume.
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && null != BaseApi.getSignalCenterApi()) {
            BaseApi.getSignalCenterApi().register(this);
        }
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
        // Negative delays clamp to 0; for example -100 posts at the current uptime.
        if (delayMillis < 0) delayMillis = 0;
        if (mHandler != null) {
            mHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * Takes one of the SIGNAL_REGISTER_* constants; it must be set before the matching register
     * callback so both halves of the pair see the same value.
     */
    public void setSignalRegisterLifeCycle(int lifeCycle) {
        mSignalRegisterLifeCycle = lifeCycle;
    }
}
