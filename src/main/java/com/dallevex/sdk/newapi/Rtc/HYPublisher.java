/*
 * Defines the publishing API. The static members apply audio and device settings: each writes a
 * YCLog line and then forwards its arguments unchanged to the shared HYMedia.getInstance() object,
 * so these settings are not tied to any one publisher. The abstract instance members cover camera
 * preview, publishing, raw and encoded media input, background music, cloud mixing, grouping and
 * messaging. Callers get an instance through create, and the subclass it returns supplies all of
 * that behavior.
 */
package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.internal.HYPublisherImp;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class HYPublisher {
    /**
     * Returns a new HYPublisherImp on every call, so two calls give two separate publishers, while
     * the static settings below stay shared between them.
     */
    public static HYPublisher create()
    {
        return new HYPublisherImp();
    }

    /**
     * No range check is made here; the value is logged and passed to SetAecType as given.
     */
    public static void setAecType(int aecType)
    {
        YCLog.info("HYPublisher", "setAecType:" + aecType);
        HYMedia.getInstance().SetAecType(aecType);
    }

    /**
     * Both arguments go straight to SetDenoise, so any meaning or limit on type is set by HYMedia.
     */
    public static void enableDenoise(boolean open, int type)
    {
        YCLog.info("HYPublisher", "enableDenoise");
        HYMedia.getInstance().SetDenoise(open, type);
    }

    /**
     * Shorthand for enableDenoise(open, 1): the second SetDenoise argument is fixed at 1, which
     * the log text reports as level 1.
     */
    public static void enableDenoise(boolean open)
    {
        YCLog.info("HYPublisher", "enableDenoise level 1");
        HYMedia.getInstance().SetDenoise(open, 1);
    }

    /**
     * Returns the boolean that SetUnifiedVolume gives back; the log line labels the adjust flag as
     * bOpened.
     */
    public static boolean setUnifiedRenderVolume(int volume, boolean adjust)
    {
        YCLog.info("HYPublisher", "setUnifiedRenderVolume:" + volume + " bOpened:" + adjust);

        return HYMedia.getInstance().SetUnifiedVolume(volume, adjust);
    }

    /**
     * Pairs with stopPlaybackAudioRecord, which makes the matching HYMedia stop call.
     */
    public static void startPlaybackAudioRecord()
    {
        YCLog.info("HYPublisher", "startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    public static void stopPlaybackAudioRecord()
    {
        YCLog.info("HYPublisher", "stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    /**
     * The loopbackOnly flag is forwarded unchanged; stopAudioLoopbackAndMicRemix below takes no
     * arguments.
     */
    public static void startAudioLoopbackAndMicRemix(boolean loopbackOnly)
    {
        YCLog.info("HYPublisher", "startAudioLoopbackAndMicRemix");
        HYMedia.getInstance().startAudioLoopbackAndMicRemix(loopbackOnly);
    }

    public static void stopAudioLoopbackAndMicRemix()
    {
        YCLog.info("HYPublisher", "stopAudioLoopbackAndMicRemix");
        HYMedia.getInstance().stopAudioLoopbackAndMicRemix();
    }

    /**
     * coverSecondAd is passed through as given; the matching stop call is
     * stopRemoveThirdPartyAudioInMicRec.
     */
    public static void startRemoveThirdPartyAudioInMicRec(boolean coverSecondAd)
    {
        YCLog.info("HYPublisher", "startRemoveThirdPartyAudioInMicRec");
        HYMedia.getInstance().startRemoveThirdPartyAudioInMicRec(coverSecondAd);
    }

    public static void stopRemoveThirdPartyAudioInMicRec()
    {
        YCLog.info("HYPublisher", "stopRemoveThirdPartyAudioInMicRec");
        HYMedia.getInstance().stopRemoveThirdPartyAudioInMicRec();
    }

    /**
     * Mirrors the method above with the other direction of removal, taking the same coverSecondAd
     * flag and paired with its own stop call.
     */
    public static void startRemoveLinkMicAudioInThirdPartyAudio(boolean coverSecondAd)
    {
        YCLog.info("HYPublisher", "startRemoveLinkMicAudioInThirdPartyAudio");
        HYMedia.getInstance().startRemoveLinkMicAudioInThirdPartyAudio(coverSecondAd);
    }

    public static void stopRemoveLinkMicAudioInThirdPartyAudio()
    {
        YCLog.info("HYPublisher", "stopRemoveLinkMicAudioInThirdPartyAudio");
        HYMedia.getInstance().stopRemoveLinkMicAudioInThirdPartyAudio();
    }
    
    public static void reconnectOTGAudioDevice()
    {
        YCLog.info("HYPublisher", "reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }

    public abstract void setupLocalView(HYCameraPreViewLayout viewLayout);

    public abstract void startCameraPreview();

    public abstract void stopCameraPreview();

    /**
     * The four values are handed to the implementation as given; this class checks none of them.
     */
    public abstract void startPublish(String appKey, long sid, String streamName, String token);

    public abstract void stopPublish();

    public abstract void adjustMicVolume(int volume);

    public abstract void adjustRenderVolume(int volume);

    public abstract void adjustLoopBackVolume(int volume);

    /**
     * Two overloads differ only in request type; both return the implementation's int result.
     */
    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req);

    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq req);

    public abstract void setMicMute(boolean mute);

    public abstract void updateBitrate(int bitrate);

    public abstract boolean isConnected();

    public abstract int getPublishIp();

    public abstract int getReceivedAudioCount();

    public abstract int getReceivedVideoCount();

    public abstract void setBGMVolume(int volume);

    public abstract void setBGMMute(boolean mute);

    public abstract void setEarBackVolume(int volume);

    public abstract void enableEarBack(boolean enable);

    public abstract void resumeBGM(String fileId);

    public abstract void pauseBGM(String fileId);

    public abstract void stopBGM(String fileId);

    /**
     * Starts music from a url and reports success as a boolean, while resume, pause, stop and the
     * position queries take a fileId.
     */
    public abstract boolean playBGM(String url);

    public abstract long getMusicDuration(String fileId);

    public abstract long getMusicCurrentPosition(String fileId);

    public abstract void setExtraMetaData(Map<Byte, Integer> data);

    /**
     * Unlike the other static members, this one writes no log line before delegating to HYMedia.
     */
    public static void resetAudioEngine() {
        HYMedia.getInstance().resetAudioEngine();
    }

    /**
     * Marked deprecated, so the compiler warns callers that still use it.
     */
    @Deprecated
    public abstract void setSid(long nSid);

    public abstract void forceKeyFrame();

    public abstract boolean getNoiseSuppressionStatus();

    public abstract void enableNoiseSuppression(boolean open);

    public abstract void enableNoiseSuppression(boolean open, int level);

    public abstract void SetFeedBackToMicMode(HYConstant.HYAudioSourceType hyAudioSourceType);


    /**
     * Returns the int from HYMedia unchanged; this class does not interpret the value.
     */
    public static int queryEncodeHevcSupport()
    {
       return  HYMedia.getInstance().queryEncodeHevcSupport();
    }
    
    public abstract boolean isPreviewing();

    /**
     * Takes a frame buffer, its timestamp and the color format that describes how the bytes are
     * laid out.
     */
    public abstract boolean pushRawVideoData(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT videoColorFormat);

    /**
     * Same as pushRawVideoData plus an extra byte array.
     */
    public abstract boolean pushRawVideoDataEx(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT videoColorFormat, byte[] extra);

    public abstract boolean pushRawAudioData(byte[] data, long timestamp);

    /**
     * Three raw-audio pushes: this one has no length argument, while the overload below passes an
     * explicit length with the buffer.
     */
    public abstract boolean pushRawAudioData20ms(byte[] data, long timestamp);

    public abstract boolean pushRawAudioData(byte[] data, int length, long timestamp);

    public abstract void setRtcEventHandler(IHYRtcEventHandler rtcEventHandler);

    /**
     * Three overloads; the shorter ones leave out the HDR map and then the delay-node list taken
     * by the longest form.
     */
    public abstract boolean pushEncodedVideoData(byte[] data, int length, int videoWidth, int videoHeight, HYConstant.VIDEO_FRAME_TYPE video_frame_type);

    public abstract boolean pushEncodedVideoData(byte[] data, int length, int videoWidth, int videoHeight, HYConstant.VIDEO_FRAME_TYPE video_frame_type, Map<Integer, Integer> hdrExtraInfo);

    public abstract boolean pushEncodedVideoData(byte[] data, int length, int videoWidth, int videoHeight, HYConstant.VIDEO_FRAME_TYPE video_frame_type, Map<Integer, Integer> hdrExtraInfo, List<HYConstant.HYVDelayNodeInfo> delayNodes);

    /**
     * Encoded audio carries its codec type and sample rate with the buffer and its length.
     */
    public abstract boolean pushEncodedAudioData(byte[] data, int length, HYConstant.AUDIO_ENCODE_TYPE audio_encode_type, int sampleRate);

    /**
     * Reads the publisher's configuration; setConfig below replaces it.
     */
    public abstract HYPublisherConfig getConfig();

    public abstract void setConfig(HYPublisherConfig config);

    /**
     * Takes the layout names, scene type, media and resource input lists, CDN information and
     * output settings together; stopPublishCloudMix takes no arguments.
     */
    public abstract void updatePublishCloudMix(String style, String layoutName, String subLayoutName, HYConstant.CloudMixType sceneType, Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfos, Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfos, HYConstant.CloudMixCdnInfo cdnInfo, HYConstant.CloudMixOutputInfo output);

    public abstract void stopPublishCloudMix();

    public abstract void startSaveLocalAudio(String pcmPath);

    public abstract void stopSaveLocalAudio();

    public abstract void switchCamera();

    public abstract void joinGroup(String groupId);

    public abstract void quitGroup();

    public abstract void sendStructuredMessage(HYConstant.HyStructuredMessageType type, String data);

    // 获取正在直播的数据
    public abstract int getRunningData(int type);

    public abstract void startCaptureScreen();
    public abstract void stopCaptureScreen();

    /**
     * 获取此时的流id
     */
    public abstract long getStreamId();
    
    public abstract boolean isAudioPublishing();
    
    public abstract void stopPublishAudio();

    public abstract void startPublishAudio();

    public abstract boolean isVideoPublishing();

    public abstract void startPublishVideo();

    public abstract void stopPublishVideo();

    /**
     * The uid, duration in seconds, quality and session id are handed to the implementation
     * unchanged.
     */
    public abstract void startUploadTest(int speedTestUid, int uploadTestDurationSec, int uploadTestQuality, String sessId);

    public abstract void setAppPublishId(long publishId);

    public abstract void release();




    /**
     * Takes a texture id with its size, rotation, timestamp, a float matrix and extra bytes.
     */
    public abstract boolean pushTextureToSoftEncode(int mixedTexOut, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extra);


	/**
	 * Timestamps here are named in microseconds and come with a transform matrix;
	 * pushVideoTextureEx below adds an extra byte array.
	 */
	public abstract boolean pushVideoTexture(int textureId, int width, int height,
											 int rotation, long timestampUs,
											 float[] transformMatrix);


	public abstract boolean pushVideoTextureEx(int textureId, int width, int height,
											   int rotation, long timestampUs,
											   float[] transformMatrix, byte[] extra);

}
