/*
 * Does-nothing implementation of ILivePublishStatusChangedListener, so a subclass overrides only
 * the publish callbacks it needs; every method here is empty.
 */
package app.core;

import com.duowan.kiwi.player.ILivePublishStatusChangedListener;

public class LivePublishStatusAdapter implements ILivePublishStatusChangedListener{
    public void onReady(String streamName) {

    }

    public void onAudioPublishStatus(String streamName, int fps, boolean audioCap) {

    }

    public void onAudioCaptureVolume(String mediaTag, int volume) {

    }

    public void onStartAudioSaveLocalComplete() {

    }

    public void onStopAudioSaveLocalComplete() {

    }
}
