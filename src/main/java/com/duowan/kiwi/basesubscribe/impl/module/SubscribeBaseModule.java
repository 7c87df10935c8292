/*
 * A service that manages the logged-in user's subscriptions to anchors. It sends add and remove
 * requests, fetches status, fans and subscription lists, and keeps the results in the shared
 * SubscribeState2 singleton that views bind to. Network replies arrive on request callbacks and
 * become event-bus events through ArkUtils. Status and count for the watched anchor change only
 * when the uid matches ILiveSubscribeModule's current presenter. onStart registers two push types
 * and loads the user's data. Login, logout and login-failure events reload or reset that data
 * through updateProperties.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetNewFansListReq;
import com.duowan.HUYA.GetNewFansListRsp;
import com.duowan.HUYA.GetUserHDAvatarReq;
import com.duowan.HUYA.GetUserHDAvatarRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.SubscribeInform;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.SubscribeToListReq;
import com.duowan.HUYA.SubscribeToUserListRsp;
import com.duowan.HUYA.Subscriber;
import com.duowan.HUYA.SubscriberListReq;
import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserWeekRankListReq;
import com.duowan.HUYA.UserWeekRankListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeLivingTipModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeNewGuideMgr;
import com.duowan.kiwi.basesubscribe.api.callback.ISubscribeStatusCallback;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.model.LastSubscribeUser;
import com.duowan.kiwi.basesubscribe.api.model.SubscribeCountInfo;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.basesubscribe.impl.ui.NotLivingSubscribePopup;
import com.duowan.kiwi.basesubscribe.impl.ui.SubscribeGuideFragment;
import com.duowan.kiwi.basesubscribe.impl.ui.SubscribePopup;
import com.duowan.kiwi.basesubscribe.impl.ui.SubscribeStatePresenter;
import com.duowan.kiwi.basesubscribe.impl.util.UnSubscribeUtil;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;
import com.duowan.sdk.WupAdapter;
import com.duowan.sdk.def.Json;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.AppUtils3;
import app.core.BindingHelper;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeNewGuideManager;
import app.core.SubscribeNewGuideModule;
import app.core.SubscribeSearch;
import app.core.SubscribeState2;
import app.core.VideoNameFormatter;

@Service
public class SubscribeBaseModule extends AbsXService implements ISubscribeBaseModule, IPushWatcher {
    public static final int ANCHOR_TYPE = 2;
    public static final int ITYPE = 1;
    public static final String TAG = "SubscribeBaseModule";
    public SubscribeLivingTipModule mSubscribeLivingTipModule;
    public SubscribeSearch mSubscribeSearch;
    public SearchNative mSearchNative = new SearchNative();
    /**
     * Uids shown in recommendations. The set is cleared on login and logout, and
     * getRecommendExposedUid hands out a copy in a new ArrayList, so callers cannot change the
     * set.
     */
    public Set<Long> mRecommendExposedUid = new HashSet();
    /**
     * Created in onStart only when the dynamic config key_use_subscribe_new_guide is true. While
     * it is null, showSubscribeNewGuidePopup returns null and getSubscribeNewGuideMgr returns a
     * plain SubscribeNewGuideManager.
     */
    public SubscribeNewGuideModule subscribeNewGuideModule = null;
    /**
     * Compared with WupError.mCode to report week-list, fans-list and subscribe-list failures as a
     * no-privacy reason instead of a generic failure.
     */
    public final int NO_PRIVACY_CODE = 905;

    /**
     * Creates the tip module once and binds its presenter. getSubscribeLivingTipModule calls this
     * first, so it does not return null.
     */
    private void startSubscribeLivingTipModule() {
        if (this.mSubscribeLivingTipModule == null) {
            this.mSubscribeLivingTipModule = new SubscribeLivingTipModule(this);
            this.mSubscribeLivingTipModule.bindPresenter();
        }
    }

    private void startSubscribeNewGuideModule() {
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_use_subscribe_new_guide", false)) {
            return;
        }
        if (this.subscribeNewGuideModule == null) {
            this.subscribeNewGuideModule = new SubscribeNewGuideModule();
        }
    }

    /**
     * Release leaves the field set, so a later startSubscribeLivingTipModule finds it non-null and
     * neither recreates nor rebinds it.
     */
    private void stopSubscribeLivingTipModule() {
        SubscribeLivingTipModule subscribeLivingTipModule = this.mSubscribeLivingTipModule;
        if (subscribeLivingTipModule != null) {
            subscribeLivingTipModule.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startSubscribeLivingTipModule();
        startSubscribeNewGuideModule();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Both registrations route to onCastPush, with the class given here as the payload type
        // that onCastPush casts to.
        pushService.regCastProto(this, 3102, SubscribeInfoNotice.class);
        pushService.regCastProto(this, 3140, SubscribeInform.class);
        // Runs last, after the helper modules exist. When logged in it loads the new-fans count
        // and subscribe list; when logged out it resets the store.
        updateProperties();
    }

    /**
     * Drops a null notice or payload. Otherwise the count goes through setAnchorSubscribeCount,
     * which ignores negatives and sends SubscribeCountUpdate, and the uid/count pair is stored as
     * count info for views bound to it.
     */
    private void onSubscribeCountResp(SubscribeInfoNotice subscribeInfoNotice) {
        if (subscribeInfoNotice == null) {
            return;
        }
        Json.SubscribeInfoNotice data = subscribeInfoNotice.getData();
        if (data == null) {
            KLog.error(TAG, "onSubscribeCountResp() subscribeInfoNotice == null ");
            return;
        }
        // The pid is read with longValue, so the full uid reaches the stored count info.
        long uid = data.pid.longValue();
        int subscribeCount = data.subscribeCount;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSubscribeCountResp, (uid, cnt) = (%d, %d)", Long.valueOf(uid), Integer.valueOf(subscribeCount));
        }
        setAnchorSubscribeCount(subscribeCount);
        getSubscribeStore().getGameLiveSubscribeCountInfo().set(new SubscribeCountInfo(uid, subscribeCount));
    }

    /**
     * Refreshes the new-fans list when the logged-in user is the target, then forwards the whole
     * inform as SubscribeInformNotify through ArkUtils.call.
     */
    private void onSubscribedInform(SubscribeInform subscribeInform) {
        KLog.info(TAG, "[onSubscribedInform] subscribeInform: " + subscribeInform);
        if (subscribeInform == null) {
            KLog.info(TAG, "onSubscribedInform is null");
            return;
        }
        long toUid = subscribeInform.lToUid;
        long fromUid = subscribeInform.lFromUid;
        queryNewFansListIfNeed(subscribeInform.iAction, toUid, fromUid);
        ArkUtils.call(new SubscribeCallback.SubscribeInformNotify(subscribeInform));
    }

    /**
     * Requests page 0 of the logged-in user's fans through getSubscribeInfoList and does nothing
     * when logged out.
     */
    private void prefetchFansList() {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getSubscribeInfoList(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), 0);
        }
    }

    /**
     * Only a notice aimed at the logged-in user triggers queryNewFansList, without clearing and
     * flagged as coming from a notify. A notice for someone else is ignored, and while logged out
     * the new-fans number is reset. Example: logged in as 42, toUid 42 queries and toUid 7 does
     * nothing.
     */
    private void queryNewFansListIfNeed(int action, long toUid, long fromUid) {
        KLog.info(TAG, "iAction" + action + " lToUid: " + toUid + " lFromUid: " + fromUid);
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            long uid = loginModule.getUid();
            if (uid == toUid) {
                queryNewFansList(uid, false, true);
                return;
            }
            return;
        }
        getSubscribeStore().getNewFansNumber().reset();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSubscribeLivingTipModule();
    }

    // 3102 carries subscribe count notices, 3140 subscribe informs (see onStart)
    @Override
    public void onCastPush(int type, Object obj) {
        // Any other type is ignored. Each cast relies on the class registered for that type in
        // onStart.
        if (type != 3102) {
            if (type == 3140) {
                onSubscribedInform((SubscribeInform) obj);
                return;
            }
            return;
        }
        onSubscribeCountResp((SubscribeInfoNotice) obj);
    }

    /**
     * The one place that aligns the store with login state. Logged in, it queries new fans without
     * clearing and fetches the subscribe list from the network only. Logged out, it resets the
     * user count and new-fans number and empties both the stored subscribe list and the search
     * pool.
     */
    private void updateProperties() {
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            long uid = loginModule.getUid();
            queryNewFansList(uid, false, false);
            getMySubscribeInfoList(uid, false);
            return;
        }
        getSubscribeStore().getUserSubscribeCount().reset();
        getSubscribeStore().getNewFansNumber().reset();
        getSubscribeStore().setMySubscribeList(new ArrayList());
        getSubscribeSearch().buildAllGameSearchPool(new ArrayList());
    }

    /**
     * Each bind attaches a view to one observable property in the store through BindingHelper. The
     * matching unBind method detaches the same object from that same property.
     */
    @Override
    public <V> void bindSubscribeCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, getSubscribeStore().getGameLiveSubscribeCount(), viewBinder);
    }

    @Override
    public <V> void bindSubscribeCountInfo(V v, ViewBinder<V, SubscribeCountInfo> viewBinder) {
        BindingHelper.bindingView(v, getSubscribeStore().getGameLiveSubscribeCountInfo(), viewBinder);
    }

    @Override
    public <V> void bindSubscribeStatus(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, getSubscribeStore().getGameLiveSubscribeStatus(), viewBinder);
    }

    @Override
    public <V> void bindNewFansNumber(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, getSubscribeStore().getNewFansNumber(), viewBinder);
    }

    @Override
    public <V> void bindLastSubscribeUser(V v, ViewBinder<V, LastSubscribeUser> viewBinder) {
        BindingHelper.bindingView(v, getSubscribeStore().getLastSubscribeUserInfo(), viewBinder);
    }

    @Override
    public void unBindSubscribeCount(Object obj) {
        BindingHelper.unbinding(obj, getSubscribeStore().getGameLiveSubscribeCount());
    }

    @Override
    public void unBindSubscribeCountInfo(Object obj) {
        BindingHelper.unbinding(obj, getSubscribeStore().getGameLiveSubscribeCountInfo());
    }

    @Override
    public void unBindSubscribeStatus(Object obj) {
        BindingHelper.unbinding(obj, getSubscribeStore().getGameLiveSubscribeStatus());
    }

    @Override
    public void unBindNewFansNumber(Object obj) {
        BindingHelper.unbinding(obj, getSubscribeStore().getNewFansNumber());
    }

    @Override
    public <V> void unBindLastSubscribeUser(Object obj) {
        BindingHelper.unbinding(obj, getSubscribeStore().getLastSubscribeUserInfo());
    }

    @Override
    public boolean isSubscribeCountDefault() {
        return getSubscribeStore().getGameLiveSubscribeCount().isDefault();
    }

    @Override
    public boolean isSubscribeStatusDefault() {
        return getSubscribeStore().getGameLiveSubscribeStatus().isDefault();
    }

    @Override
    public int getAnchorSubscribeCount() {
        // Reads the same store value as getSubscribedCount.
        return getSubscribeStore().getGameLiveSubscribeCount().get().intValue();
    }

    @Override
    public void resetAnchorSubscribeCount() {
        // Both the plain count and the uid/count info are reset, so views bound to either fall
        // back to defaults.
        getSubscribeStore().getGameLiveSubscribeCount().reset();
        getSubscribeStore().getGameLiveSubscribeCountInfo().reset();
    }

    @Override
    public void setAnchorSubscribeCount(int count) {
        // A negative count is ignored entirely: no store write and no SubscribeCountUpdate event.
        if (count < 0) {
            return;
        }
        getSubscribeStore().setGameLiveSubscribeCount(count);
        ArkUtils.send(new SubscribeCallback.SubscribeCountUpdate(count));
    }

    @Override
    public void setHasChange(boolean hasChange) {
        // Writes the flag that isSubscribeStateChanged reads and clears. The success paths set it
        // to true.
        getSubscribeStore().setFetching(hasChange);
    }

    @Override
    public void resetSubscribeStatus() {
        getSubscribeStore().getGameLiveSubscribeStatus().reset();
    }

    @Override
    public void setGameLiveSubscribeStatus(int status) {
        // Writes the status directly, without the current-presenter check that setSubscribeStatus
        // makes.
        getSubscribeStore().getGameLiveSubscribeStatus().set(status);
    }

    @Override
    public int getGameLiveSubscribeStatus() {
        return getSubscribeStore().getGameLiveSubscribeStatus().get().intValue();
    }

    @Override
    public int getSubscribedCount() {
        return getSubscribeStore().getGameLiveSubscribeCount().get().intValue();
    }

    @Override
    public int getUserSubscribeCount() {
        return getSubscribeStore().getUserSubscribeCount().get().intValue();
    }

    /**
     * Applies only to the anchor currently shown. uid must equal ILiveSubscribeModule's current
     * presenter uid, which is taken as 0 when that service is missing. Example: with presenter
     * 100, uid 100 sets both the count and the info, while uid 200 is only logged.
     */
    @Override
    public void setSubscribeCount(int count, long uid) {
        ILiveSubscribeModule iLiveSubscribeModule = ServiceCenter2.getService(ILiveSubscribeModule.class);
        long currentPresenterUid = iLiveSubscribeModule == null ? 0L : iLiveSubscribeModule.getCurrentPresenterUid();
        if (uid == currentPresenterUid) {
            setAnchorSubscribeCount(count);
            getSubscribeStore().setGameLiveSubscribeCountInfo(new SubscribeCountInfo(uid, count));
            return;
        }
        KLog.info(TAG, "setSubscribeCount currentPid: " + currentPresenterUid + " uid: " + uid);
    }

    @Override
    public void setSubscribeFromManual(boolean fromManual) {
        // The from-manual flag is kept in the store's initialized field, which
        // isSubscribeFromManual reads back.
        getSubscribeStore().setInitialized(fromManual);
    }

    @Override
    public LastSubscribeUser getLastSubscribeUser() {
        return getSubscribeStore().getLastSubscribeUserInfo().get();
    }

    @Override
    public void setLastSubscribeUser(long uid, boolean fromLive) {
        // Non-positive uids are ignored, so a zero or negative id never replaces the last
        // subscribed user.
        if (uid <= 0) {
            return;
        }
        getSubscribeStore().getLastSubscribeUserInfo().set(new LastSubscribeUser(uid, fromLive));
    }

    @Override
    public void setUserSubscribeCount(int count) {
        // Negative counts are stored as 0; for example, a decrement from 0 gives -1 and 0 is
        // stored.
        if (count < 0) {
            count = 0;
        }
        getSubscribeStore().setUserSubscribeCount(count);
    }

    @Override
    public void queryNewFansList() {
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        // Does nothing when logged out.
        if (loginModule.isLogin()) {
            queryNewFansList(loginModule.getUid(), false, false);
        }
    }

    /**
     * With clear set for the logged-in user's own uid, the local new-fans number is reset before
     * the request is sent, and bClear asks the server to clear too. Success and failure events are
     * sent for any uid.
     */
    @Override
    public void queryNewFansList(final long uid, final boolean clear, final boolean isFromNotify) {
        final UserId userId = WupHelper.getUserId();
        KLog.info(TAG, "[queryNewFansList] userId: " + userId + "uid: " + uid + " bClear: " + clear);
        if (clear && userId != null && uid == userId.lUid) {
            getSubscribeStore().getNewFansNumber().reset();
        }
        GetNewFansListReq getNewFansListReq = new GetNewFansListReq();
        getNewFansListReq.tId = userId;
        getNewFansListReq.lUid = uid;
        getNewFansListReq.bClear = clear;
        new KiwiUserUiWupFunction.GetNewFansList(getNewFansListReq) {
            @Override
            public int getMaxRetryTimes() {
                // No retries, so a failure is reported once through GetNewFansListFailed.
                return 0;
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryNewFansList] onError fromCache: " + fromCache + " error: " + dataException);
                ArkUtils.send(new SubscribeCallback.GetNewFansListFailed(uid, SubscribeCallback.ResponseFailedReason.FAILED));
            }

            @Override
            public void onResponse(GetNewFansListRsp getNewFansListRsp, boolean fromCache) {
                super.onResponse(getNewFansListRsp, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryNewFansList] onResponse fromCache: " + fromCache + " response: " + getNewFansListRsp);
                if (getNewFansListRsp == null) {
                    ArkUtils.send(new SubscribeCallback.GetNewFansListFailed(uid, SubscribeCallback.ResponseFailedReason.NULL));
                    return;
                }
                ArrayList<Long> fansUids = getNewFansListRsp.vFansUids;
                // Only a non-clearing response for the user's own uid stores the returned fans
                // count. Example: 3 uids in vFansUids stores 3, and a clearing call leaves the
                // number at its reset value.
                if (fansUids != null && !clear && userId != null && uid == userId.lUid) {
                    SubscribeBaseModule.this.getSubscribeStore().setNewFansNumber(fansUids.size());
                }
                ArkUtils.send(new SubscribeCallback.GetNewFansListSuccess(uid, getNewFansListRsp.vFansUids, isFromNotify));
            }
        }.execute();
    }

    /**
     * Results go out through ArkUtils.call. A null response is reported as GetUserHDAvatarFailed
     * with reason NULL, and an error as FAILED.
     */
    @Override
    public void queryUserHDAvatar(final long uid) {
        final UserId userId = WupHelper.getUserId();
        KLog.info(TAG, "uid: " + uid + " userId: " + userId);
        GetUserHDAvatarReq getUserHDAvatarReq = new GetUserHDAvatarReq();
        getUserHDAvatarReq.tId = userId;
        getUserHDAvatarReq.lUid = uid;
        new KiwiUserUiWupFunction.GetUserHDAvatar(getUserHDAvatarReq) {
            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryUserHDAvatar] onError fromCache: " + fromCache + " error: " + dataException);
                ArkUtils.call(new SubscribeCallback.GetUserHDAvatarFailed(SubscribeCallback.ResponseFailedReason.FAILED));
            }

            @Override
            public void onResponse(GetUserHDAvatarRsp getUserHDAvatarRsp, boolean fromCache) {
                super.onResponse(getUserHDAvatarRsp, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryUserHDAvatar] onResponse fromCache: " + fromCache + " response: " + getUserHDAvatarRsp);
                if (getUserHDAvatarRsp == null) {
                    ArkUtils.call(new SubscribeCallback.GetUserHDAvatarFailed(SubscribeCallback.ResponseFailedReason.NULL));
                } else {
                    ArkUtils.call(new SubscribeCallback.GetUserHDAvatarSuccess(uid, getUserHDAvatarRsp.sHDAvatar));
                }
            }
        }.execute();
    }

    /**
     * Nothing is sent and no event fires without a UserId. On success, the event carries the uid
     * from the response, not the requested one.
     */
    @Override
    public void queryRecentWeekContributionList(final long uid) {
        UserId userId = WupHelper.getUserId();
        if (userId == null) {
            KLog.info(TAG, "[queryRecentWeekContributionList] userId is null");
            return;
        }
        KLog.info(TAG, "[queryRecentWeekContributionList] userId: " + userId + " userId.lUid: " + uid);
        UserWeekRankListReq userWeekRankListReq = new UserWeekRankListReq();
        userWeekRankListReq.tUserId = userId;
        userWeekRankListReq.lUid = uid;
        new KiwiUserUiWupFunction.GetUserWeekRankList(userWeekRankListReq) {
            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryRecentWeekContributionList] onError fromCache: " + fromCache + " error: " + dataException);
                // Only an error whose cause is a WupError with NO_PRIVACY_CODE maps to NO_PRIVACY;
                // any other error, including one with no cause, maps to FAILED.
                if (dataException != null && dataException.getCause() != null && (dataException.getCause() instanceof WupError)) {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListFailed(((WupError) dataException.getCause()).mCode == SubscribeBaseModule.this.NO_PRIVACY_CODE ? SubscribeCallback.ResponseFailedReason.NO_PRIVACY : SubscribeCallback.ResponseFailedReason.FAILED));
                } else {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListFailed(SubscribeCallback.ResponseFailedReason.FAILED));
                }
            }

            @Override
            public void onResponse(UserWeekRankListRsp userWeekRankListRsp, boolean fromCache) {
                super.onResponse(userWeekRankListRsp, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[queryRecentWeekContributionList] onResponse fromCache: " + fromCache + " response: " + userWeekRankListRsp);
                if (userWeekRankListRsp == null) {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListFailed(SubscribeCallback.ResponseFailedReason.NULL));
                } else {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListSuccess(userWeekRankListRsp.lUid, userWeekRankListRsp.vItem));
                }
            }
        }.execute();
    }

    @Override
    public List<SubscriberStat> getPreFetchSubscribeList() {
        // Holds the list stored by the last own-uid subscribe list response, or the empty list set
        // by updateProperties when logged out.
        return getSubscribeStore().getMySubscribeList();
    }

    @Override
    public SubscriberListRsp getPreFetchFansList() {
        // Holds page 0 of the logged-in user's fans as stored by getFansList.
        return getSubscribeStore().getFansList().get();
    }

    @Override
    public int getNewFansNumber() {
        return getSubscribeStore().getNewFansNumber().get().intValue();
    }

    @Override
    public void getSubscribeList(long uid, boolean useCache) {
        getMySubscribeInfoList(uid, useCache);
    }

    /**
     * The store's request counter holds the uid of the list request in flight, and both result
     * handlers set it back to 0. Example: a call for 42 while 42 is loading is dropped, while a
     * call for 7 replaces the counter and is sent. uid 0 is never deduplicated.
     */
    @Override
    public void getMySubscribeInfoList(final long uid, boolean useCache) {
        if (uid != 0 && getSubscribeStore().getRequestCounter().get() == uid) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[getSubscribeList] is loading, cancel");
                return;
            }
            return;
        }
        UserId userId = WupHelper.getUserId();
        getSubscribeStore().setRequestCounter(uid);
        SubscribeToListReq subscribeToListReq = new SubscribeToListReq();
        subscribeToListReq.tId = userId;
        Subscriber subscriber = new Subscriber();
        subscriber.iType = 0;
        subscriber.sKey = String.valueOf(uid);
        subscribeToListReq.tFrom = subscriber;
        // The free-flow flag comes from IFreeFlowModule at request time.
        subscribeToListReq.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        new KiwiUserUiWupFunction.getSubscribeToUserList(subscribeToListReq) {
            @Override
            public void onError(DataException dataException) {
                SubscribeBaseModule.this.onGetSubscribeListFail(dataException, uid);
            }

            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }

            @Override
            public void onResponse(SubscribeToUserListRsp subscribeToUserListRsp, boolean fromCache) {
                super.onResponse(subscribeToUserListRsp, fromCache);
                SubscribeBaseModule.this.onGetSubscribeListSuccess(subscribeToUserListRsp, uid);
            }
        }.execute(useCache ? CacheType.CacheThenNet : CacheType.NetOnly);
    }

    @Override
    public ArrayList<Long> getRecommendExposedUid() {
        return new ArrayList<>(this.mRecommendExposedUid);
    }

    @Override
    public void addRecommendExposedUid(long uid) {
        CollectionUtils.add(this.mRecommendExposedUid, uid);
    }

    @Override
    public void clearRecommendExposedUid() {
        CollectionUtils.clear(this.mRecommendExposedUid);
    }

    /**
     * Forwards the profile response or error to the optional callback. Errors pass code 0 with the
     * exception's message.
     */
    @Override
    public void queryAnotherUserInfo(long uid, final DataCallback<GetUserProfileRsp> dataCallback) {
        GetUserProfileReq getUserProfileReq = new GetUserProfileReq();
        getUserProfileReq.lUid = uid;
        new KiwiUserUiWupFunction.getUserProFile(getUserProfileReq) {
            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                if (dataCallback != null) {
                    dataCallback.onErrorInner(0, dataException.getMessage(), false);
                }
            }

            @Override
            public void onResponse(GetUserProfileRsp getUserProfileRsp, boolean fromCache) {
                super.onResponse(getUserProfileRsp, fromCache);
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onResponseInner(getUserProfileRsp, fromCache);
                }
            }
        }.execute();
    }

    @Override
    public ISubscribePopup getSubscribePopup(Context context, ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        return new SubscribePopup(context, subscribePopupSourceType);
    }

    @Override
    public ISubscribePopup getNoLivingSubscribePopup(Context context, ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        return new NotLivingSubscribePopup(context, subscribePopupSourceType);
    }

    @Override
    public NodeFragment getSubscribeGuideFragment() {
        return new SubscribeGuideFragment();
    }

    @Override
    public void subscribe(long uid, String source) {
        subscribeWithUid(uid, source, (SubscribeCallback.ISubscribeCallBack) null);
    }

    @Override
    public ISubscribeStatePresenter getSubscribeStatePresenter(ISubscribeStateView iSubscribeStateView) {
        return new SubscribeStatePresenter(iSubscribeStateView);
    }

    /**
     * Created on first use and then reused. Subscribe list results rebuild its pool, and
     * subscribe, unsubscribe and push-toggle events update it.
     */
    public SubscribeSearch getSubscribeSearch() {
        if (this.mSubscribeSearch == null) {
            this.mSubscribeSearch = new SubscribeSearch(this);
        }
        return this.mSubscribeSearch;
    }

    /**
     * Every read and write goes to the same singleton, so this state is shared with anything else
     * that uses SubscribeState2.getInstance.
     */
    public SubscribeState2 getSubscribeStore() {
        return SubscribeState2.getInstance();
    }

    /**
     * Read and clear: it returns the flag and sets it to false, so only the first caller after a
     * change sees true.
     */
    @Override
    public boolean isSubscribeStateChanged() {
        boolean isFetching = getSubscribeStore().isFetching();
        getSubscribeStore().setFetching(false);
        return isFetching;
    }

    @Override
    public boolean isSubscribeFromManual() {
        return getSubscribeStore().isInitialized();
    }

    @Override
    public void getFansList(long uid, int page) {
        getFansList(uid, page, false);
    }

    @Override
    public void getSubscribeInfoList(long uid, int page) {
        getFansList(uid, page, false);
    }

    @Override
    public ISubscribeLivingTipModule getSubscribeLivingTipModule() {
        startSubscribeLivingTipModule();
        return this.mSubscribeLivingTipModule;
    }

    /**
     * A null callback means no search is run. The native searcher filters the cached search data
     * by keyword and searchCategoryInner groups the matches. The callback runs from the
     * ThreadUtils.runAsync task with FALSE as its second argument.
     */
    @Override
    public void searchSubscribe(final String keyword, final SubscribeCallback.CallBack<List<Reg>> callBack) {
        if (callBack == null) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(SubscribeBaseModule.this.getSubscribeSearch().searchCategoryInner(SubscribeBaseModule.this.mSearchNative.searchUsingGiveCacheData(SubscribeBaseModule.this.getSubscribeSearch().getSearchCacheData(), keyword)), Boolean.FALSE);
            }
        });
    }

    /**
     * Uses the formatted video name as the source and passes the report info along, with manual
     * false and no callback.
     */
    @Override
    public void subscribeFromVideo(long uid, long videoId, ReportInfoData reportInfoData) {
        subscribeWithUid(uid, false, reportInfoData, VideoNameFormatter.formatVideoName(videoId), null);
    }

    @Override
    public void subscribeWithUid(long uid, String source, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        subscribeWithUid(uid, false, source, iSubscribeCallBack);
    }

    @Override
    public void unSubscribe(long uid) {
        unSubscribeWithUid(uid, (SubscribeCallback.ISubscribeCallBack) null);
    }

    @Override
    public void unSubscribeWithUid(long uid, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        unSubscribeWithUid(uid, (ReportInfoData) null, iSubscribeCallBack);
    }

    /**
     * The shorter subscribe and unsubscribe overloads all lead here or to the uid-and-report-info
     * unSubscribeWithUid, filling missing values with false or null.
     */
    @Override
    public void subscribeWithUid(long uid, boolean manual, String source, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        subscribeWithUid(uid, manual, null, source, iSubscribeCallBack);
    }

    @Override
    public boolean unSubscribeOrShowAlert(Activity activity, long uid, boolean isAnchor) {
        return UnSubscribeUtil.unSubscribe(activity, uid, isAnchor);
    }

    @Override
    public void getSubscribeStatus(long uid) {
        getSubscribeStatus(uid, null);
    }

    @Override
    public int getSubscribeStatus() {
        return getSubscribeStore().getGameLiveSubscribeStatus().get().intValue();
    }

    @Override
    public PopupWindow showSubscribeNewGuidePopup(View view) {
        SubscribeNewGuideModule subscribeNewGuideModule = this.subscribeNewGuideModule;
        if (subscribeNewGuideModule != null) {
            return subscribeNewGuideModule.showGuidePopup(view);
        }
        return null;
    }

    @Override
    @NonNull
    public ISubscribeNewGuideMgr getSubscribeNewGuideMgr() {
        SubscribeNewGuideModule subscribeNewGuideModule = this.subscribeNewGuideModule;
        if (subscribeNewGuideModule != null) {
            return subscribeNewGuideModule.createGuideMgr();
        }
        return new SubscribeNewGuideManager();
    }

    /**
     * Login failure, login success and logout all rerun updateProperties on a background thread.
     * Success and logout also clear the recommend-exposed uids through the service lookup.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void loginFail(EventLogin.LoginFail eventLogin$LoginFail) {
        KLog.info(TAG, "loginFail");
        updateProperties();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void loginSuccess(LoginResult loginResult) {
        KLog.info(TAG, "loginSuccess");
        updateProperties();
        ServiceCenter2.getService(ISubscribeBaseModule.class).clearRecommendExposedUid();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void logoutSuccess(EventLogin.LoginOut eventLogin$LoginOut) {
        KLog.info(TAG, "logoutSuccess");
        updateProperties();
        ServiceCenter2.getService(ISubscribeBaseModule.class).clearRecommendExposedUid();
    }

    /**
     * Exceptions from updating the push state are logged and swallowed, so event delivery
     * continues.
     */
    @Subscribe
    public void onSubNotificationCheckChangeOpen(OpenLivePushEvent openLivePushEvent) {
        try {
            getSubscribeSearch().updateLivePushState(openLivePushEvent.uid, true);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Subscribe
    public void onSubNotificationCheckChangeOpenClocse(CloseLivePushEvent closeLivePushEvent) {
        try {
            getSubscribeSearch().updateLivePushState(closeLivePushEvent.uid, false);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail) {
        ServiceCenter2.getService(IHuyaReportModule.class).reportSubscribe(1, false, subscribeAnchorFail.mUid);
        KLog.info(this, "Subscribe---[onSubscribeFail]");
    }

    /**
     * Runs on the main thread; the search pool learns of the new subscription before the report is
     * sent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess subscribeAnchorSuccess) {
        getSubscribeSearch().onAnchorSubscribed(subscribeAnchorSuccess.mUid);
        ServiceCenter2.getService(IHuyaReportModule.class).reportSubscribe(1, true, subscribeAnchorSuccess.mUid);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUnSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail unSubscribeAnchorFail) {
        ServiceCenter2.getService(IHuyaReportModule.class).reportSubscribe(2, false, unSubscribeAnchorFail.mUid);
        ServiceCenter2.getService(IReportModule.class).event("Status/Live/UnSubscribe", "fail");
        if (ArkValue.debuggable()) {
            KLog.debug(this, "Subscribe---[onUnSubscribeFail]");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess unSubscribeAnchorSuccess) {
        KLog.info(this, "onUnSubscribeSuccess");
        getSubscribeSearch().onAnchorUnSubscribed(unSubscribeAnchorSuccess.mUid);
        ServiceCenter2.getService(IHuyaReportModule.class).reportSubscribe(2, true, unSubscribeAnchorSuccess.mUid);
        ServiceCenter2.getService(IReportModule.class).event("Status/Live/UnSubscribe", "success");
    }

    /**
     * Builds the add request with the target uid and source, and attaches the report info as JSON
     * under reportInfo when it is given. It hands the request to AddSubscribeTask with the
     * caller's UserId, and the task's runnables apply the result on the main thread.
     */
    @Override
    public void subscribeWithUid(long uid, boolean manual, ReportInfoData reportInfoData, String source, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "subscribe " + uid + " manual=" + manual);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        modRelationReq.lUid = uid;
        modRelationReq.sSource = source;
        if (reportInfoData != null) {
            HashMap hashMap = new HashMap();
            MapUtils.put(hashMap, "reportInfo", reportInfoData.toJson());
            modRelationReq.mpReportMetrics = hashMap;
        }
        UserId userId = WupHelper.getUserId();
        new AddSubscribeTask(this, modRelationReq, uid, manual, userId, iSubscribeCallBack).execute();
    }

    /**
     * Builds the request the same way as subscribeWithUid but also sets tId to the caller's
     * UserId. DelSubscribeTask applies the result.
     */
    @Override
    public void unSubscribeWithUid(final long uid, ReportInfoData reportInfoData, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unSubscribe " + uid);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        final UserId userId = WupHelper.getUserId();
        modRelationReq.lUid = uid;
        modRelationReq.tId = userId;
        if (reportInfoData != null) {
            HashMap hashMap = new HashMap();
            MapUtils.put(hashMap, "reportInfo", reportInfoData.toJson());
            modRelationReq.mpReportMetrics = hashMap;
        }
        new DelSubscribeTask(this, modRelationReq, uid, userId, iSubscribeCallBack).execute();
    }

    @Override
    public void getSubscribeStatus(long uid, final ISubscribeStatusCallback iSubscribeStatusCallback) {
        KLog.info(TAG, "getSubscribeStatus " + uid);
        // Non-positive uids are ignored. The request pairs a type-1 subscriber keyed by the
        // current user's uid with a type-2 activity keyed by the anchor uid.
        if (uid <= 0) {
            return;
        }
        final long pid = uid;
        com.duowan.HUYA.Activity activity = new com.duowan.HUYA.Activity();
        activity.iType = 2;
        activity.sKey = String.valueOf(uid);
        Subscriber subscriber = new Subscriber();
        subscriber.iType = 1;
        subscriber.sKey = String.valueOf(WupHelper.getUserId().lUid);
        new GameLiveWupFunction.getSubscribeStatus(subscriber, activity) {
            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[getSubscribeStatus] failed pid: " + pid + " error: " + dataException);
                // Errors reach listeners as SubscribeAnchoStatusrFail on the main thread; the
                // optional status callback is not called on failure.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new SubscribeCallback.SubscribeAnchoStatusrFail());
                    }
                });
            }

            @Override
            public void onResponse(final SubscribeStatusResp subscribeStatusResp, boolean fromCache) {
                super.onResponse(subscribeStatusResp, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[getSubscribeStatus] success pid: " + pid + " response: " + subscribeStatusResp);
                // State is applied on the main thread. setSubscribeStatus and setSubscribeCount
                // act only when pid is the current presenter, but both events are sent for any uid.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        SubscribeBaseModule.this.setSubscribeStatus(subscribeStatusResp.iStatus, pid, false);
                        SubscribeBaseModule.this.setSubscribeCount(subscribeStatusResp.iSubscribedCount, pid);
                        ArkUtils.send(new SubscribeCallback.SubscribeAnchorStatusSuccess(pid, subscribeStatusResp.iStatus, subscribeStatusResp.iSubscribedCount));
                        ISubscribeStatusCallback iSubscribeStatusCallback2 = iSubscribeStatusCallback;
                        if (iSubscribeStatusCallback2 != null) {
                            iSubscribeStatusCallback2.onSubscribeStatus(pid, subscribeStatusResp.iStatus, subscribeStatusResp.iSubscribedCount);
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Sends SubscribeAnchorFail on the bus, where this module's own onSubscribeFail handler
     * reports it.
     */
    final void sendSubscribeFailEvent(String errMsg, int errCode, long uid) {
        ArkUtils.send(new SubscribeCallback.SubscribeAnchorFail(uid, errCode, errMsg));
    }

    private void onGetSubscribeListSuccess(SubscribeToUserListRsp subscribeToUserListRsp, final long uid) {
        ArrayList<SubscriberStat> subscribers;
        // A response with a subscriber list sends the success event for any uid. Only the
        // logged-in user's own list updates the user count, the stored list and the search pool. A
        // null response or list sends the fail event with true.
        if (subscribeToUserListRsp != null && (subscribers = subscribeToUserListRsp.vSubscribers) != null) {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListSuccess(uid, subscribers));
            if (uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                final ArrayList<SubscriberStat> mySubscribers = subscribeToUserListRsp.vSubscribers;
                setUserSubscribeCount(mySubscribers.size());
                getSubscribeStore().setMySubscribeList(mySubscribers);
                getSubscribeSearch().buildAllGameSearchPool(mySubscribers);
            }
        } else {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(uid, true));
        }
        // Cleared in every outcome, so the next getMySubscribeInfoList for this uid is sent.
        getSubscribeStore().setRequestCounter(0L);
    }

    /**
     * Push payload type registered for 3102. It wraps the JSON notice that onSubscribeCountResp
     * reads.
     */
    public static class SubscribeInfoNotice extends WupAdapter<Json.SubscribeInfoNotice> {
    }

    /**
     * This has the same current-presenter guard as setSubscribeCount. fromManual is stored as the "from
     * manual" flag.
     */
    final void setSubscribeStatus(int status, long uid, boolean fromManual) {
        ILiveSubscribeModule iLiveSubscribeModule = ServiceCenter2.getService(ILiveSubscribeModule.class);
        long currentPresenterUid = iLiveSubscribeModule == null ? 0L : iLiveSubscribeModule.getCurrentPresenterUid();
        if (uid == currentPresenterUid) {
            getSubscribeStore().setInitialized(fromManual);
            getSubscribeStore().setGameLiveSubscribeStatus(status);
            return;
        }
        KLog.info(TAG, "setSubscribeStatus currentPid: " + currentPresenterUid + " uid: " + uid);
    }

    /**
     * Fetches one page of a uid's fans as NetOnly. Every page's result or failure is sent as an
     * event carrying its page number.
     */
    private void getFansList(final long uid, final int page, boolean z) {
        CacheType cacheType = CacheType.NetOnly;
        SubscriberListReq subscriberListReq = new SubscriberListReq();
        subscriberListReq.tId = WupHelper.getUserId();
        subscriberListReq.lUid = uid;
        subscriberListReq.iPage = page;
        new KiwiUserUiWupFunction.getSubscribeFromUserList(subscriberListReq) {
            @Override
            public String getCacheKey() {
                // The uid is appended to the base key so different users' lists do not share a
                // cache entry.
                return super.getCacheKey() + getRequest().lUid;
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[getFansList] onError fromCache: " + fromCache + " error: " + dataException);
                if (dataException != null && dataException.getCause() != null && (dataException.getCause() instanceof WupError)) {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(page, ((WupError) dataException.getCause()).mCode == SubscribeBaseModule.this.NO_PRIVACY_CODE ? SubscribeCallback.ResponseFailedReason.NO_PRIVACY : SubscribeCallback.ResponseFailedReason.FAILED));
                } else {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(page, SubscribeCallback.ResponseFailedReason.FAILED));
                }
            }

            @Override
            public boolean shouldUseCustomCache() {
                // Custom caching applies to the first page only.
                return page == 0;
            }

            @Override
            public void onResponse(SubscriberListRsp subscriberListRsp, boolean fromCache) {
                super.onResponse(subscriberListRsp, fromCache);
                KLog.info(SubscribeBaseModule.TAG, "[getFansList] onResponse fromCache: " + fromCache + " response: " + subscriberListRsp);
                if (subscriberListRsp == null) {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(page, SubscribeCallback.ResponseFailedReason.NULL));
                    return;
                }
                long listUid = uid;
                // Only page 0 of the logged-in user's own fans is kept for getPreFetchFansList.
                // Other users and later pages are only broadcast.
                if (listUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() && page == 0) {
                    SubscribeBaseModule.this.getSubscribeStore().setFansList(subscriberListRsp);
                }
                // subscriberListRsp is known to be non-null here.
                ArkUtils.send(new SubscribeCallback.GetFansListSuccess(subscriberListRsp.vSubscribers, subscriberListRsp.bHasMore, page));
            }
        }.execute(cacheType);
    }

    /**
     * Subscribes through an anonymous addSubscribe request instead of AddSubscribeTask. Results
     * are applied on the request's callback thread and manual is passed as false. When the parsed
     * error rsp is null, the callback is still called before the generic fail event.
     */
    @Override
    public void subscribe(long uid, String source, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "subscribe " + uid);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        modRelationReq.lUid = uid;
        modRelationReq.sSource = source;
        final UserId userId = WupHelper.getUserId();
        final long finalUid = uid;
        new KiwiUserUiWupFunction.addSubscribe(modRelationReq) {
            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                WupError wupError = AppUtils3.getWupError(dataException);
                ModRelationRsp checkErrorAndGetRsp = SubscribeBaseModule.this.checkErrorAndGetRsp(wupError);
                // The code stays -1 when there is no WupError, and the fail event still goes out
                // with the parsed message.
                int errCode = -1;
                if (checkErrorAndGetRsp == null) {
                    KLog.warn(SubscribeBaseModule.TAG, "subscribe-onError rsp is null");
                    if (iSubscribeCallBack != null) {
                        iSubscribeCallBack.onResponse(false, true, finalUid, null);
                    }
                    SubscribeBaseModule.this.sendSubscribeFailEvent("", -1, finalUid);
                    return;
                }
                if (iSubscribeCallBack != null) {
                    SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail = null;
                    if (wupError != null) {
                        subscribeAnchorFail = new SubscribeCallback.SubscribeAnchorFail(finalUid, wupError.mCode, checkErrorAndGetRsp.sMessage);
                    } else {
                        KLog.info(SubscribeBaseModule.TAG, "subscribe-wuError  is null");
                    }
                    iSubscribeCallBack.onResponse(false, true, finalUid, subscribeAnchorFail);
                }
                String errMsg = checkErrorAndGetRsp.sMessage;
                if (wupError != null) {
                    errCode = wupError.mCode;
                }
                SubscribeBaseModule.this.sendSubscribeFailEvent(errMsg, errCode, finalUid);
            }

            @Override
            public void onResponse(ModRelationRsp modRelationRsp, boolean fromCache) {
                super.onResponse(modRelationRsp, fromCache);
                SubscribeBaseModule.this.setSubscribeStatus(1, finalUid, false);
                SubscribeBaseModule subscribeBaseModule = SubscribeBaseModule.this;
                subscribeBaseModule.setSubscribeCount(subscribeBaseModule.getSubscribedCount() + 1, finalUid);
                SubscribeBaseModule subscribeBaseModule2 = SubscribeBaseModule.this;
                subscribeBaseModule2.setUserSubscribeCount(subscribeBaseModule2.getUserSubscribeCount() + 1);
                SubscribeBaseModule.this.setLastSubscribeUser(finalUid, true);
                ArkUtils.send(new SubscribeCallback.SubscribeAnchorSuccess(finalUid, modRelationRsp.iNewRelation));
                ArkUtils.send(new SubscribeCallback.UserRelationChanged(finalUid, userId.lUid, modRelationRsp.iNewRelation));
                SubscribeBaseModule.this.getSubscribeStore().setFetching(true);
                ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(true, true, finalUid, null);
                }
            }
        }.execute();
    }

    /**
     * Unsubscribes through an anonymous delSubscribe request built from the uid alone, with
     * results applied on the request's callback thread. Unlike DelSubscribeSuccessRunnable, its
     * success path sends no SubscribeStatusUpdate event.
     */
    @Override
    public void unSubscribe(final long uid, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unSubscribe " + uid);
        }
        final UserId userId = WupHelper.getUserId();
        new KiwiUserUiWupFunction.delSubscribe(uid) {
            @Override
            public void onResponse(ModRelationRsp modRelationRsp, boolean fromCache) {
                super.onResponse(modRelationRsp, fromCache);
                SubscribeBaseModule.this.setSubscribeStatus(0, uid, false);
                SubscribeBaseModule subscribeBaseModule = SubscribeBaseModule.this;
                subscribeBaseModule.setSubscribeCount(subscribeBaseModule.getSubscribedCount() - 1, uid);
                SubscribeBaseModule subscribeBaseModule2 = SubscribeBaseModule.this;
                subscribeBaseModule2.setUserSubscribeCount(subscribeBaseModule2.getUserSubscribeCount() - 1);
                SubscribeBaseModule.this.setLastSubscribeUser(uid, false);
                ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorSuccess(uid, modRelationRsp.iNewRelation));
                ArkUtils.send(new SubscribeCallback.UserRelationChanged(uid, userId.lUid, modRelationRsp.iNewRelation));
                SubscribeBaseModule.this.getSubscribeStore().setFetching(true);
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(true, false, uid, null);
                }
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorFail(uid));
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(false, false, uid, null);
                }
            }
        }.execute();
    }

    /**
     * Returns null when there is no error or no response body. Otherwise it decodes the body into
     * a new ModRelationRsp, whose sMessage the callers use as the fail message.
     */
    @Nullable
    final ModRelationRsp checkErrorAndGetRsp(WupError wupError) {
        if (wupError != null && wupError.mResponse != null) {
            return WupHelper.parseJce(wupError.mResponse.toByteArray(), new ModRelationRsp());
        }
        KLog.warn(TAG, "checkErrorAndGetRsp error invalid: %s", wupError);
        return null;
    }

    /**
     * A ParseException caused by a WupError with NO_PRIVACY_CODE sends the fail event with false,
     * and any non-ParseException sends it with true. Other ParseExceptions send no event. The
     * request counter is cleared in every case.
     */
    private void onGetSubscribeListFail(DataException dataException, long uid) {
        if (dataException instanceof ParseException) {
            ParseException parseException = (ParseException) dataException;
            if (parseException.getCause() instanceof WupError) {
                if (((WupError) parseException.getCause()).mCode == this.NO_PRIVACY_CODE) {
                    ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(uid, false));
                }
            }
        } else {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(uid, true));
        }
        getSubscribeStore().getRequestCounter().set(0L);
    }
}
