/*
 * Declares the rule screen contract: the presenter exposes its view, which shows rule content and
 * per-item tips.
 */
package com.duowan.kiwi.unpack.impl.api;

import android.view.View;

public interface IUnPackRulePresenterViewContract {

    interface IUnPackRulePresenter {

        IUnPackRuleView getRuleView();

    }

    interface IUnPackRuleView {

        void showItemTip(View itemView, int position);

        void showRuleContent();
    }
}
