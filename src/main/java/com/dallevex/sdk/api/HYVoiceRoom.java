/*
 * Represents one voice room by splitting the work between a download stream and an upload stream.
 * The download stream handles room login and logout, pulling audio and per-user mute and volume.
 * The upload stream handles the audio module, the mic, ear-back, the upload channel and pushing
 * audio. The constructor builds both streams from the room id and one stream id generated by the
 * HYMedia singleton, and installs a default listener. Auto gain and denoise go straight to HYMedia
 * rather than through either stream. release() nulls both streams, and afterwards only logout()
 * checks for null.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomDownloadStream;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomListener;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomUploadStream;

public class HYVoiceRoom {

    public static final String TAG             = "HYSDK/HYVoiceRoom";

    /**
     * The listener starts as the default HYVoiceRoomListener and is replaced by setListener() or
     * login(). openAudioUploadChannel() hands whichever listener is current to the upload stream.
     */
    public IHYVoiceRoomListener                 mListener;
    public HYVoiceRoomDownloadStream            mDownloadStream;                 //下行流 (房间内，拉流，下行逻辑)
    public HYVoiceRoomUploadStream              mUpStream;                       //上行流 (含麦克，上行逻辑)

    /**
     * 创建voiceRoom
     * @param sessionId
     * @return
     */
    public static HYVoiceRoom create(long sessionId)  {
        // The sessionId argument becomes the room id of the new instance. Each call builds new
        // streams and a new stream id, even when the id is repeated.
        return new HYVoiceRoom(sessionId);
    }

    /**
     * 麦克风状态检测
     */
    public void checkMic(HYConstant.HYAudioUploadChannelConfig hyAudioUploadChannelConfig, IHYVoiceRoomListener listener) {
        // The listener goes to the download stream first, then the audio module opens in
        // checkMicMode. No upload channel is opened, so no audio leaves the device.
        mDownloadStream.setLister(listener);
        mUpStream.openAudioModule(hyAudioUploadChannelConfig , listener, HYVoiceRoomUploadStream.MicTesTMode.checkMicMode.getValue());
    }

    /**
     * 关闭音频模块及音频上行通道
     */
    public void closeAudioUploadChannel() {

        // The module is closed before the channel, which is the same order logout() uses.
        mUpStream.closeAudioModule();
        mUpStream.closeAudioUploadChannel();
    }

    /**
     * 打开/关闭 自动增益
     * @param enable
     */
    public void enableAutoGain(boolean enable) {
        // This goes to the HYMedia singleton and touches neither of this room's streams.
        HYMedia.getInstance().EnableAutoGainControl(enable);
    }

    /**
     * 开关耳返
     * @param enable
     */
    public void enableEarBack(boolean enable) {

        mUpStream.enableEarBack(enable);
    }

    /**
     * 开关连续降噪方案
     * @param enable
     */
    public void enableNoiseSuppression(boolean enable, int level) {

        // The level is passed through unchanged. The one-argument overload below fixes it at 1.
        HYMedia.getInstance().SetDenoise(enable,level);

    }

    /**
     * 进入语音房
     * @param loginConfig
     * @param listener
     */
    public void login(HYConstant.HYVoiceRoomLoginConfig loginConfig, IHYVoiceRoomListener listener) {
        // Storing the listener here means a later openAudioUploadChannel() reports to the login
        // listener rather than the default one.
        mListener = listener;
        mDownloadStream.login(loginConfig, listener);
    }

    /**
     * 注销语音房
     */
    public void logout() {

        // The null checks let logout() run even after release() has cleared the streams. Every
        // other method dereferences the streams without checking.
        if (mUpStream != null){
            mUpStream.closeAudioModule();
            mUpStream.closeAudioUploadChannel();
        }

        if (mDownloadStream!= null){
            mDownloadStream.logout();
        }

    }
    /**
     * 设置所有用户禁麦
     * @param muted 是否禁麦
     */
    public void muteAllUsers(boolean muted) {
        mDownloadStream.muteAllUsers(muted);
    }

    /**
     * 指定用户是否禁麦
     * @param userId  用户id
     * @param muted   是否禁麦
     */
    public void muteSpecificUser(long userId, long resSessionId, boolean muted) {
        mDownloadStream.muteSpecificUser(userId, resSessionId, muted);
    }

    /**
     * 打开音频上行通道
     * @param voiceRoomConfig
     */
    public void openAudioUploadChannel(HYConstant.HYAudioUploadChannelConfig voiceRoomConfig) {
        // This uses audioTestMode, the same mode as startMicTest, but also opens the upload
        // channel. It passes mListener, not a parameter, so the listener must be set beforehand
        // through login() or setListener().
        mUpStream.openAudioModule(voiceRoomConfig , mListener, HYVoiceRoomUploadStream.MicTesTMode.audioTestMode.getValue());
        mUpStream.openAudioUploadChannel();
    }

    /**
     * 开关麦克风
     * @param enable
     */
    public void openMic(boolean enable) {
        mUpStream.openMic(enable);
    }



    /**
     * push 编码数据
     * @param data  数据
     * @param encodeType  编码类型
     * @param timestamp   时间戳
     * @return  推流是否成功
     */
    public boolean pushEncodedAudioData(byte[] data, HYConstant.AUDIO_ENCODE_TYPE encodeType, long timestamp) {

        // The returned boolean is whatever the upload stream reports for this push.
        return mUpStream.pushEncodedAudioData(data , encodeType , timestamp);
    }

    /**
     * 推流pcm数据
     * @param data          裸数据
     * @param ptsMs 时间戳
     * @return 推流是否成功
     */
    public boolean pushRawAudioData(byte[] data, long ptsMs) {
        return mUpStream.pushRawAudioData(data, ptsMs);
    }

    /**
     * 释放上下行流及监听
     */
    public void release() {
        // Both streams are released before their references are cleared. After this, any call
        // other than logout() reaches a null stream.
        mDownloadStream.release();
        mUpStream.release();

        mDownloadStream = null;
        mUpStream = null;
        mListener = null;
    }

    /**
     * 耳返的音量调节
     * @param volume  音量值
     */
    public void setEarBackVolume(int volume) {
        mUpStream.setPlaybackVolume(volume);
    }

    /**
     * 注册HYVoiceRoomListener
     * @param listener
     */
    public void setListener(IHYVoiceRoomListener listener) {
        mListener = listener;
    }

    /**
     * 麦克风音量调节
     * @param volume  音量值
     */
    public void setMicVolume(int volume) {
        mUpStream.setMicVolume(volume);
    }

    /**
     * 设置所有用户播放音量
     * @param volume 播放音量
     */
    public void setRoomVolume(int volume) {
        mDownloadStream.setRoomVolume(volume);
    }

    /**
     * 指定用户播放音量
     * @param userId  用户id
     * @param volume  播放音量
     */
    public void setSpecificUserVolume(long userId, long resSessionId, int volume) {
        mDownloadStream.setSpecificUserVolume(userId, resSessionId, volume);
    }

    /**
     * 开启麦克风测试
     * @param voiceRoomConfig  语音房配置
     */
    public void startMicTest(HYConstant.HYAudioUploadChannelConfig voiceRoomConfig, IHYVoiceRoomListener listener) {
        mDownloadStream.setLister(listener);
        // This opens the audio module in the same mode openAudioUploadChannel uses but without the
        // upload channel. stopMicTest() undoes it by closing only the module.
        mUpStream.openAudioModule(voiceRoomConfig , listener, HYVoiceRoomUploadStream.MicTesTMode.audioTestMode.getValue());
    }

    /**
     * 关闭麦克风测试
     */
    public void stopMicTest() {
        // Only the module is closed. An upload channel opened elsewhere stays open.
        mUpStream.closeAudioModule();
    }

    /**
     * 开关降噪，使用默认等级
     * @param enable
     */
    public void enableNoiseSuppression(boolean enable) {
        // The default level is 1, passed to HYMedia.SetDenoise.
        HYMedia.getInstance().SetDenoise(enable, 1);
    }


    public HYVoiceRoom(long roomId) {
        // The tag combines the room id with this instance's hash code, for example room 42 gives "
        // [HYVoiceRoom-42@<hash>]". Two instances for the same room therefore get different tags.
        String pluginId = " [HYVoiceRoom-" + roomId + "@" + this.hashCode() + "]";
        // One stream id is shared by the download and upload streams of this room.
        long streamId = HYMedia.getInstance().generateStreamId(pluginId, 0);
        mDownloadStream = HYVoiceRoomDownloadStream.create(roomId, streamId, this);
        mUpStream = HYVoiceRoomUploadStream.create(roomId, streamId, this);

        // This default is in place until setListener() or login() replaces it.
        mListener = new HYVoiceRoomListener();
    }
}
