/*
 * Carries one RTMP upload statistics sample: bytes sent, send time, state and blocking time.
 */
package com.dallevex.live.rtmp;

public class RtmpCallback {

    /**
     * rtmp的数据回调结构体.
     */
    public static class RtmpUploadInfo {
        public long sendBytes;     // 发送数据字节数
        public int sendMs;         // 发送数据的时间
        public int netState;       // 发送状态
        public int blockMS;        // 发送的阻塞时间,ms

        /**
         * The parameter order is sendMs, sendBytes, which differs from the field order; since ints
         * widen to long, swapped arguments still compile.
         */
        public RtmpUploadInfo(int sendMs, long sendBytes, int netState, int blockMS) {
            this.sendMs = sendMs;
            this.sendBytes = sendBytes;
            this.netState = netState;
            this.blockMS = blockMS;
        }
    }
}
