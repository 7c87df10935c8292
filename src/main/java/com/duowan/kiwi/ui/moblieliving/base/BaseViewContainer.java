/*
 * Abstract FrameLayout that owns a presenter and ties the presenter's create and destroy calls to
 * this view's own attach to and detach from the window. Each of the three constructors runs init
 * and then createPresenter, so init cannot reach mBasePresenter. onResume and onPause forward only
 * when the owner calls them.
 */
package com.duowan.kiwi.ui.moblieliving.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.LifeCyclePauseListener;

/**
 * 需要管理生命周期的视图
 */
public abstract class BaseViewContainer<T extends LifeCyclePauseListener> extends FrameLayout implements ILifeCycle {

    public static final String BASE_CLASS_NAME = BaseViewContainer.class.getName();

    public T mBasePresenter;

    public BaseViewContainer(Context context) {
        super(context);
        init();
        initPresenter();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initPresenter();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initPresenter();
    }

    public abstract T createPresenter();

    public abstract void init();

    /**
     * Empty hook that subclasses can override to react to a configuration change.
     */
    public void onConfigurationChanged(Configuration newConfig){

    }

    @Override
    public void onAttachedToWindow() {
        // super runs first, so the view has finished attaching before the presenter's onCreate is
        // called.
        super.onAttachedToWindow();
        onCreate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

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
}
