/*
 * Base presenter that holds its view only through a weak reference, so the presenter does not keep
 * the view alive. attachView stores the reference, detachView drops it, and getV or getView read
 * it back. All lifecycle hooks are empty so subclasses override only what they need.
 */
package com.dallevex.pitaya.mvp.presenter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.dallevex.pitaya.mvp.view.MvpView;

import java.lang.ref.WeakReference;

public abstract class MvpBasePresenter<V extends MvpView> implements MvpPresenter2<V> {
    /**
     * Null before the first attachView and after detachView; its referent can also become null on
     * its own once the view is collected.
     */
    public WeakReference<V> viewRef;

    @CallSuper
    @Override
    public void attachView(V mvpView) {
        // A second attach replaces the earlier reference without clearing it first.
        viewRef = new WeakReference<>(mvpView);
    }

    @CallSuper
    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored; the view is always released, and a repeated detach is a
        // no-op.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onViewCreated() {

    }

    /**
     * Get the attached view. You should always call {@link #getView()} to check
     * if the view is attached.
     *
     * @return Returns the View reference, or null if the view is not attached.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public final V getV() {
        // Returns null when never attached, when detached, or when the view was garbage collected,
        // so callers must null-check every time.
        if (viewRef == null) {
            return null;
        }

        return viewRef.get();
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public final V getView() {
        if (viewRef == null) {
            return null;
        }

        return viewRef.get();
    }
}
