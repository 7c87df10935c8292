/*
 * Groups the OB event types for match and video changes. Most carry no data and signal by their
 * type alone. OnMatchStatusChange carries an int status, and OnPlayerChange carries the new player
 * view.
 */
package com.duowan.kiwi.biz.ob.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.PlayerViewInfo;

public class ObBizEvent {
    /**
     * OB竞技，比赛开始。
     */
    public static class OnMatchBegin {
    }

    /**
     * OB竞技，比赛结束。
     */
    public static class OnMatchEnd {
    }

    /**
     * 比赛状态改变
     */
    public static class OnMatchStatusChange {
        public final int status;
        public OnMatchStatusChange(int status) {
            this.status = status;
        }
    }

    /**
     * 视频放大
     */
    public static class OnVideoGrow {
    }

    /**
     * 视频缩小
     */
    public static class OnVideoReduce {
    }

    public static class OnPlayerChange {
        public final PlayerViewInfo playerView;
        /**
         * The view may be null, as the annotation allows, so handlers must check it before use.
         */
        public OnPlayerChange(@Nullable PlayerViewInfo playerView) {
            this.playerView = playerView;
        }
    }

}
