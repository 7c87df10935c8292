package com.dallevex.pitaya.mvp.presenter;

import android.os.Bundle;

import com.dallevex.pitaya.mvp.view.MvpView;

import org.jetbrains.annotations.Nullable;

/**
 * Contract for presenters driven by a host view's lifecycle callbacks.
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * Called when the view is attached to the MvpPresenter.
     */
    void attachView(V view);

    /**
     * Called when the MvpPresenter is being created.
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Lifecycle callback mirroring the host's start.
     */
    void onStart();

    /**
     * Lifecycle callback mirroring the host's resume.
     */
    void onResume();

    /**
     * Lifecycle callback mirroring the host's pause.
     */
    void onPause();

    /**
     * Lifecycle callback mirroring the host's stop.
     */
    void onStop();

    /**
     * Called when the view associated with the presenter has been destroyed. Please
     * be reminded not to hold a reference to the view @see {@link #detachView(boolean)}
     */
    void onDestroy();

    /**
     * Called after the View associated with the Presenter has been
     * detached.
     */
    void detachView(boolean retainInstance);

    /**
     * Get the attached view. You should always call {@link #getView()} to check
     * if the view is attached.
     *
     * @return Returns the View reference, or null if the view is not attached.
     */
    @Nullable
    V getV();

    /**
     * Get the attached view. You should always call {@link #getView()} to check
     * if the view is attached.
     *
     * @return Returns the View reference, or null if the view is not attached.
     */
    @Nullable
    V getView();
}
