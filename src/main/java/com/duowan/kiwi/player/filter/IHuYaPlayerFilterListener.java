/*
 * Receives per-frame pts, size, line size and pixel format, and says whether to use video
 * dimensions.
 */
package com.duowan.kiwi.player.filter;

public interface IHuYaPlayerFilterListener {
    /**
     * 哪种位置可以用视频宽高
     */
     boolean positionNeedUseVideo();

    void onPlayerFilterData(long ptsPosition, int width, int height, int linesize, int pixelFormat);
}
