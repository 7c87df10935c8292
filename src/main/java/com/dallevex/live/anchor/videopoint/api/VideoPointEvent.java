/*
 * Event payloads for marking a video point: the request carries the live id, the mark time in
 * seconds and a live flag, and the response carries success and optional tips.
 */
package com.dallevex.live.anchor.videopoint.api;

public class VideoPointEvent {
    public static class MarkVideoPointReq {
        public String liveId;
        public int markTime;
        public boolean isLiving;

        public MarkVideoPointReq(boolean local, String liveId, int markTime) {
            this.liveId = liveId;
            this.markTime = markTime;
            // The constructor's local argument is stored as isLiving.
            this.isLiving = local;
        }
    }

    public static class MarkVideoPointRsp {
        public boolean isSuccess;
        public String tips;

        public MarkVideoPointRsp(boolean isSuccess, String tips) {
            this.isSuccess = isSuccess;
            this.tips = tips;
        }

        /**
         * Leaves tips null, so VideoEditManager shows its default success or failure string.
         */
        public MarkVideoPointRsp(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
