/*
 * Exposes link-mic (co-streaming audio) controls to React Native mini-app code. It publishes the
 * local microphone stream, plays other participants' streams at chosen volumes, sets the mic
 * volume and pushes throttled "audioChange" volume events. addEventListener registers a downstream
 * audio-status listener and an upstream publisher listener, and both feed per-speaker volumes into
 * one shared map that is flushed as an event at most once per interval. startPublishAudio asks for
 * voice permission, then doStartPublishAudio either returns the stream already publishing or
 * records a pending LinkMicStream, registers a per-call listener and starts publishing. That
 * listener settles the promise when a status for the name arrives.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherType;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.CollectionUtils;
import core.IntParser;
import app.core.LivePublisherConfig;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.UnionIdUtil;

/**
 * @description 联麦模块
 */
public class HYExtLink extends BaseEventMiniAppModule {

    /**
     * Returned by getName, so it is the module name the JavaScript side uses.
     */
    public static final String REACT_CLASS = "HYExtLink";
    public static final String TAG = "HYExtLink";
    /**
     * The one event name that addEventListener and removeEventListener accept; any other name is
     * rejected.
     */
    public static final String AUDIO_CHANGE_EVENT_NAME = "audioChange";

    /**
     * Streams whose publish has been started but whose status has not arrived yet. Code that
     * iterates the set wraps it in synchronized on the set itself, which a synchronizedSet needs
     * for iteration.
     */
    public final Set<LinkMicStream> mPendingStreamNameSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * Streams whose publish reported success; stopPublishAudio empties it.
     */
    public final Set<LinkMicStream> mStreamNameSet = Collections.synchronizedSet(new HashSet<>());

    /**
     * Latest volume per speaker uid since the last flush. A later report for the same speaker
     * overwrites the earlier one.
     */
    public Map<Long, Integer> mSpeaker_Volume_Map = new HashMap<>();
    /**
     * Starts at 0, so the first volume report after startup is flushed at once.
     */
    public long mLastNotifiedTimeStamp = 0;
    /**
     * Minimum gap in milliseconds between audioChange events; addEventListener replaces it.
     */
    public int mNotifyTimeInterval = 1000;

    public HYExtLink(ReactApplicationContext reactContext, @NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Receives remote speaker volumes from the live audio strategy. The upstream listener also
     * calls it directly with the local user's uid.
     */
    @SuppressWarnings(value = "unchecked")
    public IAudioStatusListener mDownStreamAudioStatusListener = new IAudioStatusListener() {
        @Override
        public void onMicVolumeChanged(long speakerId, int volume) {
            long now = System.currentTimeMillis();

            MapUtils.put(mSpeaker_Volume_Map, speakerId, volume);

            // Throttling example with a 1000 ms interval and the last flush at 5000: A at 5300 and
            // B at 5800 are only stored; A again at 6000 overwrites A's entry and triggers one
            // event holding A and B.
            if ((now - mLastNotifiedTimeStamp) >= mNotifyTimeInterval) {
                WritableArray speakers = Arguments.createArray();
                for (Map.Entry<Long, Integer> entry : MapUtils.entrySet(mSpeaker_Volume_Map)) {
                    if (entry != null) {
                        WritableMap item = Arguments.createMap();
                        // WritableMap has no long setter, so the 64-bit uid is sent as a
                        // JavaScript number (double).
                        item.putDouble("speakerId", entry.getKey());
                        item.putInt("volume", entry.getValue());
                        speakers.pushMap(item);
                    }
                }
                // Clearing after building the array means each event lists only speakers heard
                // since the previous flush.
                MapUtils.clear(mSpeaker_Volume_Map);

                mLastNotifiedTimeStamp = now;

                // Every flush marks link-mic audio as playing on the live player module.
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                        .setLinkMicAudioPlaying(0L, true);

                dispatchEvent(AUDIO_CHANGE_EVENT_NAME, speakers);
            }
        }

        @Override
        public void onStreamArrived(String streamName, boolean isSubscribing) {

        }

        @Override
        public void onStreamStopped(String streamName, boolean isSubscribing) {

        }
    };

    public IAudioPublisherListener mUpStreamAudioListener = new IAudioPublisherListener() {
        @Override
        public void onStartAudioSaveLocalComplete() {

        }

        @Override
        public void onStopAudioSaveLocalComplete() {

        }

        @Override
        public void onReady(String streamName) {
        }

        @Override
        public void onPublishStatus(String streamName, int status, boolean isSuccess) {
        }

        // The local mic's capture volume is credited to the logged-in uid and goes through the
        // same throttled map, so one event carries both local and remote speakers.
        @Override
        public void onCaptureVolume(String streamName, int volume) {
            long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

            mDownStreamAudioStatusListener.onMicVolumeChanged(myUid, volume);
        }
    };

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 添加事件监听
     *
     * @param eventName
     * @param params
     * @param promise
     */
    @ReactMethod
    public void addEventListener(String eventName, ReadableMap params, Promise promise) {
        // Registers both listeners on each matching call. The interval is read after the promise
        // resolves, but still within this same call.
        if (AUDIO_CHANGE_EVENT_NAME.equals(eventName)) {
            // 下行事件监听
            ServiceCenter2.getService(IHYPlayerComponent.class)
                    .getLiveAudioStrategy().registerAudioStatusListener(mDownStreamAudioStatusListener);
            // 上行事件监听
            ServiceCenter2.getService(IHYPlayerComponent.class)
                    .getPublisherStrategy().registerListener(mUpStreamAudioListener);

            ReactPromiseUtils.resolve(promise);

            // 定时器
            int tempInterval = ReactHelper.safelyParseInt(params, "interval", 1000);
            // Values below 100 fall back to 1000, as does a missing key. For example, 50 becomes
            // 1000 and 250 stays 250.
            mNotifyTimeInterval = (tempInterval >= 100) ? tempInterval : 1000;
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match",
                    1020);
        }
    }

    /**
     * Unregisters both audio listeners when the React instance is torn down, so the player
     * services stop calling into this module.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        ServiceCenter2.getService(IHYPlayerComponent.class)
                .getLiveAudioStrategy().unregisterAudioStatusListener(mDownStreamAudioStatusListener);

        ServiceCenter2.getService(IHYPlayerComponent.class)
                .getPublisherStrategy().unregisterListener(mUpStreamAudioListener);
    }

    /**
     * 移除指定事件监听
     *
     * @param eventName
     * @param promise
     */
    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        // Removes the same two listeners that addEventListener registered. The accumulated volume
        // map and interval are left as they are.
        if (AUDIO_CHANGE_EVENT_NAME.equals(eventName)) {
            ServiceCenter2.getService(IHYPlayerComponent.class)
                    .getLiveAudioStrategy().unregisterAudioStatusListener(mDownStreamAudioStatusListener);

            ServiceCenter2.getService(IHYPlayerComponent.class)
                    .getPublisherStrategy().unregisterListener(mUpStreamAudioListener);

            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match",
                    1020);
        }
    }

    @ReactMethod
    public void setMicVolume(ReadableMap params, Promise promise) {
        // When tryCall returns false the method stops; the promise is not settled here.
        if (!tryCall("hyExt.link.setMicVolume", promise)) {
            return;
        }

        HyExtLogger.debug(TAG, "setMicVolume");

        // A missing volume defaults to -1 and is rejected. Accepted values are 0 through 100
        // inclusive.
        int volume = ReactHelper.safelyParseInt(params, "volume", -1);
        if (volume < 0 || volume > 100) {
            ReactPromiseUtils.reject(promise, -1, "0 <= volume only <= 100",
                    1004);
            return;
        }

        ServiceCenter2.getService(IHYPlayerComponent.class)
                .getPublisherStrategy().setMicVolume(volume);

        ReactPromiseUtils.resolve(promise);
    }

    /**
     * 开始推麦克风采集的声音流
     *
     * @param params
     * @param promise
     */
    @ReactMethod
    public void startPublishAudio(ReadableMap params, Promise promise) {
        if (!tryCall("hyExt.link.startPublishAudio", promise)) {
            return;
        }

        // A missing or empty stream name is rejected before any permission prompt.
        String streamName = ReactHelper.safelyParseString(params, "streamName", null);
        if (TextUtils.isEmpty(streamName)) {
            ReactPromiseUtils.reject(promise, -1,
                    "streamName can not be empty", 1004);
            return;
        }

        // Publishing continues only inside the permission callback; params and promise are
        // captured for the later call.
        PermissionUtils.requestVoicePermission(new PermissionUtils.VoicePermissionCallback() {
            @Override
            public void onCallback(boolean value) {
                if (!value) {
                    ReactPromiseUtils.reject(promise, -101,
                            "no permission for recorder", 1008);
                    return;
                }

                doStartPublishAudio(streamName, params, promise);
            }
        });
    }

    /**
     * Starts publishing streamName unless a stream is already publishing. The promise is settled
     * by the per-call listener once a publish status for this name arrives.
     */
    private void doStartPublishAudio(String streamName, ReadableMap params, Promise promise) {
        // 检查是否已经推麦
        String tempStreamName = ServiceCenter2.getService(IHYPlayerComponent.class)
                .getPublisherStrategy().acquirePublishingStreamName();
        // If a stream is already publishing, its name is returned instead of the requested one.
        // For example, a request for "b" while "a" publishes resolves with {streamName: "a"} and
        // starts nothing.
        if (tempStreamName != null && !TextUtils.isEmpty(tempStreamName)) {
            WritableMap result = Arguments.createMap();
            result.putString("streamName", tempStreamName);

            ReactPromiseUtils.resolve(promise, result);
            return;
        }


        // 添加Listener
        IAudioPublisherListener tempAudioListener = new IAudioPublisherListener() {
            @Override
            public void onStartAudioSaveLocalComplete() {

            }

            @Override
            public void onStopAudioSaveLocalComplete() {

            }

            @Override
            public void onReady(String streamName) {

            }

            @Override
            public void onPublishStatus(String streamName, int status, boolean isOk) {
                new StringBuilder().append("onPublishStatus name=")
                        .append(streamName).append("status=").append(status);

                // Matches pending entries by stream name only, not uid. A status for a name that
                // is not pending changes nothing and leaves this listener registered.
                synchronized (mPendingStreamNameSet) {
                    Iterator<LinkMicStream> it = CollectionUtils.iterator(mPendingStreamNameSet);
                    while (it.hasNext()) {
                        LinkMicStream item = it.next();
                        if (item.streamName.equals(streamName)) {
                            // On success the entry moves to the confirmed set and the promise
                            // resolves with the name; on failure the promise is rejected with the
                            // reported status.
                            if (isOk) {
                                synchronized (mStreamNameSet) {
                                    CollectionUtils.add(mStreamNameSet, item);
                                }

                                WritableMap result = Arguments.createMap();
                                result.putString("streamName", streamName);
                                ReactPromiseUtils.resolve(promise, result);
                            } else {
                                ReactPromiseUtils.reject(promise, -1, "status=" + status,
                                        1999);
                            }

                            // Removing the pending entry and unregistering this listener stop any
                            // later status for the same name from settling the promise a second
                            // time.
                            it.remove();

                            ServiceCenter2.getService(IHYPlayerComponent.class)
                                    .getPublisherStrategy().unregisterListener(this);

                            break;
                        }
                    }
                } // end of synchronized
            }

            @Override
            public void onCaptureVolume(String streamName, int volume) {

            }
        };

        // Registered before publishing starts, so a status raised during startPublishAudio is not
        // missed.
        ServiceCenter2.getService(IHYPlayerComponent.class)
                .getPublisherStrategy().registerListener(tempAudioListener);


        // 构造config对象
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

        LivePublisherConfig config = new LivePublisherConfig();

        // The config combines the logged-in uid with ids taken from the current live info.
        long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        config.setUid(myUid);
        config.setLiveId(liveInfo.getLiveId());
        config.setPid(liveInfo.getPresenterUid());
        config.setSid(liveInfo.getSid());
        config.setSubSid(liveInfo.getSubSid());
        config.setSeqId(liveInfo.getSubSid());
        config.setStreamName(streamName);

        // The pending entry is added before publishing starts, so the status callback can find it.
        synchronized (mPendingStreamNameSet) {
            CollectionUtils.add(mPendingStreamNameSet, new LinkMicStream(myUid, streamName));

            new StringBuilder().append("startPublishAudio pending => ")
                    .append(mPendingStreamNameSet);
        }

        ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy()
                .startPublishAudio(config, IPublisherType.FM);
    }

    /**
     * 停止推麦克风采集的声音流
     *
     * @param promise
     */
    @ReactMethod
    public void stopPublishAudio(Promise promise) {
        if (!tryCall("hyExt.link.stopPublishAudio", promise)) {
            return;
        }

        HyExtLogger.debug(TAG, "stopPublishAudio");

        // Stops publishing, marks link-mic audio as not playing and forgets the confirmed streams.
        ServiceCenter2.getService(IHYPlayerComponent.class)
                .getPublisherStrategy().stopPublishAudio();

        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                .setLinkMicAudioPlaying(0L, false);

        synchronized (mStreamNameSet) {
            CollectionUtils.clear(mStreamNameSet);
        }

        ReactPromiseUtils.resolve(promise);
    }

    /**
     * 播放联麦下行流，可以播放指定连麦用户的声音
     *
     * @param params [{streamName, volume}, {streamName, volume}...]
     *               volume: 0 <= valume <= 200
     * @param promise
     */
    @ReactMethod
    public void updateAudioPlay(ReadableArray params, Promise promise) {
        if (!tryCall("hyExt.link.updateAudioPlay", promise)) {
            return;
        }

        // A null or empty array stops all downstream link-mic playback and resolves.
        if (params == null || params.size() == 0) {
            // 停止所有的下行声音流
            ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy()
                    .stopPlay();

            ReactPromiseUtils.resolve(promise);
            return;
        }

        // 启动连麦流
        long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        Map<String, Integer> arrayMap = new HashMap<>();
        for (int i = 0, size = params.size(); i < size; i++) {
            ReadableMap config = params.getMap(i);

            // The uid comes from the "uid" string; if that is missing or not positive, it is
            // derived from "unionId".
            long uid = IntParser.parseLong(ReactHelper.safelyParseString(config, "uid", null), 0L);
            if (uid <= 0) {
                uid = UnionIdUtil.toUid(ReactHelper.safelyParseString(config, "unionId", null));
            }

            // Entries for the logged-in user are skipped, so the user's own stream is not played
            // back.
            if (uid > 0 && uid == myUid) {
                continue;
            }

            // A null stream name is logged and skipped; an empty string is not rejected here.
            String streamName = ReactHelper.safelyParseString(config, "streamName", null);
            if (streamName == null) {
                HyExtLogger.error(TAG, "streamName can not be empty");
                continue;
            }

            // Volume defaults to 100 and must be 0 to 200. Out-of-range entries are logged and
            // skipped rather than failing the call.
            int volume = ReactHelper.safelyParseInt(config, "volume", 100);
            if (volume < 0 || volume > 200) {
                HyExtLogger.error(TAG, "0 <= volume only <= 200");
                continue;
            }

            // When two entries share a stream name, the later entry's volume wins.
            MapUtils.put(arrayMap, streamName, volume);
        }

        // If every entry was skipped, nothing starts, current playback is left alone and the
        // promise still resolves.
        if (!arrayMap.isEmpty()) {
            // 播放新的连麦流
            ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy()
                    .startPlay(arrayMap, 0);

            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule()
                    .setLinkMicAudioPlaying(0L, true);
        }

        ReactPromiseUtils.resolve(promise);
    }

    /**
     * Identifies a published stream by uid and name together. equals and hashCode make equal pairs
     * collapse to one entry in the pending and confirmed sets.
     */
    public static class LinkMicStream {
        public long uid;
        public String streamName;

        public LinkMicStream(long uid, String streamName) {
            this.uid = uid;
            this.streamName = streamName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Requires the exact class, so a subclass instance never equals a LinkMicStream.
            if (o == null || LinkMicStream.class != o.getClass()) {
                return false;
            }
            LinkMicStream that = (LinkMicStream) o;
            return uid == that.uid && Objects.equals(streamName, that.streamName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid, streamName);
        }

        @Override
        public String toString() {
            return "LinkMicStream{" +
                    "uid=" + uid +
                    ", streamName='" + streamName + '\'' +
                    '}';
        }
    }
}
