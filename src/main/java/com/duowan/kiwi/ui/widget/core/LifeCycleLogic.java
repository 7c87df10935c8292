/*
 * Lifecycle-bound logic holder that keeps the owning activity and a view object, and is registered
 * with ArkUtils only while resumed. onResume registers it, and onPause and onDestroy unregister
 * it. The other callbacks are empty, so subclasses can override just the ones they need.
 */
package com.duowan.kiwi.ui.widget.core;

import android.app.Activity;
import android.content.res.Configuration;

import com.duowan.ark.ArkUtils;

import app.core.BaseLifeCycleLogic;

/**
 * 生命周期绑定
 *
 * @param <VIEW> {@link androidx.fragment.app.Fragment} or {@link Activity}
 */
public class LifeCycleLogic<VIEW> extends BaseLifeCycleLogic implements AbsLogic {
    public static final String BASE_CLASS_NAME = "com.duowan.kiwi.ui.widget.core.LifeCycleLogic";
    public Activity mActivity;
    public VIEW mView;

    /**
     * The same activity is passed to the base class and also kept as mActivity, and w is stored as
     * the typed view.
     */
    public LifeCycleLogic(AbsLifeCycleViewActivity view, VIEW w) {
        super(view);
        mView = w;
        mActivity = view;
    }

    /**
     * 获取绑定的Activity
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 获取绑定的view
     */
    public VIEW getView() {
        return mView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        ArkUtils.register(this);
    }

    @Override
    public void onPause() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }
}
