/*
 * Contract for extension media actions: playing and stopping a stream, updating a cloud mix task,
 * and setting mic volume. Its status, volume, layout and cloud-task result methods report events
 * back. setIExtMediaEventCallback registers the listener that receives layout updates.
 */
package com.dallevex.live.link.api;

import java.util.Map;

public interface ExtMediaEventCall extends RNEventBaseCallback{
    /**
     * Takes the stream id, a watermark flag, the target width and height, a timeout and an audio
     * template id.
     */
    void playStream(String streamId, boolean waterMark, int width, int height, long timeout, int audioTemplateId);

    void updateCloudMixTask(String taskId, Map<String, String> streamOptions);

    void stopPlayStream();

    void setIExtMediaEventCallback(IExtMediaEventCallback iExtMediaEventCallback);

    void setMicVol(int micRecordVolume);

    void onPlayStreamStatus(int status, long uid, String taskId, String message);

    void updateRenderLayout(int videoWidth, int videoHeight);

    void listenAudioVolume(int volume, boolean speaking);

    void onHandleCloudStreamTaskRes(Map<String, String> result);

}
