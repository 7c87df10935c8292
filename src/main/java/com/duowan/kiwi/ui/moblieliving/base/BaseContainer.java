/*
 * Wraps a view found inside a given root so that a presenter's create, resume, pause and destroy
 * calls can follow it. The constructor hooks the root's window attach and detach to onCreate and
 * onDestroy, looks up the container by the id the subclass supplies, calls init, and then creates
 * the presenter. onResume and onPause are not driven here, so the owner must call them. The other
 * methods forward view operations to the container.
 */
package com.duowan.kiwi.ui.moblieliving.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.ark.ArkUtils;

import app.core.LifeCyclePauseListener;

/**
 * @ClassName BaseContainer
 * @Description 带生命周期功能的容器
 */
public abstract class BaseContainer<T extends LifeCyclePauseListener> implements ILifeCycle {

    public static final String TAG = "BaseContainer";

    public Context context;

    public View container;

    public T mBasePresenter;

    public BaseContainer(View root) {
        this.context = root.getContext();
        // Attach and detach of the root, not of the container, drive onCreate and onDestroy. Each
        // forwarding method skips the call while mBasePresenter is still null.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCreate();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDestroy();
            }
        });
        // A zero id is reported through ArkUtils.crashIfDebug, but construction goes on and looks
        // up id 0 anyway.
        if (getContainerId() == 0) {
            ArkUtils.crashIfDebug(TAG, "subclass must impl getContainerId() method and return the container id!");
        }
        this.container = root.findViewById(getContainerId());
        // init runs after container is set but before the presenter is created, so it can use
        // container but sees mBasePresenter as null.
        init(root);
        initPresenter();
    }

    public abstract int getContainerId();

    public abstract T createPresenter();

    public abstract void init(View root);

    public void onResume(){
        if (mBasePresenter != null){
            mBasePresenter.onResume();
        }
    }

    public void onPause(){
        if (mBasePresenter != null){
            mBasePresenter.onPause();
        }
    }

    public void onCreate(){
        if (mBasePresenter != null){
            mBasePresenter.onCreate();
        }
    }

    public void onDestroy(){
        if (mBasePresenter != null){
            mBasePresenter.onDestroy();
        }
    }

    public void initPresenter(){
        this.mBasePresenter = createPresenter();
    }

    //to container
    public View getContainer() {
        return container;
    }

    public Context getContext() {
        return context;
    }

    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    public int getVisibility() {
        return container.getVisibility();
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return container.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        container.setLayoutParams(params);
    }

    public ViewParent getParent() {
        return container.getParent();
    }

    /**
     * Children are added or removed only when the container is a ViewGroup; for any other view the
     * call is silently ignored.
     */
    public void addView(View view) {
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(view);
        }
    }

    public void removeView(View view) {
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeView(view);
        }
    }
}
