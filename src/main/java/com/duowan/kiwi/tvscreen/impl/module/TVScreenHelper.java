/*
 * Casts live streams and videos from the app to TVs on the local network, drawing devices from two
 * sources: a ControlPoint that searches UPnP/DLNA renderers and the Lebo SDK module, whose browse
 * results fill leboDevices. A search runs from searchDevices through checkDevicesAction into
 * handleDevices and getAllDevices, which filter the results, merge them according to searchMode
 * into the shared devices list and post a TVScreenEvent.OnCastDeviceChange. Playback first runs
 * selectDevice, which records the target in currentDevice and playState, then playLiveOnDevice or
 * playVodOnDevice to obtain a URL. It then plays through either startPlay on the ControlPoint or
 * the Lebo path when currentTvDevice carries a LelinkServiceInfo, and reports the outcome to
 * ITVPlayingModule. initCastSdk must run before controlPoint is used, and release2 may undo it so
 * that the next call rebuilds it.
 */
package com.duowan.kiwi.tvscreen.impl.module;

import static app.core.ServiceCenter2.getService;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenCallback;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.TVScreenSyncManager;
import com.duowan.kiwi.tvscreen.impl.device.dialog.TVDeviceListHelper;
import com.duowan.kiwi.tvscreen.impl.lebo.IleboSdkModule;
import com.duowan.kiwi.tvscreen.impl.util.HuyaDeviceUtil;
import com.duowan.kiwi.tvscreen.impl.video.DlnaVideoUrlFetcher;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.data.BrowserInfo;
import com.dallevex.cast.control.ActionCallback;
import com.dallevex.cast.control.CastCallback;
import com.dallevex.cast.control.ControlPoint;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.IDeviceActionListener;
import com.dallevex.cast.control.OnConnectStateChangeListener;
import com.dallevex.cast.control.OnDeviceChangeListener;
import com.dallevex.cast.control.install.Installable;
import com.dallevex.cast.log.ICastLog;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DeviceAppInstaller;
import app.core.DeviceBrowseListener;
import app.core.DeviceValidator;
import app.core.DlnaUrlCallback;
import app.core.NewPlayListener;
import app.core.LelinkBrowseListener2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.PlayReportHelper;
import app.core.PlayerConfig;
import app.core.PositionInfoRequest;
import app.core.RequestTask;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.TVConnectingInfo;
import app.core.TvScreenHelper;
import app.core.UnbindViewRefs;
import app.core.UpnpAction;
import app.core.VodDefinitionInfo;

/**
 * 投屏功能具体功能实现
 */
public class TVScreenHelper {

    private static final String TAG = "TVScreenHelper";

    /**
     * Set by the first initCastSdk call so later calls return at once; release2 clears it only
     * when the dynamic config asks to stop the service on exit, which lets the next initCastSdk
     * fetch, configure and start the ControlPoint again.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Shared record of what is being cast: live room ids or video id, line index, bitrate, play
     * URL and device. selectDevice fills the room or video part, and successful play callbacks
     * update URL, line and bitrate, so playLiveOnDevice can fall back to the last good line and
     * bitrate.
     */
    public final TVConnectingInfo playState = new TVConnectingInfo();
    /**
     * Null until initCastSdk runs; stopPlay, both startPlay overloads and searchDevices call
     * initCastSdk before they dereference it, while other callers check it for null.
     */
    public ControlPoint controlPoint;
    /**
     * Pending ControlPoint requests kept only so they can be cancelled: each new search cancels
     * devicesTask, and cancelPendingTasks cancels playTask and stopTask before every new play or
     * stop, so only the latest request's callback matters.
     */
    public RequestTask devicesTask;
    public RequestTask playTask;
    public RequestTask stopTask;
    /**
     * Device accepted by the last successful selectDeviceBefore; play callbacks hand it to
     * ITVPlayingModule.onTVPlaying, and resetTvDevice sets it back to null.
     */
    public Device currentDevice;

    /**
     * Holds the cached device list, the SSID and the use-cache switch; processDevices writes the
     * virtual install entries into it, and handleClickMyTab reads them back.
     */
    public final DeviceCacheHelper deviceCache = new DeviceCacheHelper();

    /**
     * Set from the result of each ControlPoint play action and cleared by stopPlay; Lebo playback
     * leaves it unchanged. connectStateListener reports a disconnect only while it is true.
     */
    public boolean casting;

    /**
     * Owns UI and install state: TV state, download status, wifi readiness, the install IP address
     * and the list of virtual install devices are all delegated to it.
     */
    public final TvScreenHelper uiHelper = new TvScreenHelper();
    /**
     * Re-entry guard for resumeTvPlayingInternal while its connect-state query is outstanding;
     * each branch that ends that flow sets it back to false.
     */
    public boolean showingTvPlaying = false;
    /**
     * Set by setUiVisible; checkDevices searches only while it is true.
     */
    public boolean uiVisible = false;
    /**
     * Source of the random letter and digit in generateVirtualDeviceName.
     */
    public final Random random = new Random();
    /**
     * When true, initCastSdk obtains the ControlPoint but skips configuring it, starting it and
     * registering the three listeners.
     */
    public boolean isSdkReady = false;
    /**
     * Last selected device that passed DeviceValidator.isBrandTv; uploadFeedbackLog sends logs to
     * it, and it is kept after resetTvDevice clears currentDevice.
     */
    public Device lastHuyaDevice;
    /**
     * Static choice of how getAllDevices combines ControlPoint and Lebo results, read from dynamic
     * config key_screen_mode_config with 2 as default; 0, 1 and 2 are handled, and any other value
     * yields an empty list.
     */
    public static int searchMode;

    /**
     * Entry picked in the device list; when its LelinkServiceInfo is non-null the live and video
     * paths play through the Lebo SDK instead of the ControlPoint.
     */
    public TVDevice currentTvDevice = null;
    /**
     * Time of the last play start marked as successful; closeTvAndResumeMedia reports the
     * milliseconds elapsed since then as the cast length.
     */
    public static long lastPlayTime;
    /**
     * Routes the cast library's logging into KLog; debug messages are dropped unless the build is
     * debuggable, while info and error always pass.
     */
    public final ICastLog castLog = new ICastLog() {

        @Override
        public void debug(Object tag, String msg) {
            if (ArkValue.debuggable()) {
                KLog.debug(tag, msg);
            }
        }

        @Override
        public void info(Object tag, String msg) {
            KLog.info(tag, msg);
        }

        @Override
        public void infoFormat(Object tag, String format, Object... args) {
            KLog.info(tag, format, args);
        }

        @Override
        public void error(Object tag, String msg, Throwable e) {
            KLog.error(tag, msg, e);
        }
    };

    /**
     * Forwards each device action notification from the ControlPoint to TVScreenSyncManager.
     */
    public IDeviceActionListener deviceActionListener = TVScreenSyncManager.INSTANCE::onActionChanged;

    /**
     * Final list shown to the UI; getAllDevices clears and refills it in place, so the reference
     * returned by getDevices stays current without being reassigned.
     */
    public final List<TVDevice> devices = new LinkedList<>();
    /**
     * Replaced wholesale by the Lebo browse callback with converted entries, then read by
     * getAllDevices according to searchMode.
     */
    public List<TVDevice> leboDevices = new ArrayList<>();

    /**
     * ControlPoint connection callback: a disconnect while casting is forwarded to
     * ITVPlayingModule.onTVDisconnected, but only if the current channel is in TV-playing state;
     * connects and disconnects while not casting are just logged.
     */
    public OnConnectStateChangeListener connectStateListener = new OnConnectStateChangeListener() {
        @Override
        public void onConnectStateChanged(UpnpAction a, boolean connected, Exception e) {
            // Both texts stay empty unless a disconnect carries an action or an exception, so the
            // log line always has its two fields.
            String errDesc = "";
            String errMsg = "";
            if (!connected && a != null) {
                errDesc = a.getErrorDescription();
            }
            if (!connected && e != null) {
                errMsg = e.getMessage();
            }
            KLog.info(TAG, "mCasting :%b,connected :%b, %s, %s",
                    casting, connected, errDesc, errMsg);
            if (casting && !connected) {
                if (getService(ITVPlayingModule.class).isTVPlaying()) {
                    getService(ITVPlayingModule.class).onTVDisconnected();
                } else {
                    KLog.info(TAG, "current channel not TVPlaying  Channel");
                }
            }
        }
    };


    /**
     * Holder-class singleton: the JVM creates the single instance when InstanceHolder is first
     * initialized, with no explicit locking; the private constructor keeps other code from making
     * more.
     */
    public static class InstanceHolder {
        public static final TVScreenHelper instance = new TVScreenHelper();

        public static TVScreenHelper getInstance() {
            return instance;
        }
    }

    public static TVScreenHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 选择设备并开始播放后的回调
     */
    public interface StartCallback {
        void onStart();
    }

    //搜索超时后，用已有的设备信息通知列表
    public final Runnable searchTimeoutTask = () -> {
        // Fallback when no list arrives within 5 seconds of a search: getAllDevices runs with no
        // ControlPoint devices, so what is posted comes from leboDevices as searchMode allows,
        // with code 0 and an empty message.
        KLog.info(TAG, "not memory cache device, check leBoConnectList, leBoSize=%s", FP.size(leboDevices));
        ArkUtils.send(new TVScreenEvent.OnCastDeviceChange(getAllDevices(null), deviceCache.getSsid(), 0, ""));
    };

    /**
     * Fires on each device change during a ControlPoint search; unlike the getDevices callback,
     * this path posts the list even when it is empty.
     */
    public OnDeviceChangeListener deviceChangeListener = devices -> handleDevices(false, devices, 0, "");

    /**
     * Runs once for the singleton: binds to presenter UID changes, then on a background thread
     * fetches the download URL when casting is enabled and loads the HLS device config, while
     * searchMode is read on the calling thread.
     */
    private TVScreenHelper() {
        bindPresenterUid();
        com.duowan.ark.util.thread.ThreadUtils.runAsync(() -> {
            if (isCastEnabled()) {
                uiHelper.fetchDownloadUrl(null);
            }
            DynamicHelper.loadHlsDeviceConfig();
        });

        initSearchMode();
    }

    public final void initSearchMode() {
        searchMode = getService(IDynamicConfigModule.class).getInt("key_screen_mode_config", 2);
        KLog.info(TAG, "initSearModel: " + searchMode);
    }

    /**
     * Second half of both selectDevice overloads: tells ITVPlayingModule it is connecting, or
     * reconnecting when connectFreeFlowSuc is true, then reports the list click with type 1 for
     * brand TVs or 0 otherwise and content_type 0 for live or 1 for video, then asks the
     * ControlPoint to select the device.
     */
    private boolean realSelectDevice(@NonNull Device target, boolean hlsOpt, boolean connectFreeFlowSuc,boolean isLive) {
        if (connectFreeFlowSuc) {
            getService(ITVPlayingModule.class).onTVReconnecting(playState);
        } else {
            getService(ITVPlayingModule.class).onTVConnecting(playState);
        }

        reportToupinList(DeviceValidator.isBrandTv(target) ? "1" : "0",isLive?"0":"1");

        boolean result = doSelectDevice(target, hlsOpt);
        KLog.info(TAG, "%s selectDevice result:%s", isLive?"live":"video",result);
        return result;
    }

    /**
     * First half of both selectDevice overloads: makes sure the SDK is initialized, rejects the
     * call when there is no ControlPoint or the device id is "-1", stops the old entry when
     * needed, then records the target as current and passes it to ITVPlayingModule.
     */
    private boolean selectDeviceBefore(@NonNull Device target, boolean hlsOpt, boolean isLive) {
        KLog.info(TAG, "%s selectDevice %s, %s, %s, autoConnect=%b",isLive?"live":"video",  target.getFriendlyName(), target.getManufacturer(), target.getModelName(), hlsOpt);
        initCastSdk();

        if (controlPoint == null || "-1".equals(target.getDeviceId())) {
            KLog.error(TAG, "%s selectDevice error",isLive?"live":"video");
            return false;
        }

        // When the target is the same physical device as the current one but reached at a
        // different location, a stop is sent to the old one first; when either location is null no
        // stop is sent.
        if (Device.inSamePhysicalDevice(currentDevice, target)) {
            if (!(currentDevice.getLocation() == null || target.getLocation() == null)
                    && !currentDevice.getLocation().equals(target.getLocation())) {
                KLog.info(TAG, "mCurrDevice == device need to stop last Device");
                stopPlay();
            }
        }

        // Assigned whether or not a stop was sent, so the previous device reference is dropped
        // here.
        currentDevice = target;
        if (DeviceValidator.isBrandTv(target)) {
            lastHuyaDevice = target;
        }
        getService(ITVPlayingModule.class).setCurrentSelectDevice(currentDevice);
        return true;
    }


    /**
     * Cancels an earlier search, re-arms the 5 second timeout, then starts a ControlPoint
     * getDevices seeded with the cached list; handleDevices removes the timeout once it posts a
     * list.
     */
    private void checkDevicesAction(final CastCallback<List<Device>> callback) {
        KLog.info(TAG, "====checkDevicesAction:%s, %s",deviceCache.getCacheKey(),deviceCache.isUseCacheFeature());
        if (devicesTask != null) {
            devicesTask.cancel();
        }

        //设置超时时间
        BaseApp.removeRunOnMainThread(searchTimeoutTask);
        // Removing before posting keeps a single timeout pending when searches are started
        // repeatedly.
        BaseApp.runOnMainThreadDelayed(searchTimeoutTask, 5000);
        devicesTask = controlPoint.getDevices(deviceCache.loadCacheList(), callback);
    }

    /**
     * 处理搜索到的投屏设备
     *
     * @param devices 搜索到的设备
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<TVDevice> processDevices(List<Device> devices) {
        // Builds the display list: brand TVs go to the front, other devices are deduplicated by
        // the host and port of their location, devices rejected by isNeedFilter are dropped, and
        // virtual install entries from transformDevice are inserted ahead of everything. With
        // empty input, the virtual list in uiHelper and the device cache are both reset to empty.
        List<TVDevice> tvDevices = new ArrayList<>();

        if (!FP.empty(devices)) {

            List<String> wlanHuyaDevice = new ArrayList<>();

            final Set<String> mIps = new HashSet<>();

            for (Device d : devices) {
                // Ignored devices are skipped before any bookkeeping, so their IPs do not block
                // virtual entries and their locations do not count as duplicates.
                if (DeviceValidator.isIgnoredDevice(d)) {
                    continue;
                }
                // Brand TVs are added at index 0, so with several the last one seen comes first;
                // their IPs are collected even when filtered, which keeps transformDevice from
                // making a virtual entry at that IP.
                if (DeviceValidator.isBrandTv(d)) {
                    if (getService(ITVPlayingModule.class).isNeedFilter(d)) {
                        KLog.info(TAG, "fliter deviceName = %s", d.getFriendlyName());
                    } else {
                        TVDevice tvDevice = new TVDevice(d);
                        tvDevice.setCache(d.isCache());
                        tvDevices.add(0, tvDevice);
                    }
                    wlanHuyaDevice.add(d.getIp());
                } else {
                     // Example: two entries whose locations share the same host and port keep only
                     // the first; the key is recorded even when isNeedFilter drops that device, so
                     // later duplicates stay out as well.
                     String ipAndPort = TVDevice.getIpAndPort(d.getLocation());
                    //同一地址只保留一个设备
                    boolean needFilter = mIps.contains(ipAndPort);
                    if (!needFilter) {
                        if (getService(ITVPlayingModule.class).isNeedFilter(d)) {
                            KLog.info(TAG, "fliter deviceName = %s", d.getFriendlyName());
                        } else {
                            TVDevice tvDevice = new TVDevice(d);
                            tvDevice.setCache(d.isCache());
                            tvDevices.add(tvDevice);
                        }
                        mIps.add(ipAndPort);
                    }
                }

            }
            mIps.clear();

            // Virtual entries are handed to uiHelper and the device cache before being merged, so
            // both hold only the virtual list, not the full one.
            List<TVDevice> physicalSupportInstallDevices = transformDevice(devices, wlanHuyaDevice);
            uiHelper.setPhysicalSupportInstallDevice(physicalSupportInstallDevices);
            deviceCache.setDeviceCache(physicalSupportInstallDevices);

            if (!FP.empty(physicalSupportInstallDevices)) {
                // Inserting at index i places the virtual entries at the head in their own order,
                // ahead of the brand TVs.
                for (int i = 0; i < physicalSupportInstallDevices.size(); i++) {
                    tvDevices.add(i, ListUtils.get(physicalSupportInstallDevices, i,null));
                }
            }
        } else {
            uiHelper.setPhysicalSupportInstallDevice(new ArrayList<>());
            deviceCache.setDeviceCache(uiHelper.getPhysicalSupportInstallDevice());
        }

        return new LinkedList<>(tvDevices);
    }

    /**
     * 本地打印查看
     */
    private void printList(List<TVDevice> leboDevices) {
        // Debug aid: logs the Lebo list size and each friendly name; only mode 2 calls it.
        if (leboDevices != null && leboDevices.size() > 0) {
            KLog.info(TAG, "connectListSize: " + leboDevices.size());
            for (TVDevice tvDevice : leboDevices) {
                if (tvDevice.getDevice() != null) {
                    KLog.info(TAG, "deviceName : " + tvDevice.getDevice().getFriendlyName());
                }

            }
        }

    }

    /**
     * Merge for mode 2: starts from a copy of the ControlPoint list and appends each Lebo entry
     * whose service name matches no ControlPoint friendly name; with an empty ControlPoint list
     * every Lebo entry is appended, and with no Lebo entries the copy is returned unchanged.
     */
    private List<TVDevice> addLeboDevicesExtra(List<TVDevice> antdDevices) {
        List<TVDevice> result = new ArrayList<>(antdDevices);
        if (!ListUtils.empty(leboDevices)) {
            KLog.info(TAG, "addLeboDevicesExtra  before size: " + antdDevices.size());
            if (!ListUtils.empty(antdDevices)) {

                for (TVDevice tvDevice : leboDevices) {
                    if (!isContainsInList(tvDevice, antdDevices)) {
                        KLog.info(TAG, "addLeboDevicesExtra add-----: " + tvDevice.getLelinkServiceInfo().getName());
                        ListUtils.add(result, tvDevice);
                    }
                }
            } else {
                KLog.info(TAG, "addLeboDevicesExtra  devices empty  leboSize: " + antdDevices.size());
                ListUtils.addAll(result, leboDevices, false);
            }
        }
        KLog.info(TAG, "addLeboDevicesExtra  after size: " + result.size());
        return result;
    }

    private boolean isContainsInList(TVDevice tvDevice, List<TVDevice> list) {
        // Returns true at the first entry whose device friendly name equals the Lebo service name;
        // entries without a device, or a Lebo entry without service info, never match, so such an
        // entry is always appended.
        for (TVDevice _tvDevice : list) {
            //跳过有空值的设备
            if (_tvDevice.getDevice() == null || tvDevice.getLelinkServiceInfo() == null) {
                continue;
            }
            //按设备名称判断是否重复
            if (_tvDevice.getDevice().getFriendlyName().equals(tvDevice.getLelinkServiceInfo().getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Asks the device currently driven by the ControlPoint for its playback position and replays
     * the current video on target from that point; if the query fails nothing is played and
     * callback is not called.
     */
    private void changeVodDevice(@NonNull final Device target, boolean realStart,
                                 final ActionCallback callback, final StartCallback startCallback) {
        controlPoint.postAction(new PositionInfoRequest(), new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean isSuc, Exception e) {
                if (isSuc && action instanceof PositionInfoRequest) {
                    long position = ((PositionInfoRequest) action).getRelativeTime();
                    // Ticket is looked up by the video id stored in playState, falling back to the
                    // ticket of the top context.
                    IHYVideoTicket ticket = getVideoTicket2(BaseApp.gStack.getTopContext(), playState.getVideoId());
                    playVodOnDevice(target, ticket, position, realStart, startCallback);
                    if (callback != null) {
                        callback.onActionDone(action, isSuc, e);
                    }
                }
            }
        });
    }


    /**
     * Common sink for both ControlPoint callbacks. Example: a getDevices result whose merged list
     * is empty returns early, leaving the timeout armed and the UI list unrefreshed, while an
     * OnDeviceChange with an empty list still posts and cancels the timeout.
     */
    private void handleDevices(boolean isGetDevicesCallback, List<Device> list, int code, String msg) {
        KLog.info(TAG, "==handleDevices from:%s", isGetDevicesCallback ? "getDevicesResult" : "OnDeviceChange");
        List<TVDevice> finalDevices = getAllDevices(list);

        if (isGetDevicesCallback && FP.empty(finalDevices)) {
            KLog.info(TAG, "not memory cache device, wait OnDeviceChange callback");
            return;
        }

        KLog.info(TAG, "==processDevices:%s", finalDevices);
        // After the early return this branch is taken in every case; cancelling the timeout keeps
        // it from later posting a Lebo-only list over this one.
        if (!isGetDevicesCallback || !FP.empty(finalDevices)) {
            BaseApp.removeRunOnMainThread(searchTimeoutTask);
            KLog.info(TAG, "finalDevices: " + finalDevices.size() + ", mCacheHelper.getSSID() ：" + deviceCache.getSsid() + ", errcode: " + code + " errorMessage: " + msg);
            ArkUtils.send(new TVScreenEvent.OnCastDeviceChange(finalDevices, deviceCache.getSsid(), code, msg));
        }
        uiHelper.updateDeviceList();
    }

    /**
     * Rebuilds the shared devices list in place from the ControlPoint list and leboDevices: mode 0
     * uses only ControlPoint results, mode 1 uses Lebo results when present and otherwise
     * ControlPoint results, and mode 2 merges them. processDevices runs in every mode, so the
     * virtual list and cache are refreshed even when its output is discarded.
     */
    private List<TVDevice> getAllDevices(List<Device> list) {
        devices.clear();
        List<TVDevice> finalDevices = new ArrayList<>();

        List<TVDevice> tvDeviceList = processDevices(list);

        KLog.info(TAG, "searchModel: " + searchMode);
        //0：只用本地搜索结果，1：优先用乐播搜索结果，2：合并两者
        switch (searchMode) {
            case 0:
                finalDevices = tvDeviceList;
                break;
            case 1:
                if (!ListUtils.empty(leboDevices)) {
                    finalDevices = leboDevices;
                } else {
                    finalDevices = tvDeviceList;
                }
                break;
            case 2:
                finalDevices = addLeboDevicesExtra(tvDeviceList);
                printList(leboDevices);
                break;
        }

        // Entries are copied into the shared list, so in mode 1 it does not become the same object
        // as leboDevices.
        ListUtils.addAll(devices, finalDevices, false);
        return finalDevices;
    }


    /**
     * Makes one virtual entry for each distinct IP that has no brand TV but has a matching remote
     * installer; isNeedShowInstallBtn returns true for these, so the list offers an install there.
     */
    private List<TVDevice> transformDevice(List<Device> devices, List<String> wlanHuyaDevice) {
        List<TVDevice> virtualDevices = new ArrayList<>();
        List<String> tempList = new ArrayList<>();
        for (Device d : devices) {
            ListUtils.add(tempList, d.getIp());
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "before tempList size =%d,:%s", tempList.size(), tempList.toString());
        }
        // LinkedHashSet drops duplicate IPs and keeps first-seen order. Example: IPs a, b, a, c
        // with a brand TV at b leave a, c.
        Set<String> iter = new LinkedHashSet<>();
        CollectionUtils.addAll(iter, tempList, false);
        CollectionUtils.removeAll(iter, wlanHuyaDevice);

        ListUtils.clear(tempList);
        ListUtils.addAll(tempList, iter, false);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "after tempList size =%d,:%s", tempList.size(), tempList.toString());
        }


        for (int i = 0; i < tempList.size(); i++) {
            String ip = ListUtils.get(tempList, i, "");
            Installable installable = findEquipmentByIp(ip);
            // A virtual entry is made only for an installer found at that IP that supports push
            // install; canInstall() is true when it does not (see DeviceAppInstaller).
            if (installable != null && !installable.canInstall()) {

                Device device = new Device();
                device.setDeviceId("0");//给默认值，让安装逻辑可以继续往下走
                // Random display name, not checked for uniqueness against other entries.
                String deviceName = generateVirtualDeviceName();
                device.setFriendlyName(deviceName);
                device.setManufacturer("HY");
                device.setModelName("HYTV");

                TVDevice _tv_virtual = new TVDevice(device);
                // The real address is kept in extraIp, because the synthetic Device carries no IP.
                _tv_virtual.setExtraIp(ip);
                _tv_virtual.setIsVirtual(true);
                ListUtils.add(virtualDevices, _tv_virtual);
            }

        }

        return virtualDevices;
    }

    public TVState getTvState() {
        return uiHelper.getCurrentState();
    }

    /**
     * Cancels pending requests, then sends a ControlPoint stop and disconnects the Lebo service of
     * currentTvDevice when it has one; currentDevice is left in place.
     */
    public final void stopPlay() {
        initCastSdk();

        cancelPendingTasks();
        // Cleared before the stop is sent so that the disconnect it causes is not passed on by
        // connectStateListener.
        casting = false;
        stopTask = controlPoint.stopPlayAction(null);

        KLog.info(TAG, "stopPlay mTVDevice: " + currentTvDevice);
        if (currentTvDevice != null && currentTvDevice.getLelinkServiceInfo() != null) {
            getService(IleboSdkModule.class).disconnect(currentTvDevice.getLelinkServiceInfo());
        }

    }

    public boolean isTvLiveMode() {
        return uiHelper.isAppDownloaded();
    }

    /**
     * Only the ControlPoint search is stopped; the Lebo browse has its own stopBrowse.
     */
    public final void stopSearch2() {
        if (controlPoint != null) {
            KLog.info(TAG, "====stopSearch()");
            controlPoint.stopSearchTask();
        }
    }

    public String getPlayRef() {
        return uiHelper.getInstallIpAddress();
    }


    /**
     * Moves playback to device so that barrage can be toggled there; the first flag picks live or
     * video, as switchBarrage passes its isLive here. Live restarts at the current live bitrate,
     * video replays from the current position, and the barrage state is applied only in the start
     * callback.
     */
    public final void switchBarrageToHuya(boolean enable, Device device, boolean newBarrage) {
        KLog.info(TAG, "切换弹幕开关，切换到星屏");
        if (enable) {
            playLiveOnDevice(device, getService(ITVPlayingModule.class).getCurrentPlayingBitrate(true), false, new StartCallback() {
                @Override
                public void onStart() {
                    applyBarrageSwitch(enable, newBarrage);
                }
            });
        } else {
            changeVodDevice(device, false, null, new StartCallback() {
                @Override
                public void onStart() {
                    applyBarrageSwitch(enable, newBarrage);
                }
            });
        }
        ToastUtil.showToastResId(2131826045);
    }

    /**
     * Publishes the barrage state to TVScreenSyncManager, then asks the ControlPoint to switch it
     * on the device; the first flag is the live flag passed through from switchBarrage or
     * switchBarrageToHuya.
     */
    public final void applyBarrageSwitch(boolean enable, boolean newBarrage) {
        KLog.info(TAG, "结束切换弹幕开关 isLive=%s, open=%s", enable, newBarrage);
        TVScreenSyncManager.INSTANCE.onBarrageStatusChanged(enable, true, newBarrage);

        if (controlPoint != null) {
            controlPoint.switchBarrage(enable,
                    newBarrage, null);
        }
    }

    /**
     * First non-virtual brand TV in the shared list, or null.
     */
    public TVDevice findHuyaTvDevice() {
        List<TVDevice> finalDevices = getDevices();
        TVDevice d = FP.find(new FP.Pred<TVDevice>() {
            @Override
            public boolean pred(TVDevice item) {
                return !item.isVirtual() && DeviceValidator.isBrandTv(item.getDevice());
            }
        }, finalDevices);

        return d;
    }

    /**
     * A brand TV gets the switch directly. Otherwise it looks for a brand TV at the same IP: with
     * none the install guide opens, else a confirmation dialog offers to move playback there,
     * shown only when the top context is a FragmentActivity that is not finishing.
     */
    public void switchBarrage(boolean isLive, boolean open, RefInfo refInfo) {
        KLog.info(TAG, "开始切换弹幕开关 isLive=%s, open=%s", isLive, open);
        if (DeviceValidator.isBrandTv(currentDevice)) {
            applyBarrageSwitch(isLive, open);
        } else {
            TVDevice d = getHuyaTvOfCurrentDevice();
            KLog.info(TAG, "切换弹幕开关, 获取当前设备对应物理设备的星屏 %s", d);
            if (d == null) {
                showTvInstallGuide();
            } else {
                Device device = d.getDevice();
                Context context = BaseApp.gStack.getTopContext();
                if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
                    // Filled by the positive button just before the click event is reported with
                    // it.
                    Map<String, String> map = new HashMap<>();
                    new KiwiDialog()
                            .withContent(BaseApp.gContext.getResources().getString(2131826047))
                            .withClose(true)
                            .withButtonStyle(HuyaDialog.ButtonStyle.VERTICAL_SECOND)
                            .cancelTouchOutside(false)
                            .withPositive(BaseApp.gContext.getResources().getString(2131826046), new Object[0], () -> {
                                switchBarrageToHuya(isLive, device, open);
                                MapUtils.put(map, "button_type", "1");
                                getService(INewReportModule.class).eventWithRef("click/danmu_support_guide_window", refInfo, map);
                                return Boolean.TRUE;
                            }).show(context, null);
                    // The show event is reported right after the dialog is requested, whatever the
                    // user later chooses.
                    getService(INewReportModule.class).eventWithRef("show/danmu_support_guide_window", refInfo);
                }
            }
        }
    }

    /**
     * Null when nothing is selected; otherwise the brand TV at the IP of the current device.
     */
    public TVDevice getHuyaTvOfCurrentDevice() {
        if (currentDevice != null) {
            return getNfTvOfDevice(currentDevice);
        }
        return null;
    }

    /**
     * Chooses the barrage capability to publish. A brand TV uses its own version; another device
     * uses the brand TV at its IP if one is listed, and with none onBarrageStatusChanged gets
     * (isvod, true, false). Callers pass true for isvod from the live URL path and false from the
     * video path.
     */
    public final void updateBarrageForDevice(Device d, boolean isvod) {
        if (!DeviceValidator.isBrandTv(d)) {
            TVDevice tvd = getNfTvOfDevice(d);
            if (tvd == null) {
                TVScreenSyncManager.INSTANCE.onBarrageStatusChanged(isvod, true, false);
            } else {
                applyBarrageStatus(tvd.getDevice(), isvod, false);
            }
        } else {
            applyBarrageStatus(d, isvod, true);
        }
    }

    public final void applyBarrageStatus(Device d, boolean isvod, boolean isHuyaTv) {
        // Example: a device with version code 1361 reports (isvod, true, isHuyaTv), while one at
        // 1360 or below reports (isvod, false, false) whatever isHuyaTv is.
        if (d.getVersionCode() > 1360) {
            TVScreenSyncManager.INSTANCE.onBarrageStatusChanged(isvod, true,
                    isHuyaTv);
        } else {
            TVScreenSyncManager.INSTANCE.onBarrageStatusChanged(isvod, false,
                    false);
        }
    }

    /**
     * Sends !isBrandTv, hlsOpt and the subscribe check to the ControlPoint; callers must have made
     * sure controlPoint is non-null.
     */
    public final boolean doSelectDevice(Device target, boolean hlsOpt) {
        return controlPoint.selectDevice(target, !DeviceValidator.isBrandTv(target), hlsOpt, DeviceValidator.isNftvAndCanSubscribeAction(target));
    }

    /**
     * Linear search of the ControlPoint's remote installers for a host equal to ip; an empty ip
     * never matches, and any exception, including a null controlPoint, is logged and yields null.
     */
    public DeviceAppInstaller findEquipmentByIp(String ip) {
        try {
            KLog.info(TAG, "virtualIp =%s,remoteEquipments size =%d", ip, controlPoint.getRemoteEquipments().size());
            Iterator iter = ListUtils.iterator(controlPoint.getRemoteEquipments());
            while (iter.hasNext()) {
                DeviceAppInstaller equipment = (DeviceAppInstaller) iter.next();
                if (!TextUtils.isEmpty(ip) && ip.equals(equipment.getHost())) {
                    return equipment;
                }
            }
        } catch (Exception ex) {
            KLog.error(TAG, "Exception " + ex.toString());
        }
        return null;
    }

    /* 生成虚拟设备名称 */
    public final String generateVirtualDeviceName() {
        // Example: nextInt(26) returning 2 and nextInt(10) returning 7 give a name ending in "C7";
        // two virtual entries can get the same name.
        String[] symbols = new String[]{"A", "B", "C", "D", "E", "F", "G"
                , "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R"
                , "S", "T", "U", "V", "W", "X", "Y", "Z"};
        int rand = random.nextInt(26);
        return "星河视界TV " + symbols[rand] + random.nextInt(10);
    }

    public IHYVideoTicket getVideoTicket2(Context context, long vid) {
        // Prefers the ticket registered for vid and falls back to the one tied to context only
        // when that lookup returns null.
        IHYVideoTicket ticket = getService(IHYVideoDataModule.class).getVideoTicket(vid);
        return ticket != null ? ticket : getService(IHYVideoDataModule.class).getVideoTicket(context);
    }

    /**
     * 设置投屏界面是否可见
     *
     * @param visible 是否可见
     */
    public void setUiVisible(boolean visible) {
        // Visibility gates checkDevices: becoming visible tries resumeTvPlayingInternal, and
        // becoming hidden stops both the ControlPoint search and the Lebo browse.
        KLog.info(TAG, "====visible:%b", visible);
        uiVisible = visible;
        if (visible) {
            resumeTvPlayingInternal(false);
            KLog.info(TAG, "setBrowseResultListener: ");
            KLog.info(TAG, "startBrowse: ");
        } else {
            stopSearch2();
            getService(IleboSdkModule.class).stopBrowse();
        }
    }


    /**
     * Returns false, after reporting the H5 click, when casting is unavailable or the device cache
     * holds no virtual install entries; in the second case it also posts UpdateTvTips and calls
     * checkDevices, which searches only if the UI is visible. Otherwise uiHelper handles the tab
     * with the cached list.
     */
    public boolean handleClickMyTab(String url, String title) {
        KLog.info(TAG, "handlerClickMyTab");
        DeviceValidator.setMyTabClicked(true);
        RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("推荐服务/虎牙TV版");
        if (!isCastEnabled()) {
            getService(IReportModule.class).event("click/My/HuyaTV", "打开H5", refInfo);
            return false;
        }

        List<TVDevice> physicalDeviceList = deviceCache.getDeviceCache();
        if (FP.empty(physicalDeviceList)) {
            KLog.info(TAG, "==handlerClickMyTab:physicalDeviceList is empty==");
            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
            getService(IReportModule.class).event("click/My/HuyaTV", "打开H5", refInfo);
            checkDevices();
            return false;
        }

        uiHelper.handleClickMyTab(physicalDeviceList);
        return true;
    }

    /**
     * Synchronized, with getAndSet deciding which call configures, so repeated calls are cheap; a
     * later release2 that clears initialized lets it run again. initialized turns true before
     * controlPoint is assigned, so readers outside this lock may briefly see it set while
     * controlPoint is still null.
     */
    public final synchronized void initCastSdk() {
        if (initialized.getAndSet(true)) {
            return;
        }
        KLog.info(TAG, "====init()");
        deviceCache.setUseCacheFeature(DynamicHelper.isUseCacheFeatureConfig());
        controlPoint = ControlPoint.getInstance(BaseApp.gContext, castLog);
        if (isSdkReady()) {
            return;
        }
        PlayerConfig.Builder builder = new PlayerConfig.Builder();
        builder.setRetryCount(DynamicHelper.getCachePingCount());
        builder.setVerbose(DynamicHelper.isCareExpireTime());
        builder.setConnectTimeout(DynamicHelper.getSearchTimerTime());
        builder.setEnableCache(DynamicHelper.isContinueSearchClosePanel());
        builder.setReadTimeout(DynamicHelper.getContinueSearchClosePanelTimer());
        builder.setBufferMs(DynamicHelper.getDeviceUnavailableSearchCount());
        builder.setEnableSeek(DynamicHelper.isSubscribeWhenSelectDevice());
        builder.setEnableAudio(DynamicHelper.isStopBeforePlay());
        PlayActionRetryConfig retryConfig = DynamicHelper.getPlayActionRetryConfig();
        // Retry options are applied only when a PlayActionRetryConfig is present; otherwise the
        // builder defaults stay.
        if (null != retryConfig) {
            builder.setEnableReport(retryConfig.isUseUriRetryFeature());
            builder.setEnableRetry(retryConfig.isUsePlayRetryFeature());
            builder.setEnableSwitch(retryConfig.isUseRedirectFeature());
            builder.setUriErrorCode(retryConfig.getUriErrorCode());
            builder.setPlayErrorCode(retryConfig.getPlayErrorCode());
            builder.setRedirectCode(retryConfig.getRedirectCode());
            builder.setConcurrency(retryConfig.getUriRetryCount());
            builder.setInterval(retryConfig.getPlayRetryCount());
            builder.setDelay(retryConfig.getUriRetryDelayTime());
            builder.setMaxWait(retryConfig.getPlayRetryDelayTime());
        }
        controlPoint.config(builder.build());
        // The start result is only logged; the listeners are registered afterwards whether or not
        // start succeeded.
        controlPoint.start((b, i, s) -> {
            if (!b) KLog.info(TAG, "====init start error");
        });
        controlPoint.setConnectStateChangeListener(connectStateListener);
        controlPoint.setDeviceChangeListener(deviceChangeListener);
        controlPoint.setDeviceActionListener(deviceActionListener);
    }


    /**
     * Binds the Lebo SDK and registers its listeners only while the shared device list is empty;
     * each browse result replaces leboDevices, which the next getAllDevices picks up.
     */
    public void initLeboModuleIfNeeded() {
        KLog.info(TAG, "initLeboModuleIfNeed");
        if (ListUtils.empty(getDevices())) {
            KLog.info(TAG, "relInitLeboModule");
            getService(IleboSdkModule.class).bindSdk(BaseApp.gContext);
            getService(IleboSdkModule.class).setBrowseResultListener(new DeviceBrowseListener() {
                @Override
                public void onBrowse(int status, List<LelinkServiceInfo> list) {
                    // Replaces rather than merges: an empty or null browse result leaves
                    // leboDevices empty.
                    leboDevices = convertToDevice(list);
                }
            });
            getService(IleboSdkModule.class).setConnectListener(new LelinkBrowseListener2() {
                @Override
                public void onServiceUpdate(LelinkServiceInfo connectInfo, int errorType, int errorCode) {
                    // The message text depends on errorType and then errorCode; an errorType
                    // matching none of the three checks gives an empty message.
                    String tips;
                    if (errorType == 212012) {
                        tips = connectInfo.getName() + "等待用户确认";
                    } else if (errorType == 212000) {
                        switch (errorCode) {
                            case 212013:
                                tips = connectInfo.getName() + "连接被拒绝";
                                break;
                            case 212014:
                                tips = connectInfo.getName() + "防骚扰响应超时";
                                break;
                            case 212015:
                                tips = connectInfo.getName() + "已被加入投屏黑名单";
                                break;
                            default:
                                tips = connectInfo.getName() + "连接断开";
                                break;
                        }
                    } else {
                        tips = errorType == 212010
                                ? errorCode != 212018 ? connectInfo.getName() + "连接失败"
                                : connectInfo.getName() + "不在线" : "";
                    }
                    new StringBuilder().append("onDisconnect: ").append(tips);
                }

                @Override
                public void onSearchResult(LelinkServiceInfo connectInfo, int errorCode) {
                    new StringBuilder().append("onConnect success: ").append(connectInfo.toString());
                }
            });
        }
    }

    /**
     * Starts a Lebo browse only while the shared device list is empty, so existing results are not
     * refreshed by this call.
     */
    public void startLeboBrowseIfNeeded() {
        KLog.info(TAG, "startLeboBrowseIfNeed: ");
        if (ListUtils.empty(getDevices())) {
            KLog.info(TAG, "realStartLeboBrowse: ");
            getService(IleboSdkModule.class).startBrowse();
        }
    }

    public void initModule() {
        KLog.info(TAG, "====initModule init()");
        // The SDK is initialized before ITVModule is started.
        initCastSdk();
        ServiceCenter2.startService(ITVModule.class);
    }

    /**
     * Cancels pending requests and the search task. If the dynamic config asks to stop on exit, it
     * clears initialized, detaches the connect and device listeners and stops the ControlPoint;
     * otherwise only the search stops. The video URL fetcher is released even when initialization
     * never happened.
     */
    public synchronized void release2() {
        KLog.info(TAG, "====release()");
        if (initialized.get()) {
            cancelPendingTasks();

            if (devicesTask != null) {
                devicesTask.cancel();
            }

            if (controlPoint != null) {
                if (DynamicHelper.isStopServiceWhenExitPage()) {
                    // Cleared first so that the next initCastSdk fetches and starts the
                    // ControlPoint again rather than returning early.
                    initialized.set(false);
                    //避免无效回调
                    controlPoint.setConnectStateChangeListener(null);
                    controlPoint.setDeviceChangeListener(null);
                    controlPoint.stop();
                } else {
                    controlPoint.stopSearchTask();
                }
            }
        }
        DlnaVideoUrlFetcher.release();
    }

    /**
     * On each non-zero presenter UID bound from live info, for example after entering another
     * room, it tries to bring back the TV-playing state.
     */
    public final void bindPresenterUid() {
        getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<TVScreenHelper, Long>() {
            @Override
            public boolean bindView(TVScreenHelper viewHolder, Long value) {
                if (value.longValue() != 0L) {
                    resumeTvPlayingInternal(false);
                }
                return true;
            }
        });
    }

    /**
     * Checks in order: no network gives false; active wifi gives true; the current free line gives
     * true; 2G or 3G with the live-room agreement gives true; anything else gives false.
     */
    public boolean isNetworkAvailableForCast() {
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "return FALSE cause isNetworkAvialable");
            return false;
        }

        if (NetworkUtils.isWifiActive()) {
            KLog.info(TAG, "return  TRUE cause wifi active");
            return true;
        }

        if (getService(ILiveComponent.class).getMultiLineModule().isCurrentFreeLine()) {
            return true;
        }

        if (NetworkUtils.is2GOr3GActive() && getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
            KLog.info(TAG, "return  TRUE cause 2G or 3G on useragree active");
            return true;
        }
        KLog.info(TAG, "return  False cause no net work");
        return false;
    }

    /**
     * 投屏功能是否开启
     *
     * @return true 开启，false 暂不支持
     */
    public boolean isCastEnabled() {
        // Casting counts as enabled exactly when uiHelper reports the wifi network ready.
        return uiHelper.isWifiNetworkReady();
    }

    /**
     * 弹窗确认是否结束投屏
     */
    public void closeTVPlaying(RefInfo refInfo, Map<String, String> map) {
        // Shown only on a FragmentActivity that is not finishing. The buttons put type 1 (end) or
        // 0 (continue) into the same map that the dismiss handler reports.
        Context context = BaseApp.gStack.getTopContext();
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        fragmentActivity.getSupportFragmentManager();
        new KiwiDialog()
                .withTitle("是否结束投屏？")
                .onDismiss(kiwiDialog -> {
                    getService(INewReportModule.class).eventWithRef("click/toupin_exit", refInfo, map);
                })
                .withPositive("结束投屏", new Object[0], () -> {
                    MapUtils.put(map, "type", "1");
                    getService(ITVPlayingModule.class).onTVDisconnected();
                    // The module is told of the disconnect first; stopping the session and
                    // resuming local media are then posted to the main thread.
                    ThreadUtils.runOnMainThread(this::closeTvAndResumeMedia);
                    return Boolean.TRUE;
                })
                .withNegative("继续投屏", new Object[0], () -> {
                    MapUtils.put(map, "type", "0");
                    return Boolean.TRUE;
                })
                .cancelTouchOutside(false)
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                .show(context, null);
    }

    /**
     * 直播取到投屏地址后调用
     */
    public void onDlnaFullUrlResult(Device device, long presenterUid, int lineIndex, int bitrate, boolean isLdcdn,
                                    Map<String, String> dimension, int originChartletId, long uid,
                                    StartCallback callback, String flvUrl, int urlErrorType) {
        // Reached through DlnaUrlCallback once the multi-line module returns a URL. A non-empty
        // URL selects device for the live room and plays through Lebo or the ControlPoint. An
        // empty one maps urlErrorType 0, 1 or other to codes 50, 52 or 53, shows a toast, restarts
        // local media, resets the live bitrate and reports the failure.
        KLog.info(TAG, "%s getDlnaFullUrl versionCode=%s  pid=%s lineIndex=%s, targetBitrate=%s, flvUrl=%s",
                device.getFriendlyName(), device.getVersionCode(), presenterUid, lineIndex, bitrate, flvUrl);
        updateBarrageForDevice(device, true);
        if (!FP.empty(flvUrl)) {
            // Selecting only once the URL is known also records the current live room in
            // playState.
            getInstance().selectDevice(device, false, false);
            if (currentTvDevice != null && currentTvDevice.getLelinkServiceInfo() != null) {
                KLog.info(TAG, "startTVPlaying  start isLeboSdkPlay true: ");
                // The Lebo path marks TV playing at once, while the ControlPoint path waits for
                // the play action result.
                lastPlayTime = System.currentTimeMillis();
                getService(ITVPlayingModule.class).onChangeTVPlaying();
                getService(ITVPlayingModule.class).onTVPlaying(currentDevice);
                startPlayLeboLive(flvUrl, isLdcdn, lineIndex, bitrate, device, dimension);
            } else {
                KLog.info(TAG, "startTVPlaying  start isLeboSdkPlay false: ");
                startPlay(flvUrl, bitrate, originChartletId, isLdcdn, false, device,
                        getService(ILiveInfoModule.class).getLiveInfo().getGameName(),
                        getService(ILiveInfoModule.class).getLiveInfo().getSid(),
                        getService(ILiveInfoModule.class).getLiveInfo().getSubSid(), presenterUid, uid,
                        getService(ILiveInfoModule.class).getLiveInfo().getGameId(), lineIndex, dimension);
            }
            // callback runs right after play is requested, before any result arrives.
            if (callback != null) {
                callback.onStart();
            }
        } else {
            int errorCode;
            if (urlErrorType == 0) {
                errorCode = 50;
            } else if (urlErrorType == 1) {
                errorCode = 52;
            } else {
                errorCode = 53;
            }
            KLog.error(TAG, "getDlnaFullUrl, has not can dlna play url, errorCode=%s", errorCode);
            ToastUtil.showToastResId(2131824790);
            restartMediaIfNeeded();
            getService(ITVPlayingModule.class).setCurrentPlayingBitrate(true, Integer.MIN_VALUE);
            getInstance().reportToupinList(DeviceValidator.isBrandTv(device) ? "1" : "0", "0");
            getService(IMonitorCenter.class).reportDlnaPlayResult(false, deviceCache.isUseCacheFeature(), device.isCache(), true, false, "", isLdcdn ? 1 : 2,
                    device.getFriendlyName(), device.getManufacturer(), device.getModelName(), errorCode, "playUrl is null",
                    "", lineIndex, dimension, 0, 0);
        }
    }

    /**
     * 点播的时候调用
     */
    public void playVodOnDevice(final Device device, final IHYVideoTicket videoTicket, final long position,
                                final boolean realStart, final StartCallback callback) {
        // A missing ticket marks failure and a null device is ignored. A definition is then chosen
        // from the ticket, and a capable brand TV switches bitrate in place, while any other case
        // fetches a new URL and starts playback.
        if (videoTicket == null) {
            getService(ITVPlayingModule.class).onTVPlayingFail();
            return;
        }

        if (device == null) {
            KLog.error(TAG, "startTVPlaying, current target is null, ignore it");
            return;
        }
        // currentDevice is still the previous device here; when it differs from device, the last
        // definition chosen for that kind of device caps the choice.
        VideoDefinition videoDefinition = getUsableDefinitionByTicket(currentDevice, device, videoTicket);
        if (videoDefinition == null) {
            getService(ITVPlayingModule.class).onTVPlayingFail();
            return;
        }
        // sDefinition is parsed as the bitrate; a non-numeric value gives 0.
        final int bitrate = ParseUtil2.parseInt(videoDefinition.sDefinition, 0);

        Map<String, String> dimenison = PlayReportHelper.buildDimensionMap(videoTicket.getHyVideoInfo().actorUid, videoTicket.getHyVideoInfo().gid, bitrate);
        // An in-place switch needs a ControlPoint, realStart, a brand TV with version code above
        // 1360 and the dynamic switch; the result is only reported, and playState and the
        // selection are left as they were.
        if (controlPoint != null && realStart && DeviceValidator.isBrandTv(device) && device.getVersionCode() > 1360 && DynamicHelper.isSwitchBitrateDirectly()) {
            KLog.info(TAG, "投屏切换点播码率 %s", bitrate);
            controlPoint.switchBitrate(false, bitrate, new ActionCallback() {
                @Override
                public void onActionDone(UpnpAction a, boolean isSuc, Exception e) {
                    KLog.info(TAG, "投屏切换点播码率结果 %s, %s", isSuc, e);
                    PlayReportHelper.reportDlnaVideoPlayResult(isSuc, deviceCache.isUseCacheFeature(), false, "", 4, device, a, e, dimenison);
                }
            });
        } else {
            // On a URL the device is selected for this video id, the bitrate is recorded,
            // from_type=huya_adr is appended, and playback goes through Lebo when currentTvDevice
            // has service info, else through the ControlPoint starting at position.
            DlnaVideoUrlFetcher.fetchVideoUrl(videoDefinition, device.getModelName(),
                    (playUrl, httpTime, parseTime) -> {
                        String title = videoTicket.getHyVideoInfo().video_title;
                        long vid = videoTicket.getVideoId();
                        long actorUid = videoTicket.getHyVideoInfo().actorUid;
                        String source = videoTicket.getHyVideoInfo().channel;
                        long uid = getService(ILoginComponent.class).getLoginModule().getUid();

                        PlayReportHelper.addVideoParseTime(dimenison, httpTime, parseTime);

                        updateBarrageForDevice(device, false);


                        if (!FP.empty(playUrl)) {
                            getInstance().selectDevice(device, vid, false, false);
                            getService(ITVPlayingModule.class).setCurrentPlayingBitrate(false, bitrate);
                            playUrl = UrlHelper.append(playUrl, "from_type=huya_adr");
                            KLog.info(TAG, "%s fetcher videoUrl,versionCode=%s, vid=%s, httpTime=%s, parseTime=%s, url:%s",
                                    device.getFriendlyName(), device.getVersionCode(), vid, httpTime, parseTime, playUrl);
                            if (currentTvDevice != null && currentTvDevice.getLelinkServiceInfo() != null) {
                                KLog.info(TAG, "startTVPlayingVideo  isLebo true: ");
                                startPlayLeboVideo(playUrl, device, dimenison);

                            } else {
                                KLog.info(TAG, "startTVPlayingVideo  isLebo false: ");
                                startPlay(playUrl, bitrate, device, title, vid, actorUid, uid, source, position, dimenison);
                            }
                            // The remembered definition is kept per device kind, matching the two
                            // values read back in getUsableDefinitionByTicket.
                            if (DeviceValidator.isBrandTv(device)) {
                                getService(ITVPlayingModule.class).setLastTimeChooseDefinitionForHuyaTVDevice(bitrate);
                            } else {
                                getService(ITVPlayingModule.class).setLastTimeChooseDefinitionForNormalDevice(bitrate);
                            }

                            if (null != callback) {
                                callback.onStart();
                            }
                        } else {
                            // Empty URL: local playback restarts; in TV-playing state a selected
                            // device gets a failure and no selection gets a disconnect, and in
                            // either case the video bitrate is reset.
                            KLog.error(TAG, "%s play videoUrl is empty!!!!", device.getFriendlyName());
                            restartMediaIfNeeded();
                            if (getService(ITVPlayingModule.class).isTVPlaying()) {
                                if (currentDevice != null) {
                                    getService(ITVPlayingModule.class).onTVPlayingFail();
                                } else {
                                    getService(ITVPlayingModule.class).onTVDisconnected();
                                }
                            }
                            //错误的时候重置码率
                            getService(ITVPlayingModule.class).setCurrentPlayingBitrate(false, Integer.MIN_VALUE);
                            getService(IMonitorCenter.class).reportDlnaPlayResult(false, deviceCache.isUseCacheFeature(), device.isCache(), false, false, "", 0, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), 50,
                                    "videoUrl is null", "", 0, dimenison, 0, 0);
                        }
                    });
        }
    }

    /**
     * 直播的时候调用
     */
    public void playLiveOnDevice(final Device device, int bitrate, boolean realStart, final StartCallback callback) {

        if (!getService(ILiveComponent.class).getMultiLineModule().hasValidLine()) {
            KLog.error(TAG, "startTVPlaying, getDlnaFullUrl, has no line!!!");
            ToastUtil.showToastResId(2131824790);
            return;
        }

        int lineIndex = getService(ILiveComponent.class).getMultiLineModule().getLineIndex();
        if (lineIndex <= 0) {
            KLog.error(TAG, "startTVPlaying, current lindIndex is not avaliable!!!  lineIndex=%s", lineIndex);
            lineIndex = playState.getLineIndex();
        }

        int bitRate = bitrate;
        if (bitRate < 0) {
            KLog.error(TAG, "startTVPlaying, current bitrete is not avaliable!!!  bitrate=%s", bitrate);
            bitRate = playState.getBitrate();
        }

        // The mapped original bitrate is what the ControlPoint play action is sent, while bitRate
        // is what playState records on success.
        int originChartletId = getService(ITVPlayingModule.class).getOriginalBitrate(bitRate);

        final long presenterUid = getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();


        Map<String, String> dimension = PlayReportHelper.buildDimensionMap(presenterUid, getService(ILiveInfoModule.class).getLiveInfo().getGameId(), bitRate);
        // Same in-place conditions as the video path; only the report is made, with no new URL.
        if (controlPoint != null && realStart && DeviceValidator.isBrandTv(device) && device.getVersionCode() > 1360 && DynamicHelper.isSwitchBitrateDirectly()) {
            KLog.info(TAG, "投屏切换直播码率结果 %s", bitRate);
            controlPoint.switchBitrate(true, bitRate, new ActionCallback() {
                @Override
                public void onActionDone(UpnpAction a, boolean isSuc, Exception e) {
                    KLog.info(TAG, "投屏切换直播码率结果 %s, %s", isSuc, e);
                    PlayReportHelper.reportDlnaLivePlayResult(isSuc, deviceCache.isUseCacheFeature(), false, "", 3, 0, device, a, e, 0, 0, dimension);
                }
            });
        } else {
            // Local media stops before the URL request; DlnaUrlCallback carries every value
            // onDlnaFullUrlResult needs.
            getService(ILiveComponent.class).getLiveController().stopMedia();
            final long uid = getService(ILoginComponent.class).getLoginModule().getUid();
            // shouldUseTsStream chooses the stream form from manufacturer and model; debug builds
            // show a toast when it returns false.
            boolean isLdcdn = DynamicHelper.shouldUseTsStream(device.getManufacturer(), device.getModelName());
            if (ArkValue.debuggable() && !isLdcdn) {
                ToastUtil.showToastResId(2131821530);
            }
            getService(ILiveComponent.class).getMultiLineModule().getDlnaFullUrl(lineIndex, bitRate, isLdcdn,
                    new DlnaUrlCallback(this, device, presenterUid, lineIndex, bitRate, isLdcdn,
                            dimension, originChartletId, uid, callback));
        }
    }

    public Device getCurrentDevice2() {
        return currentDevice;
    }

    /**
     * Registers a play listener for this live URL, then connects and plays through Lebo. Both
     * onLoading and onStart call onLeboSuccess, which records URL, line and bitrate and reports
     * success; onError reports the SDK error codes, and the other events are only logged.
     */
    private void startPlayLeboLive(final String url, final boolean autoConnectSuc, final int lineIndex, final int bitrate, final Device device, final Map<String, String> dimension) {
        getService(IleboSdkModule.class).setNewPlayListener(new NewPlayListener() {

            @Override
            public void onError(CastBean castBean, int errorCode, int extraErrorCode) {
                KLog.info(TAG, "startLeboPlayLive onError: " + errorCode + " leboExtraErrorCode: " + extraErrorCode);
                PlayReportHelper.reportDlnaLivePlayResult(false, deviceCache.isUseCacheFeature(), true, url, autoConnectSuc ? 1 : 2, lineIndex, device, null, null, errorCode, extraErrorCode, dimension);
                KLog.info(TAG, "startPlayLeboLive onError: ");
            }

            @Override
            public void onInfo(CastBean castBean, int what, String extra) {
                KLog.info(TAG, "startPlayLeboLive onInfo: ");
            }

            @Override
            public void onStart(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboLive onStart: ");
                onLeboSuccess(url, lineIndex, bitrate, autoConnectSuc, device, dimension);
            }

            @Override
            public void onStop(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboLive onStop: ");
            }

            @Override
            public void onPause(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboLive onPause: ");

            }

            @Override
            public void onSeekComplete(CastBean castBean, int seconds) {
                KLog.info(TAG, "startPlayLeboLive onSeekComplete: ");

            }

            @Override
            public void onPositionUpdate(CastBean castBean, long currentSeconds, long totalSeconds) {
                KLog.info(TAG, "startPlayLeboLive onPositionUpdate: ");

            }

            @Override
            public void onCompletion(CastBean castBean, int action) {
                KLog.info(TAG, "startPlayLeboLive onCompletion: ");

            }

            @Override
            public void onInfo(CastBean castBean, int what, int extra) {
                KLog.info(TAG, "startPlayLeboLive onInfo: ");

            }

            @Override
            public void onLoading(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboLive onLoading: ");
                onLeboSuccess(url, lineIndex, bitrate, autoConnectSuc, device, dimension);

            }

            @Override
            public void onVolumeChanged(CastBean castBean, float volume) {
                KLog.info(TAG, "startPlayLeboLive onVolumeChanged: ");

            }
        });

        doLeboConnectAndPlay(url);
    }

    /**
     * Registers a play listener for this video URL, then connects and plays through Lebo.
     * onLoading and onStart each report success and mark TV playing on currentDevice; onError
     * reports code 51 and marks failure.
     */
    private void startPlayLeboVideo(final String url, final Device device, final Map<String, String> dimension) {
        getService(IleboSdkModule.class).setNewPlayListener(new NewPlayListener() {


            @Override
            public void onError(CastBean castBean, int what, int leboExtraErrorCode) {
                KLog.info(TAG, "startPlayLeboVideo onError: ");
                KLog.info(TAG, "startPlayLeboModule onError: " + what + " leboExtraErrorCode: " + leboExtraErrorCode);
                getService(IMonitorCenter.class).reportDlnaPlayResult(false, deviceCache.isUseCacheFeature(), device.isCache(), false, false, "", 0, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), 51,
                        "videoUrl is null", "", 0, dimension, what, leboExtraErrorCode);
                getService(ITVPlayingModule.class).onTVPlayingFail();
            }

            @Override
            public void onInfo(CastBean castBean, int type, String text) {
                KLog.info(TAG, "startPlayLeboVideo onInfo: ");
            }

            @Override
            public void onStart(CastBean castBean) {
                getService(IMonitorCenter.class).reportDlnaPlayResult(true, deviceCache.isUseCacheFeature(), device.isCache(), false,false, "", 0, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), 0,"","", 0, dimension,0,0);
                getService(ITVPlayingModule.class).onChangeTVPlaying();
                getService(ITVPlayingModule.class).onTVPlaying(currentDevice);
                KLog.info(TAG, "startPlayLeboVideo onStart: ");
            }

            @Override
            public void onStop(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboVideo onStop: ");
            }

            @Override
            public void onPause(CastBean castBean) {
                KLog.info(TAG, "startPlayLeboVideo onPause: ");

            }

            @Override
            public void onSeekComplete(CastBean castBean, int time) {
                KLog.info(TAG, "startPlayLeboVideo onSeekComplete: ");

            }

            @Override
            public void onPositionUpdate(CastBean castBean, long current, long duration) {
                KLog.info(TAG, "startPlayLeboVideo onPositionUpdate: ");
            }

            @Override
            public void onCompletion(CastBean castBean, int what) {
                KLog.info(TAG, "startPlayLeboVideo onCompletion: ");

            }

            @Override
            public void onInfo(CastBean castBean, int what, int extra) {
                KLog.info(TAG, "startPlayLeboVideo onInfo: ");
            }

            @Override
            public void onLoading(CastBean castBean) {
                getService(IMonitorCenter.class).reportDlnaPlayResult(true, deviceCache.isUseCacheFeature(), device.isCache(), false,false, "", 0, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), 0,"","", 0, dimension,0,0);
                getService(ITVPlayingModule.class).onChangeTVPlaying();
                getService(ITVPlayingModule.class).onTVPlaying(currentDevice);
                KLog.info(TAG, "startPlayLeboVideo onLoading: ");
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float volume) {
                KLog.info(TAG, "startPlayLeboVideo onVolumeChanged: ");
            }
        });
        doLeboConnectAndPlay(url);
    }

    /**
     * Needs currentTvDevice with service info. It connects, stops the Lebo browse so browsing ends
     * before playback, then starts the media with player type 102.
     */
    public final void doLeboConnectAndPlay(String url) {
        getService(IleboSdkModule.class).connect(currentTvDevice.getLelinkServiceInfo());
        getService(IleboSdkModule.class).stopBrowse();
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(url);
        lelinkPlayerInfo.setType(102);
        MediaAssetBean mediaAssetBean = new MediaAssetBean();
        mediaAssetBean.setName(currentTvDevice.getLelinkServiceInfo().getName());
        getService(IleboSdkModule.class).startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * Lebo counterpart of the ControlPoint live success branch: records URL, line and bitrate in
     * playState and reports success with the Lebo flag set.
     */
    private void onLeboSuccess(String url, int lineIndex, int bitrate, boolean autoConnectSuc, Device device, Map<String, String> dimension) {

        playState.setPlayUrl(url);
        playState.setLineIndex(lineIndex);
        playState.setBitrate(bitrate);

        PlayReportHelper.reportDlnaLivePlayResult(true, deviceCache.isUseCacheFeature(), true, url, autoConnectSuc ? 1 : 2, lineIndex, device, null, null, 0, 0, dimension);
    }

    public synchronized void startPlay(String url, int bitrate, Device device, String title, long vid, long actorUid, long uid,
                           String source, long position, Map<String, String> dimension) {
        initCastSdk();

        cancelPendingTasks();
        playState.setPlayUrl(url);
        playState.setLineIndex(0);
        playTask = controlPoint.startPlayAction(url, bitrate, title, vid, actorUid, uid, source,
                position, new ActionCallback() {
                    @Override
                    public void onActionDone(UpnpAction a, boolean isSuc, Exception e) {
                        if (!TextUtils.isEmpty(a.getErrorDescription())) {
                            KLog.error(TAG, "video dlna play result errorDesc:%s", a.getErrorDescription());
                        }
                        int urlType = 0;
                        // Checks are substring tests in order. Example: a URL containing
                        // ".m3u8?x=1" gives 2, one holding both ".mp4" and ".m3u8" gives 3, and
                        // one with neither stays 0.
                        if (url.contains(".mp4") || url.contains(".MP4")) {
                            urlType = 3;
                        } else if (url.contains(".m3u8") || url.contains(".M3U8")) {
                            urlType = 2;
                        } else {
                            if (ArkValue.debuggable()) {
                                ToastUtil.showToastResId(2131821535);
                            }
                        }
                        KLog.info(TAG, "video dlna play result, result=%b, errorCode=%d, anchorId=%s, videoId=%s, urlType=%s, deviceName:%s, versionCode:%s, manufacturer:%s, modelName:%s, isCache:%s",
                                isSuc, a.getErrorCode(), actorUid, vid, urlType, device.getFriendlyName(), device.getVersionCode(), device.getManufacturer(),
                                device.getModelName(), device.isCache());
                        casting = isSuc;
                        boolean isPlaying = getService(ITVPlayingModule.class).isTVPlaying();
                        if (isSuc) {
                            // Success with no current device: in TV-playing state it reports
                            // failure and returns before the play report; otherwise it continues
                            // as a normal success.
                            if (null == currentDevice) {
                                KLog.info(TAG, "video return mCurrDevice cause is null and show tvplaying fail");
                                if (isPlaying) {
                                    getService(ITVPlayingModule.class).onTVPlayingFail();
                                    return;
                                }
                            }
                            lastPlayTime = System.currentTimeMillis();
                            getService(ITVPlayingModule.class).onChangeTVPlaying();
                            getService(ITVPlayingModule.class).onTVPlaying(currentDevice);
                        } else {
                            KLog.error(TAG, "video isNeedShowTVPlaying :%b, play url:%s", isPlaying, url);
                            if (isPlaying) {
                                getService(ITVPlayingModule.class).onTVPlayingFail();
                            }

                            if (null != e) {
                                KLog.error(TAG, "=======>video dlna play result:", e);
                            }

                            getService(ITVPlayingModule.class).setCurrentPlayingBitrate(false, Integer.MIN_VALUE);
                            fillSubErrorCode(a, dimension);
                        }
                        PlayReportHelper.reportDlnaVideoPlayResult(isSuc, deviceCache.isUseCacheFeature(), false, url, urlType, device, a, e, dimension);
                    }
                });
    }

    private void fillSubErrorCode(UpnpAction action, Map<String, String> dimension) {
        // The failed action's detail becomes sub_error_code in the report dimensions.
        MapUtils.put(dimension, "sub_error_code", action.getDetail());
    }

    public synchronized boolean selectDevice(@NonNull Device target, long vid, boolean hlsOpt, boolean connectFreeFlowSuc) {

        // Video selection: playState gets the video id and device before connecting; false means
        // the ControlPoint is missing or the device id was rejected.
        if (!selectDeviceBefore(target, hlsOpt, false)) {
            return false;
        }

        playState.setVodInfo(vid, currentDevice);
        return realSelectDevice(target,hlsOpt,connectFreeFlowSuc,false);
    }

    public synchronized boolean selectDevice(@NonNull Device target, boolean hlsOpt, boolean connectFreeFlowSuc) {
        // Live selection: playState gets the sub channel, channel, device and presenter UID from
        // the current live info before connecting.
        if (!selectDeviceBefore(target, hlsOpt, true)) {
            return false;
        }
        ILiveTicket ticket = getService(ILiveInfoModule.class).getLiveInfo();
        playState.setLiveInfo(ticket.getSubSid(), ticket.getSid(), currentDevice, ticket.getPresenterUid());
        return realSelectDevice(target, hlsOpt, connectFreeFlowSuc,true);

    }

    /**
     * Live play through the ControlPoint: originalBitrate is sent to the device, bitrate is what
     * playState records on success, and isLeboPlay only affects the report.
     */
    public synchronized void startPlay(String url, int bitrate, int originalBitrate, boolean autoConnectSuc, boolean isLeboPlay, final Device device, final String roomTitle, long sid, long subSid, long presenterUid, long uid, int gameId, final int lineIndex, final Map<String, String> dimension) {
        initCastSdk();

        cancelPendingTasks();

        playTask = controlPoint.startPlayAction(url, originalBitrate, roomTitle, sid, subSid, presenterUid,
                uid, gameId, new ActionCallback() {
                    @Override
                    public void onActionDone(UpnpAction a, boolean isSuc, Exception exception) {
                        if (!TextUtils.isEmpty(a.getErrorDescription())) {
                            KLog.info(TAG, "live dlna play result errorDesc:%s", a.getErrorDescription());
                        }
                        KLog.info(TAG, "live dlna play result, result=%b, errorCode=%d, anchorId=%s, deviceName:%s, versionCode:%s, manufacturer:%s, modelName:%s, isCache:%s",
                                isSuc, a.getErrorCode(), presenterUid, device.getFriendlyName(), device.getVersionCode(), device.getManufacturer(),
                                device.getModelName(), device.isCache());
                        casting = isSuc;
                        boolean isPlaying = getService(ITVPlayingModule.class).isTVPlaying();
                        if (isSuc) {
                            if (null == currentDevice) {
                                KLog.info(TAG, "live return mCurrDevice cause is null and show tvplaying fail:%s", isPlaying);
                                if (isPlaying){
                                    getService(ITVPlayingModule.class).onTVPlayingFail();
                                    return;
                                }
                            }
                            playState.setPlayUrl(url);
                            playState.setLineIndex(lineIndex);
                            playState.setBitrate(bitrate);

                            lastPlayTime = System.currentTimeMillis();
                            getService(ITVPlayingModule.class).onChangeTVPlaying();
                            getService(ITVPlayingModule.class).onTVPlaying(currentDevice);
                        } else {
                            KLog.info(TAG, "live isNeedShowTVPlaying :%b, actionName:%s, play url:%s", isPlaying, a.getActionName(), url);
                            if (isPlaying) {
                                getService(ITVPlayingModule.class).onTVPlayingFail();
                            }
                            if (null != exception) {
                                KLog.error(TAG, "=======>live dlna play result, exception:", exception);
                            }
                            getService(ITVPlayingModule.class).setCurrentPlayingBitrate(true, Integer.MIN_VALUE);
                            fillSubErrorCode(a, dimension);
                        }
                        PlayReportHelper.reportDlnaLivePlayResult(isSuc, deviceCache.isUseCacheFeature(), isLeboPlay, url, autoConnectSuc ? 1 : 2, lineIndex, device, a, exception, 0, 0, dimension);
                    }
                });
    }

    public void refreshDevices() {
        // Non-forced search: the first non-empty getDevices result stops both the ControlPoint
        // search and the Lebo browse.
        searchDevices(false);
    }

    /**
     * 界面可见时搜索设备
     */
    public void checkDevices() {
        // A forced search keeps running after results arrive and is started only while the UI is
        // visible.
        if (!uiVisible) {
            KLog.info(TAG, "====checkDevices mUiVisible is false");
            return;
        }
        searchDevices(true);
    }

    /**
     * 缓存设备列表
     */
    public void saveDeviceList(List<TVDevice> devices, long ssid) {
        // Wraps the list in an event with the cache's SSID and passes it to the same
        // reportDevicesFound that updateDeviceCache uses.
        TVScreenEvent.OnCastDeviceChange onCastDeviceChange = new TVScreenEvent.OnCastDeviceChange(devices, deviceCache.getSsid(), 0, "");
        deviceCache.reportDevicesFound(onCastDeviceChange, 0, 9, ssid, searchMode);
    }

    public final void searchDevices(boolean isGetDevices) {
        // Needs active wifi; otherwise nothing starts and no timeout is armed.
        if (NetworkUtils.isWifiActive()) {
            KLog.info(TAG, "_checkDevices forceSearch=%b", isGetDevices);
            initCastSdk();
            checkDevicesAction((devices, errCode, errMsg) -> {
                if (!isGetDevices && !FP.empty(devices)) {
                    stopSearch2();
                    getService(IleboSdkModule.class).stopBrowse();
                }

                handleDevices(true, devices, errCode, errMsg);
            });
        } else {
            KLog.info(TAG, "_checkDevices wifi not active.");
        }
    }

    public void updateDeviceCache(TVScreenEvent.OnCastDeviceChange onCastDeviceChange, long pSsid, int source, long timeStamp) {
        deviceCache.reportDevicesFound(onCastDeviceChange, pSsid, source, timeStamp, searchMode);
    }

    public void setOpenPanelStatus(boolean panelStatus) {
        if (controlPoint != null) {
            controlPoint.setOpenPanelStatus(panelStatus);
        }
    }

    public void resetUiState() {
        uiHelper.changeDownloadStatusToUser();
    }

    public void setTvState(TVState tvState) {
        uiHelper.setState(tvState);
    }

    /**
     * 当前选中设备是否仍在设备列表中
     *
     * @return true 在列表中，false 不在
     */
    public final boolean isCurrentDeviceListed() {
        // Matches the current device by device id among non-virtual entries; false when nothing is
        // selected.
        Device currentDevice = getCurrentDevice2();
        if (currentDevice == null) {
            return false;
        }

        List<TVDevice> finalDevices = getDevices();
        TVDevice d = FP.find(new FP.Pred<TVDevice>() {
            @Override
            public boolean pred(TVDevice item) {
                return !item.isVirtual() && FP.eq(currentDevice.getDeviceId(), item.getDevice().getDeviceId());
            }
        }, finalDevices);

        return d != null;
    }

    public List<TVDevice> getDevices() {
        // Live reference to the shared list, not a copy; getAllDevices changes it in place.
        return devices;
    }

    /**
     * 获取当前选中设备对应的物理设备中的电视端设备（不是虚拟设备）
     *
     * @param currentDevice 当前选中设备
     * @return 对应的物理设备中的电视端设备，获取不到为null
     */
    public TVDevice getNfTvOfDevice(final @NonNull Device currentDevice) {
        // Matches by IP: the first non-virtual brand TV whose IP equals that of the given device,
        // which pairs a plain renderer with a brand TV on the same machine.
        List<TVDevice> finalDevices = getDevices();
        TVDevice d = FP.find(new FP.Pred<TVDevice>() {
            @Override
            public boolean pred(TVDevice item) {
                return !item.isVirtual() && FP.eq(currentDevice.getIp(),
                        item.getDevice().getIp()) && DeviceValidator.isBrandTv(item.getDevice());
            }
        }, finalDevices);
        return d;

    }

    public void setCurrentTvDevice(TVDevice currentTvDevice) {
        this.currentTvDevice = currentTvDevice;
    }

    /**
     * Acts only in TV-playing state when no resume is in progress: selects the stored device again
     * for video or live, then asks the ControlPoint for its connect state, which marks playing and
     * selects once more when connected, or reports a disconnect.
     */
    public final void resumeTvPlayingInternal(boolean autoConnectSuc) {
        if (getService(ITVPlayingModule.class).isTVPlaying() && !showingTvPlaying) {
            KLog.info(TAG, "current channel need to show TVPlaying ");
            initCastSdk();
            showingTvPlaying = true;

            Device device = getService(ITVPlayingModule.class).getCurrentDevice();
            final long vid = getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId();
            if (device == null) {
                showingTvPlaying = false;
                KLog.info(TAG, "return device cause null  and show TVPlayingFail");
                getService(ITVPlayingModule.class).onTVPlayingFail();
            } else {
                if (getService(ITVPlayingModule.class).isTVVideoPlaying()) {
                    selectDevice(device, vid, true, autoConnectSuc);
                } else {
                    selectDevice(device, true, autoConnectSuc);
                }
                if (controlPoint != null) {
                    controlPoint.getConnectState(device, (connected, errCode, msg) -> {
                        KLog.info(TAG, "ConnectState callback : %b", connected);
                        showingTvPlaying = false;
                        if (!connected) {
                            getService(ITVPlayingModule.class).onTVDisconnected();
                        } else {
                            getService(ITVPlayingModule.class).onTVPlaying(device);
                            // Second selection after the connect check, with hlsOpt true and the
                            // subscribe flag recomputed for the device.
                            doSelectDevice(device, true);
                        }
                    });
                } else {
                    showingTvPlaying = false;
                }
            }
        }
    }

    public void updateActivity(Activity activity) {
        uiHelper.showIpSelectedDialog(activity);
    }

    public void bindActivity(Activity activity) {
        uiHelper.installToSelectedDevice();
    }

    public synchronized void stopTvPlayingSession() {
        // Stops playback, clears the selection and closes the module state, then disconnects the
        // Lebo service of currentTvDevice.
        KLog.info(TAG, "closeTVPlaying ");
        stopPlay();
        resetTvDevice();
        if (currentTvDevice != null) {
            getService(IleboSdkModule.class).disconnect(currentTvDevice.getLelinkServiceInfo());
        }
    }

    public final synchronized void resetTvDevice() {
        // Clears the selection and tells ITVPlayingModule the TV session closed; lastHuyaDevice
        // and currentTvDevice are kept.
        KLog.info(TAG, "reSetTV");
        if (currentDevice != null) {
            currentDevice = null;
        }
        getService(ITVPlayingModule.class).onTVClose();
    }

    public void showTvInstallGuide() {
        KLog.info(TAG, "showTVInstallGuide");
        getService(ITVScreenComponent.class).getUI().requestInstallGuideShow();
    }

    public void showTvDeviceList() {
        KLog.info(TAG, "changeTVDevices");
        getService(ITVScreenComponent.class).getUI().requestTVDeviceListShow();
    }

    public void reconnect() {
        KLog.info(TAG, "reconnect");
        // Reconnects in place only when the config allows it and the current device is still
        // listed, using the video or live path per playState; otherwise it opens the device list.
        if (DynamicHelper.isReconnectDirectly() && isCurrentDeviceListed()) {
            if (playState.isVideo()) {
                TVDeviceListHelper.INSTANCE.switchVodDevice(BaseApp.gStack.getTopContext(), currentDevice, playState.getVideoId(), 0L);
            } else {
                TVDeviceListHelper.INSTANCE.switchLiveDevice(currentDevice);
            }
        } else {
            getService(ITVScreenComponent.class).getUI().requestTVDeviceListShow();
        }
    }

    public void closeTvAndResumeMedia() {
        // The cast session stops before local media restarts, and the cast length is reported
        // afterwards from lastPlayTime.
        KLog.info(TAG, "closeTVPlayingAndStartMedia");
        stopTvPlayingSession();
        restartMediaIfNeeded();
        long length = System.currentTimeMillis() - lastPlayTime;
        getService(IReportModule.class).event("Length/toupin", String.valueOf(length));
    }

    public final void restartMediaIfNeeded() {
        // Live media restarts only for a live room that has begun, when not casting a video, with
        // usable network, not paused by the user and no payment alert shown; a paused cast video
        // is resumed separately.
        boolean isLiving = getService(ILiveInfoModule.class).getLiveInfo().isLiving()
                && getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && !playState.isVideo();
        if (isNetworkAvailableForCast() && isLiving && !getService(ILiveComponent.class).getLiveController().hasPauseMedia()
                && !getService(IPayLiveComponent.class).getModule().showAlertIfNotPaid()) {
            getService(ILiveComponent.class).getLiveController().startMedia();
        }
        boolean videoTVPlaying = getService(IHyScreencastVideoInfoModule.class).isVideoTVPlaying();
        if (isNetworkAvailableForCast() && videoTVPlaying && getService(IHyScreencastVideoInfoModule.class).hasPausedVideo()) {
            getService(IHyScreencastVideoInfoModule.class).setResumePlay();
        }
    }

    /**
     * Converts Lebo browse results. The name comes from the first BrowserInfo that has one,
     * manufacturer and model from its extras, the uid becomes the device id, and maxAage is 60.
     * Entries with no named info or whose name contains a fixed marker string are skipped.
     */
    private List<TVDevice> convertToDevice(List<LelinkServiceInfo> devices) {
        List<TVDevice> convertDevices = new ArrayList<>();
        if(devices != null && devices.size() > 0) {
            for(LelinkServiceInfo singleDevice : devices) {
                BrowserInfo deviceInfo = getDeviceInfo(singleDevice.getBrowserInfos());
                if(deviceInfo == null) {
                    KLog.info(TAG, "convertToDevice is null : ");
                    continue;
                }
                //按设备名过滤
                if (deviceInfo.getName().contains("虎电竞")) {
                    continue;
                }
                Device antdDevice = new Device();
                antdDevice.setMaxAage(60);
                antdDevice.setFriendlyName(deviceInfo.getName());
                if (deviceInfo.getExtras() != null) {
                    antdDevice.setManufacturer(MapUtils.get(deviceInfo.getExtras(), "manufacturer", ""));
                    antdDevice.setModelName(MapUtils.get(deviceInfo.getExtras(), "dlna_mode_name", ""));
                }
                antdDevice.setDeviceId(deviceInfo.getUid());
                TVDevice device = new TVDevice(antdDevice);
                device.setLelinkServiceInfo(singleDevice);
                ListUtils.add(convertDevices, device);
            }
        }
        return convertDevices;
    }

    private BrowserInfo getDeviceInfo(Map<Integer, BrowserInfo> browserInfos) {
        // The first non-null info with a non-empty name wins; which one that is follows the
        // iteration order of the values MapUtils returns.
        for (BrowserInfo info : MapUtils.values(browserInfos)) {
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                return info;
            }
        }
        return null;
    }

    public void setPlayMode(String recordType) {
        uiHelper.downloadWithNotification(recordType);
    }

    public void setLastPlayInfo(String header) {
        uiHelper.setInstallIpAddress(header);
    }

    public void clearDevices() {
        // Empties the virtual list; with a ControlPoint it also clears its device map and runs the
        // timeout task at once to post what is left.
        uiHelper.setPhysicalSupportInstallDevice(new ArrayList<>());
        if (null != this.controlPoint) {
            this.controlPoint.clearDeviceMap();
            searchTimeoutTask.run();
        }
    }

    /**
     * 取消正在进行的播放和停止请求
     */
    public final void cancelPendingTasks() {
        // Each new play and stop calls this first, so an older request cannot deliver a late
        // result.
        if (playTask != null) {
            playTask.cancel();
        }
        if (stopTask != null) {
            stopTask.cancel();
        }
    }

    /**
     * sdk是否已准备好，已准备好时初始化不再重复配置
     *
     * @return true 已准备好，false 未准备
     */
    public final boolean isSdkReady() {
        return isSdkReady;
    }

    public void setSdkReady(boolean ready) {
        isSdkReady = ready;
    }

    public void setCacheSsid(String ssid) {
        deviceCache.setSsid(ssid);
    }

    public void reportToupinList(String stringResId,  String contentType) {
        // curLocation depends on the current page: the home page gets its own location, the
        // immersive play and video detail pages keep the default, and any other page gets the
        // list-popup location. The first argument is stored as type, which callers pass as 1 for
        // brand TVs and 0 otherwise.
        RefInfo curPageInfo = getService(ITVScreenComponent.class).getUI().getViewRefInfo();
        String currentLocation = "TV投屏弹窗";
        if (TextUtils.equals(curPageInfo.curpage, "首页")) {
            currentLocation = "有料/TV投屏弹窗";
        } else if (TextUtils.equals(curPageInfo.curpage, "沉浸式播放页") || TextUtils.equals(curPageInfo.curpage, "视频详情页")) {
            currentLocation = currentLocation;
        } else {
            currentLocation = "投屏列表弹窗";
        }
        RefInfo refInfo = new RefInfo.RefInfoBuilder(curPageInfo.curpage)
                .setPrePage(curPageInfo.prepage)
                .setPreLocation(curPageInfo.prelocation)
                .setClickLocation(curPageInfo.clickLocation)
                .setCurLocation(currentLocation)
                .build();
        Map<String, String> dimens = new HashMap<>();
        MapUtils.put(dimens, "type", stringResId);
        MapUtils.put(dimens, "content_type", contentType);

        getService(INewReportModule.class).eventWithRef("click/toupin_list", refInfo, dimens);
    }

    /**
     * 上传反馈日志到最近选中的电视端设备
     */
    public void uploadFeedbackLog(String content, String suffix) {
        // Sends only once a brand TV has been selected; uid is the login uid or else the anonymous
        // uid, and "adr" is appended to suffix.
        if (controlPoint != null && lastHuyaDevice != null) {
            KLog.info(TAG, "feedback device=%s", lastHuyaDevice.getFriendlyName());
            long uid;
            if (getService(ILoginModule.class).isLogin()) {
                uid = getService(ILoginModule.class).getUid();
            } else {
                uid = getService(ILoginModule.class).getAnonymousUid();
            }
            suffix = suffix + "adr";
            controlPoint.uploadLog(lastHuyaDevice, content, suffix, uid, null);
        }
    }

    public void updateAuthInfo(String hostIp) {
        uiHelper.setInstallIpAddress(hostIp);
    }

    /**
     * Virtual entries and devices whose friendly name contains a fixed marker string return true;
     * controlPoint must be non-null before the loop is reached.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isNeedShowInstallBtn(TVDevice data) {
        if (data.isVirtual()) {
            return true;
        }

        if (data.getDevice().getFriendlyName().contains("虎牙直播")) {
            return true;
        } else {
            for (int i=0;i<controlPoint.getRemoteEquipments().size();i++) {
                DeviceAppInstaller deviceAppInstaller = ListUtils.get(controlPoint.getRemoteEquipments(),i,null);
                if(deviceAppInstaller !=null && deviceAppInstaller.getHost().equals(data.getDevice().getIp())) {
                    return false;
                }
            }
        }

        return false;
    }

    public boolean changeRateForLive(final int newBitRate, final String definName) {
        // Example: when the original bitrate for newBitRate exceeds getMaxLiveBitrate of a blank
        // Device and the current device is not a brand TV, playback moves to the brand TV at the
        // same IP, or the install guide shows and false is returned. Otherwise the bitrate is
        // recorded and live play restarts with realStart true.
        KLog.info(TAG, "changeRateForLive %s", newBitRate);
        Device newdevice = currentDevice;
        if (newdevice == null) {
            return false;
        }
        boolean isOverHuyaBitrate = false;
        int originChartletId = getService(ITVPlayingModule.class).getOriginalBitrate(newBitRate);
        isOverHuyaBitrate = originChartletId > HuyaDeviceUtil.INSTANCE.getMaxLiveBitrate(new Device());

        if (!DeviceValidator.isBrandTv(currentDevice) && isOverHuyaBitrate) {
            TVDevice tv = getHuyaTvOfCurrentDevice();
            if (tv == null) {
                showInstallGuideToast();
                return false;
            }
            newdevice = tv.getDevice();
        }

        getService(ITVPlayingModule.class).setCurrentPlayingBitrate(true, newBitRate);
        getService(ILiveComponent.class).getMultiLineModule().switchBitrateTo(newBitRate);
        initCastSdk();
        playLiveOnDevice(newdevice, newBitRate, true, null);
        if (DeviceValidator.isBrandTv(newdevice)) {
            getService(ITVPlayingModule.class).setLastTimeChooseBitrateForHuyaTVDevice(originChartletId);
        } else {
            getService(ITVPlayingModule.class).setLastTimeChooseBitrateForNormalDevice(originChartletId);
        }

        ToastUtil.showToast(String.format("已切换到%s", definName));
        return true;
    }


    public final void showInstallGuideToast() {
        ToastUtil.showToastWithFlag("星屏投屏才能观看此清晰度", true);
        getInstance().showTvInstallGuide();
    }


    public void changeRateForVod(int rate, String definitionTitle, final ITVScreenCallback callback) {
        // Same cap check as live, against getMaxVodBitrate of a blank Device. onPreChangeVodRate
        // runs before the change, and onAfterChangeVodRate and the toast run only when the
        // position query succeeds.
        if (currentDevice == null) {
            return;
        }

        boolean needPlaceHuyaDevice = false;
        boolean isOverMaxVodBitrate = rate > HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(new Device());
        needPlaceHuyaDevice = !DeviceValidator.isBrandTv(currentDevice) && isOverMaxVodBitrate;
        Device device = currentDevice;
        if (needPlaceHuyaDevice) {
            TVDevice tv = getHuyaTvOfCurrentDevice();
            if (tv == null) {
                showInstallGuideToast();
                return;
            }
            device = tv.getDevice();
        }

        callback.onPreChangeVodRate();

        getService(ITVPlayingModule.class).setCurrentPlayingBitrate(false, rate);
        initCastSdk();
        changeVodDevice(device, true, new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction a, boolean suc, Exception e) {
                if (suc && a instanceof PositionInfoRequest) {
                    ToastUtil.showToastWithFlag(String.format("已切换到%s", definitionTitle), true);
                    callback.onAfterChangeVodRate();
                }
            }
        }, null);
    }

    /**
     * 获取有效清晰度, 用于面板
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private VideoDefinition getUsableDefinitionByTicket(Device currentPlayDevice, Device selDevice, IHYVideoTicket ticket) {
        // Chooses the definition to cast. A single definition is used as is. On the same device,
        // the current one is kept when it fits the device cap. Otherwise the highest one at or
        // below the cap is taken, else the lowest. A choice other than the current definition is
        // requested from the video module.
        VideoDefinition target = null;
        if (ticket == null) {
            KLog.error(TAG, "getUsableDefinitionByTicket, ticket is null");
            return null;
        }
        int lastTimeChooseBitrate = getService(ITVPlayingModule.class).getLastTimeChooseDefinitionForNormalDevice();
        int lastTimeChooseBitrateForHuyaTVDevice = getService(ITVPlayingModule.class).getLastTimeChooseDefinitionForHuyaTVDevice();
        int maxDefinitionBitrate = HuyaDeviceUtil.INSTANCE.getMaxVodBitrate(selDevice);

        VodDefinitionInfo kDefinitionInfo = ticket.getPlayerUrl();
        if (kDefinitionInfo == null) {
            KLog.error(TAG, "getUsableDefinitionByTicket, kUrl is null");
            return null;
        }
        final String currentPlay = kDefinitionInfo.getDefinition();
        List<VideoDefinition> definitions = ticket.getVideoDefinitions();
        if (FP.empty(definitions)) {
            KLog.info(TAG, "getUsableDefinitionByTicket empty definitions.");
            return null;
        } else if (definitions.size() == 1) {
            KLog.info(TAG, "getUsableDefinitionByTicket only one definition.");
            return ListUtils.get(definitions,0,null);
        }

        VideoDefinition currentDefinition = FP.find(new FP.Pred<VideoDefinition>() {
            @Override
            public boolean pred(VideoDefinition item) {
                return item != null && TextUtils.equals(item.sDefinition, currentPlay);
            }
        }, definitions);

        if (currentDefinition == null) {
            KLog.info(TAG, "getUsableDefinitionByTicket currentDefinition is null.");
            return null;
        }

        // Switching devices: the cap becomes the smaller of the device maximum and the last choice
        // for that device kind, unless none was stored, which shows as Integer.MIN_VALUE.
        if (currentPlayDevice != null && currentPlayDevice != selDevice) {
            if (DeviceValidator.isBrandTv(selDevice)) {
                lastTimeChooseBitrate = lastTimeChooseBitrateForHuyaTVDevice;
            }
            if (lastTimeChooseBitrate != Integer.MIN_VALUE) {
                maxDefinitionBitrate = Math.min(lastTimeChooseBitrate, maxDefinitionBitrate);
            }
        } else if (ParseUtil2.parseInt(currentDefinition.sDefinition, Integer.MAX_VALUE) <= maxDefinitionBitrate) {
            KLog.info(TAG, "getUsableDefinitionByTicket use currentDefinition.");
            return currentDefinition;
        }

        KLog.info(TAG, "getUsableDefinitionByTicket maxDefinitionBitrate : %s.", maxDefinitionBitrate);
        // 优先选择相同的，然后选择小于设备最大清晰度的最大清晰度，如果小于设备最大清晰度的最大清晰度也没有，那么返回最小的
        VideoDefinition last = null;
        // Example: definitions 1000, 2000 and 4000 with cap 3000 give 2000; with cap 500 none
        // fits, so the lowest, 1000, is used. Non-numeric entries parse to Integer.MAX_VALUE and
        // fit only a cap of that value.
        for (VideoDefinition cur : definitions) {
            int bitrate = ParseUtil2.parseInt(cur.sDefinition, Integer.MAX_VALUE);
            if (bitrate == maxDefinitionBitrate) {
                target = cur;
            }
            if (bitrate <= maxDefinitionBitrate && (target == null || ParseUtil2
                    .parseInt(target.sDefinition, Integer.MAX_VALUE) < bitrate)) {
                target = cur;
            }
            if (last == null || ParseUtil2.parseInt(last.sDefinition, Integer.MAX_VALUE) > bitrate) {
                last = cur;
            }
        }

        if (target == null) {
            target = last;
        }

        KLog.info(TAG, "getUsableDefinitionByTicket result definition bitrate : %s.", target == null ? "null" : target.sDefinition);

        if (target != null && target != currentDefinition) {
            getService(IHyScreencastVideoInfoModule.class).requestChangeDefinition(ticket, target);
        }
        return target;
    }

}
