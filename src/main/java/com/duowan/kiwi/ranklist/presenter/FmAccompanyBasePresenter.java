/*
 * Drives one FM-accompany rank list (hour, master or boss) for a rank fragment, chosen by the
 * rankType string. register() subscribes to the event bus, re-queries the rank whenever the live
 * presenter uid changes, and binds the IRankModule response for the chosen type so that success
 * feeds the fragment's list and failure shows its error state. queryRank() is also re-run when the
 * network comes back. unregister() undoes the event-bus registration and both bindings, keyed on
 * the same fragment, so it must be paired with register().
 */
package com.duowan.kiwi.ranklist.presenter;

import com.duowan.HUYA.ACGetCustomerRankRsp;
import com.duowan.HUYA.ACGetMasterRankRsp;
import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.fragment.accompany.FmAccompanyBaseRankFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class FmAccompanyBasePresenter implements IRankPresenter {
    /**
     * Owner key for every binding made in register() and the target of all UI callbacks;
     * unregister() unbinds by this same instance, so it must not be swapped between the two calls.
     */
    public FmAccompanyBaseRankFragment fragment;
    /**
     * Compared against "hourRank" and "masterRank"; queryRank() and unregister() treat any other
     * value as the boss rank, while register() binds the boss response only when the value is
     * exactly "bossRank".
     */
    public String rankType;

    public FmAccompanyBasePresenter(FmAccompanyBaseRankFragment fragment, String type) {
        this.fragment = fragment;
        this.rankType = type;
    }

    //榜单查询失败事件
    public static class QueryFailedEvent {

    }

    /**
     * Delivered on the main thread once register() has put this presenter on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // Only a change to available triggers a re-query; losing the network does nothing here.
        if (event.newValue.booleanValue()) {
            queryRank();
        }
    }

    /**
     * Only hides the loading indicator; the list keeps whatever it last showed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryRankListFailed(QueryFailedEvent event) {
        fragment.hideLoading();
    }

    @Override
    public void queryRank() {
        // Reads the current presenter uid once; a uid of zero is taken as no presenter yet, so no
        // request is sent and the uid binding in register() will query later.
        long uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (uid != 0L) {
            if ("hourRank".equals(rankType)) {
                // The hour-rank request passes an extra argument of 1, which the master and boss
                // requests do not take.
                ServiceCenter2.getService(IRankModule.class).queryFmAccompanyHourRank(uid, 1);
            } else if ("masterRank".equals(rankType)) {
                ServiceCenter2.getService(IRankModule.class).queryFmAccompanyMasterRank(uid);
            } else {
                ServiceCenter2.getService(IRankModule.class).queryFmAccompanyBossRank(uid);
            }
        }
    }


    @Override
    public void register() {
        ArkUtils.register(this);
        // The uid binding picks the same request by rankType as queryRank(), working from the new
        // uid value instead of reading it again, so each uid change refreshes the rank for the new
        // presenter.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(fragment, new ViewBinder<FmAccompanyBaseRankFragment, Long>() {
            @Override
            public boolean bindView(FmAccompanyBaseRankFragment host, Long newValue) {
                long uid = newValue.longValue();
                // Skips zero for the same reason as queryRank(): with no presenter there is
                // nothing to rank.
                if (uid != 0L) {
                    if ("hourRank".equals(rankType)) {
                        ServiceCenter2.getService(IRankModule.class).queryFmAccompanyHourRank(uid, 1);
                    } else if ("masterRank".equals(rankType)) {
                        ServiceCenter2.getService(IRankModule.class).queryFmAccompanyMasterRank(uid);
                    } else {
                        ServiceCenter2.getService(IRankModule.class).queryFmAccompanyBossRank(uid);
                    }

                }
                return false;
            }
        });

        // Only one response type is bound per presenter, matching rankType, so the fragment never
        // gets lists from the other two ranks.
        if ("hourRank".equals(rankType)) {
            ServiceCenter2.getService(IRankModule.class)
                    .bindFmAccompanyHourRank(fragment, new ViewBinder<FmAccompanyBaseRankFragment, ACGetRoomHourRankRsp>() {
                        @Override
                        public boolean bindView(FmAccompanyBaseRankFragment host, ACGetRoomHourRankRsp rankRsp) {
                            // A null response is ignored: neither the list nor the error state
                            // changes.
                            if (rankRsp != null) {
                                if (rankRsp.success) {
                                    // Any positive flag turns the mode on; zero or a negative
                                    // value turns it off, so iShowScoreMode of 2 gives true and 0
                                    // gives false.
                                    boolean isScoreMode = rankRsp.iShowScoreMode > 0;
                                    boolean isShowIconMode = rankRsp.iShowIconMode > 0;
                                    fragment.onGetList(rankRsp.vRankItem, isScoreMode, isShowIconMode);
                                    // Only the hour rank also fills the bottom row from
                                    // tCurRankItem; the master and boss handlers below have no
                                    // such step.
                                    fragment.onBindBottomViewHolder(rankRsp.tCurRankItem);
                                } else {
                                    // success false shows the fragment's error state instead of
                                    // the list.
                                    fragment.onQueryError();
                                }
                            }
                            return false;
                        }
                    });
        }
        if ("masterRank".equals(rankType)) {
            ServiceCenter2.getService(IRankModule.class)
                    .bindFmAccompanyMasterRank(fragment, new ViewBinder<FmAccompanyBaseRankFragment, ACGetMasterRankRsp>() {
                        @Override
                        public boolean bindView(FmAccompanyBaseRankFragment host, ACGetMasterRankRsp rankRsp) {
                            if (rankRsp != null) {
                                if (rankRsp.success) {
                                    boolean isScoreMode = rankRsp.iShowScoreMode > 0;
                                    boolean isShowIconMode = rankRsp.iShowIconMode > 0;
                                    fragment.onGetList(rankRsp.vRankItem, isScoreMode, isShowIconMode);
                                } else {
                                    fragment.onQueryError();
                                }

                            }
                            return false;
                        }
                    });
        }
        if ("bossRank".equals(rankType)) {
            ServiceCenter2.getService(IRankModule.class)
                    .bindFmAccompanyBossRank(fragment, new ViewBinder<FmAccompanyBaseRankFragment, ACGetCustomerRankRsp>() {
                        @Override
                        public boolean bindView(FmAccompanyBaseRankFragment host, ACGetCustomerRankRsp rankRsp) {
                            if (rankRsp != null) {
                                if (rankRsp.success) {
                                    boolean isScoreMode = rankRsp.iShowScoreMode > 0;
                                    boolean isShowIconMode = rankRsp.iShowIconMode > 0;
                                    fragment.onGetList(rankRsp.vRankItem, isScoreMode, isShowIconMode);
                                } else {
                                    fragment.onQueryError();
                                }

                            }
                            return false;
                        }
                    });
        }
        // Shows the offline state right away when registering without a network;
        // onNetworkStatusChanged will query again once the network returns.
        if (!ArkUtils.networkAvailable()) {
            fragment.onNetworkUnavailable();
        }
    }

    @Override
    public void unregister() {
        // Mirrors register(): drops the event-bus subscription, the uid binding and the rank
        // binding picked by rankType, all keyed on the fragment.
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(fragment);
        if ("hourRank".equals(rankType)) {
            ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyHourRank(fragment);
        } else if ("masterRank".equals(rankType)) {
            ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyMasterRank(fragment);
        } else {
            ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyBossRank(fragment);
        }
    }
}
