/*
 * Feeds the FM room header view from several shared services. register subscribes one callback per
 * data source, each keyed by this presenter, and each callback pushes its value into the view.
 * unregister calls the matching unbind for each of them with the same key. The view is read
 * through getView on every delivery, and most callbacks skip the update when it is null. onCreate
 * and onDestroy do nothing.
 */
package com.duowan.kiwi.fm.presenter;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.fm.view.IFMRoomHeaderView;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;

import app.core.ServiceCenter2;

public class FMRoomHeaderPresenter implements IFMRoomPresenter {

    /**
     * Assigned in the constructor and may be null; seven of the nine callbacks check it before
     * use.
     */
    public IFMRoomHeaderView view;

    public FMRoomHeaderPresenter(IFMRoomHeaderView view) {
        this.view = view;
    }

    /**
     * Static accessor the callbacks use to reach the enclosing presenter's view. They pass
     * FMRoomHeaderPresenter.this rather than the first bindView argument.
     */
    public static IFMRoomHeaderView getView(FMRoomHeaderPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void register() {
        bindFMRoomData();
    }

    @Override
    public void unregister() {
        unbindFMRoomData();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Registers nine callbacks, all keyed by this presenter so that unbindFMRoomData can remove
     * them. Each callback returns false after updating the view.
     */
    public final void bindFMRoomData() {
        // Meeting statistics are handed to the view whole, through bindData.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindFMRoomInfo(this, new ViewBinder<FMRoomHeaderPresenter, MeetingStat>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, MeetingStat meetingStat) {
                if (getView(FMRoomHeaderPresenter.this) != null) {
                    getView(FMRoomHeaderPresenter.this).bindData(meetingStat);
                }
                return false;
            }
        });

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindSpeakingMic(this, new ViewBinder<FMRoomHeaderPresenter, MeetingSeat>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, MeetingSeat meetingSeat) {
                // Only the seat held by the room's presenter counts: a seat with any other uid is
                // ignored, and so is a null seat. iSilence 0 means speaking; any other value, for
                // example 1, gives setIsSpeaking(false).
                if (getView(FMRoomHeaderPresenter.this) != null && meetingSeat != null && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == meetingSeat.lUid) {
                    getView(FMRoomHeaderPresenter.this).setIsSpeaking(meetingSeat.iSilence == 0);
                }
                return false;
            }
        });


        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterName(this, new ViewBinder<FMRoomHeaderPresenter, String>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, String name) {
                if (getView(FMRoomHeaderPresenter.this) != null) {
                    getView(FMRoomHeaderPresenter.this).setPresenterNickname(name);
                }
                return false;
            }
        });

        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterAvatar(this, new ViewBinder<FMRoomHeaderPresenter, String>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, String avatar) {
                if (getView(FMRoomHeaderPresenter.this) != null) {
                    getView(FMRoomHeaderPresenter.this).setPresenterAvatar(avatar);
                }

                return false;
            }
        });

        // The online count is passed to the view as the boxed Long, unchanged.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingOnlineCount(this, new ViewBinder<FMRoomHeaderPresenter, Long>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, Long aLong) {
                if (getView(FMRoomHeaderPresenter.this) != null) {
                    getView(FMRoomHeaderPresenter.this).setPresenterPopularity(aLong);
                }
                return false;
            }
        });

        ServiceCenter2.getService(IPresenterInfoModule.class).bindContributionPresenterRsp(this, new ViewBinder<FMRoomHeaderPresenter, ContributionPresenterRsp>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, ContributionPresenterRsp rsp) {
                // The noble level comes from the contribution response. When tNobleLevel is null,
                // the view keeps whatever level it showed before.
                NobleLevelInfo info = rsp.tNobleLevel;
                if (getView(FMRoomHeaderPresenter.this) != null && info != null) {
                    getView(FMRoomHeaderPresenter.this).setNobleLevel(info.iNobleLevel, info.iAttrType);
                }
                return false;
            }
        });

        ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonModule().bindPresenterAvatarDecoId(this, new ViewBinder<FMRoomHeaderPresenter, Long>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, Long decoId) {
                // Only positive decoration ids reach the view; 0 or a negative id leaves the
                // current decoration as it is.
                if (getView(FMRoomHeaderPresenter.this) != null && decoId > 0) {
                    getView(FMRoomHeaderPresenter.this).setAvatarDecoId(decoId);
                }
                return false;
            }
        });

        ServiceCenter2.getService(IRankModule.class).getVipListModule().bindVipBarCount(this, new ViewBinder<FMRoomHeaderPresenter, Integer>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, Integer integer) {
                // Null or negative counts are clamped to 0. For example, -1 shows 0 and 12 shows
                // 12.
                getView(FMRoomHeaderPresenter.this).setVipCount(integer == null || integer < 0 ? 0 : integer);
                return false;
            }
        });

        ServiceCenter2.getService(IRankModule.class).getUserListModule().bindOnLineWeekRank(this, new ViewBinder<FMRoomHeaderPresenter, OnlineWeekRankListRsp>() {
            @Override
            public boolean bindView(FMRoomHeaderPresenter fmRoomHeaderPresenter, OnlineWeekRankListRsp rsp) {
                // A null response is ignored, so the previous week rank list stays on screen.
                if (rsp != null) {
                    getView(FMRoomHeaderPresenter.this).setWeekRankList(rsp.vWeekRankItem);
                }
                return false;
            }
        });
    }

    /**
     * Removes each binding made by bindFMRoomData, using this presenter as the key. It also
     * unbinds the presenter level info.
     */
    public final void unbindFMRoomData() {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindFMRoomInfo(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindSpeakingMic(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingOnlineCount(this);
        ServiceCenter2.getService(IRankModule.class).getUserListModule().unbindOnLineWeekRank(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unBindPresenterLevelInfo(this);
        ServiceCenter2.getService(IRankModule.class).getVipListModule().unbindVipBarCount(this);
        ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonModule().unbindPresenterAvatarDecoId(this);
    }
}
