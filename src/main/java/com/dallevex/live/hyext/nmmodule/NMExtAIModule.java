/*
 * Native module letting an extension toggle Lua AI effects on the live video and subscribe to face
 * presence changes. updateLuaAIFeatures adds or removes effect paths through IReactAIService, then
 * re-applies the AI detection config to the game service's video stream. addEventListener lazily
 * creates one AIDetectResultProcessor, with this module as both lifecycle owner and info provider,
 * enables it and sends the current face state at once. removeEventListener disables that processor
 * without discarding it. The IProcessorInfoProvider methods pass this module's extension info
 * through to the processor.
 */
package com.dallevex.live.hyext.nmmodule;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.ReactHelper2;
import app.core.ServiceCenter;

/**
 * 扩展AI识别相关Module
 */
public class NMExtAIModule extends BaseHyExtModule implements IProcessorInfoProvider {
    public static final String TAG = "NMExtAIModule";
    /**
     * Names of subscribed events; a copy-on-write set tolerates access from different threads.
     * Only FACE_DETECT_CHANGE_MSG is ever added here.
     */
    public final Set<String> events = new CopyOnWriteArraySet<>();
    public static final String FACE_DETECT_CHANGE_MSG = "message.NMExtAIModule.onFaceDetectChange";
    /**
     * Created on the first face subscription and reused by every later one.
     */
    public AIDetectResultProcessor aiDetectResultProcessor;

    public NMExtAIModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "NMExtAIModule";
    }

    /**
     * AI 功能开关控制。
     * operate 为 1 时添加特效，其余值时移除特效
     */
    @ReactMethod
    public void updateLuaAIFeatures(ReadableMap readableMap, final Promise promise) {
        // A missing operate yields the default 2, so the call removes the listed effects.
        int opt = ReactHelper2.getNonNegativeInt(readableMap, "operate", 2);
        ReadableArray effectPaths = ReactHelper2.getArray(readableMap, "effectPaths", null);

        List<String> effectList = new ArrayList<>();
        if (effectPaths != null) {
            // Every array element is read as a string; a missing array leaves the list empty.
            for (int i = 0; i < effectPaths.size(); i++) {
                effectList.add(effectPaths.getString(i));
            }
        }

        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        // All four services are checked before any effect change, so this rejection leaves the
        // effects untouched.
        if (reactGameService == null || reactService == null || reactService.getLiveReactApi() == null || reactAIService == null) {
            WritableMap result = Arguments.createMap();
            result.putInt("res", -1);
            result.putString("msg", "reactService == null");
            // Both failure paths reject with code "-1"; the res value inside the map (-1 here, -2
            // below) tells them apart.
            promise.reject("-1", result);
            return;
        }

        if (opt == 1) {
            reactAIService.addLuaAiEffect(effectList);
        } else {
            reactAIService.removeLuaAiEffect(effectList);
        }

        VideoStream videoStream = reactGameService.getVideoStream();

        // By this point the effect list has already been changed, so this rejection comes after
        // the effects were added or removed.
        if (videoStream == null) {
            WritableMap result = Arguments.createMap();
            result.putInt("res", -2);
            result.putString("msg", "videoStream == null");
            promise.reject("-1", result);
            return;
        }

        // Re-applies the current detection config from the live API to the stream after the effect
        // list changed.
        videoStream.switchAiDetect(reactService.getLiveReactApi().getAiDetectConfig());

        WritableMap result = Arguments.createMap();
        result.putInt("res", 0);
        result.putString("msg", "ok");
        promise.resolve(result);
    }

    @ReactMethod
    public void addEventListener(String eventName, ReadableMap readableMap, Promise promise) {
        L.info(TAG, "addEventListener:" + eventName);
        // An empty event name rejects the promise so the JS call still completes.
        if (FP.empty(eventName)) {
            promise.reject("-1", "eventName is empty");
            return;
        }

        // Any other non-empty name resolves successfully without doing anything.
        if (StringUtils.equal(eventName, FACE_DETECT_CHANGE_MSG)) {
            events.add(eventName);
            if (aiDetectResultProcessor == null) {
                aiDetectResultProcessor = new AIDetectResultProcessor(getReactApplicationContext(), this, this);
            }
            aiDetectResultProcessor.setEnable(true);
            // The current state is sent at once; before any detection result hasFace() is false,
            // so a new listener first gets false.
            aiDetectResultProcessor.dispatchFaceDetectChange(aiDetectResultProcessor.hasFace());
        }
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void removeEventListener(String eventName, ReadableMap readableMap, Promise promise) {
        L.info(TAG, "removeEventListener:" + eventName);
        if (FP.empty(eventName)) {
            promise.reject("-1", "eventName is empty");
            return;
        }

        if (StringUtils.equal(eventName, FACE_DETECT_CHANGE_MSG)) {
            // The processor is only disabled, so a later subscription reuses it along with its
            // last stored faceData.
            events.remove(eventName);
            if (aiDetectResultProcessor != null) {
                aiDetectResultProcessor.setEnable(false);
            }
        }

        promise.resolve(Arguments.createMap());
    }

    /**
     * Returns the author app id, or an empty string when no extension info is loaded.
     */
    @Override
    public String getExtAppId() {
        return getExtInfo() != null ? getExtInfo().authorAppId : "";
    }

    @Override
    public ExtComEndpoint getProcessExtComEndpoint() {
        return getExtComEndpoint();
    }

    @Override
    public ExtMain getProcessExtInfo() {
        return getExtInfo();
    }

    @Override
    public String getProcessSubExtUUID() {
        return getSubExtUUID();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }
}
