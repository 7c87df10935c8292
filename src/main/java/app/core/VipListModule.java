/*
 * Keeps the VIP bar list, the VIP count and the noble config for the current live room in three
 * static DependencyProperty holders, which views bind to and unbind from. New data comes from
 * pushes 6210 and 6211, and from requests fired by live-info dispatch, network recovery, login,
 * logout and getVipBarListRsp. A list response is applied only when its presenter id matches the
 * current live info; a null response, a failed request or leaving the channel clears the list and
 * count. registerListeners must run before pushes, bus events or dispatches arrive, and
 * unregisterListeners undoes it. A lazily created background handler runs delayed group actions.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetNobleCfgReq;
import com.duowan.HUYA.GetNobleCfgRsp;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NobleLevelAttr;
import com.duowan.HUYA.VipBarItem;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipBarListStatInfo;
import com.duowan.HUYA.VipListReq;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IVipListModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * Vip模块
 */
public class VipListModule implements IVipListModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    private static final Object TAG = "VipListModule";

    /**
     * The holders are static, so every instance of the module reads and writes the same list and
     * count. They start as a null list and a count of 0.
     */
    private final static DependencyProperty<VipBarListRsp> vipBarListProp = new DependencyProperty<>(null);
    private final static DependencyProperty<Integer> vipBarCountProp = new DependencyProperty<>(0);

    /**
     * The noble config is requested only while this holder is null, so once a response is stored
     * it is not fetched again by onLivingInfoDispatched.
     */
    private final static DependencyProperty<GetNobleCfgRsp> nobleCfgProp = new DependencyProperty<>(null);


    /**
     * volatile makes the handler created in postGroupAction visible to other threads that call
     * removePendingGroupAction.
     */
    private volatile Handler groupHandler;

    /**
     * Each bind and unbind method hands the view and one of the static holders to BindingHelper,
     * which manages the binding.
     */
    @Override
    public <V> void bindVipBarListRsp(V v, ViewBinder<V, VipBarListRsp> binder) {
        BindingHelper.bindingView(v, vipBarListProp, binder);
    }

    @Override
    public <V> void unbindVipBarListRsp(V v) {
        BindingHelper.unbinding(v, vipBarListProp);
    }

    @Override
    public <V> void bindVipBarCount(V v, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(v, vipBarCountProp, binder);
    }

    @Override
    public <V> void unbindVipBarCount(V v) {
        BindingHelper.unbinding(v, vipBarCountProp);
    }

    @Override
    public <V> void bindNobleCfg(V v, ViewBinder<V, GetNobleCfgRsp> binder) {
        BindingHelper.bindingView(v, nobleCfgProp, binder);
    }

    @Override
    public <V> void unbindNobleCfg(V v) {
        BindingHelper.unbinding(v, nobleCfgProp);
    }

    /**
     * Push path: a non-null response is applied only when its lPid equals the current presenter
     * uid. The count is taken from iTotal and set before the list. A null response clears both
     * holders.
     */
    private void updateVipBarList(VipBarListRsp rsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "VipBarListRsp = %s", rsp);
        }

        if (isRspPresent(rsp)) {
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (rsp.lPid == liveInfo.getPresenterUid()) {
                vipBarCountProp.set(rsp.iTotal);
                vipBarListProp.set(rsp);
            } else if (ArkValue.debuggable()) {
                KLog.debug(TAG, "anchor id is invalid");
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "empty vip list");
            }
            clearVipState();
        }
    }

    /**
     * The config request reads the cache first and is registered with the live-info module under
     * the presenter id. A response, including one served from cache, replaces the stored config;
     * errors are only logged.
     */
    private void requestVipFloatButtonInfo(long presenterId) {
        KLog.info(TAG, "queryVipFloatButtonInfo");
        KiwiWupFunction<GetNobleCfgReq, GetNobleCfgRsp> function = new WupFunction.WupUIFunction.GetNobleCfg() {
            @Override
            public void onResponse(GetNobleCfgRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "[requestVipFloatButtonInfo]->[onResponse] config:%s", response);
                nobleCfgProp.set(response);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[requestVipFloatButtonInfo]->[onError] error:%s", error);
            }
        };
        function.execute(CacheType.CacheFirst);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterId, function);
    }


    /**
     * 返回：贵族等级 + 贵族入场动画等级.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Pair<Integer, Integer> getNobleLevelAndAttrById(long uid) {
        // Scans the cached list for the first item whose lUid matches. It returns (0,0) when there
        // is no list, the list is empty or no item matches. A missing noble info yields level 0
        // and a missing level attribute yields attr 0; for example, an item with level 5 and no
        // tLevelAttr gives (5,0).
        VipBarListRsp vipRsp = vipBarListProp.get();
        if (vipRsp == null) {
            return new Pair<>(0, 0);
        }
        ArrayList<VipBarItem> vipBarList = vipRsp.vVipBarItem;
        if (FP.empty(vipBarList)) {
            return new Pair<>(0, 0);
        }
        int mSize = vipBarList.size();
        for (int i = 0; i < mSize; i++) {
            // ListUtils.get with a null default guards against the list shrinking while this
            // loop runs on another thread.
            VipBarItem item = ListUtils.get(vipBarList, i, null);
            if (item != null && uid == item.lUid) {
                int nobleLevel = 0, nobleAttr = 0;
                NobleInfo nobleInfo = item.tNobleInfo;
                if (nobleInfo != null) {
                    nobleLevel = nobleInfo.iNobleLevel;
                    NobleLevelAttr attr = nobleInfo.tLevelAttr;
                    if (attr != null) {
                        nobleAttr = attr.iAttrType;
                    }
                }
                return new Pair<>(nobleLevel, nobleAttr);
            }
        }
        return new Pair<>(0, 0);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int getNobleLevelById(long uid) {
        // Same scan as getNobleLevelAndAttrById, but it returns only the level, and 0 for no list,
        // no match or no noble info.
        VipBarListRsp vipRsp = vipBarListProp.get();
        if (vipRsp == null) {
            return 0;
        }
        ArrayList<VipBarItem> vipBarList = vipRsp.vVipBarItem;
        if (FP.empty(vipBarList)) {
            return 0;
        }
        int mSize = vipBarList.size();
        for (int i = 0; i < mSize; i++) {
            VipBarItem item = ListUtils.get(vipBarList, i, null);
            if (item != null && uid == item.lUid) {
                NobleInfo nobleInfo = item.tNobleInfo;
                return nobleInfo == null ? 0 : nobleInfo.iNobleLevel;
            }
        }
        return 0;
    }

    @Override
    public VipBarListRsp getVipBarListRsp() {
        // Returns the value cached now and also starts a refresh. Fresh data arrives later through
        // the bound holders, not through this return value.
        VipBarListRsp result = vipBarListProp.get();
        requestVipBarListForLive();
        return result;
    }

    @Override
    public int getVipCount() {
        // The count starts at 0 and is replaced by a list response's iTotal or a 6211 push.
        return vipBarCountProp.get();
    }

    /**
     * Requests the list only when sid, sub-sid and presenter uid are all positive; for example, a
     * sid of 0 means no room is active and nothing is sent.
     */
    private void requestVipBarListForLive() {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.getSid() <= 0 || liveInfo.getSubSid() <= 0 || liveInfo.getPresenterUid() <= 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "invalid living info , no need to query vip list");
            }
            return;
        }

        // The room's sid is sent as the top id (lTid) and its sub-sid as lSid.
        requestVipBarList(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
    }

    /**
     * The request carries the user id read at send time, a start of 0 and a count of -1. The
     * function is registered with the live-info module under the anchor uid. An error clears the
     * list and count and posts OnGetVipListFail on the event bus.
     */
    private void requestVipBarList(long lTid, long lSid, long lAnchorUid) {
        KLog.info(TAG, "[requestVipBarList] start load data topId: " + lTid + " subId: " + lSid + " pid: " + lAnchorUid);
        VipListReq req = new VipListReq();
        req.tUserId = WupHelper.getUserId();
        req.lTid = lTid;
        req.lSid = lSid;
        req.iStart = 0;
        req.iCount = -1; // 一次拉取全量
        req.lPid = lAnchorUid;
        HttpFunction<VipBarListRsp> function = new GameLiveWupFunction.getVipBarList(req) {
            @Override
            public void onResponse(VipBarListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                applyVipBarList(response);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[requestVipBarList]->[onError] error:%s", error);
                VipListModule.this.clearVipState();
                ArkUtils.call(new RankEvents.OnGetVipListFail());
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(lAnchorUid, function);
    }

    /**
     * Only a null check; an empty list counts as present and is still applied.
     */
    private boolean isRspPresent(VipBarListRsp rsp) {
        return rsp != null;
    }

    /**
     * Response path for requested lists, following the same presenter-match rule as
     * updateVipBarList but without the debug logging.
     */
    private void applyVipBarList(VipBarListRsp rsp) {
        if (isRspPresent(rsp)) {
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (rsp.lPid == liveInfo.getPresenterUid()) {
                vipBarCountProp.set(rsp.iTotal);
                vipBarListProp.set(rsp);
            } else if (ArkValue.debuggable()) {
                KLog.debug(TAG, "anchor id is invalid");
            }
        } else {
            clearVipState();
        }
    }

    /**
     * 清空大户列表状态
     */
    private void clearVipState() {
        vipBarCountProp.reset();
        vipBarListProp.reset();
    }

    /**
     * Registers for both push URIs, subscribes to the event bus, and adds a normal-priority
     * live-info dispatcher that is called on a child thread.
     */
    public void registerListeners() {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 6210, VipBarListRsp.class);
        pushService.regCastProto(this, 6211, VipBarListStatInfo.class);
        ArkUtils.register(this);
        ILiveInfoModule liveModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveModule.addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "贵宾席：VipListModule");
    }

    /**
     * Undoes each registration made by registerListeners; the dispatcher is removed at the same
     * Normal priority it was added with.
     */
    public void unregisterListeners() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ArkUtils.unregister(this);
        ILiveInfoModule liveModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveModule.removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }


    @Override
    public void onCastPush(int uri, Object rsp) {
        switch (uri) {
            case 6210: // full vip list
                updateVipBarList((VipBarListRsp) rsp);
                break;
            case 6211: // vip count statistics
                VipBarListStatInfo info = (VipBarListStatInfo) rsp;
                // A 6211 push updates only the count, and only for the current presenter, so the
                // count can differ from the stored list until the next full list arrives.
                if (info.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    KLog.info(TAG, "update vip count = %d", info.iTotal);
                    vipBarCountProp.set(info.iTotal);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        KLog.info(TAG, "onLeaveChannel");
        // Leaving the channel drops the cached list and count, so lookups by uid return 0 until
        // new data arrives.
        clearVipState();
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event,
                                       @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        KLog.info(TAG, "onGetLivingInfo");

        // Dispatches marked as coming from a begin notice are skipped, so they trigger no list or
        // config request.
        if (event.mIsFromBeginNotice) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "is from begin notice");
            }
            return;
        }

        ILiveTicket liveInfo = event.liveInfo;
        // Unlike requestVipBarListForLive, this path does not check that the ids are positive
        // before sending.
        requestVipBarList(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
        GetNobleCfgRsp nobleCfg = nobleCfgProp.get();
        if (nobleCfg == null) {
            requestVipFloatButtonInfo(liveInfo.getPresenterUid());
        }


    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void networkChanged(ArkProperties.NetworkAvailableSet<Boolean> network) {
        // Only a transition to an available network triggers a refresh; losing the network does
        // nothing.
        KLog.info(TAG, "networkChanged： " + network.newValue);
        if (network.newValue) {
            requestVipBarListForLive();
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLoginSuccess(LoginResult loginResult) {
        KLog.info(TAG, "LoginSuccess");
        // Login and logout both refresh the list, because each request embeds the user id current
        // at send time.
        requestVipBarListForLive();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogout(EventLogin.LoginOut loginOut) {
        KLog.info(TAG, "LoginOut");
        requestVipBarListForLive();
    }


    @Override
    public void postGroupAction(Runnable runnable, long delayedMs) {
        // The handler thread named VipGroupManager is created on the first post and reused for
        // later posts.
        if (groupHandler == null) {
            groupHandler = ThreadUtils.newThreadHandler("VipGroupManager");
        }
        groupHandler.postDelayed(runnable, delayedMs);
    }

    @Override
    public void removePendingGroupAction() {
        if (groupHandler != null) {
            // A null token removes every pending callback and message; if nothing was ever posted,
            // the handler does not exist and there is nothing to remove.
            groupHandler.removeCallbacksAndMessages(null);
        }
    }
}
