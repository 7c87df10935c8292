/*
 * Reuses the idol rank list flow for the hour rank instead of the day rank. It changes the request
 * to the hour-rank query and binds the module's hour-rank response rather than the day-rank one,
 * then hands good replies to the inherited parseIdolRankRsp(), which checks that the reply's
 * anchor matches the one now on air. register() replaces the parent's version, so the day-rank
 * binding is never made for this presenter.
 */
package com.duowan.kiwi.ranklist.presenter;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.interfaces.IIdolRankView;

import app.core.ServiceCenter2;

/**
 * 偶像时榜单列表Presenter
 */
public class IdolHourRankListPresenter extends IdolRankListPresenter {

    public IdolHourRankListPresenter(IIdolRankView view) {
        super(view);
    }

    /**
     * Same flow as the parent's query, but the request is queryHourRank instead of
     * queryIdolRankList; without a network no request is sent and the view gets the no-network
     * callback.
     */
    @Override
    public void queryIdolRank() {
        if (ArkValue.debuggable()) {
            KLog.debug("IdolHourRankListPresenter", "[queryIdolRank] queryIdolRank");
        }
        if (ArkUtils.networkAvailable()) {
            long anchorId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            // A zero anchor id only logs in debug builds; the view is not told anything, so its
            // loading state stays as it was.
            if (0 != anchorId) {
                ServiceCenter2.getService(IRankModule.class).queryHourRank(anchorId);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("IdolHourRankListPresenter", "[queryIdolRank] anchorId is invalid zero, query no meaning");
                }
            }
        } else {
            view.onIdolRankQueryNoNetwork();
        }
    }

    @Override
    public void register() {
        ArkUtils.register(this);
        // Does not call super.register(), so only the hour-rank response is bound and unregister()
        // has to drop that binding rather than the day one.
        ServiceCenter2.getService(IRankModule.class).bindIdolHourRankRsp(this, new ViewBinder<IdolHourRankListPresenter, BaseIdolRankRsp>() {
            @Override
            public boolean bindView(IdolHourRankListPresenter host, BaseIdolRankRsp response) {
                // A null response clears the shown rank rather than leaving stale entries.
                if (response == null) {
                    view.clearIdolRank();
                } else {
                    // Error replies are only logged in debug builds; the view keeps its current
                    // content and gets no error callback.
                    if (response.mIsFromError) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("IdolHourRankListPresenter", "[bindView] BaseIdolRankRsp.sFromError: " + response.mIsFromError);
                        }
                    } else {
                        parseIdolRankRsp(response);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Unbinds the uid and the hour-rank response, then leaves the event bus; the order is the
     * reverse of register().
     */
    @Override
    public void unregister() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ServiceCenter2.getService(IRankModule.class).unbindIdolHourRankRsp(this);
        ArkUtils.unregister(this);
    }
}
