/*
 * Drives the history view. On bind it registers for events, observes the stored history list and
 * the login state, and requests the list; unbind drops all three. A request goes out only when the
 * network is reachable; otherwise a toast is shown and loading stops. Success and failure events
 * both end loading, and success also pushes the stored history to the view. A login and the
 * network coming back each trigger a new request.
 */
package com.duowan.kiwi.gambling.impl.presenter;

import com.duowan.HUYA.GambleRecord;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.gambling.impl.view.history.IGamblingHistoryView;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.ServiceCenter2;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class GamblingHistoryPresenter implements IGamblingHistoryPresenter {

    public IGamblingHistoryView view;

    public GamblingHistoryPresenter(IGamblingHistoryView view) {
        this.view = view;
    }

    @Override
    public void bindData() {
        ArkUtils.register(this);
        // Every list update is forwarded as is, including null or empty ones, and the binder
        // returns false.
        ServiceCenter2.getService(IGamblingModule.class).bindGamblingHistoryList(this, new ViewBinder<GamblingHistoryPresenter, ArrayList<GambleRecord>>() {
            @Override
            public boolean bindView(GamblingHistoryPresenter gamblingHistoryPresenter, ArrayList<GambleRecord> gambleRecords) {
                view.onGambleHistoryChanged(gambleRecords);
                return false;
            }
        });
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new ViewBinder<GamblingHistoryPresenter, EventLogin.LoginState>() {
            @Override
            public boolean bindView(GamblingHistoryPresenter gamblingHistoryPresenter, EventLogin.LoginState loginState) {
                handleLoginState(loginState);
                return false;
            }
        });
        queryGamblingHistoryList();
    }

    @Override
    public void unbindData() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IGamblingModule.class).unbindGamblingHistoryList(this);
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().unBindLoginState(this);
    }

    /**
     * Any state other than LoggedIn counts as logged out. Only a logged-in state triggers a new
     * query.
     */
    public final void handleLoginState(EventLogin.LoginState loginState) {
        boolean isLoggedIn = loginState == EventLogin.LoginState.LoggedIn;
        view.onLoginStateChanged(isLoggedIn);
        if (isLoggedIn) {
            queryGamblingHistoryList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info("GamblingHistoryPresenter", "onNetworkStatusChanged " + event.newValue);
        // Only a switch to available acts; losing the network is just logged.
        if (event.newValue) {
            view.onNetworkStatusAvailable();
            queryGamblingHistoryList();
        }
    }

    @Override
    public void queryGamblingHistoryList() {
        if (NetworkUtils.isNetworkAvailable()) {
            ServiceCenter2.getService(IGamblingModule.class).queryGamblingHistoryList();
        } else {
            ToastUtil.showToastResId(R.string.gam_history_net_unavailable);
            view.hideLoadingView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void queryHistoryFailed(GamblingCallback.GamblingHistoryListFailed event) {
        KLog.info("GamblingHistoryPresenter", "queryHistoryFailed");
        view.hideLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void queryHistorySuccess(GamblingCallback.GamblingHistoryListSuccess event) {
        KLog.info("GamblingHistoryPresenter", "queryHistorySuccess");
        view.hideLoadingView();
        view.onGambleHistoryChanged(ServiceCenter2.getService(IGamblingModule.class).getGamblingHistory());
    }
}
