package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingGuessPresenter;
import com.duowan.kiwi.gambling.impl.view.IGamblingView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Forwards bet results from the event bus to the guess view as a boolean.
 */
public class GuestGamblingPresenter implements IGamblingGuessPresenter {
    public IGamblingView view;

    public GuestGamblingPresenter(IGamblingView view) {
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
    public void onBetFailed(GamblingCallback.BetFailed event) {
        if (this.view != null) {
            this.view.betCallback(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBetSuccess(GamblingCallback.BetSuccess event) {
        if (this.view != null) {
            this.view.betCallback(true);
        }
    }
}
