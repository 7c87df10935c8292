package com.dallevex.pitaya.mvp.presenter;

/**
 * Lifecycle stages for a presenter.
 */
public enum MvpPresenterEvent {
    /**
     * Order matters: RxMvpPresenter maps each stage to the later stage that ends it.
     */
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY
}
