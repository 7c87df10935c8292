/*
 * Decides which rank data the FM rank entrance shows, and keeps the service bindings in step with
 * the current room presenter. A live info change naming a new presenter uid resets the entrance,
 * drops the rank and contribution bindings and starts a privilege query. Once that query reports
 * state 1 or 2, bindHourRank binds the matching sources and unbinds the others. State 2 selects
 * the accompany hour rank; state 1 selects the hour rank notices plus the contribution score.
 * presenterUid and privilegeReady are shared by the callbacks to filter out data for other
 * presenters, or data that arrives before the privilege state is known.
 */
package com.duowan.kiwi.fm.rank;

import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.entrance.HourRankEntrance;
import com.duowan.kiwi.ranklist.api.entrance.HourRankEntrancePresenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class FMRankEntrancePresenter extends HourRankEntrancePresenter {
    public FMRankEntrance entrance;
    /**
     * Uid of the presenter whose data is accepted; it changes only when a live info change reports
     * a different uid.
     */
    public long presenterUid;
    /**
     * False from a presenter change until the privilege query returns state 1 or 2; hour rank
     * notices are ignored while it is false.
     */
    public boolean privilegeReady = false;
    public boolean accompanyPrivilege;

    public FMRankEntrancePresenter(HourRankEntrance entrance) {
        super(entrance);
        this.entrance = (FMRankEntrance) entrance;
    }

    public void bindHourRank(boolean isAccomemy) {
        if (isAccomemy) {

            // pid is read once and captured, so the response filter below compares against the
            // presenter that was current at binding time.
            final long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().
                    getPresenterUid();

            ServiceCenter2.getService(IRankModule.class).
                    queryFmAccompanyHourRank(pid, 1);

            ServiceCenter2.getService(IRankModule.class).bindFmAccompanyHourRank(this,
                    new ViewBinder<FMRankEntrancePresenter, ACGetRoomHourRankRsp>() {
                        @Override
                        public boolean bindView(FMRankEntrancePresenter asyncPresenter,
                                                ACGetRoomHourRankRsp info) {
                            if (info != null && info.success) {
                                if (info.tCurRankItem != null
                                        && info.tCurRankItem.tItemBase != null) {
                                    // Only a response naming another presenter is dropped. A
                                    // response without a current item still reaches
                                    // onHourRankChanged, which shows the no-data text.
                                    if (info.tCurRankItem.tItemBase.lUid != pid) {
                                        return false;
                                    }
                                }
                                entrance.onHourRankChanged(info);
                            }
                            return false;
                        }
                    });

            // Drops the contribution and revenue notice bindings so that only the accompany rank
            // updates the entrance.
            ServiceCenter2.getService(IPresenterInfoModule.class).
                    unbindContributionPresenterRsp(this);

            ServiceCenter2.getService(IRankModule.class).unbindHourRankChanged(this);
        } else {
            ServiceCenter2.getService(IRankModule.class).
                    bindHourRankChanged(this, new ViewBinder<HourRankEntrancePresenter, RevenueHourRankNotice>() {
                        @Override
                        public boolean bindView(HourRankEntrancePresenter presenter, RevenueHourRankNotice info) {

                            // A notice counts only when its current item belongs to presenterUid.
                            // It is also ignored while paused or before privilegeReady is set.
                            boolean isPresenter = info != null &&
                                    info.tCurRankItem != null && info.tCurRankItem.lPid == presenterUid;

                            if (!mPause && privilegeReady && isPresenter) {
                                entrance.updateHourRankInfo(info);
                            }
                            return false;
                        }
                    });

            ServiceCenter2.getService(IPresenterInfoModule.class).
                    bindContributionPresenterRsp(this, new ViewBinder<FMRankEntrancePresenter, ContributionPresenterRsp>() {
                        @Override
                        public boolean bindView(FMRankEntrancePresenter presenter, ContributionPresenterRsp rsp) {
                            if (mPause) {
                                return false;
                            }
                            // A response with lUid 0 is skipped and leaves the popularity item
                            // unchanged.
                            if (rsp != null && rsp.lUid != 0) {
                                entrance.updatePopularityInfo(rsp);
                            }

                            return false;
                        }
                    });

            // Drops the accompany rank binding so the two modes don't both write to the entrance.
            ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyHourRank(this);
        }
    }

    public final void bindPrivilegeQuery() {
        ServiceCenter2.getService(IAccompanyDispatchModule.class).bindQueryPrivilegeFinish(this, new ViewBinder<FMRankEntrancePresenter, Integer>() {
            @Override
            public boolean bindView(FMRankEntrancePresenter presenter, Integer hasPrivilegeState) {
                if (mPause) {
                    return false;
                }
                if (ArkValue.debuggable()) {
                    KLog.debug("FMRankEntrancePresenter", "bindHasPrivilege=%d", hasPrivilegeState);
                }
                // Any state other than 2, including non-final ones, sets accompanyPrivilege to
                // false. For example, state 1 binds contribution mode and state 2 binds accompany
                // mode.
                accompanyPrivilege = hasPrivilegeState.intValue() == 2;
                // only states 1 and 2 are final results of the privilege query
                if (hasPrivilegeState.intValue() == 1 || hasPrivilegeState.intValue() == 2) {
                    privilegeReady = true;
                    bindHourRank(accompanyPrivilege);
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate() {
        // Rank bindings start only from this callback. Nothing is bound until a live info change
        // carries a presenter uid different from the stored one, which starts at 0.
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this,
                new ViewBinder<FMRankEntrancePresenter, LiveChannelEvent.OnLiveInfoChange>() {
                    @Override
                    public boolean bindView(FMRankEntrancePresenter presenter, LiveChannelEvent.OnLiveInfoChange onLiveInfoChange) {
                        if (mPause) {
                            return false;
                        }
                        if (onLiveInfoChange != null && onLiveInfoChange.liveInfo != null &&
                                presenterUid != onLiveInfoChange.liveInfo.getPresenterUid()) {
                            presenterUid = onLiveInfoChange.liveInfo.getPresenterUid();
                            // privilegeReady is cleared and all three data sources are unbound
                            // before bindPrivilegeQuery, so data for the old presenter can't reach
                            // the freshly reset entrance.
                            privilegeReady = false;
                            entrance.reset();
                            ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(FMRankEntrancePresenter.this);
                            ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyHourRank(FMRankEntrancePresenter.this);
                            ServiceCenter2.getService(IRankModule.class).unbindHourRankChanged(FMRankEntrancePresenter.this);
                            bindPrivilegeQuery();
                        }
                        return false;
                    }
                });
    }

    /**
     * The event bus delivers this on the main thread. It only clears the entrance; the bindings
     * and presenterUid stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        entrance.reset();
    }

    @Override
    public void onDestroy() {
        // Removes every binding this class can create, as well as the meeting module's FM room
        // info binding.
        super.onDestroy();
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(this);
        ServiceCenter2.getService(IAccompanyDispatchModule.class).unbindQueryPrivilegeFinish(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);
        ServiceCenter2.getService(IRankModule.class).unbindHourRankChanged(this);
        ServiceCenter2.getService(IRankModule.class).unbindFmAccompanyHourRank(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindFMRoomInfo(this);
    }

}
