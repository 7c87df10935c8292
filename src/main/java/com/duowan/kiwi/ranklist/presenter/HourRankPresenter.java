/*
 * Loads the hour rank for the current live presenter and routes the result to an IHourRankView.
 * Requests go out through IRankModule from queryRank() or from a presenter-uid binding made in
 * register(); the reply arrives as an OnHourRankResponse event on the event bus, so register()
 * must run before results can reach the view. Failed replies are split into no-network and general
 * error by checking connectivity at the time the reply arrives. unregister() removes both the bus
 * subscription and the uid binding.
 */
package com.duowan.kiwi.ranklist.presenter;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.view.IHourRankView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class HourRankPresenter implements IRankPresenter {
    public IHourRankView view;

    public HourRankPresenter(IHourRankView view) {
        this.view = view;
    }

    /**
     * A zero presenter uid means no presenter yet, so nothing is requested; the uid binding
     * queries once a real uid arrives.
     */
    @Override
    public void queryRank() {
        long uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .getPresenterUid();
        if (uid != 0L) {
            ServiceCenter2.getService(IRankModule.class).queryHourRank(uid);
        }
    }

    /**
     * The only path for results into the view: queryRank() and the uid binding only fire requests,
     * and the reply comes back as this main-thread event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryHourRank(RankEvents.OnHourRankResponse response) {
        if (ArkValue.debuggable()) {
            KLog.debug("HourRankPresenter", "[onQueryHourRank]");
        }
        if (response == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("HourRankPresenter", "[onQueryHourRankFailed] OnHourRankResponse is null");
            }
            return;
        }
        // A failed reply is classed by checking connectivity now, not by the reason for the
        // failure: offline gives the no-network view, otherwise the generic error view.
        if (response.sFromError) {
            if (!ArkUtils.networkAvailable()) {
                if (ArkValue.debuggable()) {
                    KLog.debug("HourRankPresenter", "[onQueryHourRankFailed] no network ");
                }
                view.onNetworkUnavailable();
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("HourRankPresenter", "[onQueryHourRankFailed] query error");
                }
                view.onQueryError();

            }
        } else {
            // The whole response object is passed through; this presenter does no parsing of the
            // rank data.
            view.onGetHourRankData(response);
        }
    }


    @Override
    public void register() {
        ArkUtils.register(this);
        // Bound with the presenter itself as owner, so unregister() must unbind with this same
        // instance; each non-zero uid change fires a fresh hour-rank request.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .bindingPresenterUid(this, new ViewBinder<HourRankPresenter, Long>() {
                    @Override
                    public boolean bindView(HourRankPresenter host, Long newValue) {
                        long uid = newValue.longValue();
                        if (uid !=0L) {
                            ServiceCenter2.getService(IRankModule.class).queryHourRank(uid);
                        }
                        return false;
                    }
                });

        // Shows the offline state at register time without waiting for a failed reply.
        if (!ArkUtils.networkAvailable()) {
            view.onNetworkUnavailable();
        }
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
    }
}
