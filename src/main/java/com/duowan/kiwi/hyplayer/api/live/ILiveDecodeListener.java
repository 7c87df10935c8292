/*
 * Decoding callbacks for the live player: decoder switches, HEVC failures and slow-decode levels.
 * Each callback receives the cpp handle first.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveDecodeListener {

    // 切换播放器解码类型
    void onDecoderSwitched(long cpp, boolean isAvc, boolean isHevc, boolean supportHevc);

    // HEVC解码失败时的提示
    void onHevcDecodeError(long cpp);

    // 0：解码恢复正常
    // 1：超过阈值1
    // 2：超过阈值2
    void onVideoDecodeSlowNotify(long cpp,int level);

}
