/*
 * Forwards bet-opening results from the event bus to an IGamblingView as a true or false
 * betCallback. bindData registers this presenter with ArkUtils so its two subscriber methods
 * receive events on the main thread. unbindData must be called to stop delivery.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingBankPresenter;
import com.duowan.kiwi.gambling.impl.view.IGamblingView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class GamblingBankPresenter implements IGamblingBankPresenter {
    public IGamblingView view;

    public GamblingBankPresenter(IGamblingView view) {
        this.view = view;
    }

    @Override
    public void bindData() {
        ArkUtils.register(this);
    }

    @Override
    public void unbindData() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenFailed(GamblingCallback.BetOpenFailed event) {
        // A null view turns the event into a no-op.
        if (this.view != null) {
            this.view.betCallback(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSuccess(GamblingCallback.BetOpenSuccess event) {
        if (this.view != null) {
            this.view.betCallback(true);
        }
    }
}
