package com.dallevex.mint.upload.api.auto;

/**
 * 自动开启关闭
 */
public interface IAutoBitrate {
    /**
     * 仅缓存没有数据，不更新码率
     * 1.curUpBand>curEncodeBand并且缓冲区一直堆积，码率调整到curEncodeBand以下
     * 2.curUpBand>curEncodeBand，缓冲区无一直堆积，不调整码率
     *
     * @param cacheCount 缓存个数
     * @param encodeBand encode输出码率kbps
     * @param upBand     上行码率kbps
     * @param lossRate   丢包
     */
    void onAutoBitrate(int cacheCount, int encodeBand, int upBand, boolean lossRate);
}
