/*
 * Callback registered through IVodStrategy that reports an m3u8 update as an int flag.
 */
package com.duowan.kiwi.hyplayer.api.vod;

public interface IVodHyUpdateM3u8Listener {
    /**
     *
     * @param success 1成功，0失败
     */
    void onHyUpdateM3u8(int success);
}
