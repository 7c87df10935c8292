package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveMetaInfoListener {

    // 链接地址状态、宽高、码率信息
    void onSizeChanged(long cpp, int width, int height);

    // 播放源信息，播放器选择播放的url，以及播放器当前传输信息，用于无缝切换
    /**
     * @param escapeFps 上次拉流耗时
     * @param extra     播放参数透传
     */
    void onPlayParam(int width, int height, String url, int escapeFps, int decodeFps, boolean isHardWare, String extra);

    // kiss配置的meta信息
    void onMetaInfo(int width, int height);
}
