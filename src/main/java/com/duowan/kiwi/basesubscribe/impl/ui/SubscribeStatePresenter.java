/*
 * Mirrors the current presenter's subscribe state and live-push state onto an ISubscribeStateView.
 * bindValue registers this presenter on the event bus and binds the two properties, and
 * unbindValue undoes all three, so the two calls must be paired. Main-thread event handlers set
 * the favor selection back after a subscribe or unsubscribe failure for the current presenter, and
 * re-enable the button when a subscribe request arrives.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.RequestSubscribe;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.im.api.IRelation;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class SubscribeStatePresenter implements ISubscribeStatePresenter {
    public ISubscribeStateView view;

    public SubscribeStatePresenter(ISubscribeStateView view) {
        this.view = view;
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter
    public void bindValue() {
        ArkUtils.register(this);
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().bindSubscribeStatus(this, new ViewBinder<SubscribeStatePresenter, Integer>() {
            @Override // com.duowan.ark.bind.ViewBinder
            public boolean bindView(SubscribeStatePresenter subscribeStatePresenter, Integer status) {
                // Status 1 shows the favor as selected and 0 as not selected; any other value
                // disables the button and leaves the selection as it was.
                if (status.intValue() == 1) {
                    SubscribeStatePresenter.this.view.setSubscribeEnable(true);
                    SubscribeStatePresenter.this.view.setFavorSelected(true);
                } else if (status.intValue() == 0) {
                    SubscribeStatePresenter.this.view.setSubscribeEnable(true);
                    SubscribeStatePresenter.this.view.setFavorSelected(false);
                } else {
                    SubscribeStatePresenter.this.view.setSubscribeEnable(false);
                }
                return true;
            }
        });
        ServiceCenter2.getService(IRelation.class).bindLivePushStatus(this, new ViewBinder<SubscribeStatePresenter, Boolean>() {
            @Override // com.duowan.ark.bind.ViewBinder
            public boolean bindView(SubscribeStatePresenter subscribeStatePresenter, Boolean resultMsg) {
                // A null value returns false and leaves the view unchanged.
                if (resultMsg == null) {
                    return false;
                }
                SubscribeStatePresenter.this.view.changeLivePushStatus(resultMsg.booleanValue());
                return true;
            }
        });
    }

    @Override // com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter
    public void unbindValue() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unBindSubscribeStatus(this);
        ServiceCenter2.getService(IRelation.class).unBindLivePushStatus(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail event) {
        // Failures for any uid other than the current presenter's are ignored; a failed subscribe
        // leaves the favor unselected.
        if (event.mUid == ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid()) {
            KLog.info("SubscribeStatePresenter", "[onSubscribeFail]");
            this.view.setFavorSelected(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail event) {
        // A failed unsubscribe selects the favor again, matching the still-subscribed state.
        if (event.mUid == ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid()) {
            KLog.info("SubscribeStatePresenter", "[onCancelSubscribeFail]");
            this.view.setFavorSelected(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFavorButtonClicked(RequestSubscribe event) {
        KLog.info("SubscribeStatePresenter", "[onFavorButtonClicked] subscribe: " + event.arg0);
        this.view.setSubscribeEnable(true);
        // Re-applies the selection the view already reports while re-enabling the button;
        // event.arg0 is only logged.
        this.view.setFavorSelected(this.view.isFavorSelected());
    }
}
