/*
 * Keeps the PK state and the virtual PK state of the current FM live room, plus two privilege
 * flags, in four bindable properties that views observe through the bind and unbind pairs. Values
 * arrive from three paths: cast pushes decoded in onCastPush, responses to requestPKInfo and
 * requestVirtualPKInfo, and the stop calls, which write a final state locally. Each path checks
 * the data against the current presenter uid. init must run first because it registers the push
 * types, the event-bus subscriptions and the live-info and user-role binders, and unInit undoes
 * each of them and clears all state. The two hasRequested flags are shared between the request
 * methods, their callbacks and clearPKState, and they keep at most one fetch of each kind
 * outstanding.
 */
package com.duowan.kiwi.fm.module;

import com.duowan.HUYA.AddMFVirtualPKDurationReq;
import com.duowan.HUYA.AddMFVirtualPKDurationRsp;
import com.duowan.HUYA.AddMakeFriendsPKDurationReq;
import com.duowan.HUYA.AddMakeFriendsPKDurationRsp;
import com.duowan.HUYA.GetMFVirtualPKInfoReq;
import com.duowan.HUYA.GetMFVirtualPKInfoRsp;
import com.duowan.HUYA.GetMakeFriendsPKInfoReq;
import com.duowan.HUYA.GetMakeFriendsPKInfoRsp;
import com.duowan.HUYA.GetMakeFriendsPKPrivilegeReq;
import com.duowan.HUYA.GetMakeFriendsPKPrivilegeRsp;
import com.duowan.HUYA.MFVirtualPKInfo;
import com.duowan.HUYA.MFVirtualPKRoomInfo;
import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.HUYA.StartMakeFriendsPKReq;
import com.duowan.HUYA.StartMakeFriendsPKRsp;
import com.duowan.HUYA.StopMFVirtualPKReq;
import com.duowan.HUYA.StopMFVirtualPKRsp;
import com.duowan.HUYA.StopMakeFriendsPKReq;
import com.duowan.HUYA.StopMakeFriendsPKRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.fm.module.api.IPKModule;
import com.duowan.kiwi.fm.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.MeetingEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AppUtils3;
import app.core.BindingHelper;
import app.core.LiveUtils;
import app.core.ServiceCenter2;

/**
 * Implements the push-watcher interface as well, so the same instance is passed to regCastProto in
 * init and to unRegCastProto in unInit.
 */
public class PKModule implements IPKModule,IPushWatcher {
    private static final String TAG = "PKModule";
    /**
     * Starts as null and goes back to its initial value through reset in clearPKState and
     * resetPKInfo, so bound views must handle null. Every set is delivered to the binders added
     * through bindPKInfo.
     */
    public final DependencyProperty<MakeFriendsPKInfo> pkInfo = new DependencyProperty<>(null);
    public final DependencyProperty<MFVirtualPKInfo> virtualPKInfo = new DependencyProperty<>(null);
    /**
     * Written only by the queryHasPKPrivilege callbacks, and reset only by clearPKState(true).
     */
    public final DependencyProperty<Boolean> hasPkPrivilege = new DependencyProperty<>(false);
    public final DependencyProperty<Boolean> hasVirtualPkPrivilege = new DependencyProperty<>(false);
    /**
     * In-flight guards: set just before a request is executed and cleared in both callbacks or by
     * clearPKState. While one is true, a repeat call of the matching request method sends nothing.
     */
    public boolean hasRequestedPKInfo = false;
    public boolean hasRequestedVirtualPKInfo = false;

    @Override
    public void init() {
        // Needed for the @Subscribe handlers below; without it the foreground, live-end,
        // leave-channel and network events never reach this instance.
        ArkUtils.register(this);
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each message type is bound to the class its payload is decoded into. onCastPush compares
        // against the same two numbers, so a change here must also be made there.
        pushService.regCastProto(this, 1025604, MakeFriendsPKInfo.class);
        pushService.regCastProto(this, 1025608, MFVirtualPKInfo.class);
        // On a live-info change into an FM room, the old PK values are dropped before the refetch,
        // so views do not keep showing the previous room's state while the request is out.
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<PKModule, LiveChannelEvent.OnLiveInfoChange>(false) {
            @Override
            public boolean bindView(PKModule pkModule, LiveChannelEvent.OnLiveInfoChange onLiveInfoChange) {
                if (onLiveInfoChange != null && onLiveInfoChange.liveInfo.isFMLiveRoom()) {
                    KLog.info(TAG, "onLiveInfoChange");
                    resetPKInfo();
                    requestPKInfo();
                }
                return false;
            }
        });

        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this,new ViewBinder<PKModule, UserLiveRole>() {
            @Override
            public boolean bindView(PKModule pkModule, UserLiveRole userLiveRole) {
                // Only managers start a privilege query, and for any other role the flags keep
                // whatever value they already hold.
                if(userLiveRole.isManager()){
                    queryHasPKPrivilege();
                }
                return false;
            }
        });
    }

    @Override
    public <V> void bindPKInfo(V v, ViewBinder<V, MakeFriendsPKInfo> viewBinder) {
        BindingHelper.bindingView(v, pkInfo, viewBinder);
    }

    @Override
    public <V> void unBindPKInfo(V v) {
        BindingHelper.unbinding(v, pkInfo);
    }

    @Override
    public MakeFriendsPKInfo getPKInfo(){
        return pkInfo.get();
    }

    @Override
    public <V> void  bindHasVirtualPKPrivilege(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v,hasVirtualPkPrivilege, viewBinder);
    }

    @Override
    public <V> void unBindHasVirtualPKPrivilege(V v){
        BindingHelper.unbinding(v,hasVirtualPkPrivilege);
    }

    @Override
    public <V> void bindVirtualPKInfo(V v, ViewBinder<V, MFVirtualPKInfo> viewBinder){
        BindingHelper.bindingView(v, virtualPKInfo, viewBinder);
    }

    @Override
    public <V> void unBindVirtualPKInfo(V v){
        BindingHelper.unbinding(v, virtualPKInfo);
    }


    @Override
    public <V> void bindHasPKPrivilege(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v,hasPkPrivilege, viewBinder);
    }

    @Override
    public <V> void unBindHasPKPrivilege(V v){
        BindingHelper.unbinding(v,hasPkPrivilege);
    }

    /**
     * Returns true only when all of these hold: virtual info exists, its room has a session id
     * above 0, the room status is neither 1 nor 2, and the room's presenter matches the current
     * one. Example: after stopVirtualPKMode publishes its stub with status 2, the result is false.
     */
    @Override
    public boolean inVirtualPK() {
        MFVirtualPKInfo virtualPKInfo = this.virtualPKInfo.get();
        if(virtualPKInfo == null){
            return false;
        }
        MFVirtualPKRoomInfo virtualPKRoomInfo = virtualPKInfo.tRoom;
        if(virtualPKRoomInfo == null || virtualPKRoomInfo.lSessionId <= 0){
            return false;
        }
        int status= virtualPKRoomInfo.iStatus;
        return status != 1 && status != 2
                && virtualPKRoomInfo.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    /**
     * True when either flag is set. For example, regular false and virtual true gives true.
     */
    @Override
    public boolean hasPkPrivilege() {
        KLog.info(TAG, "hasPkPrivilege pkPrivilege:%s virtualPrivilege:%s",hasPkPrivilege.get(),hasVirtualPkPrivilege.get());
        return hasPkPrivilege.get() || hasVirtualPkPrivilege.get();
    }

    /**
     * Undoes each registration made in init, then calls clearPKState(true), which also drops the
     * privilege flags and the in-flight guards.
     */
    @Override
    public void unInit() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(this);
        ServiceCenter2.getService(IPubReportModule.class).unbindUserRole(this);
        clearPKState(true);
    }

    @Override
    public void onCastPush(int msgType, Object protocol) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onCastPush msgType=%d", msgType);
        }

        if (msgType == 1025604) {
            parsePKInfo(protocol);
        }else if(msgType == 1025608){
            parseVirtualPKInfo(protocol);
        }
    }

    @Override
    public void addPKDuration(int iAddDuration) {
        AddMakeFriendsPKDurationReq req = new AddMakeFriendsPKDurationReq();
        req.iAddDuration = iAddDuration;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.AddMakeFriendsPKDuration(req) {
            @Override
            public void onResponse(AddMakeFriendsPKDurationRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError error = AppUtils3.getWupError(e);
                // A server error with a nonzero code carries an encoded body, which is decoded
                // into the response type so that the server's own message can be toasted. For
                // other failures nothing is shown.
                if (error != null && error.mCode != 0) {
                    AddMakeFriendsPKDurationRsp response = new AddMakeFriendsPKDurationRsp();
                    WupHelper.parseJce(error.mResponse.toByteArray(), response);
                    ToastUtil.showToast(response.sMessage);
                }
            }
        }.execute();
    }

    @Override
    public void addVirtualPKDuration(int second) {
        AddMFVirtualPKDurationReq req = new AddMFVirtualPKDurationReq();
        req.iSecond = second;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.AddVirtualPKDuration(req){
            @Override
            public void onResponse(AddMFVirtualPKDurationRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError error = AppUtils3.getWupError(e);
                if (error != null && error.mCode != 0) {
                    AddMFVirtualPKDurationRsp response = new AddMFVirtualPKDurationRsp();
                    WupHelper.parseJce(error.mResponse.toByteArray(), response);
                    ToastUtil.showToast(response.sMessage);
                }
            }
        }.execute();
    }

    /**
     * There is no onResponse override, so a successful start publishes nothing locally and pkInfo
     * changes only when new data arrives through a push or a request.
     */
    @Override
    public void startPKMode(int duration) {
        StartMakeFriendsPKReq startMakeFriendsPKReq = new StartMakeFriendsPKReq();
        startMakeFriendsPKReq.iDuration = duration;
        startMakeFriendsPKReq.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.StartMakeFriendsPK(startMakeFriendsPKReq){
            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError wupError = AppUtils3.getWupError(e);
                if (wupError != null && wupError.mCode != 0) {
                    StartMakeFriendsPKRsp response = new StartMakeFriendsPKRsp();
                    WupHelper.parseJce(wupError.mResponse.toByteArray(), response);
                    // Chooses what to show from the decoded error. An empty message falls back to
                    // a string resource. With a message, code 907 is posted as a
                    // FMRoomPKStartFailEvent for a subscriber to handle, and any other code shows
                    // the message as a toast.
                    if(FP.empty(response.sMessage)){
                        ToastUtil.showToastResId(2131824796);
                    }else {
                        if(wupError.mCode == 907){
                            ArkUtils.send(new MeetingEvent.FMRoomPKStartFailEvent(response.sMessage));
                        }else {
                            ToastUtil.showToast(response.sMessage);
                        }
                    }
                }else {
                    // Reached when the exception carries no WupError or its code is 0, and shows
                    // the same fallback string resource.
                    ToastUtil.showToastResId(2131824796);
                }
            }
        }.execute();

        // The report event is sent once execute is called, whatever the outcome of the request.
        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/box/PkNow");
    }

    /**
     * Unlike startPKMode, success writes the final state locally instead of waiting for a push.
     */
    @Override
    public void stopPKMode() {
        StopMakeFriendsPKReq stopMakeFriendsPKReq = new StopMakeFriendsPKReq();
        stopMakeFriendsPKReq.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.StopMakeFriendsPK(stopMakeFriendsPKReq){
            @Override
            public void onResponse(StopMakeFriendsPKRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG,"====stopPKMode====>" + response.toString());
                MakeFriendsPKInfo info = response.tPKInfo;
                // When the response has no info, a stub is built with only the current presenter
                // id, so that parsePKInfo-style presenter checks in views still match.
                if(info == null){
                    info = new MakeFriendsPKInfo();
                    info.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                }
                // Status 2 is forced on the server copy as well as on the stub, so bound views
                // always see the stopped value after a successful call.
                info.iStatus = 2;
                pkInfo.set(info);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError wupError = AppUtils3.getWupError(e);
                if (wupError != null && wupError.mCode != 0) {
                    StopMakeFriendsPKRsp response = new StopMakeFriendsPKRsp();
                    WupHelper.parseJce(wupError.mResponse.toByteArray(), response);
                    if(FP.empty(response.sMessage)){
                        ToastUtil.showToastResId(2131824796);
                    }else {
                        ToastUtil.showToast(response.sMessage);
                    }
                }else {
                    ToastUtil.showToastResId(2131824796);
                }
            }
        }.execute();

        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/box/ClosePk");
    }

    /**
     * Unlike stopPKMode, info returned by the server is published unchanged. Only the locally
     * built stub gets status 2, which inVirtualPK reads as not in a PK.
     */
    @Override
    public void stopVirtualPKMode() {
        StopMFVirtualPKReq stopMFVirtualPKReq = new StopMFVirtualPKReq();
        stopMFVirtualPKReq.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.StopVirtualPK(stopMFVirtualPKReq){
            @Override
            public void onResponse(StopMFVirtualPKRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                MFVirtualPKInfo info = response.tInfo;
                if(info == null){
                    info = new MFVirtualPKInfo();
                    MFVirtualPKRoomInfo roomInfo = new MFVirtualPKRoomInfo();
                    roomInfo.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    roomInfo.iStatus = 2;
                    info.tRoom = roomInfo;
                }
                virtualPKInfo.set(info);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError wupError = AppUtils3.getWupError(e);
                if (wupError != null && wupError.mCode != 0) {
                    StopMakeFriendsPKRsp response = new StopMakeFriendsPKRsp();
                    WupHelper.parseJce(wupError.mResponse.toByteArray(), response);
                    if(FP.empty(response.sMessage)){
                        ToastUtil.showToastResId(2131824796);
                    }else {
                        ToastUtil.showToast(response.sMessage);
                    }
                }else {
                    ToastUtil.showToastResId(2131824796);
                }
            }
        }.execute();
    }

    /**
     * Has the same live and FM-room guards as requestPKInfo but no in-flight flag, so overlapping
     * calls each send a request and the callback that runs last sets the flags.
     */
    public final void queryHasPKPrivilege() {
        boolean isLiving = LiveUtils.isLivingNow();
        if (!isLiving) {
            KLog.info(TAG, "queryHasPKPrivilege isLiving=false");
            return;
        }

        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info(TAG, "queryHasPKPrivilege isFMLiveRoom=false");
            return;
        }
        GetMakeFriendsPKPrivilegeReq req = new GetMakeFriendsPKPrivilegeReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        new WupFunction.FMRoomWupFunction.GetMakeFriendsPKPrivilege(req) {
            @Override
            public void onResponse(GetMakeFriendsPKPrivilegeRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "====queryHasPKPrivilege===>PKPrivilege:%s  virtualPkPrivilege:%s", response.iPrivilege,response.iVirtualPKPrivilege);
                // Only the value 1 grants a privilege, and any other value, such as 0, sets the
                // flag to false.
                hasPkPrivilege.set((response.iPrivilege == 1));
                hasVirtualPkPrivilege.set(response.iVirtualPKPrivilege == 1);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                WupError error = AppUtils3.getWupError(e);
                if (error != null) {
                    KLog.info(TAG, "queryHasPKPrivilege onError, errorCode:%d", error.mCode);
                } else {
                    KLog.info(TAG, "queryHasPKPrivilege onError, but not has errorCode");
                }
                // A failed query clears both flags instead of keeping earlier true values, so
                // hasPkPrivilege returns false until a later query succeeds.
                hasPkPrivilege.set(false);
                hasVirtualPkPrivilege.set(false);
            }
        }.execute();
    }

    /**
     * onEndLiveNotify passes false, so the privilege flags survive; onLeaveChannel and unInit pass
     * true. The PK info and the guards are reset in every case.
     */
    public final void clearPKState(boolean needClearPriviege) {
        pkInfo.reset();
        virtualPKInfo.reset();
        if(needClearPriviege){
            hasPkPrivilege.reset();
            hasVirtualPkPrivilege.reset();
        }
        // Clearing the flags lets the next requestPKInfo and requestVirtualPKInfo go out even if an
        // earlier request never called back.
        hasRequestedPKInfo = false;
        hasRequestedVirtualPKInfo = false;
    }

    /**
     * Runs on a background thread once the app comes to the foreground. requestPKInfo also
     * triggers the virtual request, so both kinds are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        requestPKInfo();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        clearPKState(false);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        clearPKState(true);
    }

    /**
     * Acts only when the network becomes available. Here the privilege query runs without the
     * manager check that the user-role binder in init applies.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> available) {
        if (available.newValue) {
            requestPKInfo();
            queryHasPKPrivilege();
        }
    }

    /**
     * The cast relies on init mapping this message type to MakeFriendsPKInfo. Pushes for any
     * presenter other than the current one are dropped, so another room's state cannot overwrite
     * this one.
     */
    public final void parsePKInfo(Object protocol) {
        if(protocol == null){
            KLog.info(TAG, "[parseFMPKInfo] protocol == null");
            return;
        }
        MakeFriendsPKInfo info = (MakeFriendsPKInfo) protocol;
        KLog.info(TAG, "parseFMPKInfo:" + info.toString());
        long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (info.lPid != presenterId) {
            KLog.info(TAG, "[parseFMPKInfo] current presenterId != info.lPid");
            return;
        }
        pkInfo.set(info);
    }

    public final void parseVirtualPKInfo(Object protocol){
        if(protocol == null){
            KLog.info(TAG, "[parseFMPKInfo] protocol == null");
            return;
        }
        MFVirtualPKInfo info = (MFVirtualPKInfo) protocol;
        KLog.info(TAG, "parseFMVirtualPKInfo:" + info.toString());
        long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A push whose room info is missing is dropped as well, because the presenter check reads
        // it from tRoom.
        if(info.tRoom == null || info.tRoom.lPid != presenterId){
            KLog.info(TAG, "[parseFMPKInfo] current presenterId != info.lPid");
            return;
        }
        virtualPKInfo.set(info);
    }

    @Override
    public void requestPKInfo() {
        boolean isLiving = LiveUtils.isLivingNow();
        if (!isLiving) {
            KLog.info(TAG, "requestPKInfo isLiving=false");
            return;
        }

        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info(TAG, "requestPKInfo isFMLiveRoom=false");
            return;
        }

        if(hasRequestedPKInfo){
            KLog.info(TAG, "requestPKInfo mHasRequestPKInfo=true");
            requestVirtualPKInfo();
            return;
        }
        // Set before execute, so a call made while this request is pending stops at the check
        // above.
        hasRequestedPKInfo = true;

        GetMakeFriendsPKInfoReq req = new GetMakeFriendsPKInfoReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.GetMakeFriendsPKInfo(req) {
            @Override
            public void onResponse(GetMakeFriendsPKInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                // The guard is cleared in both callbacks, so any completed request, successful or
                // not, allows the next one.
                hasRequestedPKInfo = false;
                MakeFriendsPKInfo info = response.tPKInfo;
                // When the response carries no info, a stub with the current presenter and status
                // 1 is published instead, so bound views receive a non-null value.
                if(info == null){
                    info = new MakeFriendsPKInfo();
                    info.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    info.iStatus = 1;
                }
                pkInfo.set(info);
                KLog.info(TAG, "requestPKInfo:" + info.toString());
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                hasRequestedPKInfo = false;
                KLog.info(TAG, "GetMakeFriendsPKInfo error");
                super.onError(e, fromCache);
            }
        }.execute(CacheType.NetOnly);

        // Runs whether or not this call actually sent a PK request.
        requestVirtualPKInfo();
    }

    @Override
    public void requestVirtualPKInfo(){
        boolean isLiving = LiveUtils.isLivingNow();
        if (!isLiving) {
            KLog.info(TAG, "requestPKInfo isLiving=false");
            return;
        }

        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info(TAG, "requestPKInfo isFMLiveRoom=false");
            return;
        }

        if(hasRequestedVirtualPKInfo){
            KLog.info(TAG, "requestPKInfo mHasRequestPKInfo=true");
            return;
        }
        // Set before execute and cleared in both callbacks. If a callback never arrives, it stays
        // true until clearPKState runs.
        hasRequestedVirtualPKInfo = true;
        GetMFVirtualPKInfoReq req = new GetMFVirtualPKInfoReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new WupFunction.FMRoomWupFunction.GetVirtualPKInfo(req){
            @Override
            public void onResponse(GetMFVirtualPKInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                hasRequestedVirtualPKInfo = false;
                MFVirtualPKInfo info = response.tInfo;
                // With no info in the response, a stub is built whose new room has the current
                // presenter and status 1. inVirtualPK treats status 1 as not in a PK, just as it
                // does 2.
                if(info == null){
                    info = new MFVirtualPKInfo();
                    MFVirtualPKRoomInfo roomInfo = new MFVirtualPKRoomInfo();
                    roomInfo.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    roomInfo.iStatus = 1;
                    info.tRoom = roomInfo;
                }
                virtualPKInfo.set(info);
                KLog.info(TAG, "requestPKInfo:" + info.toString());
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                hasRequestedVirtualPKInfo = false;
                KLog.info(TAG, "GetMakeFriendsPKInfo error");
                super.onError(e, fromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void resetPKInfo() {
        pkInfo.reset();
        virtualPKInfo.reset();
    }
}
