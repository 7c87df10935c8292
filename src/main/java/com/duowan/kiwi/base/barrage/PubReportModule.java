/*
 * Tracks the signed-in user's moderation standing in the current live room: their live-room role,
 * their guild role, their mute state, and whether they count as a manager. Each of these is held
 * in a bindable property. Role data arrives in two ways: queries fired when live info is
 * dispatched or login succeeds, and push notices registered in onStart. Both paths end in
 * onGuildRoleChanged or onLiveRoleChanged, and then updatePrivilegeState recomputes mPrivilegeUser
 * from the two roles. Leaving the channel or logging out resets the role properties and cancels
 * the mute timer. Separate one-shot requests mute a user, list reported messages and look up a
 * user's type, and each posts its result as an event.
 */
package com.duowan.kiwi.base.barrage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AuditorEnterLiveNotice;
import com.duowan.HUYA.AuditorRoleChangeNotice;
import com.duowan.HUYA.AuditorRoleControlInfo;
import com.duowan.HUYA.AuditorRoleInfo;
import com.duowan.HUYA.GetAuditorRoleReq;
import com.duowan.HUYA.GetGuildCardReq;
import com.duowan.HUYA.GetGuildCardRsp;
import com.duowan.HUYA.GetRMessageListReq;
import com.duowan.HUYA.GetRMessageListRsp;
import com.duowan.HUYA.GetUserTypeReq;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GuildPosNotice;
import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.RMessageNotify;
import com.duowan.HUYA.RMessageScene;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.barrage.report.UserGuildRole;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.report.wupfunction.WupFunction;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.RoleChangeNotice;
import app.core.LoginResult;
import app.core.DelayedTask;
import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.MuteResult;
import app.core.ReportedListResult;
import app.core.ReportNotice;
import app.core.GetUserTypeResult;

/**
 * Acts as both a push watcher and a live-info dispatcher, so it receives the pushes registered in
 * onStart and a callback each time live info is dispatched.
 */
@Service
public class PubReportModule extends AbsXService implements IPubReportModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Bit mask tested against tRoleStatu.iType in onLiveRoleChangeNotice. Only when this bit is
     * set does a role-change notice carry a role to apply.
     */
    public static final int ROLE_INFO = 1;
    public static final String TAG = "PubReportModule";
    /**
     * Starts true and is overwritten by onDynamicConfig on a background thread. resetRole does not
     * touch it.
     */
    public boolean mSlideReportEnabled = true;

    /**
     * Resolved lazily by isThisChannel and isThisPresenter on their first call, then reused.
     */
    public ILiveInfoModule mChannelModule;

    /**
     * Holds the mute popup text while a mute is in force. onLiveRoleChanged sets it, and
     * onMuteEnd, a refused popup or resetRole clear it back to null.
     */
    public final DependencyProperty<String> mMutedTips = new DependencyProperty<>(null);
    public final DependencyProperty<UserLiveRole> mUserLiveRole = new DependencyProperty<>(UserLiveRole.NormalUser);
    public final DependencyProperty<UserGuildRole> mUserGuildRole = new DependencyProperty<>(UserGuildRole.None);
    /**
     * Derived value, set only by updatePrivilegeState: true when either the guild role or the live
     * role reports isManager.
     */
    public final DependencyProperty<Boolean> mPrivilegeUser = new DependencyProperty<>(false);
    public ILoginModule mLoginModule;
    public IPushService mPush;

    /**
     * Scheduled by onLiveRoleChanged with the mute duration. When it fires, onMuteEnd lifts the
     * mute. resetRole and a non-popup role change cancel it, so a stale timer cannot clear a newer
     * state.
     */
    public DelayedTask mMutedTimer = new DelayedTask() {
        @Override
        public void execute() {
            onMuteEnd();
        }
    };

    /**
     * Builds the scene for the reported-message query from the current live ticket. The ticket's
     * sub-sid goes into lSid and its sid goes into lTid.
     */
    private RMessageScene createScene() {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        RMessageScene messageScene = new RMessageScene();
        messageScene.lPid = ticket.getPresenterUid();
        messageScene.lLiveId = ticket.getLiveId();
        messageScene.lSid = ticket.getSubSid();
        messageScene.lTid = ticket.getSid();
        return messageScene;
    }

    /**
     * Caches the login module on first use and compares its uid with the given one. Used to skip
     * notices that concern other users.
     */
    private boolean isMine(long uid) {
        if (mLoginModule == null) {
            mLoginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        }

        return mLoginModule.getUid() == uid;
    }

    private boolean isThisChannel(long sSubsId) {
        if (mChannelModule == null) {
            mChannelModule = ServiceCenter2.getService(ILiveInfoModule.class);
        }
        ILiveTicket info = mChannelModule.getLiveInfo();
        return info.getSubSid() == sSubsId;
    }

    private boolean isThisPresenter(long presenterUid) {
        if (mChannelModule == null) {
            mChannelModule = ServiceCenter2.getService(ILiveInfoModule.class);
        }

        ILiveTicket info = mChannelModule.getLiveInfo();
        return info.getPresenterUid() == presenterUid;
    }

    /**
     * A null response means the query failed: it is logged and the guild role is left unchanged. A
     * response without a card is treated as position 0, and the result is whatever
     * UserGuildRole.parse(0) yields. Either non-null case then recomputes the privilege flag.
     */
    private void onEnterGuildNotice(GetGuildCardRsp rsp, String from) {
        if (rsp == null) {
            KLog.error(TAG, "[GuildRole] error ： %s", from);
            return;
        }

        if (rsp.tCard == null) {
            onGuildRoleChanged(0, from);
        } else {
            onGuildRoleChanged(rsp.tCard.iPos, from);
        }

        updatePrivilegeState();
    }

    /**
     * Applies the notice only if it is for this user and this sub-channel, so notices for another
     * room are dropped. eventValid is passed as true, so the live role is always replaced here. A
     * missing tRoleStatuInfo therefore passes null into UserLiveRole.parse.
     */
    private void onEnterLiveRoleNotice(AuditorEnterLiveNotice notice, String from) {
        if (notice == null) {
            KLog.error(TAG, "[LiveRole] error : %s", from);
            return;
        }

        if (isMine(notice.lUid) && isThisChannel(notice.lSubcid)) {
            //room enter
            AuditorRoleControlInfo tRoleStatuInfo = notice.tRoleStatuInfo;
            onLiveRoleChanged(tRoleStatuInfo != null ? tRoleStatuInfo.tRole : null, true,
                    notice.iSendMessagePopUpAmtTime, notice.sSendMessageTips,
                    notice.bSendMessagePopUp, from);

            updatePrivilegeState();
        }
    }

    private void onGuildRoleChanged(int pos, String from) {
        UserGuildRole role = UserGuildRole.parse(pos);
        mUserGuildRole.set(role);
        KLog.info(TAG, "[GuildRole] : %s(%d) from %s", role.getDesc(), pos, from);
    }

    /**
     * Notices from another presenter's room are only logged. For this room, the system tip is
     * broadcast as a RoleChangeNotice when bPopUp is set. The user's own role and mute state are
     * touched only when the notice names this user.
     */
    private void onLiveRoleChangeNotice(AuditorRoleChangeNotice notice) {
        if (notice == null) {
            return;
        }

        if (isThisPresenter(notice.lPid)) {
            if (notice.bPopUp) {
                ArkUtils.send(new RoleChangeNotice(notice.sSystemTips));
                KLog.info(TAG, "[RoleBroadcast] %s", notice.sSystemTips);
            } else {
                KLog.info(TAG, "[DiscardBroadcast] %s", notice.sSystemTips);
            }

            if (isMine(notice.lUid)) {
                // Example: iType 3 gives 3 & 1 == 1, so the role is applied. iType 2 gives 0, so
                // eventValid is false and the current role is kept, while the mute fields are
                // still applied.
                boolean popupState = notice.tRoleStatu != null && (notice.tRoleStatu.iType & ROLE_INFO) == ROLE_INFO;
                onLiveRoleChanged(popupState ? notice.tRoleStatu.tRole : null, popupState,
                        notice.iSendMessagePopUpAmtTime, notice.sSendMessageTips, notice.bSendMessagePopUp, "onLivePush");

                updatePrivilegeState();
            }
        } else {
            KLog.error(TAG, "[SomewhereBroadcast] %s", notice.sSystemTips);
        }
    }

    /**
     * Mute state is written onto the UserLiveRole object currently held by mUserLiveRole by
     * mutating it in place, not by setting a new value. When eventValid is false, that object is
     * the one from before the call.
     */
    private void onLiveRoleChanged(@Nullable AuditorRoleInfo role, boolean eventValid, int muteDuration, String muteTips, boolean popup, String from) {
        KLog.info(TAG, "onLiveRoleChanged parse %s, from %s", role == null ? "null" : role.iRole, from);

        if (eventValid) {
            mUserLiveRole.set(UserLiveRole.parse(role));
        }

        UserLiveRole liveRole = mUserLiveRole.get();
        liveRole.setMuted(popup);
        // A popup starts or restarts the mute. It stores the tips and schedules the timer for
        // muteDuration, which the log labels as seconds. Otherwise the tips are cleared and any
        // pending timer is cancelled.
        if (popup) {
            mMutedTips.set(muteTips);
            mMutedTimer.schedule(muteDuration);
            KLog.info(TAG, "[LiveRole] : %s(%d),secs=%ds, from %s", liveRole.getDesc(), liveRole.getNewValueType(), muteDuration, from);
        } else {
            mMutedTips.set(null);
            mMutedTimer.cancel();
            KLog.info(TAG, "[LiveRole] : %s(%d) but refused for secs=%ds, from %s", liveRole.getDesc(), liveRole.getNewValueType(), muteDuration, from);
        }
    }

    /**
     * Timer callback that undoes only the mute part of a role change. The role itself stays as it
     * was.
     */
    private void onMuteEnd() {
        mMutedTips.set(null);
        mUserLiveRole.get().setMuted(false);
        KLog.info(TAG, "[LiveRole] onMutedEnd");
    }

    /**
     * Runs the request immediately and returns it so the caller can register it with the live-info
     * module. Both outcomes go through onEnterGuildNotice, and errors pass null so the guild role
     * stays unchanged.
     */
    private HttpFunction queryGuildRole(long presenterUid) {
        GetGuildCardReq req = new GetGuildCardReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;

        WupFunction.GuildUiWupFunction.getGuildCard function = new WupFunction.GuildUiWupFunction.getGuildCard(req) {
            @Override
            public void onResponse(GetGuildCardRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                onEnterGuildNotice(rsp, "EnterGuildQuery");
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                onEnterGuildNotice(null, "EnterGuildQuery");
            }
        };

        function.execute();
        return function;
    }

    /**
     * Builds the request from the current live ticket rather than from any dispatched info. Errors
     * reach onEnterLiveRoleNotice as null, which only logs.
     */
    private HttpFunction queryLiveRole() {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        GetAuditorRoleReq req = new GetAuditorRoleReq();
        req.lTid = ticket.getSid();
        req.lSubcid = ticket.getSubSid();
        req.lPresenterUid = ticket.getPresenterUid();
        GameLiveWupFunction.getAuditorRole function = new GameLiveWupFunction.getAuditorRole(req) {
            @Override
            public void onResponse(AuditorEnterLiveNotice rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                onEnterLiveRoleNotice(rsp, "EnterLiveQuery");
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                onEnterLiveRoleNotice(null, "EnterLiveQuery");
            }
        };

        function.execute();
        return function;
    }

    /**
     * Cancels the timer first so a pending onMuteEnd cannot act after the reset. Each property
     * then returns to its declared default.
     */
    private void resetRole() {
        mMutedTimer.cancel();
        mMutedTips.reset();
        mUserLiveRole.reset();
        mUserGuildRole.reset();
        mPrivilegeUser.reset();
    }

    /**
     * isManualTrigger is true only on the live-info dispatch path. In that case both requests are
     * registered under the presenter uid. When the user is not logged in, no query is sent.
     */
    private void tryQueryUserRole(boolean isManualTrigger, ILiveInfo liveInfo, boolean isLogin) {
        if (isLogin) {
            HttpFunction liveRole = queryLiveRole();
            if (isManualTrigger) {
                ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveInfo.getPresenterUid(), liveRole);
            }

            HttpFunction guildRole = queryGuildRole(liveInfo.getPresenterUid());
            if (isManualTrigger) {
                ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveInfo.getPresenterUid(), guildRole);
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "user not login");
            }
        }
    }

    /**
     * The user counts as privileged if either source makes them a manager. Example: a guild
     * manager with a normal live role still gets true.
     */
    private void updatePrivilegeState() {
        if (mUserGuildRole.get().isManager()
                || mUserLiveRole.get().isManager()) {

            KLog.info(TAG, "[-----------[Manager]---------]");
            mPrivilegeUser.set(true);
        } else {
            KLog.info(TAG, "[---------[Non-Manager]---------]");
            mPrivilegeUser.set(false);
        }
    }

    @Override
    public <V> void bindManagerPrivilege(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, mPrivilegeUser, binder);
    }

    @Override
    public <V> void bindUserRole(V view, ViewBinder<V, UserLiveRole> binder) {
        BindingHelper.bindingView(view, mUserLiveRole, binder);
    }

    /**
     * iMutedAction is always 1 here. The outcome is posted as a MuteResult: a failure carries
     * false and an empty message, and a success carries true and the server's sMsg.
     */
    public void blackUser(final long uid, final long presenterUid, int iMutedTime, int iComeFromType) {
        MuteRoomUserReq req = new MuteRoomUserReq();
        req.lUid = uid;
        req.lPresenterUid = presenterUid;
        req.iMutedTime = iMutedTime;
        req.iMutedAction = 1;
        req.iComeFromType = iComeFromType;

        new GameLiveWupFunction.muteRoomUser(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "blackUser,uid:%s,presenter uid:%s", uid, presenterUid);
                ArkUtils.send(new MuteResult(false, ""));
            }

            @Override
            public void onResponse(MuteRoomUserRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "blackUser,uid:%s,presenter uid:%s,result:%s", uid, presenterUid, rsp.sMsg);
                ArkUtils.send(new MuteResult(true, rsp.sMsg));
            }
        }.execute();
    }

    @Override
    public String getMutedTips() {
        return mMutedTips.get();
    }

    @Override
    public void getReportedMessageList() {
        GetRMessageListReq req = new GetRMessageListReq();
        req.tScene = createScene();

        new WupFunction.MobileUiWupFunction.getReportedMessages(req) {
            @Override
            public void onResponse(GetRMessageListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "query reported list success");
                }

                ArkUtils.send(new ReportedListResult(true, rsp.vReportedMessages));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                KLog.error(TAG, "query reported list failed");
                ArkUtils.send(new ReportedListResult(false, null));
            }
        }.execute();
    }

    @Override
    public int getRoomManagerRoleNewValueType() {
        return mUserLiveRole.get().getNewValueType();
    }

    @Override
    public UserGuildRole getUserGuildRole() {
        return mUserGuildRole.get();
    }

    @Override
    public void getUserType(final long uid, final long presenterUid) {
        GetUserTypeReq req = new GetUserTypeReq();
        req.lUid = uid;
        req.lPresenterUid = presenterUid;

        // The result is posted as a GetUserTypeResult event. Only a successful response fills in the
        // uid fields and the type.
        new GameLiveWupFunction.GetUserType(req){
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getUserType error,uid:%s,presenter uid:%s", uid, presenterUid );
                ArkUtils.send(new GetUserTypeResult(false));
            }

            @Override
            public void onResponse(GetUserTypeRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "getUserType,uid:%s,presenter uid:%s,type:%s", uid, presenterUid, rsp.iType );
                final GetUserTypeResult state = new GetUserTypeResult(true);
                state.uid = rsp.lUid;
                state.presenterUid = rsp.lPresenterUid;
                state.userType = rsp.iType;
                ArkUtils.send(state);
            }
        }.execute();
    }

    @Override
    public boolean isPrivilegeUser() {
        return mPrivilegeUser.get();
    }

    @Override
    public boolean isRoomManager() {
        return mUserLiveRole.get().isManager();
    }

    public boolean isSlideReportEnabled() {
        return mSlideReportEnabled;
    }

    @Override
    public boolean isUserMuted() {
        return mUserLiveRole.get().isMuted();
    }

    /**
     * Each cmd casts data to the class registered for it in onStart. Command 1025000 forwards a
     * bare ReportNotice and ignores its payload. Command 10044 narrows iNewPos to int before
     * parsing the guild role. Unknown commands are ignored.
     */
    @Override
    public void onCastPush(int cmd, Object data) {
        switch (cmd) {
            case 1025000:
                ArkUtils.send(new ReportNotice());
                break;
            case 10044: {
                GuildPosNotice notice = (GuildPosNotice) data;
                onGuildRoleChanged((int) notice.iNewPos, "OnLivePush");

                updatePrivilegeState();
                break;
            }

            case 10040: {
                AuditorEnterLiveNotice notice = (AuditorEnterLiveNotice) data;
                onEnterLiveRoleNotice(notice, "EnterLivePush");
                break;
            }

            case 10041: {
                AuditorRoleChangeNotice notice = (AuditorRoleChangeNotice) data;
                onLiveRoleChangeNotice(notice);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Flag mapping: null or "" gives true, "1" gives true, and any other value, for example "0",
     * gives false. A null result leaves the current setting untouched.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }

        String flag = result.get("MobileBarrageReportEnabled");
        mSlideReportEnabled = TextUtils.isEmpty(flag) || TextUtils.equals(flag, "1");

        KLog.info(TAG, "onDynamicConfig slide report config : %b, flag = %s", mSlideReportEnabled, flag);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        resetRole();
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        tryQueryUserRole(true, event.liveInfo, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin());
    }

    @Subscribe
    public void onLoginSuccess(LoginResult result) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.isLiveInfoArrived()) {
            tryQueryUserRole(false, liveInfo, true);
        }
    }

    @Subscribe
    public void onLogout(EventLogin.LoginOut logout) {
        resetRole();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resolved once and kept. onStop depends on this field having been set here.
        if (mPush == null) mPush = ServiceCenter2.getService(ITransmitService.class).pushService();

        mPush.regCastProto(this, 1025000, RMessageNotify.class);//user report push
        mPush.regCastProto(this, 10044, GuildPosNotice.class);//guild position push
        mPush.regCastProto(this, 10040, AuditorEnterLiveNotice.class);
        mPush.regCastProto(this, 10041, AuditorRoleChangeNotice.class);

        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "公屏举报：PubReportModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        mPush.unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    @Override
    public <V> void unbindManagerPrivilege(V view) {
        BindingHelper.unbinding(view, mPrivilegeUser);
    }

    @Override
    public <V> void unbindUserRole(V view) {
        BindingHelper.unbinding(view, mUserLiveRole);
    }
}
