/*
 * Adds view-created and view-destroyed callbacks to the presenter contract.
 */
package com.dallevex.pitaya.mvp.presenter;

import com.dallevex.pitaya.mvp.view.MvpView;

public interface MvpPresenter2<V extends MvpView> extends MvpPresenter<V> {

    void onDestroyView();

    void onViewCreated();

}
