/*
 * Keeps the link-mic and competition state for a live room and publishes it through observable
 * properties that views bind to. The state is fed by two push notices, multiscreen events and an
 * on-demand query. A START notice caches its presenter list, and that list minus the current
 * presenter becomes the avatar list. If the presenter uid is not known yet, the uid binding
 * retries from the cache later. Competition data is stored both as a full response and as a bare
 * list, and each change is forwarded to the rank interaction module. Leaving the channel,
 * READY/END notices, empty competition notices and query errors reset the matching state.
 */
package com.duowan.kiwi.linkmic.impl;

import com.duowan.HUYA.GetMatchPresenterListRsp;
import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.HUYA.LinkMicStatusChangeNotice;
import com.duowan.HUYA.MatchPresenterListNotice;
import com.duowan.HUYA.SplitScreenItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.inputbar.api.IGiftDirectModule;
import com.duowan.kiwi.linkmic.api.IGameLinkMicModule;
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule;
import com.duowan.kiwi.linkmic.api.event.LinkMicEvent;
import com.duowan.kiwi.linkmic.impl.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IRankInteractionComponent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.ListUtils;

@Service
public class GameLinkMicModule extends AbsXService implements IGameLinkMicModule, IPushWatcher {
    public static final String TAG = "GameLinkMicModule";

    //连麦状态
    public static final int LINK_MIC_STATUS_CODE_READY = 1;
    /**
     * Values of iLinkMicStatus handled in onReceiveLinkMicNoticePacket. READY and END clear
     * link-mic state, START publishes the new list, and other values change nothing.
     */
    public static final int LINK_MIC_STATUS_CODE_START = 2;
    public static final int LINK_MIC_STATUS_CODE_END = 3;

    //竞赛与连麦数据
    public final DependencyProperty<GetMatchPresenterListRsp> mGetMatchPresenterListRsp = new DependencyProperty<>(null);
    /**
     * Competition data is held twice: the full response above, which onGameCompetitionListChanged
     * hands to the rank module, and this bare list for bindCompetitionInfo observers. Each set or
     * reset path updates both together.
     */
    public final DependencyProperty<ArrayList<LMPresenterInfo>> sGameCompetitionList = new DependencyProperty<>(null);
    /**
     * Link-mic partners shown as avatars: the START list with the current presenter's own entry
     * removed, or the reset value when no link-mic is active.
     */
    public final DependencyProperty<List<LMPresenterInfo>> sAvatarList = new DependencyProperty<>(null);

    /**
     * Last START list, kept when the presenter uid could not be matched so the uid binding in
     * onStart can retry it. It is cleared once a match succeeds or on reset.
     */
    public List<LMPresenterInfo> mCurrentLinkMicList = new ArrayList<>();

    public DependencyProperty.Observer<Long> mIPropChangeHandler = new DependencyProperty.Observer<Long>() {
        @Override
        public void onPropChange(Long value) {
            List<LMPresenterInfo> cachedValue = getCurrentLinkMicListCopy();
            Long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            if (presenterUid != 0 && cachedValue.size() > 1) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "speaker uid come earlier than mic list");
                }
                checkAndSetMicList(cachedValue);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unRegCastProto in onStop; onCastPush dispatches on the same
        // two message types.
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // 42012: _kSecPackTypeLMStatusChangeNotice
        pushService.regCastProto(this, 42012, LinkMicStatusChangeNotice.class);
        // 42011: 竞赛列表通知
        pushService.regCastProto(this, 42011, MatchPresenterListNotice.class);
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        // The presenter uid may arrive after the START notice. When it does and a cached list of
        // two or more entries exists, a copy of the cache is run through checkAndSetMicList again.
        // The cache itself changes only through clearCurrentLinkMicList.
        liveInfoModule.getLiveInfo().bindingPresenterUid(this, new ViewBinder<GameLinkMicModule, Long>() {
            @Override
            public boolean bindView(GameLinkMicModule gameLinkMicModule, Long value) {
                List<LMPresenterInfo> cachedValue = getCurrentLinkMicListCopy();
                Long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (presenterUid != 0 && cachedValue.size() > 1) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "speaker uid come earlier than mic list");
                    }
                    checkAndSetMicList(cachedValue);
                }
                return true;
            }
        });
    }

    @Override
    public void onStop() {
        // Undoes both registrations made in onStart before the base class stops.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfoModule.getLiveInfo().unbindingPresenterUid(this);
        super.onStop();
    }

    /**
     * Example: cached [P, A, B] with P the current presenter leaves [A, B] in sAvatarList, clears
     * the cache and posts a LinkMicInfo carrying [A, B]. The list [A, B] without P resets the
     * avatars and keeps the cache for a later retry. The passed list object itself becomes the
     * property value.
     */
    private void checkAndSetMicList(List<LMPresenterInfo> cachedValue) {
        if (isLinkMicActive(cachedValue)) {
            sAvatarList.set(cachedValue);
            clearCurrentLinkMicList();
            ArkUtils.send(new IGiftDirectModule.LinkMicInfo(cachedValue));
        } else {
            sAvatarList.reset();
            ArkUtils.send(new IGiftDirectModule.LinkMicInfo());
        }
    }

    /**
     * Within this class only these synchronized helpers read or write mCurrentLinkMicList, so
     * callers on different threads never see it mid-change.
     */
    private synchronized void clearCurrentLinkMicList() {
        if (mCurrentLinkMicList != null && mCurrentLinkMicList.size() > 0) {
            ListUtils.clear(mCurrentLinkMicList);
        }
    }

    /**
     * Returns a snapshot so callers can iterate and mutate it, as isLinkMicActive does, without
     * holding the lock or altering the cache.
     */
    private synchronized List<LMPresenterInfo> getCurrentLinkMicListCopy() {
        return new ArrayList<>(mCurrentLinkMicList);
    }

    /**
     * Returns true only for two or more entries that include the current presenter's uid. As a
     * side effect it removes that entry from the passed list, which is why the published avatar
     * list excludes the presenter. Returning right after the removal stops the for-each loop from
     * continuing over the modified list.
     */
    private boolean isLinkMicActive(List<LMPresenterInfo> cachedValue) {
        if (cachedValue.size() > 1) {
            ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            Long presenterUid = liveInfoModule.getLiveInfo().getPresenterUid();
            for (LMPresenterInfo info : cachedValue) {
                if (info.lUid == presenterUid) {
                    ListUtils.remove(cachedValue, info);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the entries into its own list, so the later removal by isLinkMicActive on the notice
     * list leaves the cache intact.
     */
    private synchronized void initCurrentLinkMicList(List<LMPresenterInfo> linkMicList) {
        if (mCurrentLinkMicList == null) {
            mCurrentLinkMicList = new ArrayList<>();
        } else {
            ListUtils.clear(mCurrentLinkMicList);
        }
        ListUtils.addAll(mCurrentLinkMicList, linkMicList, true);
    }

    @Override
    public void resetLinkMicData() {
        resetLinkMicProperty();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        resetLinkMicProperty();
        resetGameCompetitionProperty();
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onMultiscreenListChanged(LinkMicEvent.OnMultiscreenListChanged event) {
        KLog.info(TAG, "onMultiscreenListChanged");
        if (FP.empty(event.list)) {
            resetGameCompetitionProperty();
        } else {
            GetMatchPresenterListRsp rsp = new GetMatchPresenterListRsp();
            rsp.sTitle = event.title;
            rsp.vList = new ArrayList<>();
            for (SplitScreenItem item : event.list) {
                LMPresenterInfo info = new LMPresenterInfo();
                info.lUid = item.lUid;
                info.sNick = item.sNick;
                info.sAvatarUrl = item.sAvatarUrl;
                info.sGameName = item.sGameName;
                info.iSourceType = item.iSourceType;
                info.sChannelName = item.sChannelName;
                info.sChannelTitle = item.sChannelTitle;
                info.bLive = item.iLiveStatus == 1;
                info.iScreenType = item.iScreenType;
                info.sVideoCaptureUrl = item.sCover;
                info.iViewType = item.iViewType;
                ListUtils.add(rsp.vList, info);
            }
            // The response must be set before onGameCompetitionListChanged, which reads it back
            // for the rank module.
            mGetMatchPresenterListRsp.set(rsp);
            sGameCompetitionList.set(rsp.vList);
            onGameCompetitionListChanged();
        }
    }

    @Override
    public void onCastPush(int msgType, Object data) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "msgType : %d", msgType);
        }
        if (msgType == 42012) {
            KLog.info(TAG, "case _kSecPackTypeLMStatusChangeNotice");
            onReceiveLinkMicNoticePacket((LinkMicStatusChangeNotice) data);
        } else if (msgType == 42011) {
            onReceiveCompetitionListNotice((MatchPresenterListNotice) data);
        }
    }

    /**
     * A missing title or list is treated as the competition ending: both properties are reset and
     * the rank module is updated with the reset response.
     */
    public void onReceiveCompetitionListNotice(MatchPresenterListNotice notice) {
        if (FP.empty(notice.sTitle) || FP.empty(notice.vList)) {
            KLog.error(TAG, "onReceiveCompetitionListNotice competition list is empty");
            resetGameCompetitionProperty();
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onReceiveCompetitionListNotice notice=%s", notice);
        }
        GetMatchPresenterListRsp rsp = new GetMatchPresenterListRsp();
        rsp.sTitle = notice.sTitle;
        // The notice's own list object is stored in both properties rather than a copy.
        rsp.vList = notice.vList;
        mGetMatchPresenterListRsp.set(rsp);
        sGameCompetitionList.set(notice.vList);
        onGameCompetitionListChanged();
    }

    /**
     * Status codes other than the three constants fall through the switch with no change.
     */
    public void onReceiveLinkMicNoticePacket(LinkMicStatusChangeNotice notice) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, " onReceiveLinkMicNoticePacket, notice=%s", notice);
        }
        switch (notice.iLinkMicStatus) {
            case LINK_MIC_STATUS_CODE_READY:
            case LINK_MIC_STATUS_CODE_END: {
                resetLinkMicProperty();
                break;
            }
            case LINK_MIC_STATUS_CODE_START:
                // In multi-PK mode START is ignored entirely: neither the cache nor the avatar
                // list changes.
                if (ServiceCenter2.getService(IGameMultiPkModule.class).isMultiPkMode()) {
                    return;
                }
                ArrayList<LMPresenterInfo> linkMicList = notice.vLMPresenterInfos;
                // A START without a list is logged and leaves the previous state in place.
                if (linkMicList == null) {
                    KLog.error(TAG, "linkMic list is null");
                    return;
                }
                // Caching comes first because checkAndSetMicList fails while the presenter uid is
                // unknown, and the uid binding later retries from this cache. The notice list is
                // then trimmed of the presenter and becomes sAvatarList.
                initCurrentLinkMicList(linkMicList);
                printMicList(linkMicList);
                checkAndSetMicList(linkMicList);
                break;
        }
    }

    /**
     * Runs before checkAndSetMicList, so the log shows the list still including the presenter's
     * entry.
     */
    private void printMicList(List<LMPresenterInfo> linkMicList) {
        KLog.info(TAG, "receive linkMic list size = %d", linkMicList.size());
        StringBuilder builder = new StringBuilder();
        for (LMPresenterInfo info : linkMicList) {
            builder.append("\n");
            builder.append("LinkMicInfo -> uid:");
            builder.append(info.lUid);
            builder.append(" ; name:");
            builder.append(info.sNick);
        }
        builder.append("\n");
        KLog.info(TAG, builder.toString());
    }

    /**
     * Pushes the current full response, or its reset value, into the rank interaction module. It
     * runs after every set or reset of competition data.
     */
    private void onGameCompetitionListChanged() {
        IRankInteractionComponent rankComponent = ServiceCenter2.getService(IRankInteractionComponent.class);
        rankComponent.getRankInteractionModule().setActivityData(mGetMatchPresenterListRsp.get());
    }

    @Override
    public <V> void bindCompetitionInfo(V o, ViewBinder<V, ArrayList<LMPresenterInfo>> observer) {
        BindingHelper.bindingView(o, sGameCompetitionList, observer);
    }

    @Override
    public <V> void bindLinkMicInfo(V o, ViewBinder<V, List<LMPresenterInfo>> observer) {
        BindingHelper.bindingView(o, sAvatarList, observer);
    }

    @Override
    public <V> void unbindCompetitionInfo(V o) {
        BindingHelper.unbinding(o, sGameCompetitionList);
    }

    @Override
    public <V> void unbindLinkMicInfo(V o) {
        BindingHelper.unbinding(o, sAvatarList);
    }

    @Override
    public List<LMPresenterInfo> getLinkMicList() {
        return sAvatarList.get();
    }

    @Override
    public List<LMPresenterInfo> getCompetitionInfo() {
        return sGameCompetitionList.get();
    }

    @Override
    public boolean isLinkMicroPhone() {
        return !FP.empty(sAvatarList.get());
    }

    @Override
    public int linkMicroPresenterCount() {
        if (!FP.empty(sAvatarList.get())) {
            return sAvatarList.get().size();
        }
        return 0;
    }

    /**
     * Resets both competition properties together and then tells the rank module.
     */
    private void resetGameCompetitionProperty() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resetGameCompetitionProperty");
        }
        mGetMatchPresenterListRsp.reset();
        sGameCompetitionList.reset();
        onGameCompetitionListChanged();
    }

    /**
     * Clears the cache and avatars, then posts a LinkMicInfo with no list so listeners of that
     * event also see the inactive state.
     */
    private void resetLinkMicProperty() {
        clearCurrentLinkMicList();
        sAvatarList.reset();
        ArkUtils.send(new IGiftDirectModule.LinkMicInfo());
    }

    @Override
    public void test(List<LMPresenterInfo> presenterInfoList) {
        checkAndSetMicList(presenterInfoList);
    }

    /**
     * 请求指定主播的竞赛列表
     */
    public void queryMatchPresenterList(long pUid) {
        KLog.info(TAG, "queryMatchPresenterList pUid=%d", pUid);
        // Cached and network responses are handled alike. An empty response keeps the current
        // competition data, while an error resets it.
        new WupFunction.MobileUiWupFunction.getMatchPresenterList(pUid) {
            @Override
            public void onResponse(GetMatchPresenterListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (rsp != null && !FP.empty(rsp.vList)) {
                    KLog.info(TAG, "queryMatchPresenterList onResponse=%s", rsp);
                    mGetMatchPresenterListRsp.set(rsp);
                    sGameCompetitionList.set(rsp.vList);
                    onGameCompetitionListChanged();
                } else {
                    KLog.error(TAG, "queryMatchPresenterList response list is empty");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.error(TAG, "queryMatchPresenterList onError");
                resetGameCompetitionProperty();
            }
        }.execute();
    }
}
