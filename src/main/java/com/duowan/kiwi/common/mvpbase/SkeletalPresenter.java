/*
 * Base presenter that keeps the attached view in a field, clears it on detach, and registers
 * itself with ArkUtils. Its state save and restore hooks are empty for subclasses to override.
 */
package com.duowan.kiwi.common.mvpbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

public abstract class SkeletalPresenter<V extends BaseView> implements BasePresenter<V> {


    /**
     * Null before attachToView and after detachFromView, so code using it must check for null.
     */
    @Nullable
    public V mView;
    @Override
    public void attachToView(V view) {
        mView = view;
    }

    @Override
    public void detachFromView() {
        mView = null;
    }

    public void register() {
        ArkUtils.register(this);
    }
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {

    }
}
