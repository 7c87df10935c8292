package com.duowan.ark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟随宿主（Activity、Fragment、组件）的生命周期：
 * 按 messageLifeCycle 在对应的区间内把宿主注册到 ArkUtils（1 create/destroy，2 start/stop，
 * 3 resume/pause，4 visible/invisible，5 viewCreated/destroyView，1000 不注册），
 * 把每个生命周期事件转给登记的回调，并在 destroy 时解除所有属性绑定。
 */
public class LifeCycleManager {

    public interface LifeCycleCallback {
        void onCreate(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onVisibleToUser();

        void onInVisibleToUser();
    }

    public static final int MESSAGE_CREATE = 1;
    public static final int MESSAGE_START = 2;
    public static final int MESSAGE_RESUME = 3;
    public static final int MESSAGE_VISIBLE = 4;
    public static final int MESSAGE_VIEW = 5;
    public static final int MESSAGE_NONE = 1000;

    public final Object mHost;
    public int mMessageLifeCycle = MESSAGE_NONE;
    public final CopyOnWriteArrayList<LifeCycleCallback> mCallbacks = new CopyOnWriteArrayList<>();
    public final BindingManager mBindingManager = new BindingManager();

    private boolean mCreated;
    private boolean mStarted;
    private boolean mResumed;
    private boolean mDestroyed;

    public LifeCycleManager(Object host) {
        mHost = host;
    }

    public void setMessageLifeCycle(int messageLifeCycle) {
        mMessageLifeCycle = messageLifeCycle;
    }

    /**
     * 宿主已经 create 之后才登记的回调，登记时补发一次 onCreate
     */
    public void addCallback(LifeCycleCallback callback) {
        if (callback != null && mCallbacks.addIfAbsent(callback) && isCreated()) {
            callback.onCreate(null);
        }
    }

    public void removeCallback(LifeCycleCallback callback) {
        mCallbacks.remove(callback);
    }

    public <V, Data> void bind(V view, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        mBindingManager.bind(view, entity, viewBinder);
    }

    public void unbind(Object view, DependencyProperty.Entity<?> entity) {
        mBindingManager.unbind(view, entity);
    }

    private void register(int messageLifeCycle) {
        if (mMessageLifeCycle == messageLifeCycle) {
            ArkUtils.register(mHost);
        }
    }

    private void unregister(int messageLifeCycle) {
        if (mMessageLifeCycle == messageLifeCycle) {
            ArkUtils.unregister(mHost);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;
        mDestroyed = false;
        register(MESSAGE_CREATE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        register(MESSAGE_VIEW);
    }

    public void onStart() {
        mStarted = true;
        register(MESSAGE_START);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStart();
        }
    }

    public void onResume() {
        mResumed = true;
        register(MESSAGE_RESUME);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onResume();
        }
    }

    public void onVisibleToUser() {
        register(MESSAGE_VISIBLE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onVisibleToUser();
        }
    }

    public void onInVisibleToUser() {
        unregister(MESSAGE_VISIBLE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onInVisibleToUser();
        }
    }

    public void onPause() {
        mResumed = false;
        unregister(MESSAGE_RESUME);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onPause();
        }
    }

    public void onStop() {
        mStarted = false;
        unregister(MESSAGE_START);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onStop();
        }
    }

    public void onDestroyView() {
        unregister(MESSAGE_VIEW);
    }

    public void onDestroy() {
        mDestroyed = true;
        unregister(MESSAGE_CREATE);
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onDestroy();
        }
        mBindingManager.unbindAll();
    }

    public void onSaveInstanceState(Bundle outState) {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onSaveInstanceState(outState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifeCycleCallback callback : mCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 解除所有绑定与回调，并把宿主从 ArkUtils 注销
     */
    public void release() {
        mBindingManager.unbindAll();
        mCallbacks.clear();
        ArkUtils.unregister(mHost);
    }

    public boolean isCreated() {
        return mCreated && !mDestroyed;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isResumed() {
        return mResumed;
    }

    public boolean isPaused() {
        return !mResumed;
    }

    public boolean isStopped() {
        return !mStarted;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }
}
