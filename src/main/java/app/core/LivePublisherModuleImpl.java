/*
 * Wraps an SDK publisher for saving audio to a local file and for publishing audio over UDP. Most
 * public calls post their work to the supplied Handler, so the publisher, config and listener list
 * are changed on that handler's thread. The publisher is created lazily, with an event handler
 * registered on creation. Stopping audio or video publishing releases the publisher and clears
 * config. SDK events reach listeners through notify helpers that post again. Local-audio state 3
 * starts audio publishing and fires onReady. Server list results 8 or 9 restart publishing from
 * the saved config.
 */
package app.core;

import android.os.Handler;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.player.ILivePublisherModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LivePublisherModuleImpl implements ILivePublisherModule {

    /**
     * Every posted Runnable runs on this handler, which keeps changes to publisher, config and
     * listeners in the order they were posted.
     */
    private Handler handler;
    //推流配置
    private LivePublisherConfig config;
    //监听音频发布状态
    private List<LivePublishStatusAdapter> listeners = new ArrayList<>();
    //SDK引擎类
    private HYPublisher publisher;

    /**
     * The handler must be non-null, because nearly every public method posts to it.
     */
    public LivePublisherModuleImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void startSaveLocalAudio(String localPath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Ends any previous local save first. This call also creates and registers a
                // publisher when none exists.
                stopSaveLocalAudioNow();

                KLog.info(TAG, "startSaveLocalAudio path=%s", localPath);
                if (publisher == null) {
                    publisher = HYPublisher.create();
                    registerRtcEventHandler();
                }
                //设置配置
                HYPublisherConfig config = new HYPublisherConfig();
                // Same record quality level that the jiaoyou branch of startAudioPublish uses.
                config.setAudioRecordQualityLevel(7);
                // A fresh config is set before startSaveLocalAudio, so settings from an earlier
                // session are not reused.
                publisher.setConfig(config);
                publisher.startSaveLocalAudio(localPath);

            }
        });
    }

    @Override
    public String acquirePublishingStreamName() {
        // Returns an empty string, not null, when audio is not publishing. This runs on the
        // caller's thread without posting.
        String streamName = "";
        if (isAudioPublishing()) {
            streamName = config.getStreamName();
        }
        return streamName;
    }


    @Override
    public void stopAudioSaveLocal() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "stopSaveLocalAudio");
                stopSaveLocalAudioNow();
            }
        });
    }

    @Override
    public void startAudioPublish(LivePublisherConfig liveConfig) {//开启边录边传
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (config != null) {
                    // Passes the current config's own id, so the id filter in
                    // stopPublishAudioInternal lets it through. The old session is torn down, the
                    // publisher is released and config becomes null before the new start.
                    stopPublishAudioInternal(config.getPublisherId());
                }
                KLog.info(TAG, "startPublishAudio config=%s", liveConfig);
                // The null check comes after teardown, so a null config stops any running publish
                // without starting a new one.
                if (liveConfig == null) {
                    return;
                }
                // The stored config is what generateStreamName reads, what notifications report
                // and what republishStream reuses.
                config = liveConfig;
                if (publisher == null) {
                    publisher = HYPublisher.create();
                    registerRtcEventHandler();
                }
                //设置配置
                HYPublisherConfig publisherConfig = new HYPublisherConfig();
                HashMap maps = new HashMap<>();
                // Link-mic type picks both the product value stored under key 61 and the record
                // quality. Jiaoyou gets its product value and level 7; any other type gets the
                // other product value and level 8.
                if (liveConfig.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_JIAOYOU) {//交友推流配置
                    MapUtils.put(maps, (byte) 61, HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue());
                    publisherConfig.setAudioRecordQualityLevel(7);
                } else {
                    MapUtils.put(maps, (byte) 61, HYConstant.PRODUCT_TYPE.HUYA.getValue());
                    publisherConfig.setAudioRecordQualityLevel(8);
                }
                //设置额外的数据包
                publisher.setExtraMetaData(maps);
                // A static SDK call, applied on every start before the new config is set.
                setAecType(0);
                publisherConfig.setEnablePureAudioPublish(true);
                publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);

                // The config must be set before startPublishing2, which starts the stream with it.
                publisher.setConfig(publisherConfig);
                startPublishing2();

            }
        });
    }


    @Override
    public void setAudioRecordEnabled(final boolean enabled) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "setAudioRecordEnabled %s", enabled);
                if (publisher != null) {
                    // The enabled flag is not stored, so when no publisher exists the call has no
                    // effect on a publisher created later.
                    publisher.setMicMute(!enabled);
                }
            }
        });
    }

    @Override
    public void setPublishMute(boolean mute) {
        // Runs immediately on the caller's thread, not posted. It passes the mute flag straight to
        // the static denoise call with 1.
        HYPublisher.enableDenoise(mute, 1);
    }

    @Override
    public void addAudioPublisherListener(LivePublishStatusAdapter listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Listener list changes are posted to the handler thread so the list is only
                // touched there, the same thread that iterates it during notifications.
                // The contains check keeps a listener from being added twice and notified more
                // than once.
                if (!ListUtils.contains(listeners, listener)) {
                    ListUtils.add(listeners, listener);
                }
            }
        });
    }

    @Override
    public void removeAudioPublisherListener(LivePublishStatusAdapter listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Removal is posted like addition, so it runs after adds posted earlier.
                ListUtils.remove(listeners, listener);
            }
        });
    }

    @Override
    public boolean isAudioPublishing() {
        // Read on the caller's thread without posting. It is false whenever no publisher exists.
        if (publisher != null) {
            return publisher.isAudioPublishing();
        }
        return false;
    }


    @Override
    public void retryPublish() {
        // Delegates to republishStream. That does nothing if the publisher or config is null when
        // the posted task runs.
        republishStream();
    }


    @Override
    public void setAecType(int type) {
        // Static and applied immediately on the caller's thread.
        HYPublisher.setAecType(type);
    }

    @Override
    public void setMicVolume(int volume) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher != null) {
                    // Volume 0 mutes the mic instead of setting a level. Any other value unmutes
                    // and passes the volume unchanged to adjustMicVolume.
                    if (volume == 0) {
                        publisher.setMicMute(true);
                    } else {
                        publisher.setMicMute(false);
                        HYDevSysHelper.adjustMicVolume(volume);
                    }
                }

            }
        });
    }

    @Override
    public void stopPublishAudio(int publisherId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Subject to the publisher-id filter in stopPublishAudioInternal.
                stopPublishAudioInternal(publisherId);
            }
        });
    }

    @Override
    public void stopPublishVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The preview and video stop happen first, because releasePublisher then nulls
                // both publisher and config.
                stopCameraPreview();
                if (publisher != null) {
                    publisher.stopPublishVideo();
                }
                releasePublisher();
            }
        });
    }

    /**
     * 生成推流的流名
     */
    private String generateStreamName() {
        // Requires a non-null config; it is only called from startPublishing2 after config is set.
        // Each branch builds eight dash-separated fields, with the current time making each name
        // distinct. For example, jiaoyou with pid 1, uid 100 and liveId 5 gives
        // "1-100-5-123656-10057-E-<millis>-0", since 100*2+123456 is 123656.
        String streamName = null;
        //交友
        if (config.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_JIAOYOU) {
            streamName = String.format(Locale.getDefault(), "%d-%d-%d-%d-%d-%s-%d-%d",
                    config.getPid(), config.getUid(), config.getLiveId(),
                    config.getUid() * 2 + 123456,
                    10057L, "E",
                    System.currentTimeMillis(), 0);
        } else if (config.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO) {
                // 纯音频
                streamName = String.format(Locale.getDefault(), "%d-%d-%d-%d-%d-%s-%d-%d",
                        config.getSid(), config.getSubSid(), config.getSubSid() << 32,
                        config.getUid() * 2 + 123456,
                        10057L,"B",
                        System.currentTimeMillis(), 0);
        } else {
            streamName = String.format(Locale.getDefault(), "%d-%d-%d-%d-%d-%s-%d-%d",
                    config.getSid(), config.getSubSid(), config.getLiveId(),
                    config.getUid() * 2 + 123456,
                    10057L, "B",
                    System.currentTimeMillis(), 0);
        }

        KLog.info(TAG,"generalStreamName streamName=%s",streamName);

        return streamName;
    }

    private void stopPublishAudioInternal(int publisherId) {
        KLog.info(TAG, "stopPublishAudio publisherId=%s", publisherId);
        // A stop whose id differs from the current config's is ignored as stale. When config is
        // null the stop proceeds for any id.
        if (config != null && publisherId != config.getPublisherId()) {
            KLog.info(TAG, "stopPublishAudio filter");
            return;
        }
        if (publisher != null) {
            // The event handler is detached before stopping, so later SDK events from this
            // publisher do not reach listeners.
            publisher.setRtcEventHandler(null);
            publisher.stopPublishAudio();
        }
        stopPublish();
        //释放发布对象
        releasePublisher();
    }

    private static final String TAG = "LivePublisherModule";

    /**
     * Creates and registers a publisher if none exists. A stop without an earlier start therefore
     * still leaves a live publisher.
     */
    private void stopSaveLocalAudioNow() {
        KLog.info(TAG, "stopSaveLocalAudio");
        if (publisher == null) {
            publisher = HYPublisher.create();
            registerRtcEventHandler();
        }
        publisher.stopSaveLocalAudio();
    }

    private void stopPublish() {
        if (publisher != null) {
            publisher.stopPublish();
        }
    }

    /**
     * 开始边录边传
     */
    private void startPublishing2() {
        if (publisher != null) {
            // The name is generated only when the config has none, then written back. Later
            // notifications, acquirePublishingStreamName and republishes all reuse the same name.
            if (FP.empty(config.getStreamName())) {
                String streamName = generateStreamName();
                config.setStreamName(streamName);
            }
            KLog.info(TAG, "login streamName=%s", config.getStreamName());
            publisher.startPublish(config.getStreamName(), config.getSeqId(), config.getExtParam(), null);
        }
    }


    /**
     * Can be called repeatedly. Config is cleared even when no publisher exists.
     */
    private void releasePublisher() {
        if (publisher != null) {
            publisher.release();
            publisher = null;
        }
        config = null;
    }

    /**
     * 注册事件回调
     */
    private void registerRtcEventHandler() {
        // Callbacks that affect listeners go through notify helpers that post to the handler, so
        // the listener list is only iterated there.
        publisher.setRtcEventHandler(new IHYRtcEventHandler() {

            @Override
            public void onStopAudioSaveLocalComplete() {
                notifyStopSaveLocalComplete();

            }

            @Override
            public void onStartAudioSaveLocalComplete() {
                notifyStartSaveLocalComplete();
            }

            @Override
            public void onEncodedVideoData(int frameType, long videoPTS, long videoDTS, int length, byte[] data) {
                // Only logs in debuggable builds; the frame data is not used.
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onEncodedAudioData frameType=%d, pts=%d, dts=%d, encodeType=%d", frameType, videoPTS, videoDTS, length);
                }
            }

            @Override
            public void onEncodedAudioData(int encodeType, long audioPTS, byte[] data) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onEncodedAudioData encodeType=%d, pts=%d", encodeType, audioPTS);
                }
            }

            @Override
            public void onAudioCaptureError(int error) {
                KLog.info(TAG, "onAudioCaptureError status=%d", error);
                // The error is shifted left by two before being reported, so error 3 becomes
                // status 12. isCapturePure is false here, unlike the state-4 report.
                notifyAudioPublishStatus(error << 2, false);
            }

            @Override
            public void onEncoderException(String s) {
                KLog.info(TAG, "onEncoderException volume=%s", s);
            }

            @Override
            public void onAudioCaptureVolume(int volume) {
                notifyAudioCaptureVolume(volume);
            }

            @Override
            public void onLocalVideoStateChanged(int state, int errorCode) {
                KLog.info(TAG, "onLocalVideoStateChanged status=%d error=%d", state, errorCode);
            }

            @Override
            public void onLocalAudioStateChanged(int state, int status) {
                KLog.info(TAG, "onLocalAudioStateChanged status=%d error=%d", state, status);
                // State 3 starts audio publishing and signals ready, and state 4 is forwarded as a
                // status with isCapturePure true. Other states are only logged.
                if (state == 3) {
                    startAudioAndNotifyReady(state);
                } else if (state == 4) {
                    notifyAudioPublishStatus(state,true);
                }
            }

            @Override
            public void onSetVpListResult(int state, String errorMessage) {
                super.onSetVpListResult(state, errorMessage);
                KLog.info(TAG, "onSetVpListResult status=%d streamName=%s", state, errorMessage);
                // Results 8 or 9 restart publishing with the saved config. Other results are only
                // logged.
                if (state == 8 || state == 9) {
                    republishStream();
                }
            }

        });
    }

    private void stopCameraPreview() {
        if (publisher != null) {
            publisher.stopCameraPreview();
        }
    }

    /**
     * 重新推流
     */
    private void republishStream() {
        // The restart takes two handler turns, because startAudioPublish posts again. It passes
        // the same config object, which survives the teardown inside startAudioPublish, so the
        // restarted stream keeps its already generated name.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher != null && config != null) {
                    startAudioPublish(config);
                }
            }
        });

    }

    private void notifyAudioPublishStatus(final int status, final boolean isCapturePure) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If config was cleared by a release before this runs, listeners get a null stream
                // name.
                for (LivePublishStatusAdapter listener : listeners) {
                    listener.onAudioPublishStatus(config == null ? null : config.getStreamName(), status, isCapturePure);
                }
            }
        });

    }


    private void notifyStartSaveLocalComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Completion events are dropped if the publisher was released before the posted
                // task runs.
                if (publisher != null) {
                    for (LivePublishStatusAdapter listener : listeners) {
                        listener.onStartAudioSaveLocalComplete();
                    }
                }
            }
        });
    }


    private void notifyStopSaveLocalComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher != null) {
                    for (LivePublishStatusAdapter listener : listeners) {
                        listener.onStopAudioSaveLocalComplete();
                    }
                }
            }
        });
    }


    private void startAudioAndNotifyReady(final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher != null) {
                    // Guards against a repeated state 3: audio starts and onReady fires only when
                    // audio was not already publishing.
                    boolean isPublishAudio = publisher.isAudioPublishing();
                    if (!isPublishAudio) {
                        publisher.startPublishAudio();

                        for (LivePublishStatusAdapter listener : listeners) {
                            listener.onReady(config == null ? null : config.getStreamName());
                        }
                    }

                }
            }
        });
    }

    private void notifyAudioCaptureVolume(final int volume) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Volume is forwarded even when config is null, with a null stream name.
                for (LivePublishStatusAdapter listener : listeners) {
                    listener.onAudioCaptureVolume(config == null ? null : config.getStreamName(), volume);
                }
            }
        });
    }
}
