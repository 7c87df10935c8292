/*
 * Volume callbacks: render volume per cpp handle and mixed volume per uid. Stream stop and arrival
 * notices take no arguments.
 */
package com.duowan.kiwi.hyplayer.api.live;

import java.util.Map;

public interface ILiveVolumeListener {

    // 音频渲染音量
    void onAudioRenderVolume(long cpp, int result);

    void onMixAudioVolume(Map<Long, Integer> uidVolumeMap);

    /**
     * 音频流为空
     * */
    void onAudioStreamStop();

    /**
     * 音频流重新出现
     * */
    void onAudioStreamArrive();
}
