/*
 * Groups message classes for talking to code outside the treasure box module. Most are plain
 * holders whose public fields are set from constructor arguments, and a few have no fields and act
 * as signals. LiveBoxPageInfo is the one value type: it bundles the page's module responses with
 * their display order and defines equals and hashCode over all eight fields. NewUserCountdown
 * writes a log entry each time it is built, and DrawTreasurePlayBeanCallback hands a lottery bean
 * response back to the caller.
 */
package com.duowan.kiwi.treasurebox.api.event;

import android.view.View;

import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.LiveBoxBannerModule;
import com.duowan.HUYA.LiveBoxCardModule;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPannelModule;
import com.duowan.HUYA.LiveBoxRevenuePrizePanelModule;
import com.duowan.HUYA.LiveBoxRevenueTaskModule;
import com.duowan.HUYA.LiveBoxRevenueTimingBoxModule;
import com.duowan.HUYA.LiveBoxTaskModule;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.PresenterServer.DrawLotteryBeanRsp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 主要留给外部通信
 */
public class TreasureBoxCallback {

    /**
     * The flag records whether the id came from a GetADTaskRsp, so a receiver can tell apart the
     * two sources of the same id.
     */
    public static class TreasureAdShowAward {
        public int mId;
        public boolean isDataFromGetADTaskRsp;

        public TreasureAdShowAward(int id, boolean isDataFromGetADTaskRsp) {
            this.mId = id;
            this.isDataFromGetADTaskRsp = isDataFromGetADTaskRsp;
        }
    }

    /**
     * A marker event with no payload.
     */
    public static class TreasureCoopTaskFinished {
    }

    /**
     * A marker event with no payload.
     */
    public static class TreasureVideoDismiss {
    }

    /**
     * Carries both the display-ready text and the raw time; time is a boxed Long and can therefore
     * be null.
     */
    public static class LotteryCountdown {
        public String formatTime;
        public Long time;

        public LotteryCountdown(String formatTime, Long time) {
            this.formatTime = formatTime;
            this.time = time;

        }
    }

    public static class NewUserCountdown {
        public int rate;

        public NewUserCountdown(int rate) {
            // Logs at error level under the tag "dev" on every construction, so each countdown
            // tick adds a log line.
            KLog.error("dev", "NewUserCountdown:" + rate);
            this.rate = rate;
        }
    }

    /**
     * Value holder for one page of box modules. Any new field has to be added to the constructor,
     * toString, equals and hashCode together, or equal pages could hash differently.
     */
    public static class LiveBoxPageInfo {

        /**
         * Parameter order differs from the order of assignment below, so check names rather than
         * positions when editing.
         */
        public LiveBoxPageInfo(LiveBoxPannelModule liveBoxPannelModule,
                               LiveBoxRevenuePrizePanelModule liveBoxRevenuePrizePanelModule,
                               LiveBoxRevenueTimingBoxModule liveBoxRevenueTimingBoxModule,
                               LiveBoxRevenueTaskModule liveBoxRevenueTaskModule,
                               LiveBoxBannerModule liveBoxBannerModule,
                               LiveBoxCardModule liveBoxCardModule,
                               LiveBoxTaskModule liveBoxTaskModule,
                               List<Integer> moduleTypeList) {
            this.liveBoxPannelModule = liveBoxPannelModule;
            this.liveBoxBannerModule = liveBoxBannerModule;
            this.liveBoxCardModule = liveBoxCardModule;
            this.liveBoxTaskModule = liveBoxTaskModule;
            this.liveBoxRevenuePrizePanelModule = liveBoxRevenuePrizePanelModule;
            this.liveBoxRevenueTimingBoxModule = liveBoxRevenueTimingBoxModule;
            this.liveBoxRevenueTaskModule = liveBoxRevenueTaskModule;
            this.moduleTypeList = moduleTypeList;
        }

        public LiveBoxPannelModule liveBoxPannelModule;
        public LiveBoxRevenuePrizePanelModule liveBoxRevenuePrizePanelModule;
        public LiveBoxRevenueTimingBoxModule liveBoxRevenueTimingBoxModule;
        public LiveBoxRevenueTaskModule liveBoxRevenueTaskModule;

        public LiveBoxBannerModule liveBoxBannerModule;
        public LiveBoxCardModule liveBoxCardModule;
        public LiveBoxTaskModule liveBoxTaskModule;

        public List<Integer> moduleTypeList; //宝箱模块列表顺序

        @Override
        public String toString() {
            return "LiveBoxPageInfo{" +
                    "liveBoxPannelModule=" + liveBoxPannelModule +
                    ", liveBoxBannerModule=" + liveBoxBannerModule +
                    ", liveBoxCardModule=" + liveBoxCardModule +
                    ", liveBoxTaskModule=" + liveBoxTaskModule +
                    ", liveBoxRevenuePrizePanelModule=" + liveBoxRevenuePrizePanelModule +
                    ", liveBoxRevenueTimingBoxModule=" + liveBoxRevenueTimingBoxModule +
                    ", liveBoxRevenueTaskModule=" + liveBoxRevenueTaskModule +
                    ", moduleTypeList=" + moduleTypeList +
                    '}';
        }

        /**
         * The exact getClass check means an instance of a subclass never equals a LiveBoxPageInfo.
         * The eight fields are then compared in pairs with JceUtil.equals, and comparison stops at
         * the first mismatch.
         */
        @Override
        public boolean equals(Object o) {

            if (this == o)
                return true;

            if (o == null || LiveBoxPageInfo.class != o.getClass()) {
                return false;
            }

            LiveBoxPageInfo that = (LiveBoxPageInfo) o;
            return JceUtil.equals(this.liveBoxPannelModule, that.liveBoxPannelModule)
                    && JceUtil.equals(this.liveBoxBannerModule, that.liveBoxBannerModule)
                    && JceUtil.equals(this.liveBoxCardModule, that.liveBoxCardModule)
                    && JceUtil.equals(this.liveBoxTaskModule, that.liveBoxTaskModule)
                    && JceUtil.equals(this.liveBoxRevenuePrizePanelModule, that.liveBoxRevenuePrizePanelModule)
                    && JceUtil.equals(this.liveBoxRevenueTimingBoxModule, that.liveBoxRevenueTimingBoxModule)
                    && JceUtil.equals(this.liveBoxRevenueTaskModule, that.liveBoxRevenueTaskModule)
                    && JceUtil.equals(this.moduleTypeList, that.moduleTypeList);
        }

        /**
         * Arrays.hashCode starts at 1 and sets result = 31 * result + h for each element in turn,
         * so field order matters. For example, hashes 2 and 3 give 31 * (31 * 1 + 2) + 3 = 1026,
         * while 3 and 2 give 1056.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(new int[]{
                    JceUtil.hashCode(liveBoxPannelModule),
                    JceUtil.hashCode(liveBoxBannerModule),
                    JceUtil.hashCode(liveBoxCardModule),
                    JceUtil.hashCode(liveBoxTaskModule),
                    JceUtil.hashCode(liveBoxRevenuePrizePanelModule),
                    JceUtil.hashCode(liveBoxRevenueTimingBoxModule),
                    JceUtil.hashCode(liveBoxRevenueTaskModule),
                    JceUtil.hashCode(moduleTypeList)});
        }
    }

    /**
     * A marker event with no payload.
     */
    public static class ReceiveTaskAward {

    }

    /**
     * mTime is a boxed Long that may be null, while mTotalTime is a primitive long and is never
     * null. The business id is kept as a String.
     */
    public static class CustomBoxCountdown {
        public String mTimeStr;
        public Long mTime;
        public long mTotalTime;
        public String mIconUrl;
        public String mBusinessId;

        public CustomBoxCountdown(String timeStr, Long time, long totalTime, String iconUrl, String businessId) {
            this.mTimeStr = timeStr;
            this.mTime = time;
            this.mTotalTime = totalTime;
            this.mIconUrl = iconUrl;
            this.mBusinessId = businessId;
        }

        /**
         * String fields are wrapped in single quotes, which makes an empty value distinguishable
         * from a missing one in the log.
         */
        @Override
        public String toString() {
            return "CustomBoxCountdown{" +
                    "mTimeStr='" + mTimeStr + '\'' +
                    ", mTime=" + mTime +
                    ", mTotalTime=" + mTotalTime +
                    ", mIconUrl='" + mIconUrl + '\'' +
                    ", mBusinessId='" + mBusinessId + '\'' +
                    '}';
        }
    }

    //结束特殊宝箱
    public static class FinishSpecialBox {
        /**
         * Names the box to finish through its LiveBoxInfo.
         */
        public LiveBoxInfo boxInfo;

        public FinishSpecialBox(LiveBoxInfo boxInfo) {
            this.boxInfo = boxInfo;
        }
    }

    //点击关闭提示窗
    public static class CloseBoxPopupTipEvent {

    }

    /**
     * A marker event with no payload.
     */
    public static class GameBoxInVisibleToUserEvent {

    }

    public static class BoxTaskAwardReceiveAnimStartEvent {

        /**
         * Holds a View reference, which keeps that view alive for as long as the event object is
         * referenced.
         */
        public View mNeedAnimAnchorView;

        public BoxTaskAwardReceiveAnimStartEvent(View anchorView) {
            this.mNeedAnimAnchorView = anchorView;
        }
    }

    /**
     * A marker event with no payload.
     */
    public static class UserSignAwardReceiveAnimStartEvent {

    }

    public static class UserSignResultEvent{
        /**
         * Wraps the sign-in response unchanged.
         */
        public OldUserBackSignRsp mOldUserBackSignRsp;

        public UserSignResultEvent(OldUserBackSignRsp oldUserBackSignRsp) {
            this.mOldUserBackSignRsp = oldUserBackSignRsp;
        }
    }

    public static class UserSignPrizePreviewEvent {

        /**
         * Pairs the day's award with an int index.
         */
        public DayAwardAt mDayAwardAt;
        public int mIndex;

        public UserSignPrizePreviewEvent(DayAwardAt mDayAwardAt, int index) {
            this.mDayAwardAt = mDayAwardAt;
            this.mIndex = index;
        }
    }

    public static class EnsureAwardGameAccountResultEvent {

        /**
         * Has the same shape as UserSignPrizePreviewEvent, a day award plus an index, but is a
         * separate type so receivers can tell the two apart.
         */
        public DayAwardAt mDayAwardAt;
        public int mIndex;

        public EnsureAwardGameAccountResultEvent(DayAwardAt mDayAwardAt, int index) {
            this.mDayAwardAt = mDayAwardAt;
            this.mIndex = index;
        }
    }

    /**
     * The implementer receives the lottery bean draw response through onResult.
     */
    public interface DrawTreasurePlayBeanCallback {
        void onResult(DrawLotteryBeanRsp response);
    }
}
