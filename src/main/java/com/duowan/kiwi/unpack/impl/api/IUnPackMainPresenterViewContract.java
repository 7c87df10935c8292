/*
 * Declares the contract between the main unpack presenter and its view: the presenter exposes its
 * view and holds a bound tab presenter, while the view toggles the tab, mine-prize and rule
 * layouts and supplies a UI context.
 */
package com.duowan.kiwi.unpack.impl.api;

import android.content.Context;

import com.duowan.ark.ui.LifeCycleManager;

public interface IUnPackMainPresenterViewContract {

    interface IUnPackMainPresenter extends LifeCycleManager.LifeCycleCallback {

        IUnPackMainView getMainView();

        void bindTabPresenter(IUnPackTabPresenterViewContract.IUnPackTabPresenter tabPresenter);

        IUnPackTabPresenterViewContract.IUnPackTabPresenter getTabPresenter();
    }

    interface IUnPackMainView {

        void setTabLayoutVisibility(int visibility);

        void setMinePrizeLayoutVisibility(int visibility);

        void setRuleLayoutVisibility(int visibility);

        Context getUIContext();
    }
}
