/*
 * Plain value classes passed between parts of the show feature. Each one sets its final fields in
 * the constructor and has no behaviour. GoTVShowTimerPresenter subscribes to GoTVShowAwardTimer
 * through the event bus.
 */
package com.duowan.kiwi.gotv.api;

import android.graphics.Bitmap;

public class GoTVShowCallback {

    public static class GoTvShowBegin {
    }

    public static class GoTvShowAccompanyBegin {
    }

    public static class GoTVShowAwardTimer {
        public final String leftTime;
        /**
         * Remaining time in milliseconds. The presenter shows leftTime only while this is above
         * zero; zero or a negative value makes it show 00:00 instead.
         */
        public final long leftTimeMillis;

        public GoTVShowAwardTimer(String leftTime, long left) {
            this.leftTime = leftTime;
            this.leftTimeMillis = left;
        }
    }

    public static class GoTVShowLabelBitmapLoadSuccess{
        public final String url;
        public final Bitmap bitmap;

        public GoTVShowLabelBitmapLoadSuccess(String url, Bitmap bitmap) {
            this.url = url;
            this.bitmap = bitmap;
        }
    }

    public static class GoTVShowResultAnim{
        public final boolean isEnter;

        public GoTVShowResultAnim(boolean isEnter) {
            this.isEnter = isEnter;
        }
    }

}
