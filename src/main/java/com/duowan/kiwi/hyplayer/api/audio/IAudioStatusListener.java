/*
 * Callbacks that report per-stream audio arrival and loss, and per-user microphone volume changes.
 */
package com.duowan.kiwi.hyplayer.api.audio;

public interface IAudioStatusListener {

    // 某路流有音频数据
    void onStreamArrived(String streamName, boolean isAV);

    // 某路流已断开
    void onStreamStopped(String streamName, boolean isAV);

    // 某个用户音量更新了
    void onMicVolumeChanged(long uid, int volume);

}
