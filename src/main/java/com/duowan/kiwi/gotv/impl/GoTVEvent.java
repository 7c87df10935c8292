package com.duowan.kiwi.gotv.impl;

import android.graphics.Bitmap;

/**
 * Events GoTVShowModule posts about the on-TV session: the anchor's on-TV state, a reset of that
 * state, the accompany mode, a loaded barrage icon and the award countdown.
 */
public class GoTVEvent {

    public static class AnchorOnTVState {
        public final boolean isOnTV;

        public AnchorOnTVState(boolean isOnTV) {
            this.isOnTV = isOnTV;
        }
    }

    public static class TVStatusReset {
    }

    public static class AccompanyModeEvent {
    }

    public static class BarrageIconUpdate {
        public final String url;
        public final Bitmap bitmap;

        public BarrageIconUpdate(String url, Bitmap bitmap) {
            this.url = url;
            this.bitmap = bitmap;
        }
    }

    public static class CountDownEvent {
        public final String time;
        public final long leftTime;

        public CountDownEvent(String time, long leftTime) {
            this.time = time;
            this.leftTime = leftTime;
        }
    }
}
