/*
 * Event payload classes for anchor-info updates. BaseAnchorInfoPresenter decodes pushes and sends
 * PresenterLevelNoticeEvent and ContributePresenterInfo on the ArkUtils bus, then receives
 * ContributePresenterInfo back to update the charm value.
 */
package com.duowan.live.live.living.anchorinfo.event;

import com.duowan.HUYA.PresenterLevelNotice;
import com.duowan.HUYA.PresenterLevelProgressRsp;

public interface AnchorInfoCallback {

    @Deprecated
    public static class GetHostLiveShareRank {
        public int iHostRank;
        public GetHostLiveShareRank(int iHostRank) {
            this.iHostRank = iHostRank;
        }
    }

    public static class EmptyMarker {}

    @Deprecated
    public static class GetPresenterLevelProgress {
        public PresenterLevelProgressRsp rsp;
        public GetPresenterLevelProgress(PresenterLevelProgressRsp mrsp) {
            this.rsp = mrsp;
        }
    }


    public static class PresenterLevelNoticeEvent {
        /**
         * Holds a level notice decoded from push subcommand 7708 or 7709, passed on unchanged.
         */
        public final PresenterLevelNotice notice;

        public PresenterLevelNoticeEvent(PresenterLevelNotice notice) {
            this.notice = notice;
        }
    }

    // 想要得到的信息
    public static class ContributePresenterInfo {
        public enum ResponseState {
            NORMAL, // 正常
            EMPTY, // 没数据
            ERROR, // 错误
        }
        // 主播被赠送了多少积分
        public long score;
        /**
         * BaseAnchorInfoPresenter passes the pushed score as the second argument, and that
         * argument is the value stored in score.
         */
        public ContributePresenterInfo(long pid, long sid, ResponseState s) {
            this.score = sid;
        }
    }
}
