/*
 * Fragment base that caches its root view, hands post-creation setup to afterCreate, and registers
 * itself with the signal center API during one of three lifecycle windows chosen by
 * mSignalRegisterLifeCycle. Each mode pairs one register call with one unregister call:
 * resume/pause, activity-created/destroy, or start/stop. It also schedules runnables on a
 * main-looper Handler tagged with this fragment, and onDestroy clears that Handler.
 */
package com.duowan.live.common.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.live.ui.ArkSupportFragment;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.IScheduler;

/**
 * 所有Fragment类的基类
 *
 */
@Deprecated
public abstract class BaseFragment extends ArkSupportFragment implements IScheduler {

    /**
     * Selects the registration window. It must not change between a register call and its matching
     * unregister call, or the unregister check sees a different mode and the fragment stays
     * registered.
     */
    public int mSignalRegisterLifeCycle = SIGNAL_REGISTER_ON_RESUME;

    public static final String BASE_CLASS_NAME = BaseFragment.class.getName();
    /**
     * Mode values compared against mSignalRegisterLifeCycle; any other value means the fragment is
     * never registered.
     */
    public static final int SIGNAL_REGISTER_ON_RESUME = 0;
    public static final int SIGNAL_REGISTER_ON_CREATE = 1;
    public static final int SIGNAL_REGISTER_ON_START = 2;
    public View mRootView;

    public Handler mHandler;

    public BaseFragment() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setSignalRegisterLifeCycle(int lifeCycle) {
        mSignalRegisterLifeCycle = lifeCycle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first view on later calls, so when the fragment's view is recreated it gets
        // the same view instance back instead of a fresh one.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    public abstract void afterCreate(Bundle savedInstanceState);

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // afterCreate runs before registration in create mode, so signals arrive only after
        // subclass setup is done.
        afterCreate(savedInstanceState);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops signals from reaching a fragment that is being
        // paused.
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_RESUME && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_START && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onStop() {
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_START && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
    }

    public <T extends View> T findViewById(int id) {
        // Returns null before the view exists or after it is destroyed; the cast is unchecked, so
        // a wrong T fails where the caller assigns the result.
        if (getView() != null) {
            return (T) getView().findViewById(id);
        }
        return null;
    }

    public void onDestroy() {
        // Drops every runnable that runOnMainThreadDelay posted with this fragment as token and
        // that has not run yet.
        mHandler.removeCallbacksAndMessages(this);
        if (mSignalRegisterLifeCycle == SIGNAL_REGISTER_ON_CREATE && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void removeRunnable(Runnable runnable) {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelay(runnable, 0);
    }

    @Override
    public void runOnMainThreadDelay(Runnable runnable, long delayMillis) {
        // Negative delays become zero; for example, uptime 500 with delay 100 posts the runnable
        // for 600 ms.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        if (mHandler != null) {
            mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
        }
    }
}
