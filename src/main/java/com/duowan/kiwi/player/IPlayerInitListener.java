package com.duowan.kiwi.player;

/**
 * Events of the media SDK's start and of its login.
 */
public interface IPlayerInitListener {
    void onMediaSdkReady(long vpInfoUid, long vpInfoSid, int vpInfoType);

    void onNoAvailableVPInfo(int errCode, long uid, long sid, int vpType);

    void onInitSuccess();

    void onLoginVerify(int loginErrCode);

    void onAudioPlaybackData(int sampleRate, long numChannels, byte[] data);
}
