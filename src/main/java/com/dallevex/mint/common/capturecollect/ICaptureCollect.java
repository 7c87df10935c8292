package com.dallevex.mint.common.capturecollect;

/**
 * Receives raw frames between start and stop.
 */
public interface ICaptureCollect {

    /**
     * 接收原始的帧数据
     * Receive raw frame data
     * @param data
     * @param format
     * @param imageSize
     * @param timestamp
     * @param buffer
     */
    void collectFrame(byte[] data, int format, int imageSize, int timestamp, Object buffer);

    void start();

    void stop();
}
