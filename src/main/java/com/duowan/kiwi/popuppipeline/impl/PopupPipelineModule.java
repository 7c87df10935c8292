/*
 * Routes live-room popups into four priority pipelines, keyed 10 to 13, and keeps them from
 * overlapping. A popup enters through tryShowPopup and is checked for duplicates and reported. It
 * then takes its weight and any delay from the server config, is validated by pop type and is
 * handed to its pipeline. After that, every pipeline's enable state is recomputed, so a pipeline
 * is paused while one with a smaller priority value is showing. Items the public-screen helper
 * claims skip this path, and channel join and leave events reset the pipelines and fetch the
 * config again.
 */
package com.duowan.kiwi.popuppipeline.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigReq;
import com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigRsp;
import com.duowan.HUYA.LiveRoomPopupWindowBusinessConfig;
import com.duowan.HUYA.LiveRoomPopupWindowChannelConfig;
import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.popuppipeline.api.IPipelineObserver;
import com.duowan.kiwi.popuppipeline.api.IPipelinePopDialog;
import com.duowan.kiwi.popuppipeline.api.IPopUpUI;
import com.duowan.kiwi.popuppipeline.api.IPopupPipeline;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.pubscreen.PopupPubScreenHelper;
import com.duowan.kiwi.popuppipeline.impl.pubscreen.PopupPubScreenPipeLine;
import com.duowan.kiwi.popuppipeline.impl.wup.WupFunction.WupUiFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.PopUpUiProvider;
import app.core.P0PopupPipeline;
import app.core.CountDownPopupPipeline;
import app.core.PopupPipelineForP2;
import app.core.MiniAppContainerRegistry;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.CollectionUtils;

/**
 * 弹窗管线模块
 */
@Service
public class PopupPipelineModule extends AbsXService implements IPopupPipelineModule {

    public static final String TAG = "PopupPipelineModule";
    /**
     * What code for the delayed-show messages; filterPopup also queries it to find an item that is
     * still waiting out its delay.
     */
    public static final int MSG_DELAY_SHOW_POPUP = 0x1000;//延时显示
    public IPopUpUI mPopupUI = new PopUpUiProvider();
    /**
     * Maps pipeline id to pipeline: 10, 11 and 13 are filled in onStart, while 12 is created or
     * swapped lazily by checkPopupPipeLineForP2 on each getPipeline(12) call.
     */
    public final ConcurrentHashMap<Integer, IPopupPipeline> mPipeLineMap = new ConcurrentHashMap<>(4);
    //配置
    public Map<Integer, LiveRoomPopupWindowChannelConfig> mConfigMap;
    //延时显示弹窗
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Runs once the configured delay has passed; marking the item as delayed makes
            // tryShowPopup skip the delay branch on this second pass, and passing false keeps its
            // arrival from being reported twice.
            if (msg.what == MSG_DELAY_SHOW_POPUP) {
                PopupItem popupItem = (PopupItem) msg.obj;
                if (popupItem != null) {
                    popupItem.setHasDelayed(true);//标志已经延时过
                    tryShowPopup(popupItem, false);
                }
            }
            // Every message counts as handled, unknown codes included, so none falls through to a
            // Handler.handleMessage override.
            return true;
        }
    });
    /**
     * Open dialogs, kept for lookup by popup item and for bulk dismissal; as a HashSet it holds
     * each dialog once.
     */
    public Set<IPipelinePopDialog> mDialogList = new HashSet<>();
    /**
     * Owns the public-screen popup flow and its pipeline; the show and close paths ask it first
     * whether an item belongs to it.
     */
    public final PopupPubScreenHelper pubScreenHelper = new PopupPubScreenHelper();

    @Override
    public IPopUpUI getPopupUI() {
        return mPopupUI;
    }

    @Override
    public boolean tryShowPopup(PopupItem popupItem) {
        if (popupItem == null) {
            return false;
        }
        // Items of the new public-screen feature are shown by the helper and never reach the
        // pipelines here; everything else takes the synchronized path with arrival reporting on.
        if (pubScreenHelper.isPubScreenNewFeature(popupItem)) {
            return pubScreenHelper.tryShowPopup(popupItem);
        }
        return tryShowPopup(popupItem, true);
    }

    @Override
    public void tryClosePopup(PopupItem popupItem) {
        tryClosePopupInner(popupItem, true);
    }

    @Override
    public void tryClosePopupIgnoreReport(PopupItem popupItem) {
        tryClosePopupInner(popupItem, false);
    }

    /**
     * Shared close path; needsReport only reaches the public-screen helper, because the pipeline
     * path closes the item without it.
     */
    private void tryClosePopupInner(PopupItem popupItem, boolean needsReport) {
        if (popupItem == null) {
            return;
        }
        KLog.info(TAG, "tryClosePopup:" + popupItem);
        if (pubScreenHelper.isPubScreenNewFeature(popupItem)) {
            pubScreenHelper.tryClosePopup(popupItem, needsReport, false);
            return;
        }
        // A mini-app item with an empty extUuid is ignored rather than closed, for example the
        // item built by onMiniAppPopupDestroy when the event's info has no uuid.
        if (popupItem.getData() instanceof MiniAppInfo) {//如果是小程序，extUuid为空时不处理
            MiniAppInfo miniAppInfo = (MiniAppInfo) popupItem.getData();
            KLog.info(TAG, "close miniapp: " + miniAppInfo.getExtUuid());
            if (FP.empty(miniAppInfo.getExtUuid())) {
                return;
            }
        }
        // The pipeline id on the item selects the pipeline; an id with no entry reaches the
        // fallback from getPipeline, whose close does nothing.
        getPipeline(popupItem.getPileLineId()).onPopupUIClosed(popupItem);
    }

    @Override
    public void tryClosePopup(PopupItem popupItem, boolean needsReport) {
        // Goes straight to the public-screen helper with true in the second argument and the
        // caller's flag in the third, with neither the null check nor the type test of
        // tryClosePopupInner.
        pubScreenHelper.tryClosePopup(popupItem, true, needsReport);
    }

    @Override
    public void registerPipelinePopDialog(IPipelinePopDialog pipelinePopDialog) {//注册弹窗
        // Logging dereferences getPopupItem, so the dialog needs its item set before it registers.
        KLog.info(TAG, "registerPipelinePopDialog: " + pipelinePopDialog.getPopupItem().toString());
        CollectionUtils.add(mDialogList, pipelinePopDialog);
    }

    @Override
    public void unRegisterPipelinePopDialog(IPipelinePopDialog pipelinePopDialog) {//注销弹窗
        KLog.info(TAG, "unRegisterPipelinePopDialog: " + pipelinePopDialog.getPopupItem().toString());
        CollectionUtils.remove(mDialogList, pipelinePopDialog);
    }

    @Override
    public IPipelinePopDialog getPopDialogByPopItem(PopupItem popupItem) {//通过PopItem获取弹窗
        // Linear scan by PopupItem.equals: the first tracked dialog whose item matches is
        // returned, and dialogs with no item are skipped.
        if (popupItem == null) {
            return null;
        }

        for (IPipelinePopDialog pipelinePopDialog : mDialogList) {
            if (pipelinePopDialog.getPopupItem() != null && popupItem.equals(pipelinePopDialog.getPopupItem())) {
                return pipelinePopDialog;
            }
        }

        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        pubScreenHelper.onStop();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void checkPopupPipeLineForP2(int pipeLineId) {
        // Only pipeline 12 is managed here; every other id returns at once, so getPipeline is a
        // plain lookup for those.
        if (pipeLineId != 12) {
            return;
        }

        // The flag is read on each call, so pipeline 12 follows it. With the flag on, a
        // PopupPipelineForP2 is replaced by the helper's public-screen pipeline; with it off, a
        // PopupPubScreenPipeLine is replaced by a new PopupPipelineForP2. A missing entry is
        // created in either state.
        boolean newFeature = pubScreenHelper.usingNewFeatureForPubScreen();
        Integer key = 12;
        IPopupPipeline pipeline = MapUtils.get(mPipeLineMap, key, null);
        if (newFeature) {//新特性控制变量为true

            if (pipeline != null) {
                if (pipeline instanceof PopupPipelineForP2) {
                    //用新管线替换老管线
                    KLog.info(TAG, "checkPopupPipeLineForP2, use new pipeLine, clear old pipeLine");
                    MapUtils.put(mPipeLineMap, key, pubScreenHelper.getPopupPubScreenPipeLine());
                }
            } else {
                KLog.info(TAG, "checkPopupPipeLineForP2:%s", true);
                MapUtils.put(mPipeLineMap, key, pubScreenHelper.getPopupPubScreenPipeLine());
            }
        } else {//新特性控制变量为false

            if (pipeline != null) {
                if (pipeline instanceof PopupPubScreenPipeLine) {
                    KLog.info(TAG, "checkPopupPipeLineForP2, use old pipeLine, clear new pipeLine");
                    MapUtils.put(mPipeLineMap, key, new PopupPipelineForP2());
                }
            } else {//管线对象不存在时，初始化管线
                KLog.info(TAG, "checkPopupPipeLineForP2:%s", false);
                MapUtils.put(mPipeLineMap, key, new PopupPipelineForP2());
            }
        }
    }

    @Override
    public IPopupPipeline getPipeline(int pipeLineId) {
        checkPopupPipeLineForP2(pipeLineId);

        // The anonymous pipeline is the fallback argument for ids with no entry; its methods do
        // nothing and return false, 0 or null, so callers use the result without a null check.
        return MapUtils.get(mPipeLineMap, pipeLineId, new IPopupPipeline() {
            @Override
            public void onPopupTaskArrive(PopupItem popupItem) {
                KLog.info("onPopupTaskArrive");
            }

            @Override
            public boolean hasPopupShowing() {
                return false;
            }

            @Override
            public boolean isPopupInPipeline(PopupItem popupItem) {
                return false;
            }

            @Override
            public <T> void bindShowingPopupList(T owner, ViewBinder<T, List<PopupItem>> binder) {

            }

            @Override
            public <T> void unbindShowingPopupList(T owner) {

            }

            @Override
            public void onPopupUIClosed(PopupItem popupItem) {

            }

            @Override
            public void stopAndClear() {

            }

            @Override
            public void setMaxShowPopupNum(int num) {

            }

            @Override
            public void onPipeLineActivate() {

            }

            @Override
            public boolean hasPopupWaiting() {
                return false;
            }

            @Override
            public void onPipeLineDisable() {

            }

            @Override
            public void joinNewChannel() {

            }

            @Override
            public int getPipelineId() {
                return 0;
            }

            @Override
            public int getPriority() {
                return 0;
            }

            @Override
            public void setPriority(int priority) {

            }

            @Override
            public void setPipelineConfig(LiveRoomPopupWindowQueueConfig config) {

            }

            @Override
            public void reportPopupArrive(PopupItem popupItem) {

            }

            @Override
            public void onPipelineStatusChange() {

            }

            @Override
            public LiveRoomPopupWindowQueueConfig getPipelineConfig() {
                return null;
            }

            @Override
            public Integer[] getTunnelState() {
                // Three empty slots rather than null, so getPipelineStateArg still gets an array
                // for an unknown pipeline.
                return new Integer[3];
            }

            @Override
            public void registerPipelineObserver(IPipelineObserver observer) {

            }

            @Override
            public void unRegisterPipelineObserver(IPipelineObserver observer) {

            }
        });
    }

    /**
     * 点击模块上报
     */
    @Override
    public void clickPubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> extraArgs) {
        // Null items are dropped; the helper gets a fixed event path plus the caller's optional
        // extra arguments, as in the two report methods below.
        if (popupItem == null) {
            return;
        }
        PopupPubScreenHelper.report("click/liveroom_universal_popup", popupItem, extraArgs);
    }

    /**
     * 关闭模块上报
     */
    @Override
    public void closePubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> extraArgs) {
        if (popupItem == null) {
            return;
        }
        PopupPubScreenHelper.report("state/close_liveroom_universal_popup", popupItem, extraArgs);
    }


    /**
     * 公屏模块弹窗展示上报
     */
    @Override
    public void showPubScreenPopupReport(PopupItem popupItem, @Nullable HashMap<String, String> extraArgs) {
        if (popupItem == null) {
            return;
        }
        PopupPubScreenHelper.report("show/liveroom_universal_popup", popupItem, extraArgs);
    }

    @Override
    public void notifyPipelineStatusChanged() {
        // Enable states are recomputed first so each pipeline's onPipelineStatusChange sees
        // whether it has just been paused or resumed.
        setPipelineEnableStatus();// 设置一下各个消息管线的使能状态;

        Set<Map.Entry<Integer, IPopupPipeline>> pipelineSet = MapUtils.entrySet(mPipeLineMap);
        if (pipelineSet != null) {
            for (Map.Entry<Integer, IPopupPipeline> entry : pipelineSet) {
                entry.getValue().onPipelineStatusChange();
            }
        }
    }

    /**
     * 从所有管线中找到低优先级的管线是否有等待显示的弹窗
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public boolean hasLowPriorityPipeWaiting(int pipelineId) {
        Set<Integer> keySet = MapUtils.keySet(mPipeLineMap);
        if (keySet == null) {
            return false;
        }
        // Smaller priority values rank higher, so a pipeline is lower priority when its value is
        // strictly greater; if pipelineId has priority 2, a pipeline at 3 with a waiting popup
        // gives true, while one also at 2 does not.
        int priority = getPipeline(pipelineId).getPriority();
        for (int key : keySet) {
            IPopupPipeline pipeline = MapUtils.get(mPipeLineMap, key, null);
            if (pipeline != null && pipeline.getPriority() > priority && pipeline.hasPopupWaiting()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getPipelineStateArg() {
        Map<String, Integer[]> params = new HashMap<>(3);
        // Keys p0 to p3 map to pipelines 10 to 13; the getPipeline(12) call can also create or
        // swap the P2 pipeline as a side effect.
        MapUtils.put(params, "p0", getPipeline(10).getTunnelState());
        MapUtils.put(params, "p1", getPipeline(11).getTunnelState());
        MapUtils.put(params, "p2", getPipeline(12).getTunnelState());
        MapUtils.put(params, "p3", getPipeline(13).getTunnelState());
        return JsonUtils.toJson(params);
    }

    private void setPipelineEnableStatus() {
        // Each pipeline is disabled while a higher-ranked pipeline shows a popup and activated
        // otherwise, so the pause lifts on the first status notification after that popup closes.
        for (int pipeLineId : MapUtils.keySet(mPipeLineMap)) {
            if (hasHighPriorityPipelineShow(pipeLineId)) {
                //当有高优先级的管线的有弹窗显示时，需要暂停低优先级管线的消息处理
                KLog.info(TAG, "hasHighPriorityShowing: true key: " + pipeLineId);
                getPipeline(pipeLineId).onPipeLineDisable();//停止消息处理
            } else {
                getPipeline(pipeLineId).onPipeLineActivate();//消息继续处理
            }
        }
    }

    /**
     * 是否有高优先级的管线有弹窗显示中
     *
     * @param purposePipeline 目标管线
     */
    private boolean hasHighPriorityPipelineShow(int purposePipeline) {
        Set<Integer> keySet = MapUtils.keySet(mPipeLineMap);
        int priority = getPipeline(purposePipeline).getPriority();
        for (int key : keySet) {
            // A pipeline is outranked only by others with a strictly smaller priority value, so
            // pipelines that share a value never pause each other; if pipeline 10 at priority 1 is
            // showing, pipeline 13 at priority 4 is disabled.
            if (key != purposePipeline && getPipeline(key).getPriority() < priority) {
                if (getPipeline(key).hasPopupShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean usingNewFeatureForPubScreen() {
        return pubScreenHelper.usingNewFeatureForPubScreen();
    }

    @Override
    public Map<String, String> getPubScreenPopupReportParams(PopupItem popupItem) {
        if (popupItem == null) {
            // Returns a new empty map rather than null for a null item.
            return new HashMap<>();
        }

        return PopupPubScreenHelper.getReportParams(popupItem);
    }

    @Override
    public void dismissAllPopDialog() {
        // Pending delayed shows are cancelled first, so none appears after the dismissal; then
        // each dialog is told to dismiss and the set is emptied.
        mHandler.removeCallbacksAndMessages(null);
        for (IPipelinePopDialog pipelinePopDialog : mDialogList) {
            pipelinePopDialog.onPopupDismiss();
        }
        CollectionUtils.clear(mDialogList);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJoinChannel(LiveChannelEvent.OnJoinChannelSuccess event) {
        KLog.info(TAG, "onJoinChannel");
        // All four pipelines are reset before the config for the new presenter is requested, and
        // the status pass at the end checks pausing again against the reset pipelines.
        getPipeline(10).joinNewChannel();//加入新频道
        getPipeline(11).joinNewChannel();
        getPipeline(12).joinNewChannel();
        getPipeline(13).joinNewChannel();

        requestPopupConfig(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        pubScreenHelper.requestConfig();
        notifyPipelineStatusChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel");
        // Dropping pending messages means a popup delayed in the old channel is never shown after
        // leaving; the four pipelines are then emptied.
        mHandler.removeCallbacksAndMessages(null);//离开频道时清除延时显示消息

        getPipeline(10).stopAndClear();
        getPipeline(11).stopAndClear();
        getPipeline(12).stopAndClear();
        getPipeline(13).stopAndClear();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMiniAppPopupDestroy(HyExtEvent.PopupParams popupParams) {
        // Builds a close request for pipeline 12 with pop type 101 and the mini-app info as data,
        // so it takes the mini-app branch of the close path unless the public-screen helper claims
        // it.
        PopupItem popupItem = new PopupItem(12, 101, "");
        popupItem.setData(popupParams.miniAppInfo);
        tryClosePopup(popupItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.debug(TAG, "onStart");

        // Pipeline 12 is not registered here; checkPopupPipeLineForP2 creates it on first lookup,
        // following the feature flag.
        MapUtils.put(mPipeLineMap, 10, new P0PopupPipeline());
        MapUtils.put(mPipeLineMap, 11, new CountDownPopupPipeline());
        MapUtils.put(mPipeLineMap, 13, new PopupPipeLineForP3());

        // The config is fetched at start and again on each channel join; the pipelines are
        // registered first so the response has objects to configure.
        requestPopupConfig(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        pubScreenHelper.onStart();
    }

    /**
     * 获取运营配置
     */
    private void requestPopupConfig(long presenterUid) {
        KLog.info(TAG, "requestPopupConfig: " + presenterUid);
        GetLiveRoomPopupWindowChannelConfigReq req = new GetLiveRoomPopupWindowChannelConfigReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        // Asynchronous request keyed by the user id and presenter uid; a response replaces
        // mConfigMap as a whole and pushes the per-pipeline settings, while an error only logs and
        // keeps any earlier map.
        new WupUiFunction.GetLiveRoomPopupWindowChannelConfig(req) {

            @Override
            public void onResponse(GetLiveRoomPopupWindowChannelConfigRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "requestPopupConfig: " + rsp.toString());
                mConfigMap = rsp.mpType2ChannelConfig;

                setConfigForPipeline(10);
                setConfigForPipeline(11);
                setConfigForPipeline(12);
                setConfigForPipeline(13);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
                KLog.info(TAG, "requestPopupConfig fail： " + error.getMessage());
            }
        }.execute();
    }

    /**
     * P1管线不使用iSameTimeNum的控制
     */
    private void setConfigForPipeline(int pipeLineId) {
        // The pipeline id is turned into a config type key by getChannelConfig; with no entry, the
        // pipeline keeps its current settings.
        LiveRoomPopupWindowChannelConfig pipelineConfig = getChannelConfig(pipeLineId);
        if (pipelineConfig == null) {
            return;
        }
        // Pipeline 11 never takes iSameTimeNum, and a value of 0 or below leaves the current
        // maximum as it is; iSameTimeNum 2 caps pipeline 10 at two popups shown at once.
        if (pipeLineId != 11) {
            KLog.info(TAG, "max show num for pipeline: " + pipeLineId + " is " + pipelineConfig.iSameTimeNum);
            if (pipelineConfig.iSameTimeNum > 0) {
                getPipeline(pipeLineId).setMaxShowPopupNum(pipelineConfig.iSameTimeNum);
            }
        }

        // Priority and queue config are applied whenever an entry exists; the priority is what
        // setPipelineEnableStatus and hasLowPriorityPipeWaiting compare.
        getPipeline(pipeLineId).setPriority(pipelineConfig.iPriority);
        getPipeline(pipeLineId).setPipelineConfig(pipelineConfig.tQueueConfig);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private LiveRoomPopupWindowChannelConfig getChannelConfig(int key) {
        LiveRoomPopupWindowChannelConfig channelConfig = null;
        // Fixed mapping from pipeline id to the server's type key: 10 to 1, 11 to 2, 12 to 3 and
        // 13 to 4; any other id gives null.
        if (key == 10) {
            channelConfig = MapUtils.get(mConfigMap, 1, null);
        } else if (key == 11) {
            channelConfig = MapUtils.get(mConfigMap, 2, null);
        } else if (key == 12) {
            channelConfig = MapUtils.get(mConfigMap, 3, null);
        } else if (key == 13) {
            channelConfig = MapUtils.get(mConfigMap, 4, null);
        }
        return channelConfig;
    }

    /**
     * Synchronized so that concurrent callers and the delayed replay cannot both pass the
     * duplicate check for one item before it is queued.
     */
    public synchronized boolean tryShowPopup(PopupItem popupItem, boolean needsReport) {
        if (popupItem == null) {
            return false;
        }
        // An item is a duplicate when the same instance is still waiting in a delayed message or
        // its pipeline reports it as already queued.
        if (filterPopup(popupItem)) {//相同的弹窗不显示
            KLog.info(TAG, "has the same popup: " + popupItem.toString());
            return false;
        }
        // needsReport is false on the delayed replay, so each item's arrival is reported once.
        if (needsReport) {
            getPipeline(popupItem.getPileLineId()).reportPopupArrive(popupItem);//弹窗到达管线
        }

        LiveRoomPopupWindowBusinessConfig popupConfig = getConfigForPopup(popupItem);
        if (popupConfig != null) {//如果有运营配置

            // The weight is written onto the item before any delay, so a delayed item still
            // carries it when replayed; iDelaySecond 3 posts the item for 3000 ms and returns true
            // although nothing is shown yet.
            popupItem.setPriority(popupConfig.iWeight);
            if (popupConfig.iDelaySecond > 0 && !popupItem.isHasDelayed()) {//异步延时显示弹窗
                KLog.info(TAG, "delay show: " + popupItem.getBusinessKey() + " delay time: " + popupConfig.iDelaySecond);
                Message message = mHandler.obtainMessage(MSG_DELAY_SHOW_POPUP, popupItem);
                mHandler.sendMessageDelayed(message, popupConfig.iDelaySecond * 1000L);
                return true;//延时显示，返回true
            }
        }
        // Validation by pop type: a 101 item whose data is MiniAppInfo needs a registered
        // container, a 102 item is rejected only when its data is an empty String, and any other
        // type needs a non-empty business key; a failure returns false without queuing.
        if (popupItem.getPopType() == 101) {//如果是小程序，获取miniAppContainer
            if (popupItem.getData() instanceof MiniAppInfo) {
                MiniAppInfo miniAppInfo = (MiniAppInfo) popupItem.getData();
                KLog.info(TAG, "miniapp arrive: " + miniAppInfo.getExtUuid());
                String extUUid = miniAppInfo == null ? "" : miniAppInfo.toString();
                if (MiniAppContainerRegistry.getInstance().getMiniAppContainer(extUUid) == null) {
                    KLog.error(TAG, "illegal miniapp popup");
                    return false;
                }
            }

        } else if (popupItem.getPopType() == 102) {
            if (popupItem.getData() instanceof String && FP.empty((String) popupItem.getData())) {
                KLog.error(TAG, "illegal Lizard");
                return false;
            }
        } else {
            if (FP.empty(popupItem.getBusinessKey())) {
                KLog.error(TAG, "illegal view");
                return false;
            }
        }
        KLog.info(TAG, "tryShowPopup: " + popupItem.toString());
        IPopupPipeline pipeline = getPipeline(popupItem.getPileLineId());
        // After queuing, the enable states of all pipelines are recomputed, since the new popup
        // can pause lower-ranked pipelines.
        pipeline.onPopupTaskArrive(popupItem);
        notifyPipelineStatusChanged();
        return true;
    }

    /**
     * 获取运营的配置
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private LiveRoomPopupWindowBusinessConfig getConfigForPopup(PopupItem popupItem) {
        if (FP.empty(mConfigMap)) {
            return null;
        }

        // The server map is keyed by type, so the pipeline id goes through getChannelConfig first;
        // an empty mConfigMap means no weight or delay is applied.
        LiveRoomPopupWindowChannelConfig channelConfig = getChannelConfig(popupItem.getPileLineId());//根据管线id获取频道配置
        if (channelConfig != null) {
            Map<String, LiveRoomPopupWindowBusinessConfig> mapConfig = channelConfig.mpKey2BussinessConfig;
            if (!FP.empty(mapConfig)) {

                LiveRoomPopupWindowBusinessConfig config = null;
                // Interaction popups on pipeline 13 look up "feature_interaction_<tipId>" and fall
                // back to "feature_interaction_0"; tipId 5 uses the _5 entry if present, otherwise
                // the _0 entry, otherwise null.
                if (popupItem.getPileLineId() == 13) {//P3管线的互动弹窗按tipId取配置
                    if ("feature_interaction".equals(popupItem.getBusinessKey())) {
                        //获取默认数据（tipId=0的兜底item）
                        String key = "feature_interaction" + "_0";
                        config = MapUtils.get(mapConfig, key, null);
                        //根据tips的id获取数据
                        key = "feature_interaction" + "_" + popupItem.getTipId();
                        LiveRoomPopupWindowBusinessConfig tempConfig = MapUtils.get(mapConfig, key, config);
                        if (tempConfig != null) {
                            config = tempConfig;
                        }
                    } else {
                        config = MapUtils.get(mapConfig, popupItem.getBusinessKey(), null);
                    }
                } else {
                    // Mini-app items are matched by scanning every entry for an sUUid equal to the
                    // item's extUuid and returning the first hit; other items use their business
                    // key as the map key.
                    if (popupItem.getData() instanceof MiniAppInfo) {

                        MiniAppInfo miniAppInfo = (MiniAppInfo) popupItem.getData();
                        Set<Map.Entry<String, LiveRoomPopupWindowBusinessConfig>> entrySet = MapUtils.entrySet(mapConfig);
                        if (!FP.empty(entrySet)) {
                            for (Map.Entry<String, LiveRoomPopupWindowBusinessConfig> entry : entrySet) {
                                LiveRoomPopupWindowBusinessConfig temp = entry.getValue();
                                if (miniAppInfo.getExtUuid().equals(temp.sUUid)) {
                                    return temp;
                                }
                            }
                        }
                    } else {
                        config = MapUtils.get(mapConfig, popupItem.getBusinessKey(), null);
                    }
                }
                return config;
            }
        }
        return null;
    }

    /**
     * 过滤弹窗，比如重复数据
     */
    private boolean filterPopup(PopupItem popupItem) {
        if (popupItem == null) {
            return true;
        }

        // Runs before the item is queued, so it only sees earlier copies; the pipeline's
        // isPopupInPipeline decides what counts as the same popup there.
        return mHandler.hasMessages(MSG_DELAY_SHOW_POPUP, popupItem) || getPipeline(popupItem.getPileLineId()).isPopupInPipeline(popupItem);
    }
}
