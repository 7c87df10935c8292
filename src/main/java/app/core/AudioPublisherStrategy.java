/*
 * Adapts the live player's publisher module to IPublisherStrategy for audio publishing. The
 * constructor registers one adapter with that module, and the adapter fans out capture volume,
 * publish status, ready and local-save completion events to the listeners added through
 * registerListener. Commands such as start, stop, retry, mic volume and AEC type go straight to
 * the same module, which is looked up from ServiceCenter2 on each call. startPublishAudio first
 * stamps a link mic type on the config, chosen from the publisher type.
 */
package app.core;

import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherStrategy;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherType;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPublisherStrategy implements IPublisherStrategy {
    /**
     * Iteration over a CopyOnWriteArrayList walks a snapshot, so a listener that unregisters
     * itself during a callback does not throw ConcurrentModificationException.
     */
    public List<IAudioPublisherListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The constructor calls into the publisher module right away, so ServiceCenter2 must already
     * provide ILivePlayerComponent when this object is created.
     */
    public AudioPublisherStrategy() {
        // forwards publisher module events to every registered listener
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().addAudioPublisherListener(new LivePublishStatusAdapter() {
            @Override
            public void onAudioCaptureVolume(final String streamName, final int micVolume) {
                // Dispatch holds the list's lock, so registerListener and unregisterListener on
                // other threads wait until every listener has handled the event.
                synchronized (AudioPublisherStrategy.this.listeners) {
                    for (IAudioPublisherListener iAudioPublisherListener : AudioPublisherStrategy.this.listeners) {
                        iAudioPublisherListener.onCaptureVolume(streamName, micVolume);
                    }
                }
            }

            @Override
            public void onAudioPublishStatus(final String streamName, final int statusCode, final boolean push) {
                // The stream name, status code and push flag are passed through unchanged to each
                // listener.
                synchronized (AudioPublisherStrategy.this.listeners) {
                    for (IAudioPublisherListener iAudioPublisherListener : AudioPublisherStrategy.this.listeners) {
                        iAudioPublisherListener.onPublishStatus(streamName, statusCode, push);
                    }
                }
            }

            @Override
            public void onReady(final String streamName) {
                synchronized (AudioPublisherStrategy.this.listeners) {
                    for (IAudioPublisherListener iAudioPublisherListener : AudioPublisherStrategy.this.listeners) {
                        iAudioPublisherListener.onReady(streamName);
                    }
                }
            }

            @Override
            public void onStartAudioSaveLocalComplete() {
                synchronized (AudioPublisherStrategy.this.listeners) {
                    for (IAudioPublisherListener iAudioPublisherListener : AudioPublisherStrategy.this.listeners) {
                        iAudioPublisherListener.onStartAudioSaveLocalComplete();
                    }
                }
            }

            @Override
            public void onStopAudioSaveLocalComplete() {
                synchronized (AudioPublisherStrategy.this.listeners) {
                    for (IAudioPublisherListener iAudioPublisherListener : AudioPublisherStrategy.this.listeners) {
                        iAudioPublisherListener.onStopAudioSaveLocalComplete();
                    }
                }
            }
        });
    }

    @Override
    public void registerListener(IAudioPublisherListener listener) {
        // Null listeners and listeners already present are ignored, so a listener registered twice
        // still gets each event only once.
        synchronized (this.listeners) {
            if (listener != null) {
                if (!ListUtils.contains(this.listeners, listener)) {
                    ListUtils.add(this.listeners, listener);
                }
            }
        }
    }

    @Override
    public void unregisterListener(IAudioPublisherListener listener) {
        synchronized (this.listeners) {
            ListUtils.remove(this.listeners, listener);
        }
    }

    @Override
    public void startPublishAudio(LivePublisherConfig config, IPublisherType publisherType) {
        // FM maps to the JIAOYOU link mic type and PURE_AUDIO to the pure-audio type. Any other
        // type leaves the config's link mic type as the caller set it. The caller's config object
        // is changed in place.
        if (publisherType == IPublisherType.FM) {
            config.setLinkMicType(HYConstant.LINK_MIC_TYPE.LINK_MIC_JIAOYOU);
        } else if (publisherType == IPublisherType.PURE_AUDIO) {
            config.setLinkMicType(HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO);
        }
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().startAudioPublish(config);
    }

    @Override
    public void stopPublishAudio() {
        // The no-argument stop delegates with a wait interval of 0.
        stopPublishAudio(0);
    }

    @Override
    public String acquirePublishingStreamName() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().acquirePublishingStreamName();
    }

    @Override
    public boolean isAudioPublishing() {
        return ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().isAudioPublishing();
    }

    @Override
    public void retryPublish() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().retryPublish();
    }

    @Override
    public void stopPublishAudio(int waitInterval) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().stopPublishAudio(waitInterval);
    }

    @Override
    public void stopPublishVideo() {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().stopPublishVideo();
    }

    @Override
    public void setMicVolume(int micVolume) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().setMicVolume(micVolume);
    }

    @Override
    public void setAecType(int aecType) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePublisherModule().setAecType(aecType);
    }
}
