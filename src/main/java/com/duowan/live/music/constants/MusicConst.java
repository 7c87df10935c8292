/*
 * Reverb effect ids, each taken from an IAudioCapture.ReverbType entry through index(), so they
 * match the index that entry reports. The nested Atmosphere and Config interfaces declare nothing.
 */
package com.duowan.live.music.constants;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

public interface MusicConst {
    interface Atmosphere {

    }

    interface Config {

    }

    // 混响效果
    int phonographReverb = IAudioCapture.ReverbType.rPhonograph.index();// 留声机
    int etherealReverb = IAudioCapture.ReverbType.kEthereal.index();// 空灵
    int magneticReverb = IAudioCapture.ReverbType.kMagnetic.index();// 磁石
    int distantReverb = IAudioCapture.ReverbType.kDistant.index();// 心旷神怡
    int ktvReverb = IAudioCapture.ReverbType.kKtv.index();// KTV
    int pianoRoomReverb = IAudioCapture.ReverbType.kPianoRoom.index();// 钢琴琴房
    int concertHallReverb = IAudioCapture.ReverbType.kConcertHall.index();// 演唱会
}
