/*
 * Keeps the interaction component lists for the current live room's presenter and feeds them to
 * panels, countdown timers, red dots and popups. Server requests fill the ORIGIN list with native
 * components. Once mini app info arrives, mini app entries are merged into ORIGIN or placed in the
 * MINI_APP list, depending on whether mUseNewComponent picks the newer by-id request path. On that
 * newer path, mMiniAppProcessLatch holds the merge back until the native list has been stored.
 * Cast pushes and bus events edit entries in place, then pass the changed list to
 * ComponentDataManager. List responses are dropped unless their presenter matches both
 * mPresenterId and the live presenter, and clear() zeroes mPresenterId so late replies are
 * ignored.
 */
package com.duowan.kiwi.interaction.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.GetInteractionComKeyListReq;
import com.duowan.HUYA.GetInteractionComKeyListRsp;
import com.duowan.HUYA.GetInteractiveComInfoByIdReq;
import com.duowan.HUYA.GetInteractiveComInfoByIdRsp;
import com.duowan.HUYA.GetInteractiveComInfoReq;
import com.duowan.HUYA.GetInteractiveComInfoRsp;
import com.duowan.HUYA.InteractionComKeyInfo;
import com.duowan.HUYA.InteractiveComInfoRsp;
import com.duowan.HUYA.InteractiveComInfoUpdateNotice;
import com.duowan.HUYA.LiveRoomInteractivePopupNotify;
import com.duowan.HUYA.NotifyComStatusReq;
import com.duowan.HUYA.getInteractiveComListReq;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoReminder;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.gambling.api.IGamblingComponent;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.interaction.api.IAdInInteractionModule;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.MiniAppEntranceRedPoint;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.data.MiniAppEntryData;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.ComponentPageViewReport;
import com.duowan.kiwi.interaction.api.helper.MiniAppComponentPagerHelper;
import com.duowan.kiwi.interaction.api.view.dialog.ActivityPatfaceDialog;
import com.duowan.kiwi.interaction.impl.entity.InteractiveMiniApp;
import com.duowan.kiwi.interaction.impl.hyext.MiniAppInfoToComponentAdapter;
import com.duowan.kiwi.interaction.impl.util.MiniAppHelper;
import com.duowan.kiwi.interaction.impl.wupfunction.WupFunction;
import com.duowan.kiwi.interaction.impl.wupfunction.WupUIFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.lottery.api.ILotteryComponent;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.P0PatfaceEntity;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import app.core.BindingHelper;
import app.core.ComponentPanelUtils;
import app.core.ComponentSwitch;
import app.core.ExtComponentCountdownManager;
import app.core.LoginResult;
import app.core.MiniAppEvents;
import app.core.MiniAppInfoRedPointRecorder;
import app.core.ParseUtil2;
import app.core.ReactReportManager2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a service, and also acts as a push watcher and a live info dispatcher. Most list
 * state sits in static DependencyProperty maps, so bound views read it without holding this
 * instance; the per-component maps below are instance state reset by clear().
 */
@Service
public class ComponentModule extends AbsXService implements IComponentModule, IPushWatcher,
        ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "ComponentModule";
    /**
     * Entrance red dot shown for the mini app panel, or null for none. It is written only through
     * updateMiniAppEntranceRedPoint, tryClearMiniAppEntranceRedPoint and clear().
     */
    public static DependencyProperty<MiniAppEntranceRedPoint> mMiniAppEntranceRedPoint = new DependencyProperty<>(null);
    /**
     * Portrait preset count, -1 until the first updatePresetCount call. The landscape count below
     * follows the same rule.
     */
    public static DependencyProperty<Integer> mPresetCount = new DependencyProperty<>(-1);
    public static DependencyProperty<Integer> mLandscapePresetCount = new DependencyProperty<>(-1);
    /**
     * Panel items per interaction type, as set by setComponentListInViewPager. Entries are created
     * lazily with an empty list by getComponentListInViewPagerProperty.
     */
    public static final EnumMap<InteractionType, DependencyProperty<List<ComponentPanelItemInfo>>> componentListInViewPagerMap = new EnumMap<>(InteractionType.class);
    public static final String SERVER_COMPONENT_COUNTDOWN = "countdown";
    /**
     * The three message codes handled by mHandler. The first and third carry a per-component token
     * as msg.obj; the clear code carries no object.
     */
    public static final int MSG_RESET_COMPONENT_UPDATE_TIME = 16;
    public static final int MSG_CLEAR_AUTO_OPEN_ID = 17;
    public static final int MSG_SET_COMPONENT_REPLACE_FLAG = 273;
    public static DependencyProperty<InteractionComponentType> sBeginOrEndComponentType = new DependencyProperty(null);
    /**
     * Both LiveData values are posted from any thread through setRemoveMiniAppList and
     * setRemovedComInfoList, and read or observed by the UI.
     */
    public static final MutableLiveData<List<MiniAppEntryData>> sRemoveMiniAppList = new MutableLiveData();
    public static final MutableLiveData<List<interactiveComInfo>> sRemoveComInfoList = new MutableLiveData();
    public List<MiniAppInfo> mMiniAppInfoList;
    /**
     * Replaced as a whole by setLocalMiniAppInfoDataList and handed out as is by the getter.
     */
    public Map<Integer, MiniAppInfo> localMiniAppInfoMap = new HashMap<>();
    /**
     * Component id to its running countdown timer. Timers are created inside main-thread
     * runnables, and each removes its own entry when it finishes.
     */
    public Map<Integer, CountDownTimer> mCountDownTimers = new HashMap<>();
    /**
     * Raw component lists per type. ORIGIN holds native entries plus merged mini app entries;
     * MINI_APP holds open platform entries. Entries are created lazily holding null.
     */
    public static final EnumMap<InteractionType, DependencyProperty<ArrayList<interactiveComInfo>>> componentListPropertyMap = new EnumMap<>(InteractionType.class);
    public ComponentDataManager mDataManager = new ComponentDataManager();
    /**
     * Last popup push, volatile because the push thread writes it and a main-thread runnable reads
     * and clears it.
     */
    public volatile LiveRoomInteractivePopupNotify mPopupNotify;
    /**
     * Interaction key info, fetched at most once while it stays non-null. clear() does not reset
     * it.
     */
    public static DependencyProperty<InteractionComKeyInfo> mKeyInfo = new DependencyProperty(null);
    /**
     * Current pager index and container visibility per type, read with the defaults -1 and false.
     */
    public static final EnumMap<InteractionType, Integer> indexInViewPagerMap = new EnumMap<>(InteractionType.class);
    public static final EnumMap<InteractionType, Boolean> isContainerVisibleMap = new EnumMap<>(InteractionType.class);
    /**
     * Vertical panel bounds, rewritten by onDynamicConfig. The getters never return less than 1.
     */
    public static int sVerticalMaxNumber = 3;
    public static int sVerticalMinNumber = 3;
    /**
     * Last applied comInfo push, kept to drop an identical repeat. It is nulled when a mini app
     * list reply arrives and on clear().
     */
    public NotifyComStatusReq mNotifyComStatusReq;
    public final ExtComponentCountdownManager mExtComponentDataManager = new ExtComponentCountdownManager();
    /**
     * Set by setTreasureSource; reset to null when the interaction fragment hides and when the
     * channel is left.
     */
    public String assignTreasureSource = null;

    /**
     * Presenter uid of the last component request, or 0 when there is none. Responses whose
     * presenter differs from this and from the live presenter are discarded.
     */
    public volatile long mPresenterId = 0;
    /**
     * Chooses the newer request path for this room. It is set only in enterGameTypeRoom and
     * combines the room type with mNewComponentDynamic.
     */
    public volatile boolean mUseNewComponent = false;
    public boolean mNewComponentDynamic = false;
    /**
     * Released when the native list response has been stored, and replaced on every channel join.
     * requestInteractionMiniAppNew waits on it before merging mini app entries.
     */
    public CountDownLatch mMiniAppProcessLatch = new CountDownLatch(1);
    /**
     * Component id to the wall clock ms when its reminder refresh was scheduled. A fired reset
     * message sets the value back to 0.
     */
    public Map<Integer, Long> mComponentUpdateTimeMap = new HashMap<>();
    /**
     * Component id to the wall clock ms at which startCountDown(int, long) began its timer.
     */
    public Map<Integer, Long> mComponentCountDownStartTimeMap = new HashMap<>();
    /**
     * Component id to a replace flag. A delayed message sets it to true, a reminder push sets it
     * to false, and isReplaceComponent reads it.
     */
    public Map<Integer, Boolean> mComponentReplaceFlagMap = new HashMap<>();
    /**
     * One token object per component id. It tags that component's delayed handler messages so they
     * can be cancelled and mapped back to the id.
     */
    public Map<Integer, Object> mHandlerObjMap = new ConcurrentHashMap<>();
    /**
     * Runs on the main looper, so every message and every runnable posted here run on the main
     * thread one after another.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int comID = 0;
            ArrayList<interactiveComInfo> list;
            switch (msg.what) {
                case MSG_RESET_COMPONENT_UPDATE_TIME:
                    // The token is mapped back to its component id; an unknown or null token gives
                    // 0.
                    comID = getComIdByObj(msg.obj);
                    MapUtils.put(mComponentUpdateTimeMap, comID, 0L);
                    list = getComponentListProperty(InteractionType.ORIGIN).get();
                    // The matching entry's notice period is zeroed before the list is redrawn, so
                    // the redraw reflects the expired reminder.
                    if (!FP.empty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            interactiveComInfo info = ListUtils.get(list, i, null);
                            if (info != null && info.tStaticInfo != null && info.tStaticInfo.iComID == comID) {
                                if (info.tReminderInfo != null) {
                                    info.tReminderInfo.lNoticeSecond = 0L;
                                }
                                break;
                            }
                        }
                    }
                    KLog.info(TAG, "update component list from reset update time comId: " + comID);
                    mDataManager.updateComponentList(list, true, true, false, InteractionType.ORIGIN);
                    break;
                case MSG_CLEAR_AUTO_OPEN_ID:
                    clearAutoOpenInteractiveId();
                    break;
                case MSG_SET_COMPONENT_REPLACE_FLAG:
                    comID = getComIdByObj(msg.obj);
                    // Marks the component for replacement once its delay has elapsed, then redraws
                    // the list so the flag takes effect.
                    MapUtils.put(mComponentReplaceFlagMap, comID, true);
                    KLog.info(TAG, "update component list from set replace flag");
                    list = getComponentListProperty(InteractionType.ORIGIN).get();
                    mDataManager.updateComponentList(list, true, true, false, InteractionType.ORIGIN);
                    break;
            }
        }
    };

    /**
     * Converts mini app entries into component entries and returns them. Because comList starts
     * empty, it ends up holding every converted entry. For open platform lists, the red-dotted
     * entry carrying both "hyExt" and the largest "hyExtRedPointTimeMs" becomes the entrance red
     * dot. For example, timestamps 1000 and 2500 pick 2500.
     */
    private synchronized ArrayList<interactiveComInfo> addHYExtComponentList(List<InteractiveMiniApp> interactionMiniAppList, boolean openPlatform) {
        ArrayList<interactiveComInfo> comList = new ArrayList<>();
        List<interactiveComInfo> infoList = filterHYExtComponentList(interactionMiniAppList, comList, openPlatform);
        HyExtLogger.debug(TAG, "update with ext list %s", infoList);
        if (openPlatform) {
            interactiveComInfo redInfo = null;
            // Starting at -1 lets an entry whose timestamp parses to 0 still be picked.
            long redPointTimeMs = -1;
            for (interactiveComInfo comInfo : infoList) {
                if (comInfo != null && comInfo.tDynInfo != null && comInfo.tDynInfo.bRed) {
                    if (MapUtils.containsKey(comInfo.tDynInfo.mStatus, "hyExt", false) && MapUtils.containsKey(comInfo.tDynInfo.mStatus, "hyExtRedPointTimeMs", false)) {
                        long probablyRedPointTimeMs = ParseUtil2.parseLong(MapUtils.get(comInfo.tDynInfo.mStatus, "hyExtRedPointTimeMs", "0"), 0L);
                        if (probablyRedPointTimeMs > redPointTimeMs) {
                            redInfo = comInfo;
                            redPointTimeMs = probablyRedPointTimeMs;
                        }
                    }
                }
            }
            if (redInfo != null && redInfo.tStaticInfo != null && redInfo.tDynInfo != null) {
                MiniAppEntranceRedPoint redPoint = new MiniAppEntranceRedPoint();
                redPoint.uuid = MapUtils.get(redInfo.tDynInfo.mStatus, "hyExtUuid", "");
                redPoint.portraitIconUrl = redInfo.tStaticInfo.sIcomUrl2;
                redPoint.landscapeIconUrl = redInfo.tStaticInfo.sIconUrl1;
                redPoint.time = redPointTimeMs;
                // Not forced, so the dot is skipped when the recorder already holds a time at or
                // after redPointTimeMs.
                updateMiniAppEntranceRedPoint(redPoint, redPointTimeMs, false);
            }
        }
        return comList;
    }

    /**
     * Builds the list request from the current live ticket. A presenter uid of 0 means no
     * presenter, and callers stop there.
     */
    private getInteractiveComListReq buildReq() {
        getInteractiveComListReq req = new getInteractiveComListReq();
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.lPid = liveInfo.getPresenterUid();
        req.lTopCid = liveInfo.getSid();
        req.lSubCid = liveInfo.getSubSid();
        req.lGameId = liveInfo.getGameId();
        req.lBegintime = System.currentTimeMillis();
        return req;
    }

    /**
     * Every timer is cancelled before the map is emptied; clearing the map alone would leave
     * timers ticking and sending countdown events.
     */
    private void cancelAllTimer() {
        Set<Map.Entry<Integer, CountDownTimer>> entrySet = MapUtils.entrySet(mCountDownTimers);
        if (entrySet != null) {
            Iterator<Map.Entry<Integer, CountDownTimer>> iterator = CollectionUtils.iterator(entrySet);
            while (iterator.hasNext()) {
                CountDownTimer timer = iterator.next().getValue();
                timer.cancel();
            }
            MapUtils.clear(mCountDownTimers);
        }
    }

    /**
     * Appends to comList the converted entries it does not already contain, compared by equals,
     * and returns only those newly added. For example, comList [A, B] with converted [B, C]
     * becomes [A, B, C], and [C] is returned.
     */
    private ArrayList<interactiveComInfo> filterHYExtComponentList(List<InteractiveMiniApp> interactionMiniAppList,
                                                                   ArrayList<interactiveComInfo> comList,
                                                                   boolean openPlatform) {
        // Each InteractiveMiniApp is converted through the adapter, and the resulting entry is
        // written back to it through the setter reference.
        List<interactiveComInfo> infoList = MiniAppHelper.INSTANCE.filter(interactionMiniAppList,
                                                                          1,
                                                                          726,
                                                                          new MiniAppInfoToComponentAdapter(openPlatform),
                                                                          InteractiveMiniApp::setInteractiveComInfo);
        KLog.info(TAG, "filterHYExtComponentList step1: size=%d", comList.size());
        ArrayList<interactiveComInfo> resultList = new ArrayList<>(infoList);
        for (Iterator<interactiveComInfo> iterator = ListUtils.iterator(resultList); iterator.hasNext(); ) {
            interactiveComInfo comInfo = iterator.next();
            if (ListUtils.contains(comList, comInfo)) {
                iterator.remove();
            }
        }
        KLog.info(TAG, "filterHYExtComponentList step2: size=%d", comList.size());
        ListUtils.addAll(comList, resultList, false);
        KLog.info(TAG, "filterHYExtComponentList step3: size=%d", comList.size());
        return resultList;
    }

    /**
     * Unlike the older filter, this one returns a copy of every converted entry. For example,
     * comList holding ids 1 and 2 with converted ids 2' and 3 ends as 1, 2', 3, and the return
     * holds 2' and 3.
     */
    private ArrayList<interactiveComInfo> filterHYExtComponentListNew(List<InteractiveMiniApp> interactionMiniAppList, ArrayList<interactiveComInfo> comList, boolean openPlatform) {
        List<interactiveComInfo> infoList = MiniAppHelper.INSTANCE.filter(interactionMiniAppList,
                                                                          1,
                                                                          726,
                                                                          new MiniAppInfoToComponentAdapter(openPlatform),
                                                                          InteractiveMiniApp::setInteractiveComInfo);
        // Keyed by component id, since native entries are looked up here by iComID.
        Map<Integer, interactiveComInfo> mapNew = MiniAppHelper.INSTANCE.getComMap(infoList);
        KLog.info(TAG, "filterHYExtComponentList step1: size=%d", comList.size());
        ArrayList<interactiveComInfo> resultList = new ArrayList<>(infoList);
        for (Iterator<interactiveComInfo> iterator = ListUtils.iterator(comList); iterator.hasNext(); ) {
            interactiveComInfo comInfo = iterator.next();
            // Unlike the old filter, native entries with the same component id are removed so the
            // fresh mini app data replaces them. Entries without static info are kept.
            if (comInfo.tStaticInfo != null && MapUtils.containsKey(mapNew, comInfo.tStaticInfo.iComID, false)) {
                iterator.remove();
            }
        }
        KLog.info(TAG, "filterHYExtComponentList step2: size=%d", comList.size());
        ListUtils.addAll(comList, infoList, false);
        KLog.info(TAG, "filterHYExtComponentList step3: size=%d", comList.size());
        return resultList;
    }

    /**
     * Looks up the component id whose token equals the given object. A null token or one not in
     * the map gives 0.
     */
    private int getComIdByObj(Object token) {
        if (token == null) {
            return 0;
        }
        Set<Map.Entry<Integer, Object>> entrySet = MapUtils.entrySet(mHandlerObjMap);
        if (!FP.empty(entrySet)) {
            Iterator<Map.Entry<Integer, Object>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Object> integerObjectEntry = iterator.next();
                if (integerObjectEntry.getValue().equals(token)) {
                    return integerObjectEntry.getKey();
                }
            }
        }
        return 0;
    }

    /**
     * Loads the native component list for the current presenter, through getComponentDataNew when
     * the newer path is active.
     */
    private void getComponentData() {
        if (useNewComponent()) {
            getComponentDataNew();
        } else {
            getInteractiveComListReq req = buildReq();
            long queryPid = req.lPid;
            if (queryPid == 0) {
                return;
            }
            // Recorded before the request goes out, so the response guard and
            // onGetMiniAppInfoSuccess can compare against it.
            mPresenterId = queryPid;
            KiwiWupFunction<getInteractiveComListReq, InteractiveComInfoRsp> fun = new WupFunction.ComponentWupFunction.GetComponentList(req) {
                @Override
                public void onResponse(InteractiveComInfoRsp rsp, boolean isFromCache) {
                    super.onResponse(rsp, isFromCache);
                    long queryPid = getRequest().lPid;
                    long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    // A cleared module (mPresenterId 0) or a presenter change while the request
                    // was in flight makes the reply stale.
                    if (mPresenterId == 0 || queryPid != currentPid) {
                        KLog.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid + " mPresenterId " + mPresenterId);
                        return;
                    }
                    KLog.info(TAG, "getComponentData response %s", rsp.toString());
                    ArrayList<interactiveComInfo> comList = new ArrayList<>();
                    if (rsp.vComList != null) {
                        // With the switch on, only entries that ComponentDataManager reports as
                        // native are kept.
                        if (ComponentSwitch.onlyNativeComponent()) {
                            for (interactiveComInfo comInfo : rsp.vComList) {
                                if (ComponentDataManager.isNativeComponent(comInfo)) {
                                    ListUtils.add(comList, comInfo);
                                }
                            }
                        } else {
                            ListUtils.addAll(comList, rsp.vComList, false);
                        }
                    }
                    mDataManager.updateComponentList(comList, true, true, true, InteractionType.ORIGIN);
                    // The property has to be set before startCountDown(), because that method
                    // reads the ORIGIN list from this property.
                    getComponentListProperty(InteractionType.ORIGIN).set(comList);
                    startCountDown();
                    KLog.info(TAG, "getComponentData filter result %s", comList);
                    // Released after the list is stored, so a mini app merge waiting on the latch
                    // sees the native entries.
                    mMiniAppProcessLatch.countDown();
                    KLog.info(TAG, "get component data response count down latch:" + mMiniAppProcessLatch.getCount());
                    // Checked last, against the final list, to decide whether an ad query is
                    // needed.
                    requestAd(comList);
                }

                @Override
                public void onError(DataException e, boolean isFromCache) {
                    // Only logs here; the latch is not counted down on this path's errors.
                    super.onError(e, isFromCache);
                    KLog.info(TAG, "getComponentData error=%s", e.getMessage());
                    long queryPid = getRequest().lPid;
                    long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    KLog.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid);
                }
            };
            fun.execute(CacheType.NetOnly);
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, fun);
        }
    }

    /**
     * Refetches only while in a channel. Login success and network recovery both call this.
     */
    private void getComponentDataDependOnChannel() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            getComponentData();
        } else {
            KLog.info(TAG, "getComponentList not in channel return");
        }
    }

    /**
     * Newer list request, sent with presenter and game id only. Besides storing the list, it
     * schedules the reminder refresh and countdown timer of each component.
     */
    private void getComponentDataNew() {
        final GetInteractiveComInfoReq req = new GetInteractiveComInfoReq();
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.lPid = liveTicket.getPresenterUid();
        req.lGameId = liveTicket.getGameId();
        long queryPid = req.lPid;
        if (queryPid == 0) {
            return;
        }
        // Recorded before the request goes out, so the response can be checked against it.
        mPresenterId = queryPid;
        KLog.info(TAG, "getComponentDataNew");
        KiwiWupFunction<GetInteractiveComInfoReq, GetInteractiveComInfoRsp> fun = new WupUIFunction.MiniAppComponentWupFunction.GetComponentListNew(req) {
            @Override
            public void onResponse(GetInteractiveComInfoRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                long queryPid = getRequest().lPid;
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                KLog.info(TAG, "getComponentDataNew response %s", rsp);
                if (mPresenterId == 0 || queryPid != currentPid) {
                    KLog.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid + " mPresenterId " + mPresenterId);
                    return;
                }
                ArrayList<interactiveComInfo> comList = new ArrayList<>();
                if (rsp.vComList != null) {
                    if (ComponentSwitch.onlyNativeComponent()) {
                        for (interactiveComInfo comInfo : rsp.vComList) {
                            if (ComponentDataManager.isNativeComponent(comInfo)) {
                                ListUtils.add(comList, comInfo);
                            }
                        }
                    } else {
                        ListUtils.addAll(comList, rsp.vComList, false);
                    }
                }
                for (interactiveComInfo comInfo : comList) {
                    // A refresh is scheduled only for entries with static and reminder info and a
                    // positive state and notice period. For example, lNoticeSecond 30 stamps the
                    // update time now and queues a reset message 30000 ms later.
                    if (comInfo.tStaticInfo == null || comInfo.tReminderInfo == null || comInfo.tReminderInfo.iState <= 0 || comInfo.tReminderInfo.lNoticeSecond <= 0) {
                        continue;
                    }
                    int componentID = comInfo.tStaticInfo.iComID;
                    MapUtils.put(mComponentUpdateTimeMap, componentID, System.currentTimeMillis());
                    resetComponentUpdateTime(componentID, comInfo.tReminderInfo.lNoticeSecond * 1000L);
                }
                KLog.info(TAG, "update component list from get component list");
                mDataManager.updateComponentList(comList, true, true, true, InteractionType.ORIGIN);
                getComponentListProperty(InteractionType.ORIGIN).set(comList);
                // Each listed component with static info gets a timer if its countdown is positive,
                // and any running timer is stopped otherwise.
                for (interactiveComInfo comInfo : comList) {
                    if (comInfo.tStaticInfo == null) {
                        continue;
                    }
                    long countdownSecond = comInfo.tReminderInfo != null ? comInfo.tReminderInfo.lCountdownSecond : 0;
                    int componentID = comInfo.tStaticInfo.iComID;
                    if (countdownSecond > 0) {
                        startCountDown(componentID, countdownSecond * 1000L);
                    } else {
                        stopCountDown(componentID);
                    }
                }
                // Released only after the list and its timers are in place, so the waiting mini
                // app merge works on the stored list.
                mMiniAppProcessLatch.countDown();
                if (ArkValue.debuggable()) {
                    MiniAppHelper.INSTANCE.printComInfoList(comList, "getComponentData");
                }
                requestAd(comList);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "getComponentDataNew error=%s", e.getMessage());
                long queryPid = getRequest().lPid;
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                KLog.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid);
                // Still releasing the latch on error for the current presenter lets a waiting mini
                // app merge run on whatever native list is stored, instead of blocking.
                if (queryPid == currentPid) {
                    mMiniAppProcessLatch.countDown();
                }
            }
        };
        fun.execute(CacheType.NetOnly);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, fun);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private synchronized DependencyProperty<List<ComponentPanelItemInfo>> getComponentListInViewPagerProperty(InteractionType type) {
        DependencyProperty<List<ComponentPanelItemInfo>> property = MapUtils.get(componentListInViewPagerMap, type, null);
        if (property == null) {
            property = new DependencyProperty<>(new ArrayList<>());
            MapUtils.put(componentListInViewPagerMap, type, property);
        }
        return property;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private synchronized DependencyProperty<ArrayList<interactiveComInfo>> getComponentListProperty(InteractionType type) {
        DependencyProperty<ArrayList<interactiveComInfo>> property = MapUtils.get(componentListPropertyMap, type, null);
        if (property == null) {
            property = new DependencyProperty<>(null);
            MapUtils.put(componentListPropertyMap, type, property);
        }
        return property;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private ComponentPanelItemInfo getCurrentComponentInfo(InteractionType type) {
        List<ComponentPanelItemInfo> panelItemInfoList = getComponentListInViewPagerProperty(type).get();
        int index = getIndexInViewPager(type);
        if (panelItemInfoList == null || index >= panelItemInfoList.size() || index < 0) {
            KLog.error(TAG, "getCurrentComponentInfo fail");
            return null;
        }
        return ListUtils.get(panelItemInfoList, index, null);
    }

    private synchronized int getIndexInViewPager(InteractionType type) {
        return MapUtils.get(indexInViewPagerMap, type, -1);
    }

    private synchronized boolean isContainerVisible(InteractionType type) {
        return MapUtils.get(isContainerVisibleMap, type, false);
    }

    /**
     * Shows the stored popup on the main thread. A pid of -1 in the notify acts as a wildcard that
     * matches any presenter.
     */
    private void onPopupNotify() {
        ThreadUtils.runOnMainThread(() -> {
            long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            if (mPopupNotify == null) {
                return;
            }
            if (currentPid == mPopupNotify.lPid || mPopupNotify.lPid == -1) {
                KLog.info(TAG, "show ActivityPatfaceDialog");
                Context context = BaseApp.gStack.getCurrentActivity();
                // Shown only while the current activity is a live room that is not finishing and
                // no join is in progress. The activity is cast to FragmentActivity.
                if (context != null && ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(context) && !((FragmentActivity) context).isFinishing() && !LivingSession.getInstance().isJoinInProgress()) {
                    // Game rooms, match rooms and wildcard notifies go through the popup pipeline;
                    // other rooms show the dialog directly.
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom() || mPopupNotify.lPid == -1) {
                        P0PatfaceEntity result = new P0PatfaceEntity();
                        PopupItem popupItem = new PopupItem(10, "yingshou-activity");
                        result.popKey = "yingshou-activity";
                        result.jumpUrl = mPopupNotify.sLink;
                        result.picUrl = mPopupNotify.sImage;
                        result.showSec = mPopupNotify.iShowSecond;
                        result.interactChannelId = mPopupNotify.iInteractiveChannelId;
                        result.mReportMap = mPopupNotify.mpReportData;
                        if (!FP.empty(mPopupNotify.mpReportData)) {
                            // A popup_mode of "0" switches both the pipeline key and the entity
                            // key to the alternate value; any other value, or a missing one, keeps
                            // the default.
                            String popup_mode = MapUtils.get(mPopupNotify.mpReportData, "popup_mode", "-1");
                            if ("0".equals(popup_mode)) {
                                popupItem.setBusinessKey("yingshou-popup");
                                result.popKey = "yingshou-popup";
                            }
                        }
                        popupItem.setData(result);
                        ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(popupItem);
                    } else {
                        try {
                            ActivityPatfaceDialog dialog = new ActivityPatfaceDialog();
                            dialog.show((FragmentActivity) context, mPopupNotify);
                        } catch (Exception e) {
                            KLog.error("ActivityPatfaceDialog", e);
                        }
                    }
                }
                // Cleared once the presenter matched, whether or not the popup could be shown. A
                // notify for another presenter stays stored.
                mPopupNotify = null;
            }
        });
    }

    /**
     * Preloads the popup image first. Success and failure both go on to onPopupNotify, so a failed
     * image still leads to a popup attempt.
     */
    private void prePopupNotify() {
        if (mPopupNotify != null) {
            ImageLoader.getInstance().loaderImage(mPopupNotify.sImage,new IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    ComponentModule.this.onPopupNotify();
                }

                @Override
                public void onLoadingFail(@Nullable String message) {
                    ComponentModule.this.onPopupNotify();
                }
            });
        }
    }

    /**
     * Refetches one component by id after a reminder push asks for it. The reply's reminder, when
     * present, goes through updateComponentRemindInfo, and a missing entry yields an empty default
     * object.
     */
    private void queryComponentInfoById(final int comId) {
        GetInteractiveComInfoByIdReq req = new GetInteractiveComInfoByIdReq();
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.lPid = liveTicket.getPresenterUid();
        req.lGameId = liveTicket.getGameId();
        ArrayList<Integer> comIdList = new ArrayList<>(1);
        ListUtils.add(comIdList, comId);
        req.vComId = comIdList;
        KiwiWupFunction<GetInteractiveComInfoByIdReq, GetInteractiveComInfoByIdRsp> fun = new WupUIFunction.MiniAppComponentWupFunction.GetComponentInfoById(req) {
            @Override
            public void onResponse(GetInteractiveComInfoByIdRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                interactiveComInfo info = MapUtils.get(rsp.tInfo, comId, new interactiveComInfo());
                if (info.tReminderInfo != null) {
                    updateComponentRemindInfo(comId, info.tReminderInfo, info.tDynInfo);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "queryComponentInfoById error:" + e.toString());
            }
        };
        fun.execute(CacheType.NetOnly);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, fun);
    }

    /**
     * Queries ads once, and only when some component's vertical URL starts with the RTB ad host
     * URL and its state is 1. For example, a matching component with state 0 is only logged and
     * the search goes on.
     */
    private synchronized void requestAd(ArrayList<interactiveComInfo> componentDataManager) {
        KLog.info(TAG, "requestAd");
        boolean needRequestAd = false;
        if (componentDataManager != null) {
            for (interactiveComInfo comInfo : componentDataManager) {
                if (comInfo != null && comInfo.tStaticInfo != null && comInfo.tStaticInfo.sVUrl != null && comInfo.tStaticInfo.sVUrl.startsWith(InteractionComponentType.RTB_AD.getHostUrl())) {
                    if (comInfo.tDynInfo != null && comInfo.tDynInfo.iComState == 1) {
                        needRequestAd = true;
                        break;
                    }
                    KLog.info(TAG, "requestAd failed, cause: iComState != 1");
                }
            }
        }
        if (needRequestAd) {
            KLog.info(TAG, "requestAd start");
            ServiceCenter2.getService(IAdInInteractionModule.class).queryAd();
        }
    }

    /**
     * 请求互动组件的key信息，已获取过则不再请求
     */
    private void requestInteractionKeyInfo() {
        if (mKeyInfo.get() != null) {
            return;
        }
        GetInteractionComKeyListReq req = new GetInteractionComKeyListReq();
        WupUIFunction.MiniAppComponentWupFunction.GetInteractionComKeyList fun = new WupUIFunction.MiniAppComponentWupFunction.GetInteractionComKeyList(req) {
            @Override
            public void onResponse(GetInteractionComKeyListRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "GetInteractionComKeyList success");
                if (!FP.empty(rsp.vKeyList)) {
                    // Only the first key entry is kept. An empty reply leaves mKeyInfo null, so
                    // the next call sends the request again.
                    InteractionComKeyInfo keyInfo = ListUtils.get(rsp.vKeyList, 0, new InteractionComKeyInfo());
                    mKeyInfo.set(keyInfo);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error(TAG, "GetInteractionComKeyList fail, $s", e);
            }
        };
        fun.execute();
    }

    /**
     * Older mini app request, run after mini app info arrives. Server applets are joined with
     * local mini app info; matching entries are merged into the native ORIGIN list, and open
     * platform ones form the MINI_APP list.
     */
    private synchronized void requestInteractionMiniApp(@Nullable List<MiniAppInfo> miniAppInfoList,
                                                        getInteractiveComListReq req) {
        final long startTime = System.currentTimeMillis();
        KiwiWupFunction<getInteractiveComListReq, InteractiveComInfoRsp> fun = new WupUIFunction.MiniAppComponentWupFunction.GetMiniAppComponentList(req) {

            @Override
            public void onResponse(InteractiveComInfoRsp rsp, boolean isFromCache) {
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                long queryPid = getRequest().lPid;
                if (mPresenterId == 0 || queryPid != currentPid) {
                    HyExtLogger.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid + " mPresenterId " + mPresenterId);
                    return;
                }
                HyExtLogger.debug(TAG, "requestInteractionMiniApp success %s", System.currentTimeMillis() - startTime);
                HyExtLogger.info(TAG, "requestInteractionMiniApp success, callback: %s", this);
                // Forgetting the last comInfo push lets an identical push that follows be applied
                // again on top of the rebuilt list.
                mNotifyComStatusReq = null;
                // Both a null reply and a null list are treated as an empty server list, so the
                // local-only open platform list is still built.
                List<interactiveComInfo> list = rsp != null ? rsp.vComList : new ArrayList<>();
                list = (list != null) ? list : new ArrayList<>();
                List<InteractiveMiniApp> realInteractionList = MiniAppHelper.INSTANCE.getInteractionMiniAppList(
                        MiniAppHelper.INSTANCE.getAppInfoMap(miniAppInfoList),
                        MiniAppHelper.INSTANCE.getAppletMap(list));
                if (ArkValue.debuggable()) {
                    KLog.info("FUSHY_TEST", "FUSHY_TEST#realInteractionList %s", realInteractionList);
                }
                MiniAppHelper.INSTANCE.filterNeedRemoveMiniApp(realInteractionList);
                // The stored ORIGIN list object is changed in place by the filter and then set
                // again. A null list is replaced by a fresh one.
                ArrayList<interactiveComInfo> nativeComponentList = getComponentListProperty(InteractionType.ORIGIN).get();
                if (nativeComponentList == null) {
                    nativeComponentList = new ArrayList<>();
                }
                ArrayList<interactiveComInfo> extComponentList = filterHYExtComponentList(realInteractionList, nativeComponentList, false);
                // Only the newly added entries go to the data manager and to the countdown
                // manager.
                mDataManager.addHYExtComponent(extComponentList);
                getComponentListProperty(InteractionType.ORIGIN).set(nativeComponentList);
                if (ArkValue.debuggable()) {
                    MiniAppHelper.INSTANCE.printComInfoList(nativeComponentList, "nativeComponentList");
                }
                if (!ListUtils.empty(extComponentList)) {
                    mExtComponentDataManager.startHYExtCountDown(extComponentList);
                }
                ArrayList<interactiveComInfo> openPlatformComList = new ArrayList<>();
                List<InteractiveMiniApp> openPlatformMiniAppList = MiniAppHelper.INSTANCE.getOpenPlatformMiniAppList(miniAppInfoList, list);
                // Open platform entries are built separately with openPlatform true, which also
                // picks the entrance red dot.
                ListUtils.addAll(openPlatformComList, addHYExtComponentList(openPlatformMiniAppList, true), false);
                getComponentListProperty(InteractionType.MINI_APP).set(openPlatformComList);
                mDataManager.updateComponentList(openPlatformComList, true, false, true, InteractionType.MINI_APP);
                KLog.info(TAG, "origin list, totalList: %s, list: %s, realInteractionList: %s, extComponentList: %s， realOpenPlatformList: %s", miniAppInfoList != null ? miniAppInfoList.size() : 0, list != null ? list.size() : 0, realInteractionList != null ? realInteractionList.size() : 0, extComponentList.size(), openPlatformComList.size());
                // A report with 0 is sent when no open platform mini app is present.
                if (ListUtils.empty(openPlatformMiniAppList)) {
                    ReactReportManager2.getInstance().reportShowExtEntrance2(0);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                HyExtLogger.error(TAG, "requestInteractionMiniApp failed, error: %s", e);
                // On failure the MINI_APP list is still built, from local mini app info alone with
                // an empty server list, and ORIGIN is left untouched.
                mNotifyComStatusReq = null;
                ArrayList<interactiveComInfo> totalList = new ArrayList<>();
                List<InteractiveMiniApp> openPlatformMiniAppList = MiniAppHelper.INSTANCE.getOpenPlatformMiniAppList(miniAppInfoList, new ArrayList<>());
                ListUtils.addAll(totalList, addHYExtComponentList(openPlatformMiniAppList, true), false);
                getComponentListProperty(InteractionType.MINI_APP).set(totalList);
                mDataManager.updateComponentList(totalList, true, false, true, InteractionType.MINI_APP);
                if (ListUtils.empty(openPlatformMiniAppList)) {
                    ReactReportManager2.getInstance().reportShowExtEntrance2(0);
                }
            }
        };
        fun.execute(CacheType.NetOnly);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, fun);
    }

    /**
     * Newer mini app request, by the component ids of every panel mini app. Processing of the
     * reply is held back until the native list response has released mMiniAppProcessLatch.
     */
    private void requestInteractionMiniAppNew(final List<MiniAppInfo> miniAppInfoList) {
        synchronized (this) {
            final GetInteractiveComInfoByIdReq req = new GetInteractiveComInfoByIdReq();
            ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            req.lPid = liveTicket.getPresenterUid();
            req.lGameId = liveTicket.getGameId();
            ArrayList<Integer> comIdList = new ArrayList<>();
            List<Integer> list = MiniAppHelper.INSTANCE.getAllPanelMiniAppList(miniAppInfoList);
            ListUtils.addAll(comIdList, list, false);
            KLog.info(TAG, "requestInteractionMiniAppNew origin miniAppInfoList: " + miniAppInfoList);
            KLog.info(TAG, "requestInteractionMiniAppNew comIdList list: " + list);
            req.vComId = comIdList;
            KiwiWupFunction<GetInteractiveComInfoByIdReq, GetInteractiveComInfoByIdRsp> fun = new WupUIFunction.MiniAppComponentWupFunction.GetComponentInfoById(req) {
                @Override
                public void onResponse(GetInteractiveComInfoByIdRsp rsp, boolean isFromCache) {
                    super.onResponse(rsp, isFromCache);
                    long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    long queryPid = getRequest().lPid;
                    if (mPresenterId == 0 || queryPid != currentPid) {
                        HyExtLogger.error(TAG, "invalid queryPid: " + queryPid + " currentPid: " + currentPid + " mPresenterId " + mPresenterId);
                        return;
                    }
                    KLog.info(TAG, "count down num : " + mMiniAppProcessLatch.getCount());
                    KLog.info(TAG, "GetInteractiveComInfoByIdRsp:" + rsp);
                    // When the latch is already released, the reply is merged right away on the
                    // callback thread. Otherwise a background task waits, so the callback thread
                    // is never blocked.
                    if (mMiniAppProcessLatch.getCount() < 1) {
                        triggerProcessMiniAppResponseNew(rsp);
                    } else {
                        ThreadUtils.runAsync(new Runnable() {
                            @Override
                            public void run() {
                                KLog.info(TAG, "triggerProcessMiniAppResponseNew run: " + mMiniAppProcessLatch.getCount());
                                if (mMiniAppProcessLatch.getCount() < 1) {
                                    triggerProcessMiniAppResponseNew(rsp);
                                } else {
                                    try {
                                        mMiniAppProcessLatch.await();
                                        // The presenter is checked again after the wait, because
                                        // onJoinChannel also releases the old latch when the
                                        // channel changes.
                                        if (mPresenterId != 0 && queryPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                                            triggerProcessMiniAppResponseNew(rsp);
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(DataException e, boolean isFromCache) {
                    super.onError(e, isFromCache);
                    HyExtLogger.error(TAG, "requestInteractionMiniAppNew failed, error: %s", e);
                }
            };
            fun.execute(CacheType.NetOnly);
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, fun);
        }
    }

    private synchronized void setContainerVisible(InteractionType type, boolean visible) {
        MapUtils.put(isContainerVisibleMap, type, visible);
    }

    private synchronized void setIndexInViewPager(InteractionType type, int index) {
        MapUtils.put(indexInViewPagerMap, type, index);
    }

    /**
     * Finds the entry whose "hyExtUuid" equals uuid in each type's list, adjusts its dynamic
     * fields and shows it. Each list stops at its first match. Flag 1 sets state 1, flag 3 also
     * sets show type 1 and pop frequency 2, and any other flag changes nothing before showing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void showHYExtComponent(@NonNull String uuid, int openFlag) {
        ArrayList<interactiveComInfo> tempList;
        for (InteractionType componentType : InteractionType.values()) {
            tempList = getComponentListProperty(componentType).get();
            if (tempList != null) {
                for (interactiveComInfo comInfo : tempList) {
                    if (comInfo == null) {
                        continue;
                    }
                    if (comInfo.tDynInfo != null && comInfo.tDynInfo.mStatus != null) {
                        String hyExtUuid = MapUtils.get(comInfo.tDynInfo.mStatus, "hyExtUuid", null);
                        if (!TextUtils.isEmpty(hyExtUuid) && uuid.equals(hyExtUuid)) {
                            if (openFlag == 1) {
                                comInfo.tDynInfo.iComState = 1;
                            } else if (openFlag == 3) {
                                comInfo.tDynInfo.iComState = 1;
                                comInfo.tDynInfo.iShowType = 1;
                                comInfo.tDynInfo.iPopFrequency = 2;
                            }
                            mDataManager.showHYExtComponent(comInfo, true, componentType);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Older countdown setup: cancels all timers, then starts one for each component with iState 0
     * and a "countdown" status in seconds. For example, "45" gives a 45000 ms timer; a value that
     * parses to 0 or less starts nothing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startCountDown() {
        cancelAllTimer();
        ArrayList<interactiveComInfo> componentDataManager = getComponentListProperty(InteractionType.ORIGIN).get();
        if (!FP.empty(componentDataManager)) {
            for (interactiveComInfo comInfo : componentDataManager) {
                if (comInfo.tDynInfo != null && comInfo.tDynInfo.iState == 0) {
                    Map<String, String> status = comInfo.tDynInfo.mStatus;
                    if (!FP.empty(status) && !FP.empty(MapUtils.get(status, SERVER_COMPONENT_COUNTDOWN, null))) {
                        try {
                            long countDownTime = ParseUtil2.parseLong(MapUtils.get(status, SERVER_COMPONENT_COUNTDOWN, null), 0L) * 1000L;
                            if (countDownTime > 0 && comInfo.tStaticInfo != null) {
                                startCountDownTimer(comInfo.tStaticInfo.iComID, countDownTime);
                            }
                        } catch (NumberFormatException nfe) {
                            KLog.error(TAG, "getCountDownTime format error");
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void startCountDownTimer(final int comId, final long countDownTime) {
        KLog.info(TAG, "startCountDown time=%d", countDownTime);

        // The timer is built on the main thread, so CountDownTimer's ticks are delivered there and
        // its map edits share a thread with the other timer runnables.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (MapUtils.containsKey(mCountDownTimers, comId, false)) {
                    CountDownTimer timer = MapUtils.get(mCountDownTimers, comId, null);
                    timer.cancel();
                    MapUtils.remove(mCountDownTimers, comId);
                }
                CountDownTimer timer = new CountDownTimer(countDownTime, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(comId, millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(comId, 0L));
                        MapUtils.remove(mCountDownTimers, comId);
                    }
                };
                timer.start();
                MapUtils.put(mCountDownTimers, comId, timer);
            }
        });
    }

    /**
     * Merges a by-id mini app reply into the stored native list, using mMiniAppInfoList saved by
     * onGetMiniAppInfoSuccess. Each merged component then gets its reminder refresh and countdown,
     * as native ones do in getComponentDataNew.
     */
    private synchronized void triggerProcessMiniAppResponseNew(GetInteractiveComInfoByIdRsp rsp) {
        Map<Integer, interactiveComInfo> infoList = rsp.tInfo;
        List<interactiveComInfo> list = new ArrayList<>();
        // The reply map's values are flattened into a list before the applet map is built from
        // them.
        for (Map.Entry<Integer, interactiveComInfo> entry : MapUtils.entrySet(infoList)) {
            ListUtils.add(list, entry.getValue());
        }
        ArrayList<interactiveComInfo> nativeComponentList = getComponentListProperty(InteractionType.ORIGIN).get();
        if (nativeComponentList == null) {
            KLog.info(TAG, "CUR component list is empty!!!");
            nativeComponentList = new ArrayList<>();
        }
        KLog.info(TAG, "triggerProcessMiniAppResponseNew");
        List<InteractiveMiniApp> realInteractionList = MiniAppHelper.INSTANCE.getInteractionMiniAppListNew(
                MiniAppHelper.INSTANCE.getAppInfoMap(mMiniAppInfoList),
                MiniAppHelper.INSTANCE.getAppletMap(list));
        if (ArkValue.debuggable()) {
            KLog.info("FUSHY_TEST", "FUSHY_TEST#realInteractionList %s", realInteractionList);
        }
        List<interactiveComInfo> realComDataList = filterHYExtComponentListNew(realInteractionList, nativeComponentList, false);
        if (ArkValue.debuggable()) {
            MiniAppHelper.INSTANCE.printComInfoList(realComDataList, "rnComponentList");
        }
        // The list object was changed in place by the filter, and it is set again so property
        // observers see the merge.
        getComponentListProperty(InteractionType.ORIGIN).set(nativeComponentList);
        if (ArkValue.debuggable()) {
            MiniAppHelper.INSTANCE.printComInfoList(nativeComponentList, "nativeComponentList");
        }
        for (interactiveComInfo comInfo : realComDataList) {
            // Same rule as the native list: a positive state and notice period stamp the update
            // time now and schedule a reset message.
            if (comInfo.tStaticInfo != null && comInfo.tReminderInfo != null && comInfo.tReminderInfo.iState > 0 && comInfo.tReminderInfo.lNoticeSecond > 0) {
                int componentID = comInfo.tStaticInfo.iComID;
                MapUtils.put(mComponentUpdateTimeMap, componentID, System.currentTimeMillis());
                resetComponentUpdateTime(componentID, comInfo.tReminderInfo.lNoticeSecond * 1000L);
            }

            long countdownSecond = comInfo.tReminderInfo != null ? comInfo.tReminderInfo.lCountdownSecond : 0;
            int componentID = comInfo.tStaticInfo.iComID;
            if (countdownSecond > 0) {
                startCountDown(componentID, countdownSecond * 1000L);
            } else {
                stopCountDown(componentID);
            }
        }

        KLog.info(TAG, "origin list, totalList: %s, list: %s, realInteractionList: %s, ", mMiniAppInfoList != null ? mMiniAppInfoList.size() : 0, list.size(), realInteractionList.size());
        KLog.info(TAG, "update component list from get mini app");
        // Redrawn once after every merged entry has its timers.
        mDataManager.updateComponentList(nativeComponentList, true, true, false, InteractionType.ORIGIN);
    }

    /**
     * Clears the entrance red dot when forced or when uuid matches it. The recorded clear time is
     * the later of now and the dot's own time, so a dot stamped in the future is not shown again
     * by an older notice.
     */
    private void tryClearMiniAppEntranceRedPoint(String uuid, boolean forceClear) {
        MiniAppEntranceRedPoint redPoint = mMiniAppEntranceRedPoint.get();
        if (redPoint == null) {
            return;
        }
        if (TextUtils.equals(uuid, redPoint.uuid) || forceClear) {
            long clearTime = Math.max(System.currentTimeMillis(), redPoint.time);
            KLog.info(TAG, "clearMiniAppEntranceRedPoint, uuid: %s, clearTime: %s", redPoint.uuid, clearTime);
            MiniAppInfoRedPointRecorder.getInstance().saveRecordTime(clearTime);
            mMiniAppEntranceRedPoint.set(null);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateComponentRemindInfo(final int comId,
                                           final interactiveComInfoReminder newReminder,
                                           final interactiveComInfoDynamic newDynamic) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                ArrayList<interactiveComInfo> list = getComponentListProperty(InteractionType.ORIGIN).get();
                if (!FP.empty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        interactiveComInfo info = ListUtils.get(list, i, null);
                        if (info != null && info.tStaticInfo != null && info.tStaticInfo.iComID == comId) {
                            interactiveComInfoReminder old = info.tReminderInfo;
                            // The old timer is stopped first because startCountDown(int, long)
                            // does nothing while a timer for the id exists; without the stop, a
                            // new countdown would be ignored.
                            stopCountDown(comId);
                            if (newReminder.lCountdownSecond > 0) {
                                startCountDown(comId, newReminder.lCountdownSecond * 1000L);
                            }
                            info.tReminderInfo = newReminder;
                            if (newDynamic != null && info.tDynInfo != null) {
                                info.tDynInfo.iComState = newDynamic.iComState;
                            }
                            // The refresh is rescheduled only when the reminder state changes to a
                            // new positive value. old is the previous reminder; a missing one
                            // counts as a change.
                            if (info.tReminderInfo.iState > 0 && (old == null || info.tReminderInfo.iState != old.iState) && info.tReminderInfo.lNoticeSecond > 0) {
                                resetComponentUpdateTime(comId, info.tReminderInfo.lNoticeSecond * 1000L);
                                MapUtils.put(mComponentUpdateTimeMap, comId, System.currentTimeMillis());
                                KLog.info(TAG, "updateComponentRemindInfo newStatus=%d", info.tReminderInfo.iState);
                            }
                            break;
                        }
                    }
                }
                // The replace flag is cleared for this id even when no entry matched, and the list
                // is redrawn either way.
                MapUtils.put(mComponentReplaceFlagMap, comId, false);
                KLog.info(TAG, "update component list from push");
                mDataManager.updateComponentList(list, true, true, false, InteractionType.ORIGIN);
            }
        });
    }

    /**
     * Sets the entrance red dot unless the recorder already has a time at or after redPointTimeMs
     * (ignored when forced) or an equal dot is already shown. For example, a recorded 5000 against
     * a dot time of 4000 is ignored unless forced.
     */
    private void updateMiniAppEntranceRedPoint(MiniAppEntranceRedPoint redPoint, long redPointTimeMs, boolean forceUpdate) {
        long entranceRedPointTime = MiniAppInfoRedPointRecorder.getInstance().getLastRecordTime();
        if (entranceRedPointTime >= redPointTimeMs && !forceUpdate) {
            KLog.info(TAG, "updateMiniAppEntranceRedPoint, entranceRedPointTime: %s is greater than redPointTime: %s, just ignore entrance red point !!!", entranceRedPointTime, redPointTimeMs);
            return;
        }
        if (redPoint != null && redPoint.equals(mMiniAppEntranceRedPoint.get())) {
            KLog.info(TAG, "updateMiniAppEntranceRedPoint, but red point is same !!!");
            return;
        }
        KLog.info(TAG, "updateMiniAppEntranceRedPoint, red point: %s", redPoint);
        mMiniAppEntranceRedPoint.set(redPoint);
    }

    @Override
    public <V> void bindBeginOrEndActivity(V v, ViewBinder<V, InteractionComponentType> viewBinder) {
        // The binding helper connects the view to the static property, so updates reach it until
        // unbindBeginOrEndActivity is called.
        BindingHelper.bindingView(v, sBeginOrEndComponentType, viewBinder);
    }

    @Override
    public <V> void bindLandscapePresetCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, mLandscapePresetCount, viewBinder);
    }

    @Override
    public <V> void bindMiniAppEntranceRedPoint(V v, ViewBinder<V, MiniAppEntranceRedPoint> viewBinder) {
        BindingHelper.bindingView(v, mMiniAppEntranceRedPoint, viewBinder);
    }

    @Override
    public <V> void bindPresetCount(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, mPresetCount, viewBinder);
    }

    @Override
    public <V> void bindVisibleToUserComponentInfo(V v, InteractionType type, ViewBinder<V, List<ComponentPanelItemInfo>> viewBinder) {
        // Delegates to ComponentDataManager, which owns the visible-to-user lists per type.
        mDataManager.bindVisibleToUserComponentInfo(v, type, viewBinder);
    }

    @Override
    public void clear() {
        mPresenterId = 0;
        KLog.info(TAG, "clear");
        mDataManager.updateComponentList(null, false, false, false, InteractionType.ORIGIN);
        mDataManager.updateComponentList(null, false, false, false, InteractionType.MINI_APP);
        mDataManager.resetComponentShowingList();
        mNotifyComStatusReq = null;
        getComponentListProperty(InteractionType.ORIGIN).reset();
        getComponentListProperty(InteractionType.MINI_APP).reset();
        getComponentListInViewPagerProperty(InteractionType.ORIGIN).reset();
        getComponentListInViewPagerProperty(InteractionType.MINI_APP).reset();
        cancelAllTimer();
        sBeginOrEndComponentType.reset();
        mPopupNotify = null;
        ComponentPageViewReport.clearData();
        clearAutoOpenInteractiveId();
        mMiniAppEntranceRedPoint.set(null);
        MapUtils.clear(mComponentReplaceFlagMap);
        MapUtils.clear(mComponentUpdateTimeMap);
        MapUtils.clear(mComponentCountDownStartTimeMap);
        ServiceCenter2.getService(IAdInInteractionModule.class).clear();
    }

    @Override
    public void clearAutoOpenInteractiveId() {
        KLog.info(TAG, "clearAutoOpenInteractiveId");
        mDataManager.clearAutoOpenInteractiveId();
        if (mHandler.hasMessages(MSG_CLEAR_AUTO_OPEN_ID)) {
            // Pending clear messages are removed by their what-code.
            mHandler.removeMessages(MSG_CLEAR_AUTO_OPEN_ID);
        }
    }

    @Override
    public void clearMiniAppEntranceRedPoint() {
        KLog.info(TAG, "clearMiniAppEntranceRedPoint");
        // An empty uuid with force set clears the dot whatever its uuid, and still records the
        // clear time.
        tryClearMiniAppEntranceRedPoint("", true);
    }

    @Override
    public void clearMiniAppRedPoint(String uuid) {
        KLog.info(TAG, "clearMiniAppRedPoint, uuid: %s", uuid);
        MiniAppInfoRedPointRecorder.getInstance().saveRecordTimeFor(uuid, System.currentTimeMillis());
        tryClearMiniAppEntranceRedPoint(uuid, false);
    }

    @Override
    public void enterGameTypeRoom(boolean isGameType) {
        if (isGameType) {
            mUseNewComponent = mNewComponentDynamic;
        } else {
            mUseNewComponent = false;
        }
        KLog.info(TAG, "onJoinChannel success use NewComponent: " + mUseNewComponent + " isGameRoom: " + isGameType + " dynamic: " + mNewComponentDynamic);
    }

    @Override
    public InteractionComponentType getBeginOrEndActivityType() {
        return sBeginOrEndComponentType.get();
    }

    @Override
    public int getComId() {
        return mDataManager.getAutoOpenSource();
    }

    @Override
    public long getComponentCountDownStartTime(int comId) {
        return MapUtils.get(mComponentCountDownStartTimeMap, comId, 0L);
    }

    @Override
    public long getComponentLastUpdateTime(int componentId) {
        return MapUtils.get(mComponentUpdateTimeMap, componentId, 0L);
    }

    @Override
    public List<ComponentPanelItemInfo> getComponentListInViewPager(InteractionType type) {
        return getComponentListInViewPagerProperty(type).get();
    }

    @Override
    public int getComponentVerticalMaxNumber() {
        return Math.max(sVerticalMaxNumber, 1);
    }

    @Override
    public int getComponentVerticalMinNumber() {
        return Math.max(sVerticalMinNumber, 1);
    }

    @Override
    public ComponentPanelItemInfo getCurrentVisibleComponentInfo(InteractionType type) {
        if (isContainerVisible(type)) {
            return getCurrentComponentInfo(type);
        }
        return null;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getIndexInPageByComponentId(int comId, InteractionType type) {
        List<ComponentPanelItemInfo> list = getComponentListInViewPagerProperty(type).get();
        if (FP.empty(list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            ComponentPanelItemInfo componentPanelItemInfo = ListUtils.get(getComponentListInViewPagerProperty(type).get(), i, null);
            if (componentPanelItemInfo != null && componentPanelItemInfo.getInteractiveComInfo().tStaticInfo != null && componentPanelItemInfo.getInteractiveComInfo().tStaticInfo.iComID == comId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public InteractionComKeyInfo getKeyInfo() {
        return mKeyInfo.get();
    }

    @Override
    public Map<Integer, MiniAppInfo> getLocalMiniAppInfoDataList() {
        return localMiniAppInfoMap;
    }

    @Override
    public List<Integer> getNeverShowComIdList() {
        return ComponentPanelUtils.getNeverShowComIdList();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public Pair<Integer, InteractionType> getPageIndexByComponentType(@NonNull InteractionComponentType componentType) {
        for (InteractionType type : InteractionType.values()) {
            if (FP.empty(getComponentListInViewPagerProperty(InteractionType.ORIGIN).get())) {
                continue;
            }
            switch (componentType) {
                case SERVER_REACT:
                case SERVER_WEB:
                    break;
                default:
                    for (int i = 0; i < getComponentListInViewPagerProperty(InteractionType.ORIGIN).get().size(); i++) {
                        ComponentPanelItemInfo item = ListUtils.get(getComponentListInViewPagerProperty(InteractionType.ORIGIN).get(), i, null);
                        if (item != null && componentType.equals(item.getComponentType())) {
                            return new Pair<>(i, type);
                        }
                    }
                    break;
            }
        }
        return new Pair<>(0, null);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public Pair<Integer, InteractionType> getPageIndexByInteractiveId(boolean isHyExt, String interactiveId) {
        for (InteractionType type : InteractionType.values()) {
            if (FP.empty(getComponentListInViewPagerProperty(type).get())) {
                continue;
            }
            for (int i = 0; i < getComponentListInViewPagerProperty(type).get().size(); i++) {
                ComponentPanelItemInfo item = ListUtils.get(getComponentListInViewPagerProperty(type).get(), i, null);
                if (item == null) {
                    continue;
                }

                if (isMatched(item.getInteractiveComInfo(), isHyExt, interactiveId)) {
                    return new Pair<>(i, type);
                }
            }
        }
        return new Pair<>(-1, null);
    }

    @Override
    public List<MiniAppEntryData> getRemoveMiniAppList() {
        return sRemoveMiniAppList.getValue();
    }

    @Override
    public List<interactiveComInfo> getRemovedComInfoList() {
        return sRemoveComInfoList.getValue();
    }

    @Override
    public Map<String, String> getStatus() {
        return mDataManager.getStatus();
    }

    @Override
    public String getTreasureSource() {
        KLog.info(TAG, "getTreasureSource:" + assignTreasureSource);
        return assignTreasureSource;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isMatched(interactiveComInfo info, boolean isHyExt, String interactiveId) {
        if (info == null || info.tStaticInfo == null || info.tDynInfo == null) {
            return false;
        }
        if (isHyExt) {
            String uuid = MapUtils.get(info.tDynInfo.mStatus, "hyExtUuid", null);
            return !(uuid == null || !TextUtils.equals(uuid, interactiveId));
        } else {
            return TextUtils.equals(String.valueOf(info.tStaticInfo.iComID), interactiveId);
        }
    }

    @Override
    public boolean isNativeComponentVisible(@NonNull InteractionComponentType type) {
        return mDataManager.isNativeComponentVisible(type);
    }

    @Override
    public boolean isReplaceComponent(int comID) {
        return MapUtils.get(mComponentReplaceFlagMap, comID, false);
    }

    @Override
    public boolean needReleaseWhenInVisible(int comId) {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        String needReleaseH5ComponentIdArray = dynamicConfigModule.getString("KEY_NEED_RELEASE_H5_COMPONENT_ID_ARRAY", null);
        return !TextUtils.isEmpty(needReleaseH5ComponentIdArray) && needReleaseH5ComponentIdArray.contains(String.format("/%d/", comId));
    }

    @Override
    public void observeRemoveMiniAppList(LifecycleOwner lifecycleOwner, Observer<List<MiniAppEntryData>> observer) {
        sRemoveMiniAppList.observe(lifecycleOwner, observer);
    }

    @Override
    public void observeRemovedComInfoList(LifecycleOwner lifecycleOwner, Observer<List<interactiveComInfo>> observer) {
        sRemoveComInfoList.observe(lifecycleOwner, observer);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onCastPush(int msgType, Object notify) {
        // Handles the three cast types registered in onStart; any other type is ignored.
        switch (msgType) {
            // 活动弹窗
            case 6071:
                // The popup push is ignored on the newer path.
                if (useNewComponent()) return;
                KLog.info(TAG, "receive InteractivePopupNotice");
                mPopupNotify = (LiveRoomInteractivePopupNotify) notify;
                // The image preload starts at once while messages are being received; otherwise it
                // is delayed by 2500 ms.
                if (LivingSession.getInstance().isReceivingMsg()) {
                    prePopupNotify();
                } else {
                    ThreadUtils.runAsync(() -> prePopupNotify(), 2500L);
                }
                break;
            // 互动组件主动推送
            case 6645:
                NotifyComStatusReq tempReq = (NotifyComStatusReq) notify;
                KLog.info(TAG, "_kSecPackInteractiveComInfo push %s", tempReq.toString());
                // A push equal to the last applied one is dropped before any list work.
                if (mNotifyComStatusReq != null && mNotifyComStatusReq.equals(tempReq)) {
                    KLog.info(TAG, "_kSecPackInteractiveComInfo this object is equal");
                    return;
                } else {
                    mNotifyComStatusReq = tempReq;
                }
                ArrayList<interactiveComInfo> componentDataManager = getComponentListProperty(InteractionType.ORIGIN).get();
                if (!FP.empty(componentDataManager)) {
                    for (int i = 0; i < componentDataManager.size(); i++) {
                        interactiveComInfo tmpComInfo = ListUtils.get(componentDataManager, i, null);
                        if (tmpComInfo != null && tmpComInfo.tStaticInfo != null && tmpComInfo.tStaticInfo.iComID == tempReq.iComID) {
                            // The push's dynamic info replaces the entry's by reference.
                            tmpComInfo.tDynInfo = tempReq.cominfo;
                            if (!FP.empty(tempReq.VUrl) && !FP.empty(tempReq.HUrl)) {
                                // With both URLs present, the entry and its static part are cloned
                                // and the new URLs go into the clone, which takes the list slot.
                                // The previous entry object keeps its old static info.
                                interactiveComInfo newInfo = (interactiveComInfo) tmpComInfo.clone();
                                interactiveComInfoStatic statico = (interactiveComInfoStatic) tmpComInfo.tStaticInfo.clone();
                                statico.sVUrl = tempReq.VUrl;
                                statico.sHUrl = tempReq.HUrl;
                                newInfo.tStaticInfo = statico;
                                ListUtils.set(componentDataManager, i, newInfo);
                                tmpComInfo = newInfo;
                            }
                            // The list object is the same one, so reNotify follows the set to make
                            // sure observers hear about the change.
                            getComponentListProperty(InteractionType.ORIGIN).set(componentDataManager);
                            getComponentListProperty(InteractionType.ORIGIN).reNotify();
                            mDataManager.updateComponentList(componentDataManager, true, true, false, InteractionType.ORIGIN);
                            if (!useNewComponent()) {
                                // On the older path all countdowns are rebuilt from the updated
                                // status. Show type 1 opens the component and 2 sends an
                                // auto-close event; any other value does neither.
                                startCountDown();
                                if (tempReq.cominfo.iShowTypeNew == 1) {
                                    KLog.info(TAG, "onCastPush _kSecPackInteractiveComInfo, open");
                                    mDataManager.openComponent(tmpComInfo, false, InteractionType.ORIGIN);
                                } else if (tempReq.cominfo.iShowTypeNew == 2) {
                                    KLog.info(TAG, "onCastPush _kSecPackInteractiveComInfo, close");
                                    ArkUtils.send(new InteractionEvents.AutoCloseInteractionEvent(tmpComInfo));
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            // 自定义提醒
            case 6644:
                // Reminder pushes apply only on the newer path and only for the presenter of the
                // last request.
                if (!useNewComponent()) return;
                InteractiveComInfoUpdateNotice notice = (InteractiveComInfoUpdateNotice) notify;
                KLog.info(TAG, "receive comInfoUpdateNotice: " + notice);
                if (notice == null) {
                    break;
                }
                if (notice.lPid != mPresenterId) {
                    break;
                }
                // Option 0 means refetch the component after a random delay. For example,
                // iRandomQuery 5 gives a bound of 5000 and a delay from 0 to 4999 ms; a bound of 0
                // or less refetches at once.
                if (notice.iUpdateOption == 0) {
                    Random random = new Random();
                    int bound = notice.iRandomQuery * 1000;
                    int time = bound > 0 ? random.nextInt(bound) : 0;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryComponentInfoById(notice.iComId);
                        }
                    }, time);
                } else {
                    // Any other option carries the reminder in the push and applies it directly.
                    updateComponentRemindInfo(notice.iComId, notice.tReminderInfo, notice.tDynInfo);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onComponentBeginOrEndEvent(InteractionEvents.OnInteractionBeginOrEndEvent event) {
        KLog.info(TAG, "onComponentBeginOrEndEvent event.type: " + event.mComponentType);
        // Stored in a static property so views bound through bindBeginOrEndActivity redraw.
        sBeginOrEndComponentType.set(event.mComponentType);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onDynamicConfig(IDynamicConfigResult event) {
        sVerticalMaxNumber = event.getIntValue("adr_component_vertical_max_number", 3);
        sVerticalMinNumber = event.getIntValue("adr_component_vertical_min_number", 1);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "verticalMax=%d, verticalMin=%d", sVerticalMaxNumber, sVerticalMinNumber);
        }
        if (sVerticalMaxNumber < sVerticalMinNumber) { // 容错处理
            sVerticalMaxNumber = 3;
            sVerticalMinNumber = 1;
            KLog.error(TAG, "sVerticalMaxNumber < sVerticalMinNumber");
        }
    }

    @Override
    public void onGetMiniAppInfoSuccess(final List<MiniAppInfo> miniAppInfoList) {
        if (mPresenterId == 0) {
            return;
        }
        getInteractiveComListReq req = buildReq();
        long queryPid = req.lPid;
        if (queryPid == 0 || queryPid != mPresenterId) {
            return;
        }
        mPresenterId = req.lPid;
        // Stored for triggerProcessMiniAppResponseNew, which reads it when the by-id reply is
        // merged.
        mMiniAppInfoList = miniAppInfoList;
        if (useNewComponent()) {
            requestInteractionMiniAppNew(miniAppInfoList);
        } else {
            requestInteractionMiniApp(miniAppInfoList, req);
        }
        requestInteractionKeyInfo();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onInteractionFragmentHide(InteractionEvents.OnInteractionFragmentHideEvent event) {
        KLog.info(TAG, "onInteractionFragmentHide");
        setTreasureSource(null);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onJoinChannel(LiveChannelEvent.OnJoinChannelSuccess event) {
        // Releasing the old latch wakes any thread still waiting for the previous room; that
        // thread then fails its presenter check. The new latch waits for this room's native list.
        mMiniAppProcessLatch.countDown();
        mMiniAppProcessLatch = new CountDownLatch(1);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "OnLeaveChannel reset componentData");
        if (!event.switchInner) {
            clear();
        }
        setTreasureSource(null);
        ComponentPanelUtils.clearRemovedComInfos();
        // LiveData.setValue must be called on the main thread, so the reset is posted there.
        BaseApp.runOnMainThread(() -> sRemoveMiniAppList.setValue(null));
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onLeaveChannel(LiveChannelEvent.OnLeaveChannelPage event) {
        if (event.showFloatingDialog) {
            ComponentPageViewReport.clearData();
        }
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        KLog.info(TAG, "OnGetLivingInfo getComponentList");
        getComponentData();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onLoginOut(EventLogin.LoginOut event) {
        HyExtLogger.info(TAG, "onLoginOut clear hyExt component");
        mDataManager.disableHYExtComponents();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onLoginSuccess(LoginResult result) {
        HyExtLogger.info(TAG, "onLoginSuccess reset componentData");
        getComponentDataDependOnChannel();
    }

    @Subscribe
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onMiniAppRedDotNotice(HyExtEvent.RedDotNotice notice) {
        if (useNewComponent()) return;
        String uuid = notice.extUuid;
        long redPointTimeMs = notice.triggerTime * 1000L;
        boolean display = notice.show;
        KLog.info(TAG, "onMiniAppRedDotNotice, extUuid: %s, show: %s, fromNs: %s, triggerTimeMs: %s",
                uuid, display, notice.fromNs, redPointTimeMs);
        ArrayList<interactiveComInfo> list = getComponentListProperty(InteractionType.MINI_APP).get();
        if (list == null) {
            KLog.info(TAG, "onMiniAppRedDotNotice, list is null");
            return;
        }
        interactiveComInfo comInfo = null;
        for (interactiveComInfo info : list) {
            if (info == null) {
                continue;
            }
            if (info.tDynInfo == null) {
                continue;
            }
            if (info.tDynInfo.mStatus == null) {
                continue;
            }
            String hyExtUuid = MapUtils.get(info.tDynInfo.mStatus, "hyExtUuid", null);
            if (TextUtils.isEmpty(hyExtUuid) || !uuid.equals(hyExtUuid)) {
                continue;
            }
            comInfo = info;
            break;
        }
        if (comInfo != null) {
            if (display) {
                // A notice not from fromNs is forced and stamped with the current time, so it
                // bypasses both the per-uuid and the entrance time checks.
                boolean forceUpdate = !notice.fromNs;
                if (forceUpdate) {
                    redPointTimeMs = System.currentTimeMillis();
                }
                long lastRedPointTime = MiniAppInfoRedPointRecorder.getInstance().getRecordTimeFor(uuid);
                // For example, a recorded 9000 against a trigger of 8000 is ignored, since the dot
                // was cleared after this trigger.
                if (lastRedPointTime >= redPointTimeMs && !forceUpdate) {
                    KLog.info(TAG, "lastRedPointTime: %s is not less than triggerTime: %s, ignore red point !!!", lastRedPointTime, redPointTimeMs);
                    return;
                }
                KLog.info(TAG, "onMiniAppRedDotNotice, valid extUuid: %s", uuid);
                comInfo.tDynInfo.bRed = true;
                if (comInfo.tStaticInfo != null) {
                    MiniAppEntranceRedPoint redPoint = new MiniAppEntranceRedPoint();
                    redPoint.uuid = uuid;
                    redPoint.portraitIconUrl = comInfo.tStaticInfo.sIcomUrl2;
                    redPoint.landscapeIconUrl = comInfo.tStaticInfo.sIconUrl1;
                    redPoint.time = redPointTimeMs;
                    updateMiniAppEntranceRedPoint(redPoint, redPointTimeMs, forceUpdate);
                }
            } else {
                comInfo.tDynInfo.bRed = false;
                clearMiniAppRedPoint(uuid);
            }
            // The list object is the same one, so reNotify follows the set before the redraw.
            getComponentListProperty(InteractionType.MINI_APP).set(list);
            getComponentListProperty(InteractionType.MINI_APP).reNotify();
            mDataManager.updateComponentList(list, true, true, false, InteractionType.MINI_APP);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onMiniAppStatusNotice(KiwiExtEvent.MiniAppStatusNotice notice) {
        if (TextUtils.isEmpty(notice.extUuid)) {
            return;
        }
        KLog.info(TAG, "onMiniAppStatusNotice, extUuid: %s, showFlag: %s", notice.extUuid, notice.showFlag);
        if (notice.showFlag == 1) {
            showHYExtComponent(notice.extUuid, notice.showFlag);
        } else if (notice.showFlag == 3) {
            showHYExtComponent(notice.extUuid, notice.showFlag);
        } else if (notice.showFlag == 0) {
            mDataManager.removeHYExtComponent(notice.extUuid);
        }
        if (notice.isCornerMark == 1) {
            ArkUtils.send(new MiniAppEvents.ShowCornerMask(notice.extUuid, notice.cornerMarkUrl));
        }
        if (notice.isCountDown == 1) {
            // Remaining countdown is the trigger time plus duration minus server time, in the
            // notice's units. For example, 100 + 60 - 130 = 30 starts a countdown, while a result
            // of 0 or less starts none.
            int countdown = notice.triggerTime + notice.countDown - notice.serverCurrentTime;
            if (countdown > 0) {
                mExtComponentDataManager.startHYExtCountDown(getComponentListProperty(InteractionType.ORIGIN).get(), notice.extUuid, countdown);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNativeComponentVisibleChanged(InteractionEvents.OnInteractionVisibleChangeEvent event) {
        KLog.info(TAG, "onNativeComponentVisibleChanged info.componentType: " + event.componentType + " info.visible: " + event.visible);
        long queryPid = event.lPid;
        long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (currentPid == 0 || queryPid != currentPid) {
            return;
        }
        mDataManager.addOrRemoveNativeComponent(event.componentType, event.visible, getComponentListProperty(InteractionType.ORIGIN).get());
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info(TAG, "onNetworkAvailable networkAvailable=%b", event.newValue);
        if (event.newValue) {
            getComponentDataDependOnChannel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.info(TAG, "ComponentModule onStart");
        mNewComponentDynamic = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("liveroom_interaction_upgrade", false);
        InteractionConfigInitiator.init();
        // The native entries' configs, beside the web and React ones, before component data arrives.
        ServiceCenter2.getService(IAdInInteractionModule.class).registerInteraction();
        ServiceCenter2.getService(IGoTVComponent.class).getUI().registerInteraction();
        ServiceCenter2.getService(ILotteryComponent.class).getUI().registerInteraction();
        ServiceCenter2.getService(ITreasureBoxComponent.class).getUI().registerInteraction();
        ServiceCenter2.getService(IGamblingComponent.class).getUI().registerInteraction();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each cast type is registered with its payload class, which onCastPush casts the notify
        // object to.
        pushService.regCastProto(this, 6645, NotifyComStatusReq.class);
        pushService.regCastProto(this, 6071, LiveRoomInteractivePopupNotify.class);
        pushService.regCastProto(this, 6644, InteractiveComInfoUpdateNotice.class);
        mDataManager.bindVisibleToUserComponentInfo(this, InteractionType.MINI_APP, new ViewBinder<ComponentModule, List<ComponentPanelItemInfo>>() {
            @Override
            public boolean bindView(ComponentModule presenter, List<ComponentPanelItemInfo> s) {
                // Every visible MINI_APP list change is handed to the pager helper, and the binder
                // returns false.
                MiniAppComponentPagerHelper.updateViewPagerData(s);
                return false;
            }
        });
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "互动通道：ComponentModule");
    }

    @Override
    public void onStop() {
        KLog.info(TAG, "ComponentModule onStop");
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
        super.onStop();
    }

    @Override
    public void resetBeginOrEndActivity() {
        sBeginOrEndComponentType.reset();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void resetComponentUpdateTime(int comId, long time) {
        Object token = MapUtils.get(mHandlerObjMap, comId, null);
        if (token != null) {
            KLog.info(TAG, "resetComponentUpdateTime comId: " + comId + "time: " + time + " hasMsg: " + mHandler.hasMessages(MSG_RESET_COMPONENT_UPDATE_TIME, token));
            mHandler.removeMessages(MSG_RESET_COMPONENT_UPDATE_TIME, token);
        }
        if (token == null) {
            token = new Object();
            MapUtils.put(mHandlerObjMap, comId, token);
        }
        Message message = mHandler.obtainMessage(MSG_RESET_COMPONENT_UPDATE_TIME, token);
        mHandler.sendMessageDelayed(message, time);
    }

    @Override
    public void setAutoOpenInteractiveId(int jumpType, String interactiveId, boolean isNeedCheck) {
        KLog.info(TAG, "setAutoOpenInteractiveId jumpType: %s, interactiveId: , isForce: %s", jumpType, interactiveId, isNeedCheck);
        mDataManager.setAutoOpenInteractiveId(jumpType, interactiveId, isNeedCheck);
        mHandler.removeMessages(MSG_CLEAR_AUTO_OPEN_ID);
        Message message = mHandler.obtainMessage(MSG_CLEAR_AUTO_OPEN_ID);
        mHandler.sendMessageDelayed(message, 10 * 1000);
    }

    @Override
    public void setComId(int comId) {
        mDataManager.setAutoOpenSource(comId);
    }

    @Override
    public void setComponentListInViewPager(InteractionType type, List<ComponentPanelItemInfo> list) {
        ComponentPanelUtils.removeNeverShowComponents(list);
        getComponentListInViewPagerProperty(type).set(new ArrayList<>(list));
    }

    @Override
    public void setLocalMiniAppInfoDataList(Map<Integer, MiniAppInfo> miniAppInfoMap) {
        localMiniAppInfoMap = miniAppInfoMap;
    }

    @Override
    public void setRemoveMiniAppList(List<MiniAppEntryData> list) {
        sRemoveMiniAppList.postValue(list);
    }

    @Override
    public void setRemovedComInfoList(List<interactiveComInfo> list) {
        sRemoveComInfoList.postValue(list);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setReplaceFlagAfterTime(int comId, long time) {
        Object token = MapUtils.get(mHandlerObjMap, comId, null);
        if (token != null) {
            KLog.info(TAG, "setReplaceFlagAfterTime comId: " + comId + "time: " + time + " hasMsg: " + mHandler.hasMessages(MSG_SET_COMPONENT_REPLACE_FLAG, token));
            mHandler.removeMessages(MSG_SET_COMPONENT_REPLACE_FLAG, token);
        }
        if (token == null) {
            token = new Object();
            MapUtils.put(mHandlerObjMap, comId, token);
        }
        Message message = mHandler.obtainMessage(MSG_SET_COMPONENT_REPLACE_FLAG, token);
        mHandler.sendMessageDelayed(message, time);
    }

    @Override
    public void setStatus(Map<String, String> status) {
        mDataManager.setStatus(status);
    }

    @Override
    public void setTreasureSource(String source) {
        KLog.info(TAG, "setTreasureSource:" + source);
        assignTreasureSource = source;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void stopCountDown(int comId) {
        if (MapUtils.containsKey(mCountDownTimers, comId, false)) {
            CountDownTimer timer = MapUtils.get(mCountDownTimers, comId, null);
            timer.cancel();
            MapUtils.remove(mCountDownTimers, comId);
        }
    }

    @Override
    public <V> void unBindPresetCount(V v) {
        BindingHelper.unbinding(v, mPresetCount);
    }

    @Override
    public <V> void unbindBeginOrEndActivity(V v) {
        BindingHelper.unbinding(v, sBeginOrEndComponentType);
    }

    @Override
    public <V> void unbindLandscapePresetCount(V v) {
        BindingHelper.unbinding(v, mLandscapePresetCount);
    }

    @Override
    public <V> void unbindMiniAppEntranceRedPoint(V v) {
        BindingHelper.unbinding(v, mMiniAppEntranceRedPoint);
    }

    @Override
    public <V> void unbindVisibleToUserComponentInfo(V v, InteractionType type) {
        mDataManager.unbindVisibleToUserComponentInfo(v, type);
    }

    @Override
    public void updateIndexInViewPager(InteractionType type, int index) {
        KLog.info(TAG, "updateIndexInViewPager: %d, type: %s", index, type);
        // Stores the index, then reads back the panel item at that index. On MINI_APP, an item
        // with a red dot has it cleared, recorded and redrawn. The visible component's id then
        // becomes the auto-open source.
        setIndexInViewPager(type, index);
        ComponentPanelItemInfo info = getCurrentComponentInfo(type);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getCurrentComponentInfo: %s", info);
        }
        if (type == InteractionType.MINI_APP &&
                info != null &&
                info.getInteractiveComInfo() != null &&
                info.getInteractiveComInfo().tDynInfo != null &&
                info.getInteractiveComInfo().tDynInfo.bRed) {
            info.getInteractiveComInfo().tDynInfo.bRed = false;
            String uuid = MapUtils.get(info.getInteractiveComInfo().tDynInfo.mStatus, "hyExtUuid", "");
            // Only a non-empty uuid is recorded, but the dot is cleared and the list redrawn
            // either way.
            if (!TextUtils.isEmpty(uuid)) {
                clearMiniAppRedPoint(uuid);
            }
            ArrayList<interactiveComInfo> list = getComponentListProperty(type).get();
            getComponentListProperty(type).set(list);
            getComponentListProperty(type).reNotify();
            KLog.info(TAG, "update component list from update index");
            mDataManager.updateComponentList(list, true, true, false, type);
        }
        if (info != null && info.getInteractiveComInfo().tStaticInfo != null) {
            setComId(info.getInteractiveComInfo().tStaticInfo.iComID);
        }
    }

    @Override
    public void updateInteractionFragmentVisibleState(InteractionType type, boolean visible) {
        KLog.info(TAG, "updateInteractionFragmentVisibleState: %b, type: %s", visible, type);
        // Only stores visibility; getCurrentVisibleComponentInfo reads it later.
        setContainerVisible(type, visible);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getCurrentVisibleComponentInfo: %s", getCurrentVisibleComponentInfo(type));
        }
    }

    @Override
    public void updateLandscapePresetCount(int count) {
        KLog.info(TAG, "updateLandscapePresetCount count=%d", count);
        // An unchanged count is pushed again through reNotify, so a repeated update still reaches
        // bound views. updatePresetCount below does the same.
        int oldCount = mLandscapePresetCount.get();
        mLandscapePresetCount.set(count);
        if (oldCount == count) {
            mLandscapePresetCount.reNotify();
        }
    }

    @Override
    public void updatePresetCount(int count) {
        KLog.info(TAG, "updatePresetCount count=%d", count);
        int oldCount = mPresetCount.get();
        mPresetCount.set(count);
        if (oldCount == count) {
            mPresetCount.reNotify();
        }
    }

    @Override
    public boolean useNewComponent() {
        return mUseNewComponent;
    }

    @Override
    public void startCountDown(final int comId, long countDownTime) {
        KLog.info(TAG, "startCountDownNew time=%d", countDownTime);
        if (!MapUtils.containsKey(mCountDownTimers, comId, false) && countDownTime > 0) {
            MapUtils.put(mComponentCountDownStartTimeMap, comId, System.currentTimeMillis());
            final long countdownTime = countDownTime;
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main thread, since another post for the same id may
                    // have created a timer between the first check and this run.
                    if (MapUtils.containsKey(mCountDownTimers, comId, false)) {
                        return;
                    }
                    CountDownTimer timer = new CountDownTimer(countdownTime, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(comId, millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(comId, 0L));
                            MapUtils.remove(mCountDownTimers, comId);
                        }
                    };
                    timer.start();
                    MapUtils.put(mCountDownTimers, comId, timer);
                }
            });
        }
    }
}
