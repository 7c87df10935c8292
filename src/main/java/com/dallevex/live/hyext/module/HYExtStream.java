/*
 * Exposes stream and canvas controls to React Native JavaScript: latency mode, stream canvas
 * bounds and resolution, canvas layers, AI effects, whiteboards, audio playback and streaming
 * info. Most bridge methods check that extension info and parameters are present, then pass a
 * "hyExt.stream.*" name to canInvoke, and then delegate to a singleton, a service from
 * ServiceCenter, or an event posted with ArkUtils.send. Layer methods first change LayerManager's
 * maps and then post a LayerEvent request whose callback settles the promise. Shared state is the
 * pending latency promise, the whiteboard heartbeat timer and the whiteboard layout processor, and
 * each has its own set of methods that set, use and clear it.
 */
package com.dallevex.live.hyext.module;

import android.graphics.Point;
import android.text.TextUtils;

import com.duowan.HUYA.SetRoomMediaModeReq;
import com.duowan.HUYA.SetRoomMediaModeRsp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.IReactWhiteBoardService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.data.ExtLayerInfo;
import com.dallevex.live.hyext.event.HYExtDeviceEvent;
import com.dallevex.live.hyext.module.layer.LayerEvent;
import com.dallevex.live.hyext.module.wb.RNWhiteBoardEvent;
import com.dallevex.live.hyext.module.wb.WbLayoutProcessor;
import com.dallevex.live.hyext.wup.IReactWup;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.liveconfig.api.LiveConfigUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.core.BoolFlag;
import app.core.ServiceCenter;
import app.core.ExtHeartbeatReporter;
import app.core.SessionEventRecord;
import app.core.PromiseErrors;
import app.core.PerformanceCallbackHolder;
import app.core.ReactHelper2;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.DensityUtil5;
import app.core.DeviceInfoHelper;
import app.core.LayerManager;
import app.core.LiveConfigManager;

public class HYExtStream extends BaseHyExtModule {
    public static final String TAG = "HYExtStream";

    /**
     * Mode values for the "mode" parameter. setStreamerLatencyMode accepts only LOWLANTENCY_MODE
     * (1). getStreamerLatencyMode reports 1 or 0 with literals that match these constants.
     */
    public static final int NORMAL_MODE = 0;
    public static final int LOWLANTENCY_MODE = 1;


    /**
     * Pending promise of setStreamerLatencyMode. It is assigned before the network request and
     * settled and nulled in onLantencySuccess. A second call made before a flag arrives overwrites
     * it.
     */
    public Promise mPromise;
    // 管理画布白板布局
    public WbLayoutProcessor mWbLayoutProcessor;
    //白板心跳
    public Timer mReportTimer = null;

    /**
     * Holds what getStreamingInfo needs to finish its reply asynchronously: the promise, the
     * result map filled so far and the requested keys. The private no-argument constructor leaves
     * all three fields null, so the caller must set them before the callback can fire.
     */
    public static class QualityCallback implements HYExtDeviceEvent.GetPerformanceParamsCallback {
        public Promise promise;
        public WritableMap resultMap;
        public List<String> keys;

        private QualityCallback() {
        }

        @Override
        public void onPerformanceParams(int bitRate, int frameRate) {
            WritableMap quality = Arguments.createMap();
            quality.putInt("bitRate", bitRate);
            quality.putInt("frameRate", frameRate);
            WritableMap resolution = Arguments.createMap();
            resolution.putInt("width", LiveConfigUtils.encodeSize().x);
            resolution.putInt("height", LiveConfigUtils.encodeSize().y);
            quality.putMap("resolution", resolution);
            resultMap.putMap("quality", quality);
            promise.resolve(DeviceInfoHelper.getDeviceInfo(keys, resultMap));
        }
    }

    public class StreamCanvasCallback implements LayerEvent.GetStreamCanvasCallback {
        private StreamCanvasCallback() {
        }
    }

    public class ResourceLayerCallback implements LayerEvent.RefreshResourceLayerCallback {
        private ResourceLayerCallback() {
        }
    }

    /**
     * Settles a layer promise when the refresh event answers. Callers set promise after
     * construction. requests is read only in the TYPE_LAYER and TYPE_RESOURCE_LAYER branch, so
     * addLayers, which sends TYPE_STREAM_CANVAS, leaves it null.
     */
    public class LayerRefreshCallback implements LayerEvent.RefreshLayerCallback {
        public Promise promise;
        public ReadableArray requests;

        private LayerRefreshCallback() {
        }

        public void onRefreshLayer(int type, List<String> errorList) {
            // A stream canvas refresh resolves with the layer info built from the error list. A
            // layer or resource refresh ignores errorList and reports one {res:0} per request
            // entry. For example, two requests give resList [{res:0},{res:0}].
            if (type == LayerEvent.TYPE_STREAM_CANVAS) {
                promise.resolve(ExtLayerInfo.fromList(errorList));
            } else if (type == LayerEvent.TYPE_LAYER || type == LayerEvent.TYPE_RESOURCE_LAYER) {
                WritableMap result = Arguments.createMap();
                WritableArray resList = Arguments.createArray();
                for (int i = 0; i < requests.size(); i++) {
                    WritableMap item = Arguments.createMap();
                    item.putInt("res", 0);
                    resList.pushMap(item);
                }
                result.putArray("resList", resList);
                promise.resolve(result);
            }
        }
    }

    /**
     * Each module instance gets its own layout processor bound to this React context.
     */
    public HYExtStream(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
        mWbLayoutProcessor = new WbLayoutProcessor(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (null != mReportTimer) {
            mReportTimer.cancel();
            mReportTimer = null;
        }
    }


    /**
     * Sends the room media mode request for the current user on the IO scheduler and observes the
     * reply on the main thread. RxLife.as(this) ties the subscription to this module. A null reply
     * or a transport error rejects with "-1". A reply with code 0 does nothing here, because
     * success is signalled separately through onLantencySuccess and mPromise.
     */
    private void setLantency(int iMode, final Promise promise) {
        SetRoomMediaModeReq req = new SetRoomMediaModeReq();
        req.tId = UserApi.getUserId();
        req.iMode = iMode;
        NS.get(IReactWup.class).setRoomMediaMode(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(this)).subscribe(new WupObserver<SetRoomMediaModeRsp>() {

            @Override
            public void onNext(SetRoomMediaModeRsp rsp) {
                if (rsp == null) {
                    ReactLog.info(TAG, "setLantency->onResponse... null");
                    PromiseErrors.rejectWithResult(promise, "-1", "onResponse null");
                    return;
                }
                ReactLog.info(TAG, "setLantency->onResponse... %s", rsp);
                if (rsp.iRetCode != 0) {
                    // The rejection code is the server return code as text with an empty message,
                    // for example iRetCode 5 becomes "5".
                    PromiseErrors.rejectWithResult(promise, rsp.iRetCode + "", "");
                }
            }

            @Override
            public void onError(Throwable error) {
                ReactLog.error(TAG, "setLantency->onError:%s ", error.getMessage());
                PromiseErrors.rejectWithResult(promise, "-1", "onError");
            }
        });
    }

    /**
     * Adds a repeating task to the shared timer that first runs 10 seconds after the call and then
     * every 10 seconds. It silently does nothing when no timer exists, so callers create the timer
     * first. Each call adds another task, and all tasks stop together when the timer is cancelled.
     */
    private void heartBeatReport(ExtMain extMain, String sUUid, String reportType) {
        if (null == mReportTimer) {
            return;
        }
        mReportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (null == extMain) {
                    return;
                }
                // Reports carry the extension, the per-session uid chosen by the caller and the
                // report type.
                ExtHeartbeatReporter.reportWhiteboardHeartbeat(extMain, "zs_anchor_panel", sUUid, reportType);
            }
        }, 10 * 1000, 10 * 1000);
    }

    //添加特效
    @ReactMethod
    public void addEffect(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.addEffect", promise)) {
            return;
        }
        String md5 = ReactHelper2.getStringOr(param, "md5", "");
        int symbolId = -1;
        if (param.hasKey("param")) {
            symbolId = ReactHelper2.getNonNegativeInt(param.getMap("param"), "symbolId", -1);
        }
        IReactAIService aiService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (aiService != null) {
            aiService.addEffect(promise, md5, "" + symbolId, false);
        } else {
            PromiseErrors.rejectUnsupportedOperation(promise);
        }
    }

    @ReactMethod
    public void addExtraWhiteBoard(ReadableMap param, Promise promise) {
        if (!canInvoke("hyExt.stream.addExtraWhiteBoard", promise)) {
            return;
        }
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).addExtraWhiteBoard(param, promise, extMain, getExtType());
        // The timer must exist before heartBeatReport runs, because that method returns without
        // scheduling when the timer is null.
        if (null == mReportTimer) {
            mReportTimer = new Timer();
        }
        // The report uid is the current epoch milliseconds as a decimal string, so each create
        // starts a distinct heartbeat session.
        String reportUid = String.valueOf(System.currentTimeMillis());
        heartBeatReport(extMain, reportUid, "extra");
    }

    //添加画布图层
    @ReactMethod
    public void addLayer(ReadableMap param, final Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.addLayer", promise)) {
            return;
        }
        //判断是否可以打开RN游戏
        IReactGameService rnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        // A non-empty string from canOpenRnGame means layers may not change now. The method is
        // called a second time to get that same text as the rejection message.
        if (rnGameService != null && !TextUtils.isEmpty(rnGameService.canOpenRnGame())) {
            String message = rnGameService.canOpenRnGame();
            PromiseErrors.rejectWithMessage(promise, message);
            return;
        }

        // While anchor link, multi-PK or extension layer link is active, layer changes are
        // rejected with a localized message.
        if (FunSwitch.getInstance().anchorLink.get() || FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
            PromiseErrors.rejectWithMessage(promise, ArkValue.gContext.getString(R.string.react_anchor_link_not_support));
            return;
        }

        LayerManager layerManager = LayerManager.getInstance();
        ExtLayerInfo layerInfo = ExtLayerInfo.fromMap(param, "");
        // Any other type is neither stored nor given a generated id; its layerId stays as fromMap
        // parsed it.
        if (TextUtils.equals(layerInfo.type, "TEXT") || TextUtils.equals(layerInfo.type, "IMAGE")) {
            layerInfo.layerId = LayerManager.getInstance().generateLayerId(extMain.extUuid);
            layerManager.putLayer(layerInfo.layerId, layerInfo);
        }
        if (layerManager.hasError()) {
            L.error(TAG, "add layer error");
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        ResourceLayerCallback callback = new ResourceLayerCallback();
        String id = layerInfo.layerId;
        ArkUtils.send(new LayerEvent.ResourceLayerRequest(LayerEvent.TYPE_STREAM_CANVAS, callback));
    }

    //动态打开：添加图层
    @ReactMethod
    public void addLayers(ReadableArray param, final Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain || null == param || 0 == param.size()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.addLayers", promise)) {
            return;
        }
        LayerManager layerManager = LayerManager.getInstance();
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < param.size(); i++) {
            ReadableMap map = param.getMap(i);
            ExtLayerInfo layerInfo = ExtLayerInfo.fromMap(map, "");
            if (TextUtils.equals(layerInfo.type, "PK")) {
                layerInfo.layerId = LayerManager.getInstance().generateLayerId(extMain.extUuid);
                layerManager.putPkLayer(layerInfo.layerId, layerInfo);
                CrashSafeListUtil.add(idList, layerInfo.layerId);
            }
        }
        if (layerManager.hasBatchError()) {
            L.error(TAG, "add layer error");
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        LayerRefreshCallback callback = new LayerRefreshCallback();
        callback.promise = promise;
        ArkUtils.send(new LayerEvent.LayerRefreshRequest(LayerEvent.TYPE_STREAM_CANVAS, idList, callback));
        L.info(TAG, "addLayers:" + JsonUtils.toJson(layerManager.getLayerMap()));
    }

    @ReactMethod
    public void addStreamEvent(String eventName, ReadableMap param, Promise promise) {
        String extUuid = getExtInfo() != null ? getExtInfo().extUuid : "";
        ReactLog.info(TAG, "eventName = " + eventName + "extuuid = " + extUuid);
        if (TextUtils.equals(eventName, "WBLayoutChange")) {
            mWbLayoutProcessor.setEnable(true);
        }
        promise.resolve(true);
    }

    //创建白板
    @ReactMethod
    public void createWB(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.createWB", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).createWB(param, promise, extMain, getExtType());
        if (null == mReportTimer) {
            mReportTimer = new Timer();
        }
        String reportUid = String.valueOf(System.currentTimeMillis());
        heartBeatReport(extMain, reportUid, "extra");
    }

    //结束白板
    @ReactMethod
    public void deleteWB(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.deleteWB", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).deleteWB(param, promise, extMain);
        if (null != mReportTimer) {
            mReportTimer.cancel();
            mReportTimer = null;
        }
    }

    //获取画布图层结果
    @ReactMethod
    public void getLayers(final Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.getLayers", promise)) {
            return;
        }
        WritableArray array = Arguments.createArray();
        Map<String, ExtLayerInfo> layerMap = new LinkedHashMap<>(); //有序map
        MapUtils2.putAll(layerMap, LayerManager.getInstance().getLayerMap());
        MapUtils2.putAll(layerMap, LayerManager.getInstance().getResourceMap());
        for (ExtLayerInfo layer : MapUtils2.values(layerMap)) {
            WritableMap item = Arguments.createMap();
            item.putString("layerId", layer.layerId);
            item.putString("type", layer.type);
            item.putString("layerName", layer.layerName);
            item.putInt("offsetX", layer.offsetX);
            item.putInt("offsetY", layer.offsetY);
            item.putInt("canvasWidth", layer.canvasWidth);
            item.putInt("canvasHeight", layer.canvasHeight);
            item.putInt("weight", layer.weight);
            WritableMap param = Arguments.createMap();
            // Types are matched case-insensitively. Type-specific fields are filled only when the
            // matching info object is non-null, so other types, or layers missing their info, get
            // an empty param map.
            if (layer.type.equalsIgnoreCase("PK") && layer.videoInfo != null) {
                param.putString("url", layer.videoInfo.url);
                param.putInt("x", layer.videoInfo.x);
                param.putInt("y", layer.videoInfo.y);
                param.putInt("width", layer.videoInfo.width);
                param.putInt("height", layer.videoInfo.height);
                // WritableMap has no long setter, so the uid travels to JavaScript as a double.
                param.putDouble("uid", layer.videoInfo.uid);
                param.putString("nick", layer.videoInfo.nick);
            } else if (layer.type.equalsIgnoreCase("TEXT") && layer.textInfo != null) {
                param.putString("text", layer.textInfo.text);
                param.putString("fontFamily", layer.textInfo.fontFamily);
                param.putInt("fontSize", layer.textInfo.fontSize);
                param.putString("fontColor", layer.textInfo.fontColor);
                param.putBoolean("useBackground", layer.textInfo.useBackground);
                param.putString("backgroundColor", layer.textInfo.backgroundColor);
                param.putDouble("alpha", layer.textInfo.alpha);
                param.putBoolean("bold", layer.textInfo.bold);
                param.putBoolean("italic", layer.textInfo.italic);
                param.putBoolean("underline", layer.textInfo.underline);
                param.putBoolean("scroll", layer.textInfo.scroll);
            } else if (layer.type.equalsIgnoreCase("IMAGE") && layer.imageInfo != null) {
                param.putString("md5", layer.imageInfo.md5);
                param.putString("url", layer.imageInfo.url);
            }
            item.putMap("param", param);
            array.pushMap(item);
        }
        promise.resolve(array);
        L.info(TAG, "getLayers:" + LayerManager.getInstance().getLayerMap());
    }

    //获取流画布信息
    @ReactMethod
    public void getStreamCanvasLayout(final Promise promise) {
        if (null == getExtInfo()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.getStreamCanvasLayout", promise)) {
            return;
        }
        StreamCanvasCallback callback = new StreamCanvasCallback();
        ArkUtils.send(new LayerEvent.StreamCanvasRequest(callback));
    }

    @ReactMethod
    public void getStreamResolution(Promise promise) {
        if (null == getExtInfo()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.getStreamResolution", promise)) {
            return;
        }
        WritableMap map = Arguments.createMap();
        Point size = LayerManager.getInstance().getStreamResolution();
        map.putInt("width", size.x);
        map.putInt("height", size.y);
        promise.resolve(map);
    }

    //获取主播模式
    @ReactMethod
    public void getStreamerLatencyMode(Promise promise) {
        if (null == getExtInfo()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.getStreamerLatencyMode", promise)) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putInt("mode", LiveConfigManager.getInstance().isLowLatencyMode() ? 1 : 0);
        promise.resolve(map);
    }

    /* 获取设备信息 */
    @ReactMethod
    public void getStreamingInfo(ReadableMap param, final Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.getStreamingInfo", promise)) {
            return;
        }
        ReadableArray array = param.getArray("keys");
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            String key = array.getString(i);
            CrashSafeListUtil.add(keys, key);
        }
        if (FP.empty(keys)) {
            promise.resolve(null);
            return;
        }
        WritableMap results = Arguments.createMap();
        if (CrashSafeListUtil.contains(keys, "quality")) {
            QualityCallback qualityCallback = new QualityCallback();
            qualityCallback.promise = promise;
            qualityCallback.resultMap = results;
            qualityCallback.keys = keys;

            // Both branches return, because QualityCallback resolves the promise itself and the
            // final resolve must not run a second time.
            if (LiveConfigManager.getInstance().isLiveState()) {
                PerformanceCallbackHolder request = new PerformanceCallbackHolder(qualityCallback);
                ArkUtils.send(request);
                return;
            } else {
                long bitRate = LiveConfigManager.getInstance().getVideoBitrate3();
                int frameRate = LiveConfigManager.getInstance().getVideoFrameRate3();
                qualityCallback.onPerformanceParams(Math.toIntExact(bitRate), frameRate);
                return;
            }

        }
        promise.resolve(DeviceInfoHelper.getDeviceInfo(keys, results));
    }

    /**
     * Event slot for the latency result, run on executor 1. It is ignored when no flag or
     * extension info is present, or when no latency request is pending. Clearing mPromise
     * afterwards makes a later flag do nothing until the next setStreamerLatencyMode call.
     */
    @IASlot(executorID = 1)
    public void onLantencySuccess(BoolFlag flag) {
        if (null == flag || getExtInfo() == null) {
            return;
        }
        if (mPromise != null) {
            if (flag.enabled) {
                ReactLog.info(TAG, "setLantency success");
                mPromise.resolve(true);
            } else {
                ReactLog.info(TAG, "setLantency fail");
                PromiseErrors.rejectWithMessage(mPromise, ArkValue.gContext.getString(R.string.react_anchor_link_supported));
            }
            mPromise = null;
        }
    }


    /**
     * Passes the whiteboard rectangle edges to the processor in the order right, bottom, left,
     * top.
     */
    @IASlot(executorID = 1)
    public void onRNUpdateWB(RNWhiteBoardEvent.Rect2 event) {
        if (event != null) {
            mWbLayoutProcessor.dispatchLayoutChange(event.right, event.bottom, event.left, event.top);
        }
    }

    //删除特效
    @ReactMethod
    public void removeEffect(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.removeEffect", promise)) {
            return;
        }
        String md5 = ReactHelper2.getStringOr(param, "md5", "");
        IReactAIService aiService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (aiService != null) {
            aiService.removeEffect(promise, md5);
        }
    }

    @ReactMethod
    public void removeExtraWhiteBoard(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.removeExtraWhiteBoard", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).removeExtraWhiteBoard(param, promise, extMain);
        if (null != mReportTimer) {
            mReportTimer.cancel();
            mReportTimer = null;
        }
    }

    //动态关闭：移除图层
    @ReactMethod
    public void removeLayer(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.removeLayer", promise)) {
            return;
        }
        //判断是否可以打开RN游戏
        IReactGameService rnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (rnGameService != null && !TextUtils.isEmpty(rnGameService.canOpenRnGame())) {
            String message = rnGameService.canOpenRnGame();
            PromiseErrors.rejectWithMessage(promise, message);
            return;
        }

        if (FunSwitch.getInstance().anchorLink.get() || FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
            PromiseErrors.rejectWithMessage(promise, ArkValue.gContext.getString(R.string.react_anchor_link_not_support));
            return;
        }

        String layerId = ReactHelper2.getStringOr(param, "layerId", "");
        if (TextUtils.isEmpty(layerId)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        LayerManager layerManager = LayerManager.getInstance();
        if (MapUtils2.containsKey(layerManager.getResourceMap(), layerId, false)) {
            layerManager.removeResourceLayer(layerId);
        }
        ResourceLayerCallback callback = new ResourceLayerCallback();
        ArkUtils.send(new LayerEvent.ResourceLayerRequest(LayerEvent.TYPE_RESOURCE_LAYER, callback));
    }

    //动态关闭：移除图层
    @ReactMethod
    public void removeLayers(ReadableArray param, Promise promise) {
        if (null == getExtInfo() || null == param || 0 == param.size()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.removeLayers", promise)) {
            return;
        }
        LayerManager layerManager = LayerManager.getInstance();
        for (int i = 0; i < param.size(); i++) {
            ReadableMap map = param.getMap(i);
            String layerId = ReactHelper2.getStringOr(map, "layerId", "");
            if (!TextUtils.isEmpty(layerId)) {
                if (MapUtils2.containsKey(layerManager.getLayerMap(), layerId, false)) {
                    layerManager.removeLayer(layerId);
                }
            }
        }
        LayerRefreshCallback callback = new LayerRefreshCallback();
        callback.promise = promise;
        callback.requests = param;
        ArkUtils.send(new LayerEvent.LayerRefreshRequest(LayerEvent.TYPE_RESOURCE_LAYER, null, callback));
        L.info(TAG, "removeLayers:" + JsonUtils.toJson(layerManager.getLayerMap()));
    }

    @ReactMethod
    public void sendToExtraWhiteBoard(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.sendToExtraWhiteBoard", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).sendToExtraWhiteBoard(param, promise, extMain);
    }

    @ReactMethod
    public void setStreamCanvasLayout(ReadableMap map, Promise promise) {
        if (null == getExtInfo() || null == map) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.setStreamCanvasLayout", promise)) {
            return;
        }
        int x = 0;
        if (map.hasKey("x")) {
            x = map.getInt("x");
        }
        int y = 0;
        if (map.hasKey("y")) {
            y = map.getInt("y");
        }
        int width = 0;
        if (map.hasKey("width")) {
            width = map.getInt("width");
        }
        int height = 0;
        if (map.hasKey("height")) {
            height = map.getInt("height");
        }
        if (width == 0 || height == 0) {
            return;
        }

        LayerEvent.LayerBounds bounds = new LayerEvent.LayerBounds(DensityUtil5.toPixel(x), DensityUtil5.toPixel(y),
                DensityUtil5.toPixel(width), DensityUtil5.toPixel(height));
        ArkUtils.send(bounds);
        promise.resolve(null);
    }

    @ReactMethod
    public void setStreamResolution(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.setStreamResolution", promise)) {
            return;
        }
        int width = 0;
        if (param.hasKey("width")) {
            width = param.getInt("width");
        }
        int height = 0;
        if (param.hasKey("height")) {
            height = param.getInt("height");
        }
        if (width == 0 || height == 0) {
            return;
        }
        LayerManager.getInstance().setStreamResolution(width, height);
        promise.resolve(null);
    }

    //切换主播模式
    @ReactMethod
    public void setStreamerLatencyMode(ReadableMap param, final Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.setStreamerLatencyMode", promise)) {
            return;
        }
        final int latencyMode = ReactHelper2.getNonNegativeInt(param, "mode", NORMAL_MODE);
        if (latencyMode == LOWLANTENCY_MODE) {
            if (FunSwitch.getInstance().anchorLink.get() || FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
                PromiseErrors.rejectWithMessage(promise, ArkValue.gContext.getString(R.string.react_anchor_low_latency_not_support));
            } else {
                // The promise is stored before the request so that onLantencySuccess can find it
                // whenever the flag arrives.
                mPromise = promise;
                setLantency(latencyMode, promise);
            }
        } else {
            PromiseErrors.rejectWithMessage(promise, ArkValue.gContext.getString(R.string.react_invalid_latency_mode));
        }
    }

    @ReactMethod
    public void setWBEditMode(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.setWBEditMode", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).setWBEditMode(param, promise, extMain);
    }

    @ReactMethod
    public void updateAudioPlay(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.updateAudioPlay", promise)) {
            return;
        }
        String unionId = ReactHelper2.getStringOr(param, "unionId", "");
        long uid = ReactHelper2.getLongOrDefault(param, "uid", 0L);
        String streamName = ReactHelper2.getStringOr(param, "streamName", "");
        int volume = ReactHelper2.getNonNegativeInt(param, "volume", 0);
        if (TextUtils.isEmpty(streamName)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        ArkUtils.send(new SessionEventRecord(uid, streamName, volume));
        WritableMap map = Arguments.createMap();
        promise.resolve(map);
    }

    @ReactMethod
    public void updateLayer(ReadableMap param, Promise promise) {
        if (null == getExtInfo() || null == param) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.updateLayer", promise)) {
            return;
        }
        //判断是否可以打开RN游戏
        IReactGameService rnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (rnGameService != null && !TextUtils.isEmpty(rnGameService.canOpenRnGame())) {
            String message = rnGameService.canOpenRnGame();
            PromiseErrors.rejectWithMessage(promise, message);
            return;
        }

        if (FunSwitch.getInstance().anchorLink.get() || FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
            PromiseErrors.rejectWithMessage(promise, ArkValue.gContext.getString(R.string.react_anchor_link_not_support));
            return;
        }

        String layerId = ReactHelper2.getStringOr(param, "layerId", "");
        LayerManager layerManager = LayerManager.getInstance();
        ExtLayerInfo layerInfo = MapUtils2.get(layerManager.getResourceMap(), layerId, null);
        if (null != layerInfo) {
            ExtLayerInfo info = ExtLayerInfo.fromMap(param, layerInfo.type);
            layerManager.putLayer(info.layerId, info);
        }
        if (layerManager.hasError()) {
            L.error(TAG, "update layer error");
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        ResourceLayerCallback callback = new ResourceLayerCallback();
        ArkUtils.send(new LayerEvent.ResourceLayerRequest(LayerEvent.TYPE_LAYER, callback));
    }

    //更新画布图层
    @ReactMethod
    public void updateLayers(ReadableArray param, Promise promise) {
        if (null == getExtInfo() || null == param || 0 == param.size()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.updateLayers", promise)) {
            return;
        }
        LayerManager layerManager = LayerManager.getInstance();
        for (int i = 0; i < param.size(); i++) {
            ExtLayerInfo info = ExtLayerInfo.fromMap(param.getMap(i), "PK");
            ExtLayerInfo layer = MapUtils2.get(layerManager.getLayerMap(), info.layerId, null);
            if (null != layer) {
                layerManager.putPkLayer(info.layerId, info);
            }
        }
        if (layerManager.hasBatchError()) {
            L.error(TAG, "update layer error");
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        LayerRefreshCallback callback = new LayerRefreshCallback();
        callback.promise = promise;
        callback.requests = param;
        ArkUtils.send(new LayerEvent.LayerRefreshRequest(LayerEvent.TYPE_LAYER, null, callback));
        L.info(TAG, "updateLayers:" + JsonUtils.toJson(layerManager.getLayerMap()));
    }

    //更新白板
    @ReactMethod
    public void updateWB(ReadableMap param, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (null == extMain) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.stream.updateWB", promise)) {
            return;
        }
        ServiceCenter.getInstance().getService(IReactWhiteBoardService.class).updateWB(param, promise, extMain);
    }
}
