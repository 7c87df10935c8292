/*
 * Relays the state of a live FM room from the live-info, meeting, presenter-info and rank service
 * modules into one IFMRoomPresenterInfoView. register() subscribes to the Ark event bus and
 * attaches thirteen ViewBinder callbacks, each keyed on this presenter instance. Each callback
 * checks the shared view field and pushes its value into the matching view setter. unregister()
 * undoes both steps, and unbindObservers() releases each of the thirteen bindings by the same key,
 * so register and unregister are meant to be called in pairs.
 */
package com.duowan.kiwi.fm.presenter;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.fm.view.IFMRoomPresenterInfoView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class FMRoomPresenterInfoPresenter implements IFMRoomPresenterInfoPresenter{

    /**
     * Target of every binder callback. Each callback checks it for null first, so clearing this
     * field stops updates from reaching the view without detaching the bindings.
     */
    public IFMRoomPresenterInfoView view;

    public FMRoomPresenterInfoPresenter(IFMRoomPresenterInfoView view) {
        this.view = view;
    }
    /**
     * Attaches each binding with this presenter as the owner key. That key is what unbindObservers
     * later passes to detach each one, so a binding added here needs a matching unbind call there.
     */
    public final void bindObservers() {
        // The secret flag and the verified flag jointly decide one view state: the room shows as
        // secret when isRoomSecret is true or hasVerified is false. This binder and the next each
        // read the other flag from live info at callback time, so whichever flag changes, the view
        // gets the same combined result.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingIsRoomSecret(this, new ViewBinder<FMRoomPresenterInfoPresenter, Boolean>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, Boolean isRoomSecret) {
                if(view != null){
                    // For example, isRoomSecret false with hasVerified false still yields true
                    // here. Only isRoomSecret false together with hasVerified true gives false.
                    if(isRoomSecret  || ! ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified()) {
                        view.setIsRoomSecret(true);
                    } else{
                        view.setIsRoomSecret(false);
                    }
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingHasVerified(this, new ViewBinder<FMRoomPresenterInfoPresenter, Boolean>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, Boolean hasVerified) {
                if(view != null){
                    // This is the same rule as the secret-flag binder with its logic inverted. The
                    // view shows "not secret" only when the room is verified and also not secret,
                    // so both binders always agree.
                    if(hasVerified && ! ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isRoomSecret()) {
                        view.setIsRoomSecret(false);
                    } else{
                        view.setIsRoomSecret(true);
                    }
                }
                return false;
            }
        });
        // Hands the whole meeting statistics object to the view unchanged. Any unpacking of it
        // happens in the view.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindFMRoomInfo(this, new ViewBinder<FMRoomPresenterInfoPresenter, MeetingStat>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, MeetingStat meetingStat) {
                if(view != null ){
                    view.bindData(meetingStat);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindSpeakingMic(this, new ViewBinder<FMRoomPresenterInfoPresenter, MeetingSeat>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, MeetingSeat meetingSeat) {
                // Only a seat whose lUid equals the current presenter uid updates the speaking
                // state. Updates for other seats, or a null seat, are ignored and the view keeps
                // its previous value.
                if(view != null && meetingSeat != null && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == meetingSeat.lUid){
                    // iSilence of 0 means the mic is on, so the view shows speaking. Any other
                    // value shows not speaking.
                    view.setIsSpeaking(meetingSeat.iSilence == 0);//未禁麦
                }
                return false;
            }
        });
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindPresenterAnnouncement(this, new ViewBinder<FMRoomPresenterInfoPresenter, String>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, String announcement) {
                if(view != null ){
                    view.setPresenterAnnouncement(announcement);
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterName(this, new ViewBinder<FMRoomPresenterInfoPresenter, String>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, String presenterName) {
                if(view != null ){
                    view.setPresenterNickname(presenterName);
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterAvatar(this, new ViewBinder<FMRoomPresenterInfoPresenter, String>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, String presenterAvatar) {
                if(view != null ){
                    view.setPresenterAvatar(presenterAvatar);
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingOnlineCount(this, new ViewBinder<FMRoomPresenterInfoPresenter, Long>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, Long onlineCount) {
                if(view != null ){
                    view.setPresenterPopularity(onlineCount);
                }
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingLiveDesc(this, new ViewBinder<FMRoomPresenterInfoPresenter, String>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, String liveDesc) {
                if(view != null ){
                    view.setPresenterTitle(liveDesc);
                }
                return true;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingRoomId(this, new ViewBinder<FMRoomPresenterInfoPresenter, Long>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, Long roomId) {
                if(view != null ){
                    view.setRoomId(roomId);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPresenterInfoModule.class).bindContributionPresenterRsp(this, new ViewBinder<FMRoomPresenterInfoPresenter, ContributionPresenterRsp>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, ContributionPresenterRsp contributionPresenterRsp) {
                if(view != null ){
                    // The attribute type falls back to 0 when the response carries no tNobleLevel
                    // object. The noble level itself is always passed through. The response object
                    // is dereferenced without a null check.
                    view.setNobleLevel(contributionPresenterRsp.iNobleLevel,contributionPresenterRsp.tNobleLevel != null? contributionPresenterRsp.tNobleLevel.iAttrType : 0);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPresenterInfoModule.class).bindPresenterLevelInfo(this, new ViewBinder<FMRoomPresenterInfoPresenter, PresenterLevelProgressRsp>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, PresenterLevelProgressRsp presenterLevelProgressRsp) {
                if(view != null){ view.setPresenterLevelInfo(presenterLevelProgressRsp); }
                return false;
            }
        });
        ServiceCenter2.getService(IRankModule.class).getVipListModule().bindVipBarListRsp(this, new ViewBinder<FMRoomPresenterInfoPresenter, VipBarListRsp>() {
            @Override
            public boolean bindView(FMRoomPresenterInfoPresenter presenter, VipBarListRsp vipBarListRsp) {
                // The list starts as null so the view is cleared rather than left stale when the
                // response is missing or belongs to another presenter. For example, a response
                // with lPid 5 while the presenter uid is 7 gives setVipTopThree(null).
                ArrayList vipBarItems = null;
                if(vipBarListRsp != null && vipBarListRsp.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()){
                    vipBarItems = vipBarListRsp.vVipBarItem;
                }
                if(view != null){
                    view.setVipTopThree(vipBarItems);
                }
                return false;
            }
        });

    }
    /**
     * Detaches, by this presenter key, each binding added in bindObservers, one call per binding.
     * After it runs, the modules stop calling back into this presenter.
     */
    public final void unbindObservers() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingIsRoomSecret(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingHasVerified(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindFMRoomInfo(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindSpeakingMic(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindPresenterAnnouncement(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterName(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingOnlineCount(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingLiveDesc(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingRoomId(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unbindContributionPresenterRsp(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unBindPresenterLevelInfo(this);
        ServiceCenter2.getService(IRankModule.class).getVipListModule().unbindVipBarListRsp(this);
    }

    /**
     * Nothing happens at creation or destruction. Observers are attached only through register and
     * detached only through unregister.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void register() {
        // Joins the Ark event bus before the module bindings are attached. unregister leaves the
        // bus first and then detaches the bindings.
        ArkUtils.register(this);
        bindObservers();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Reverses register. Unless this is called, the modules keep holding this presenter and,
     * through it, the view.
     */
    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        unbindObservers();
    }

}
