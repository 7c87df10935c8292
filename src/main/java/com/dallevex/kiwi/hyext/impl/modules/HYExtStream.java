/*
 * Exposes live stream controls to JavaScript: setting and reading the viewer latency mode through
 * the multi-line module, reading the current stream name, and pushing onCurrentStreamNameChange
 * events. Those events come from one shared listener field. addEventListener registers it with the
 * live player, and removeEventListener or instance teardown unregisters it. Each playback begin
 * re-reads the stream name and dispatches it. dispatchEvent consults isInterrupt before emitting.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineLatencyModeListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import app.core.ServiceCenter2;

public class HYExtStream extends BaseMiniAppJavaModule {


    public static final String TAG = "HYExtStream";

    public static final String REACT_CLASS = "HYExtStream";

    /**
     * Event name that the listener dispatches; addEventListener and removeEventListener compare
     * against the same literal.
     */
    public static final String CURRENT_STREAM_NAME_CHANGE_EVENT_NAME = "onCurrentStreamNameChange";

    public HYExtStream(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void dispatchEvent(String eventName, Object params) {
        if (isInterrupt(eventName, params)) {
            return;
        }

        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * Decides whether dispatchEvent drops an event; it always returns false here, so nothing is
     * filtered unless a subclass overrides it.
     */
    public boolean isInterrupt(String eventName, Object params) {
        return false;
    }

    @ReactMethod
    public void setViewerLatencyMode(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.stream.setViewerLatencyMode", promise)) {
            return;
        }

        // Mode defaults to 0 when options has none and is passed on unchecked.
        int mode = ReactHelper.safelyParseInt(options, "mode", 0);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setViewerLatencyMode(mode, new IMultiLineLatencyModeListener() {
            @Override
            public void onChangeLatencyMode(int result, String msg) {
                // Only a result of 1 counts as success; any other result rejects with that result
                // as the code and the listener's message.
                if (result == 1) {
                    ReactPromiseUtils.resolve(promise);
                } else {
                    ReactPromiseUtils.reject(promise, result, msg, 1999);
                }
            }

            @Override
            public int onAcquireLatencyMode(int mode1) {
                return 0;
            }
        });
    }

    @ReactMethod
    public void getCurrentStreamName(Promise promise) {
        if (!tryCall("hyExt.stream.getCurrentStreamName", promise)) {
            return;
        }

        String streamName = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().acquireCurrentStreamName();
        WritableMap map = Arguments.createMap();
        map.putString("streamName", streamName);
        ReactPromiseUtils.resolve(promise, map);
    }

    /**
     * @param promise Javascript runtime's promise
     */
    @ReactMethod
    public void getViewerLatencyMode(final Promise promise) {
        if (!tryCall("hyExt.stream.getViewerLatencyMode", promise)) {
            return;
        }

        // Passing null means no listener is given; the returned int is resolved at once under
        // "mode".
        int mode = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getViewerLatencyMode(null);

        WritableMap map = Arguments.createMap();
        map.putInt("mode", mode);

        ReactPromiseUtils.resolve(promise, map);
    }

    /**
     * @param eventName name for event
     * @param options   useless for now
     * @param promise   for javascript context
     */
    @ReactMethod
    public void addEventListener(String eventName, ReadableMap options, final Promise promise) {
        // Only onCurrentStreamNameChange is supported; any other name rejects with -1, and options
        // is ignored.
        if ("onCurrentStreamNameChange".equals(eventName)) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPlayStatusListener(streamNameChangeListener);
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match");
        }
    }

    @ReactMethod
    public void removeEventListener(String eventName, ReadableMap options, final Promise promise) {
        // Unregisters the same shared listener instance that addEventListener registered.
        if ("onCurrentStreamNameChange".equals(eventName)) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterPlayStatusListener(streamNameChangeListener);
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match");
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregisters on teardown so the live player stops calling a listener that would dispatch
        // into a destroyed context.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterPlayStatusListener(streamNameChangeListener);
    }

    /**
     * Kept in one final field so registration and unregistration refer to the same object; only
     * onPlayBegin acts, while loading and end are ignored.
     */
    public final ILivePlayStatusListener streamNameChangeListener = new ILivePlayStatusListener() {
        @Override
        public void onPlayLoading(long l) {

        }

        @Override
        public void onPlayBegin(long l) {
            // The name is re-read at each playback begin and sent even if it has not changed.
            String streamName = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().acquireCurrentStreamName();
            WritableMap map = Arguments.createMap();
            map.putString("streamName", streamName);
            dispatchEvent(CURRENT_STREAM_NAME_CHANGE_EVENT_NAME, map);
        }

        @Override
        public void onPlayEnd(long l) {

        }
    };
}
