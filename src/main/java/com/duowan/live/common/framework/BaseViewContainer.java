package com.duowan.live.common.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * 需要管理生命周期的视图: 创建时先建presenter再init, 附着/分离窗口时走onCreate/onDestroy,
 * 每一步同时转给presenter和自身的Lifecycle.
 */
public abstract class BaseViewContainer<T extends AbsPresenter> extends FrameLayout implements ILifeCycle, LifecycleOwner {

    public static final String BASE_CLASS_NAME = BaseViewContainer.class.getName();

    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    public T mBasePresenter;

    /**
     * True between onPause and onResume.
     */
    public boolean mPause = false;

    public BaseViewContainer(Context context) {
        super(context);
        initPresenter();
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPresenter();
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
        init();
    }

    public abstract T createPresenter();

    public abstract void init();

    public void initPresenter() {
        mBasePresenter = createPresenter();
    }

    public void requestData() {
    }

    public FragmentManager getSupportFragmentManager() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCreate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    public void onCreate() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mBasePresenter != null) {
            mBasePresenter.onCreate();
        }
    }

    @Override
    public void onResume() {
        mPause = false;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mBasePresenter != null) {
            mBasePresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        mPause = true;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        if (mBasePresenter != null) {
            mBasePresenter.onPause();
        }
    }

    /**
     * Runs the runnable on the main thread after the delay; a negative delay counts as none.
     */
    public void runOnMainThreadDelay(Runnable runnable, long delayMillis) {
        postDelayed(runnable, Math.max(delayMillis, 0L));
    }

    public void onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }

    /**
     * Main-thread handler for delayed work a container cancels with its own token.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cancels a runnable posted with runOnMainThreadDelay or on mHandler.
     */
    public void removeRunnable(Runnable runnable) {
        removeCallbacks(runnable);
        mHandler.removeCallbacks(runnable);
    }
}
