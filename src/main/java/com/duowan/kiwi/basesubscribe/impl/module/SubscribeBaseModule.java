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

/**
 * Subscription service: it caches subscribe state in the SubscribeState2 singleton, listens for
 * push notices 3102 and 3140, and turns network replies into bus events and callbacks.
 */
@Service
public class SubscribeBaseModule extends AbsXService implements ISubscribeBaseModule, IPushWatcher {
    public static final int ANCHOR_TYPE = 2;
    public static final int ITYPE = 1;
    public static final String TAG = "SubscribeBaseModule";
    public SubscribeLivingTipModule mSubscribeLivingTipModule;
    public SubscribeSearch mSubscribeSearch;
    public SearchNative mSearchNative = new SearchNative();
    public Set<Long> mRecommendExposedUid = new HashSet();
    public SubscribeNewGuideModule subscribeNewGuideModule = null;
    /**
     * A WupError code equal to this value reports the failure as NO_PRIVACY instead of FAILED, for
     * fans lists, subscribe lists and week rank lists.
     */
    public final int NO_PRIVACY_CODE = 905;

    /**
     * This is lazy and idempotent, so onStart and getSubscribeLivingTipModule can both call it.
     * Only one module is created and bound.
     */
    private void startSubscribeLivingTipModule() {
        if (this.mSubscribeLivingTipModule == null) {
            this.mSubscribeLivingTipModule = new SubscribeLivingTipModule(this);
            this.mSubscribeLivingTipModule.bindPresenter();
        }
    }

    private void startSubscribeNewGuideModule() {
        // The new-guide module exists only when the dynamic config flag is on. Otherwise
        // showSubscribeNewGuidePopup returns null and getSubscribeNewGuideMgr returns a default
        // manager.
        if (!((IDynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class)).getBoolean("key_use_subscribe_new_guide", false)) {
            return;
        }
        if (this.subscribeNewGuideModule == null) {
            this.subscribeNewGuideModule = new SubscribeNewGuideModule();
        }
    }

    /**
     * The field is released but not cleared. A later start therefore reuses the released instance
     * rather than building a new one.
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
        IPushService pushService = ((ITransmitService) ServiceCenter2.getService(ITransmitService.class)).pushService();
        // These must be registered before onCastPush can receive the two push types.
        pushService.regCastProto(this, 3102, SubscribeInfoNotice.class);
        pushService.regCastProto(this, 3140, SubscribeInform.class);
        // This loads fans and subscribe data for the logged-in user, or resets the cached values
        // when nobody is logged in.
        updateProperties();
    }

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
        long j = data.pid.longValue();
        int i = data.subscribeCount;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSubscribeCountResp, (uid, cnt) = (%d, %d)", Long.valueOf(j), Integer.valueOf(i));
        }
        // Negative counts are dropped by setAnchorSubscribeCount, but the count info below is
        // still set with the raw value.
        setAnchorSubscribeCount(i);
        getSubscribeStore().getGameLiveSubscribeCountInfo().set(new SubscribeCountInfo(j, i));
    }

    private void onSubscribedInform(SubscribeInform subscribeInform) {
        KLog.info(TAG, "[onSubscribedInform] subscribeInform: " + subscribeInform);
        if (subscribeInform == null) {
            KLog.info(TAG, "onSubscribedInform is null");
            return;
        }
        long j = subscribeInform.lToUid;
        long j2 = subscribeInform.lFromUid;
        queryNewFansListIfNeed(subscribeInform.iAction, j, j2);
        ArkUtils.call(new SubscribeCallback.SubscribeInformNotify(subscribeInform));
    }

    private void prefetchFansList() {
        if (((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule().isLogin()) {
            getSubscribeInfoList(((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule().getUid(), 0);
        }
    }

    /**
     * A new-fans query runs only when the inform targets the logged-in user. When nobody is logged
     * in, the new-fans badge is reset instead.
     */
    private void queryNewFansListIfNeed(int i, long j, long j2) {
        KLog.info(TAG, "iAction" + i + " lToUid: " + j + " lFromUid: " + j2);
        ILoginModule loginModule = ((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule();
        if (loginModule.isLogin()) {
            long uid = loginModule.getUid();
            if (uid == j) {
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
    public void onCastPush(int i, Object obj) {
        if (i != 3102) {
            if (i == 3140) {
                onSubscribedInform((SubscribeInform) obj);
                return;
            }
            return;
        }
        onSubscribeCountResp((SubscribeInfoNotice) obj);
    }

    /**
     * Called on start and on every login event. The login state decides whether to fetch fresh
     * data or clear every user-bound cached value.
     */
    private void updateProperties() {
        ILoginModule loginModule = ((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule();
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
        return getSubscribeStore().getGameLiveSubscribeCount().get().intValue();
    }

    @Override
    public void resetAnchorSubscribeCount() {
        getSubscribeStore().getGameLiveSubscribeCount().reset();
        getSubscribeStore().getGameLiveSubscribeCountInfo().reset();
    }

    @Override
    public void setAnchorSubscribeCount(int i) {
        // Negative counts are ignored, so the cached count and the SubscribeCountUpdate event keep
        // their last value.
        if (i < 0) {
            return;
        }
        getSubscribeStore().setGameLiveSubscribeCount(i);
        ArkUtils.send(new SubscribeCallback.SubscribeCountUpdate(i));
    }

    @Override
    public void setHasChange(boolean z) {
        getSubscribeStore().setFetching(z);
    }

    @Override
    public void resetSubscribeStatus() {
        getSubscribeStore().getGameLiveSubscribeStatus().reset();
    }

    @Override
    public void setGameLiveSubscribeStatus(int i) {
        getSubscribeStore().getGameLiveSubscribeStatus().set(i);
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
     * The update applies only when uid matches the presenter currently shown, so replies for other
     * anchors cannot overwrite the live room count. If ILiveSubscribeModule is missing, the
     * comparison uses 0.
     */
    @Override
    public void setSubscribeCount(int i, long j) {
        ILiveSubscribeModule iLiveSubscribeModule = (ILiveSubscribeModule) ServiceCenter2.getService(ILiveSubscribeModule.class);
        long currentPresenterUid = iLiveSubscribeModule == null ? 0L : iLiveSubscribeModule.getCurrentPresenterUid();
        if (j == currentPresenterUid) {
            setAnchorSubscribeCount(i);
            getSubscribeStore().setGameLiveSubscribeCountInfo(new SubscribeCountInfo(j, i));
            return;
        }
        KLog.info(TAG, "setSubscribeCount currentPid: " + currentPresenterUid + " uid: " + j);
    }

    @Override
    public void setSubscribeFromManual(boolean z) {
        getSubscribeStore().setInitialized(z);
    }

    @Override
    public LastSubscribeUser getLastSubscribeUser() {
        return getSubscribeStore().getLastSubscribeUserInfo().get();
    }

    @Override
    public void setLastSubscribeUser(long j, boolean z) {
        // Non-positive uids are ignored, so the last-subscribed user keeps its previous value.
        if (j <= 0) {
            return;
        }
        getSubscribeStore().getLastSubscribeUserInfo().set(new LastSubscribeUser(j, z));
    }

    @Override
    public void setUserSubscribeCount(int i) {
        // Clamped at 0, so an unsubscribe decrement from 0 stays at 0 instead of going negative.
        if (i < 0) {
            i = 0;
        }
        getSubscribeStore().setUserSubscribeCount(i);
    }

    @Override
    public void queryNewFansList() {
        ILoginModule loginModule = ((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule();
        if (loginModule.isLogin()) {
            queryNewFansList(loginModule.getUid(), false, false);
        }
    }

    @Override
    public void queryNewFansList(final long j, final boolean z, final boolean z2) {
        final UserId userId = WupHelper.getUserId();
        KLog.info(TAG, "[queryNewFansList] userId: " + userId + "uid: " + j + " bClear: " + z);
        if (z && userId != null && j == userId.lUid) {
            getSubscribeStore().getNewFansNumber().reset();
        }
        GetNewFansListReq getNewFansListReq = new GetNewFansListReq();
        getNewFansListReq.tId = userId;
        getNewFansListReq.lUid = j;
        getNewFansListReq.bClear = z;
        new KiwiUserUiWupFunction.GetNewFansList(getNewFansListReq) {
            @Override
            public int getMaxRetryTimes() {
                // There are no retries, so a failure is reported at once through
                // GetNewFansListFailed.
                return 0;
            }

            @Override
            public void onError(DataException dataException, boolean z3) {
                super.onError(dataException, z3);
                KLog.info(SubscribeBaseModule.TAG, "[queryNewFansList] onError fromCache: " + z3 + " error: " + dataException);
                ArkUtils.send(new SubscribeCallback.GetNewFansListFailed(j, SubscribeCallback.ResponseFailedReason.FAILED));
            }

            @Override
            public void onResponse(GetNewFansListRsp getNewFansListRsp, boolean z3) {
                super.onResponse(getNewFansListRsp, z3);
                KLog.info(SubscribeBaseModule.TAG, "[queryNewFansList] onResponse fromCache: " + z3 + " response: " + getNewFansListRsp);
                if (getNewFansListRsp == null) {
                    ArkUtils.send(new SubscribeCallback.GetNewFansListFailed(j, SubscribeCallback.ResponseFailedReason.NULL));
                    return;
                }
                ArrayList<Long> arrayList = getNewFansListRsp.vFansUids;
                // A clear request does not overwrite the badge it has just reset.
                if (arrayList != null && !z && userId != null && j == userId.lUid) {
                    SubscribeBaseModule.this.getSubscribeStore().setNewFansNumber(arrayList.size());
                }
                ArkUtils.send(new SubscribeCallback.GetNewFansListSuccess(j, getNewFansListRsp.vFansUids, z2));
            }
        }.execute();
    }

    @Override
    public void queryUserHDAvatar(final long j) {
        final UserId userId = WupHelper.getUserId();
        KLog.info(TAG, "uid: " + j + " userId: " + userId);
        GetUserHDAvatarReq getUserHDAvatarReq = new GetUserHDAvatarReq();
        getUserHDAvatarReq.tId = userId;
        getUserHDAvatarReq.lUid = j;
        new KiwiUserUiWupFunction.GetUserHDAvatar(getUserHDAvatarReq) {
            @Override
            public void onError(DataException dataException, boolean z) {
                super.onError(dataException, z);
                KLog.info(SubscribeBaseModule.TAG, "[queryUserHDAvatar] onError fromCache: " + z + " error: " + dataException);
                ArkUtils.call(new SubscribeCallback.GetUserHDAvatarFailed(SubscribeCallback.ResponseFailedReason.FAILED));
            }

            @Override
            public void onResponse(GetUserHDAvatarRsp getUserHDAvatarRsp, boolean z) {
                super.onResponse(getUserHDAvatarRsp, z);
                KLog.info(SubscribeBaseModule.TAG, "[queryUserHDAvatar] onResponse fromCache: " + z + " response: " + getUserHDAvatarRsp);
                if (getUserHDAvatarRsp == null) {
                    ArkUtils.call(new SubscribeCallback.GetUserHDAvatarFailed(SubscribeCallback.ResponseFailedReason.NULL));
                } else {
                    ArkUtils.call(new SubscribeCallback.GetUserHDAvatarSuccess(j, getUserHDAvatarRsp.sHDAvatar));
                }
            }
        }.execute();
    }

    @Override
    public void queryRecentWeekContributionList(final long j) {
        UserId userId = WupHelper.getUserId();
        if (userId == null) {
            KLog.info(TAG, "[queryRecentWeekContributionList] userId is null");
            return;
        }
        KLog.info(TAG, "[queryRecentWeekContributionList] userId: " + userId + " userId.lUid: " + j);
        UserWeekRankListReq userWeekRankListReq = new UserWeekRankListReq();
        userWeekRankListReq.tUserId = userId;
        userWeekRankListReq.lUid = j;
        new KiwiUserUiWupFunction.GetUserWeekRankList(userWeekRankListReq) {
            @Override
            public void onError(DataException dataException, boolean z) {
                super.onError(dataException, z);
                KLog.info(SubscribeBaseModule.TAG, "[queryRecentWeekContributionList] onError fromCache: " + z + " error: " + dataException);
                if (dataException != null && dataException.getCause() != null && (dataException.getCause() instanceof WupError)) {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListFailed(((WupError) dataException.getCause()).mCode == SubscribeBaseModule.this.NO_PRIVACY_CODE ? SubscribeCallback.ResponseFailedReason.NO_PRIVACY : SubscribeCallback.ResponseFailedReason.FAILED));
                } else {
                    ArkUtils.send(new SubscribeCallback.GetUserWeekListFailed(SubscribeCallback.ResponseFailedReason.FAILED));
                }
            }

            @Override
            public void onResponse(UserWeekRankListRsp userWeekRankListRsp, boolean z) {
                super.onResponse(userWeekRankListRsp, z);
                KLog.info(SubscribeBaseModule.TAG, "[queryRecentWeekContributionList] onResponse fromCache: " + z + " response: " + userWeekRankListRsp);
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
        return getSubscribeStore().getMySubscribeList();
    }

    @Override
    public SubscriberListRsp getPreFetchFansList() {
        return getSubscribeStore().getFansList().get();
    }

    @Override
    public int getNewFansNumber() {
        return getSubscribeStore().getNewFansNumber().get().intValue();
    }

    @Override
    public void getSubscribeList(long j, boolean z) {
        getMySubscribeInfoList(j, z);
    }

    @Override
    public void getMySubscribeInfoList(final long j, boolean z) {
        // This check skips a duplicate in-flight request for the same uid. The counter holds the
        // uid being loaded and is reset to 0 when the request succeeds or fails. A uid of 0 is
        // never deduplicated.
        if (j != 0 && getSubscribeStore().getRequestCounter().get() == j) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[getSubscribeList] is loading, cancel");
                return;
            }
            return;
        }
        UserId userId = WupHelper.getUserId();
        getSubscribeStore().setRequestCounter(j);
        SubscribeToListReq subscribeToListReq = new SubscribeToListReq();
        subscribeToListReq.tId = userId;
        Subscriber subscriber = new Subscriber();
        subscriber.iType = 0;
        subscriber.sKey = String.valueOf(j);
        subscribeToListReq.tFrom = subscriber;
        subscribeToListReq.iFreeFlowFlag = ((IFreeFlowModule) ServiceCenter2.getService(IFreeFlowModule.class)).getFreeFlag();
        new KiwiUserUiWupFunction.getSubscribeToUserList(subscribeToListReq) {
            @Override
            public void onError(DataException dataException) {
                SubscribeBaseModule.this.onGetSubscribeListFail(dataException, j);
            }

            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }

            @Override
            public void onResponse(SubscribeToUserListRsp subscribeToUserListRsp, boolean z2) {
                super.onResponse(subscribeToUserListRsp, z2);
                SubscribeBaseModule.this.onGetSubscribeListSuccess(subscribeToUserListRsp, j);
            }
        }.execute(z ? CacheType.CacheThenNet : CacheType.NetOnly);
    }

    @Override
    public ArrayList<Long> getRecommendExposedUid() {
        // Returns a copy, so callers cannot change the exposed set.
        return new ArrayList<>(this.mRecommendExposedUid);
    }

    @Override
    public void addRecommendExposedUid(long j) {
        CollectionUtils.add(this.mRecommendExposedUid, j);
    }

    @Override
    public void clearRecommendExposedUid() {
        CollectionUtils.clear(this.mRecommendExposedUid);
    }

    @Override
    public void queryAnotherUserInfo(long j, final DataCallback<GetUserProfileRsp> dataCallback) {
        GetUserProfileReq getUserProfileReq = new GetUserProfileReq();
        getUserProfileReq.lUid = j;
        new KiwiUserUiWupFunction.getUserProFile(getUserProfileReq) {
            @Override
            public void onError(DataException dataException, boolean z) {
                super.onError(dataException, z);
                if (dataCallback != null) {
                    dataCallback.onErrorInner(0, dataException.getMessage(), false);
                }
            }

            @Override
            public void onResponse(GetUserProfileRsp getUserProfileRsp, boolean z) {
                super.onResponse(getUserProfileRsp, z);
                DataCallback dataCallback2 = dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onResponseInner(getUserProfileRsp, z);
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
    public void subscribe(long j, String str) {
        subscribeWithUid(j, str, (SubscribeCallback.ISubscribeCallBack) null);
    }

    @Override
    public ISubscribeStatePresenter getSubscribeStatePresenter(ISubscribeStateView iSubscribeStateView) {
        return new SubscribeStatePresenter(iSubscribeStateView);
    }

    public SubscribeSearch getSubscribeSearch() {
        if (this.mSubscribeSearch == null) {
            this.mSubscribeSearch = new SubscribeSearch(this);
        }
        return this.mSubscribeSearch;
    }

    public SubscribeState2 getSubscribeStore() {
        return SubscribeState2.getInstance();
    }

    @Override
    public boolean isSubscribeStateChanged() {
        // Reading the flag also clears it, so only the first caller after a change sees true.
        boolean isFetching = getSubscribeStore().isFetching();
        getSubscribeStore().setFetching(false);
        return isFetching;
    }

    @Override
    public boolean isSubscribeFromManual() {
        return getSubscribeStore().isInitialized();
    }

    @Override
    public void getFansList(long j, int i) {
        getFansList(j, i, false);
    }

    /**
     * Despite its name, this fetches the fans list.
     */
    @Override
    public void getSubscribeInfoList(long j, int i) {
        getFansList(j, i, false);
    }

    @Override
    public ISubscribeLivingTipModule getSubscribeLivingTipModule() {
        startSubscribeLivingTipModule();
        return this.mSubscribeLivingTipModule;
    }

    @Override
    public void searchSubscribe(final String str, final SubscribeCallback.CallBack<List<Reg>> callBack) {
        if (callBack == null) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // The search runs off the main thread, so callBack.onResponse is invoked on a
                // background thread.
                callBack.onResponse(SubscribeBaseModule.this.getSubscribeSearch().searchCategoryInner(SubscribeBaseModule.this.mSearchNative.searchUsingGiveCacheData(SubscribeBaseModule.this.getSubscribeSearch().getSearchCacheData(), str)), Boolean.FALSE);
            }
        });
    }

    @Override
    public void subscribeFromVideo(long j, long j2, ReportInfoData reportInfoData) {
        subscribeWithUid(j, false, reportInfoData, VideoNameFormatter.formatVideoName(j2), null);
    }

    @Override
    public void subscribeWithUid(long j, String str, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        subscribeWithUid(j, false, str, iSubscribeCallBack);
    }

    @Override
    public void unSubscribe(long j) {
        unSubscribeWithUid(j, (SubscribeCallback.ISubscribeCallBack) null);
    }

    @Override
    public void unSubscribeWithUid(long j, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        unSubscribeWithUid(j, (ReportInfoData) null, iSubscribeCallBack);
    }

    @Override
    public void subscribeWithUid(long j, boolean z, String str, SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        subscribeWithUid(j, z, null, str, iSubscribeCallBack);
    }

    @Override
    public boolean unSubscribeOrShowAlert(Activity activity, long j, boolean z) {
        return UnSubscribeUtil.unSubscribe(activity, j, z);
    }

    @Override
    public void getSubscribeStatus(long j) {
        getSubscribeStatus(j, null);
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

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void loginFail(EventLogin.LoginFail eventLogin$LoginFail) {
        KLog.info(TAG, "loginFail");
        updateProperties();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void loginSuccess(LoginResult loginResult) {
        KLog.info(TAG, "loginSuccess");
        updateProperties();
        ((ISubscribeBaseModule) ServiceCenter2.getService(ISubscribeBaseModule.class)).clearRecommendExposedUid();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void logoutSuccess(EventLogin.LoginOut eventLogin$LoginOut) {
        KLog.info(TAG, "logoutSuccess");
        updateProperties();
        ((ISubscribeBaseModule) ServiceCenter2.getService(ISubscribeBaseModule.class)).clearRecommendExposedUid();
    }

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
        ((IHuyaReportModule) ServiceCenter2.getService(IHuyaReportModule.class)).reportSubscribe(1, false, subscribeAnchorFail.mUid);
        KLog.info(this, "Subscribe---[onSubscribeFail]");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess subscribeAnchorSuccess) {
        getSubscribeSearch().onAnchorSubscribed(subscribeAnchorSuccess.mUid);
        ((IHuyaReportModule) ServiceCenter2.getService(IHuyaReportModule.class)).reportSubscribe(1, true, subscribeAnchorSuccess.mUid);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUnSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail unSubscribeAnchorFail) {
        ((IHuyaReportModule) ServiceCenter2.getService(IHuyaReportModule.class)).reportSubscribe(2, false, unSubscribeAnchorFail.mUid);
        ((IReportModule) ServiceCenter2.getService(IReportModule.class)).event("Status/Live/UnSubscribe", "fail");
        if (ArkValue.debuggable()) {
            KLog.debug(this, "Subscribe---[onUnSubscribeFail]");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess unSubscribeAnchorSuccess) {
        KLog.info(this, "onUnSubscribeSuccess");
        getSubscribeSearch().onAnchorUnSubscribed(unSubscribeAnchorSuccess.mUid);
        ((IHuyaReportModule) ServiceCenter2.getService(IHuyaReportModule.class)).reportSubscribe(2, true, unSubscribeAnchorSuccess.mUid);
        ((IReportModule) ServiceCenter2.getService(IReportModule.class)).event("Status/Live/UnSubscribe", "success");
    }

    @Override
    public void subscribeWithUid(long j, boolean z, ReportInfoData reportInfoData, String str, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "subscribe " + j + " manual=" + z);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        modRelationReq.lUid = j;
        modRelationReq.sSource = str;
        if (reportInfoData != null) {
            HashMap hashMap = new HashMap();
            MapUtils.put(hashMap, "reportInfo", reportInfoData.toJson());
            modRelationReq.mpReportMetrics = hashMap;
        }
        UserId userId = WupHelper.getUserId();
        new AddSubscribeTask(this, modRelationReq, j, z, userId, iSubscribeCallBack).execute();
    }

    @Override
    public void unSubscribeWithUid(final long j, ReportInfoData reportInfoData, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unSubscribe " + j);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        final UserId userId = WupHelper.getUserId();
        modRelationReq.lUid = j;
        modRelationReq.tId = userId;
        if (reportInfoData != null) {
            HashMap hashMap = new HashMap();
            MapUtils.put(hashMap, "reportInfo", reportInfoData.toJson());
            modRelationReq.mpReportMetrics = hashMap;
        }
        new DelSubscribeTask(this, modRelationReq, j, userId, iSubscribeCallBack).execute();
    }

    @Override
    public void getSubscribeStatus(long j, final ISubscribeStatusCallback iSubscribeStatusCallback) {
        KLog.info(TAG, "getSubscribeStatus " + j);
        if (j <= 0) {
            return;
        }
        final long j2 = j;
        com.duowan.HUYA.Activity activity = new com.duowan.HUYA.Activity();
        activity.iType = 2;
        activity.sKey = String.valueOf(j);
        Subscriber subscriber = new Subscriber();
        subscriber.iType = 1;
        // WupHelper.getUserId() is dereferenced here without a null check.
        subscriber.sKey = String.valueOf(WupHelper.getUserId().lUid);
        new GameLiveWupFunction.getSubscribeStatus(subscriber, activity) {
            @Override
            public void onError(DataException dataException, boolean z) {
                super.onError(dataException, z);
                KLog.info(SubscribeBaseModule.TAG, "[getSubscribeStatus] failed pid: " + j2 + " error: " + dataException);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new SubscribeCallback.SubscribeAnchoStatusrFail());
                    }
                });
            }

            @Override
            public void onResponse(final SubscribeStatusResp subscribeStatusResp, boolean z) {
                super.onResponse(subscribeStatusResp, z);
                KLog.info(SubscribeBaseModule.TAG, "[getSubscribeStatus] success pid: " + j2 + " response: " + subscribeStatusResp);
                // State is applied on the main thread. setSubscribeStatus and setSubscribeCount
                // act only when j2 is the current presenter, but both events are sent for any uid.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        SubscribeBaseModule.this.setSubscribeStatus(subscribeStatusResp.iStatus, j2, false);
                        SubscribeBaseModule.this.setSubscribeCount(subscribeStatusResp.iSubscribedCount, j2);
                        ArkUtils.send(new SubscribeCallback.SubscribeAnchorStatusSuccess(j2, subscribeStatusResp.iStatus, subscribeStatusResp.iSubscribedCount));
                        ISubscribeStatusCallback iSubscribeStatusCallback2 = iSubscribeStatusCallback;
                        if (iSubscribeStatusCallback2 != null) {
                            iSubscribeStatusCallback2.onSubscribeStatus(j2, subscribeStatusResp.iStatus, subscribeStatusResp.iSubscribedCount);
                        }
                    }
                });
            }
        }.execute();
    }

    final void sendSubscribeFailEvent(String str, int i, long j) {
        ArkUtils.send(new SubscribeCallback.SubscribeAnchorFail(j, i, str));
    }

    /**
     * The subscribe count, cached list and search pool are updated only for the logged-in user's
     * own list. Other users' lists go out only as events.
     */
    private void onGetSubscribeListSuccess(SubscribeToUserListRsp subscribeToUserListRsp, final long j) {
        ArrayList<SubscriberStat> arrayList;
        if (subscribeToUserListRsp != null && (arrayList = subscribeToUserListRsp.vSubscribers) != null) {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListSuccess(j, arrayList));
            if (j == ((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule().getUid()) {
                final ArrayList<SubscriberStat> arrayList2 = subscribeToUserListRsp.vSubscribers;
                setUserSubscribeCount(arrayList2.size());
                getSubscribeStore().setMySubscribeList(arrayList2);
                getSubscribeSearch().buildAllGameSearchPool(arrayList2);
            }
        } else {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(j, true));
        }
        // Clears the in-flight marker so the next getMySubscribeInfoList for this uid runs.
        getSubscribeStore().setRequestCounter(0L);
    }

    public static class SubscribeInfoNotice extends WupAdapter<Json.SubscribeInfoNotice> {
    }

    /**
     * This has the same current-presenter guard as setSubscribeCount. z is stored as the "from
     * manual" flag.
     */
    final void setSubscribeStatus(int i, long j, boolean z) {
        ILiveSubscribeModule iLiveSubscribeModule = (ILiveSubscribeModule) ServiceCenter2.getService(ILiveSubscribeModule.class);
        long currentPresenterUid = iLiveSubscribeModule == null ? 0L : iLiveSubscribeModule.getCurrentPresenterUid();
        if (j == currentPresenterUid) {
            getSubscribeStore().setInitialized(z);
            getSubscribeStore().setGameLiveSubscribeStatus(i);
            return;
        }
        KLog.info(TAG, "setSubscribeStatus currentPid: " + currentPresenterUid + " uid: " + j);
    }

    private void getFansList(final long j, final int i, boolean z) {
        CacheType cacheType = CacheType.NetOnly;
        SubscriberListReq subscriberListReq = new SubscriberListReq();
        subscriberListReq.tId = WupHelper.getUserId();
        subscriberListReq.lUid = j;
        subscriberListReq.iPage = i;
        new KiwiUserUiWupFunction.getSubscribeFromUserList(subscriberListReq) {
            @Override
            public String getCacheKey() {
                // The uid is appended to the cache key so that different users' fans lists are
                // kept apart.
                return super.getCacheKey() + ((SubscriberListReq) getRequest()).lUid;
            }

            @Override
            public void onError(DataException dataException, boolean z2) {
                super.onError(dataException, z2);
                KLog.info(SubscribeBaseModule.TAG, "[getFansList] onError fromCache: " + z2 + " error: " + dataException);
                if (dataException != null && dataException.getCause() != null && (dataException.getCause() instanceof WupError)) {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(i, ((WupError) dataException.getCause()).mCode == SubscribeBaseModule.this.NO_PRIVACY_CODE ? SubscribeCallback.ResponseFailedReason.NO_PRIVACY : SubscribeCallback.ResponseFailedReason.FAILED));
                } else {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(i, SubscribeCallback.ResponseFailedReason.FAILED));
                }
            }

            @Override
            public boolean shouldUseCustomCache() {
                // Only page 0 uses the custom cache.
                return i == 0;
            }

            @Override
            public void onResponse(SubscriberListRsp subscriberListRsp, boolean z2) {
                super.onResponse(subscriberListRsp, z2);
                KLog.info(SubscribeBaseModule.TAG, "[getFansList] onResponse fromCache: " + z2 + " response: " + subscriberListRsp);
                if (subscriberListRsp == null) {
                    ArkUtils.send(new SubscribeCallback.GetFansListFail(i, SubscribeCallback.ResponseFailedReason.NULL));
                    return;
                }
                long j2 = j;
                if (j2 == ((ILoginComponent) ServiceCenter2.getService(ILoginComponent.class)).getLoginModule().getUid() && i == 0) {
                    SubscribeBaseModule.this.getSubscribeStore().setFansList(subscriberListRsp);
                }
                // subscriberListRsp is known to be non-null here.
                ArkUtils.send(new SubscribeCallback.GetFansListSuccess(subscriberListRsp.vSubscribers, subscriberListRsp.bHasMore, i));
            }
        }.execute(cacheType);
    }

    @Override
    public void subscribe(long j, String str, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "subscribe " + j);
        }
        ModRelationReq modRelationReq = new ModRelationReq();
        modRelationReq.lUid = j;
        modRelationReq.sSource = str;
        final UserId userId = WupHelper.getUserId();
        final long j2 = j;
        new KiwiUserUiWupFunction.addSubscribe(modRelationReq) {
            @Override
            public void onError(DataException dataException, boolean z2) {
                super.onError(dataException, z2);
                WupError wupError = AppUtils3.getWupError(dataException);
                ModRelationRsp checkErrorAndGetRsp = SubscribeBaseModule.this.checkErrorAndGetRsp(wupError);
                int i = -1;
                if (checkErrorAndGetRsp == null) {
                    KLog.warn(SubscribeBaseModule.TAG, "subscribe-onError rsp is null");
                    if (iSubscribeCallBack != null) {
                        iSubscribeCallBack.onResponse(false, true, j2, null);
                    }
                    SubscribeBaseModule.this.sendSubscribeFailEvent("", -1, j2);
                    return;
                }
                if (iSubscribeCallBack != null) {
                    SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail = null;
                    if (wupError != null) {
                        subscribeAnchorFail = new SubscribeCallback.SubscribeAnchorFail(j2, wupError.mCode, checkErrorAndGetRsp.sMessage);
                    } else {
                        KLog.info(SubscribeBaseModule.TAG, "subscribe-wuError  is null");
                    }
                    iSubscribeCallBack.onResponse(false, true, j2, subscribeAnchorFail);
                }
                String str2 = checkErrorAndGetRsp.sMessage;
                if (wupError != null) {
                    i = wupError.mCode;
                }
                SubscribeBaseModule.this.sendSubscribeFailEvent(str2, i, j2);
            }

            @Override
            public void onResponse(ModRelationRsp modRelationRsp, boolean z2) {
                super.onResponse(modRelationRsp, z2);
                SubscribeBaseModule.this.setSubscribeStatus(1, j2, false);
                SubscribeBaseModule subscribeBaseModule = SubscribeBaseModule.this;
                // This is an optimistic +1. setSubscribeCount applies it only to the current
                // presenter.
                subscribeBaseModule.setSubscribeCount(subscribeBaseModule.getSubscribedCount() + 1, j2);
                SubscribeBaseModule subscribeBaseModule2 = SubscribeBaseModule.this;
                subscribeBaseModule2.setUserSubscribeCount(subscribeBaseModule2.getUserSubscribeCount() + 1);
                SubscribeBaseModule.this.setLastSubscribeUser(j2, true);
                ArkUtils.send(new SubscribeCallback.SubscribeAnchorSuccess(j2, modRelationRsp.iNewRelation));
                ArkUtils.send(new SubscribeCallback.UserRelationChanged(j2, userId.lUid, modRelationRsp.iNewRelation));
                // Marks the state changed for the next isSubscribeStateChanged call.
                SubscribeBaseModule.this.getSubscribeStore().setFetching(true);
                ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(true, true, j2, null);
                }
            }
        }.execute();
    }

    @Override
    public void unSubscribe(final long j, final SubscribeCallback.ISubscribeCallBack iSubscribeCallBack) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unSubscribe " + j);
        }
        final UserId userId = WupHelper.getUserId();
        new KiwiUserUiWupFunction.delSubscribe(j) {
            @Override
            public void onResponse(ModRelationRsp modRelationRsp, boolean z) {
                super.onResponse(modRelationRsp, z);
                SubscribeBaseModule.this.setSubscribeStatus(0, j, false);
                SubscribeBaseModule subscribeBaseModule = SubscribeBaseModule.this;
                // An optimistic -1. A resulting negative count is dropped by
                // setAnchorSubscribeCount.
                subscribeBaseModule.setSubscribeCount(subscribeBaseModule.getSubscribedCount() - 1, j);
                SubscribeBaseModule subscribeBaseModule2 = SubscribeBaseModule.this;
                subscribeBaseModule2.setUserSubscribeCount(subscribeBaseModule2.getUserSubscribeCount() - 1);
                SubscribeBaseModule.this.setLastSubscribeUser(j, false);
                ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorSuccess(j, modRelationRsp.iNewRelation));
                ArkUtils.send(new SubscribeCallback.UserRelationChanged(j, userId.lUid, modRelationRsp.iNewRelation));
                SubscribeBaseModule.this.getSubscribeStore().setFetching(true);
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(true, false, j, null);
                }
            }

            @Override
            public void onError(DataException dataException, boolean z) {
                super.onError(dataException, z);
                ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorFail(j));
                SubscribeCallback.ISubscribeCallBack iSubscribeCallBack2 = iSubscribeCallBack;
                if (iSubscribeCallBack2 != null) {
                    iSubscribeCallBack2.onResponse(false, false, j, null);
                }
            }
        }.execute();
    }

    /**
     * This decodes the ModRelationRsp carried in a WupError response body. It returns null when
     * there is no error or no body.
     */
    @Nullable
    final ModRelationRsp checkErrorAndGetRsp(WupError wupError) {
        if (wupError != null && wupError.mResponse != null) {
            return (ModRelationRsp) WupHelper.parseJce(wupError.mResponse.toByteArray(), new ModRelationRsp());
        }
        KLog.warn(TAG, "checkErrorAndGetRsp error invalid: %s", wupError);
        return null;
    }

    private void onGetSubscribeListFail(DataException dataException, long j) {
        // A ParseException whose cause is a WupError reports a fail event only for the privacy
        // code, with the flag set to false. Other WupError codes send no event at all.
        if (dataException instanceof ParseException) {
            ParseException parseException = (ParseException) dataException;
            if (parseException.getCause() instanceof WupError) {
                if (((WupError) parseException.getCause()).mCode == this.NO_PRIVACY_CODE) {
                    ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(j, false));
                }
            }
        } else {
            ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListFail(j, true));
        }
        // The in-flight marker is cleared on every failure path.
        getSubscribeStore().getRequestCounter().set(0L);
    }
}
