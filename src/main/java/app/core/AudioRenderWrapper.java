/*
 * Moves playing audio tracks between a shared stream renderer and their own track rendering when
 * the stream turns active or inactive. On a status change it first starts the AudioStreamManager
 * if the stream became active, then visits each playing track in trackMap. The stored flag turns a
 * repeated report of the same status into a no-op.
 */
package app.core;

import com.dallevex.mint.common.audiorender.IAudioRender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AudioRenderWrapper implements IAudioRender {

    public final Map<Integer, AudioTrackRender> trackMap = new HashMap<>();

    public AudioStreamManager renderer;

    public boolean streamActive = false;

    public AudioRenderWrapper(AudioStreamManager renderer) {
        this.renderer = renderer;
    }

    public void onStreamStatus(boolean isStreamActive) {
        LogHelper2.info("AudioRenderWrapper", "streamStatus " + isStreamActive);
        // Only real transitions act, and the flag is written after the loop finishes.
        if (streamActive == isStreamActive) {
            return;
        }

        if (isStreamActive) {
            if (this.renderer != null) {
                this.renderer.startRender();
            }
        }

        Iterator<Map.Entry<Integer, AudioTrackRender>> iterator = trackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, AudioTrackRender> audioTrackEntry = iterator.next();
            if (!audioTrackEntry.getValue().playing) {
                LogHelper2.info("AudioRenderWrapper",
                        audioTrackEntry.getValue().name + " is not Playing");
                continue;
            }
            // Becoming active with no renderer takes the else branch, so tracks call
            // startAudioTrackRender just as they do on deactivation.
            if (isStreamActive && this.renderer != null) {
                audioTrackEntry.getValue().setStreamRender(true);
            } else {
                audioTrackEntry.getValue()
                        .startAudioTrackRender();
                LogHelper2.info("AudioRenderWrapper", "streamStatus false,startAudioTrackRender");
            }
        }

        streamActive = isStreamActive;

    }

}
