package app.core;

import android.content.Intent;

import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.upload.api.UploadConfig;

/**
 * The voice chat room's media client: the media SDK's client (capture, encode, upload and the
 * cloud mix task) as the voice chat live drives it.
 */
public class VoiceChatClient extends BaseClient {

    /**
     * The audio config of the running push, kept for the mic remix switch and the projection
     * release; null before the first push and after release.
     */
    public ScreenCaptureConfig audioConfig;

    /**
     * Starts the video stream (the picture pushed in place of a camera) and the audio stream with
     * its capture and render.
     */
    public void startPushStream(PublishConfig videoConfig, ScreenCaptureConfig audioConfig) {
        this.audioConfig = audioConfig;
        startVideoStream(videoConfig, null);
        setAudioHandler(audioConfig, null);
    }

    /**
     * Starts the upload. The tree holds no uploader (the push SDK's IUpload) to build, so no
     * factory is given and the sender logs and drops the frames until one is.
     */
    public void startUpload(UploadConfig uploadConfig) {
        startUpload(uploadConfig, null);
    }

    public void startAudioCapture() {
        getAudioPipeline().startCapture();
    }

    /**
     * Turns the mic remix (voice change and accompaniment mixing) of the running audio on or off,
     * as the remix service sets it up at the push's start.
     */
    public void switchMicRemix(boolean micRemix, String remixVersion, Intent resultData) {
        ScreenCaptureConfig config = audioConfig;
        IMicRemixService remixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
        if (config == null || remixService == null) {
            LogHelper2.error("VoiceChatClient", "switchMicRemix: no running audio or remix service");
            return;
        }
        remixService.initRemixAudioConfig(config, micRemix, resultData, remixVersion, LinkProperties.isVoiceLinking.get());
        getAudioPipeline().switchMicRemix();
    }

    /**
     * Stops the screen capture projection of the running audio config, if it holds one.
     */
    public void releaseMediaProjection() {
        ScreenCaptureConfig config = audioConfig;
        if (config != null && config.mediaProjection != null) {
            config.mediaProjection.stop();
            config.mediaProjection = null;
        }
    }

    public void releaseSurface() {
        getVideoStream().stopPreview();
    }

    public void release() {
        release4();
        audioConfig = null;
    }
}
