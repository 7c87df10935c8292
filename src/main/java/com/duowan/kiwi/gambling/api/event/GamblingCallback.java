/*
 * Groups the event payloads of the guessing feature as static nested classes of one holder. Each
 * payload keeps its data in final fields that only its constructor sets. Passed lists and data
 * objects are stored by reference, not copied, so a receiver sees the very objects the sender
 * built. Classes without fields carry their meaning through their type alone.
 */
package com.duowan.kiwi.gambling.api.event;

import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingBuyBetData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingResultData;
import com.duowan.yyprotocol.game.GameEnumConstant;

import java.util.List;

public class GamblingCallback {

    /**
     * start
     */
    public static class GamblingStart {
        /**
         * The list that was current before this start, held next to the new one in mList; neither
         * is null-checked, so either may be null.
         */
        public final List<GamblingData> mOldList;
        public final List<GamblingData> mList;

        public GamblingStart(List<GamblingData> oldList, List<GamblingData> list) {
            this.mOldList = oldList;
            this.mList = list;
        }
    }

    /**
     * end
     */
    public static class GamblingEnd {
        public final GamblingData mData;

        public GamblingEnd(GamblingData data) {
            this.mData = data;
        }
    }

    /**
     * 恢复runing
     */
    public static class GamblingResume {

    }

    /**
     * 全部结束
     */
    public static class GamblingAllEnd {

    }

    /**
     * 竞猜按钮点击
     */
    public static class GamblingButtonClicked {

    }

    public static class GamblingExchange {

    }

    public static class GamblingHelp {

    }

    public static class GamblingHistoryListSuccess {

    }

    public static class GamblingHistoryListFailed {
        /**
         * Error kind passed in by the sender and kept unchanged; no set of allowed values is
         * defined here.
         */
        public final int errorType;

        public GamblingHistoryListFailed(int errorType) {
            this.errorType = errorType;
        }
    }

    /**
     * 数据改变
     */
    public static class GamblingInfoChanged {
        public final GamblingData mData;

        public GamblingInfoChanged(GamblingData data) {
            this.mData = data;
        }
    }

    /**
     * 结算
     */
    public static class GamblingSettlement {
        public final GamblingResultData mData;

        public GamblingSettlement(GamblingResultData data) {
            this.mData = data;
        }
    }

    /**
     * 购买结果
     */
    public static class GamblingBuyBet {
        public final GamblingBuyBetData mData;

        /**
         * The constructor argument is stored unchanged as mData.
         */
        public GamblingBuyBet(GamblingBuyBetData amount) {
            this.mData = amount;
        }
    }

    public static class GamblingQueryMyBetResponse {
        public final GamblingData mData;



        public GamblingQueryMyBetResponse(GamblingData data) {
            mData = data;
        }
    }

    public static class GamblingTimer {
        public final int gamblingId;
        /**
         * Two int bounds of remaining time sit beside the long leftTimeMillis; the constructor
         * copies all four as given and does not check that the minimum stays below the maximum.
         */
        public final int maxLeftTime;
        public final int minLeftTime;
        public final long leftTimeMillis;

        public GamblingTimer(int gamblingId, int maxLeftTime, int minLeftTime, long leftTimeMillis) {
            this.gamblingId = gamblingId;
            this.maxLeftTime = maxLeftTime;
            this.minLeftTime = minLeftTime;
            this.leftTimeMillis = leftTimeMillis;
        }
    }


    /**
     * 竞猜开始
     */
    public static class GamblingBegin {

    }

    /**
     * 没有竞猜信息
     */
    public static class NoGambleInfo { }

    /**
     * 奖池内币不足
     */
    public static class BetPondNotEnough {
        public final long successAmount;
        public final float successOdds;
        public final long failedAmount;
        public final float failedOdds;
        public final GameEnumConstant.BetType type;

        /**
         * Takes the bet type first, then the success amount and odds, then the failed amount and
         * odds. The two amount/odds pairs have the same types, so swapping them would still
         * compile; callers must keep this order.
         */
        public BetPondNotEnough(GameEnumConstant.BetType type, long successAmount, float successOdds, long failedAmount, float failedOdds) {
            this.type = type;
            this.successAmount = successAmount;
            this.successOdds = successOdds;
            this.failedAmount = failedAmount;
            this.failedOdds = failedOdds;
        }
    }

    /**
     * 竞猜成功
     */
    public static class BetSuccess {

        public final int mCount;
        /**
         * Odds travel here as an int, while BetPondNotEnough carries odds as float.
         */
        public final int iBetOdds;

        public final GameEnumConstant.BetType mType;

        public BetSuccess(int count, int iBetOdds, GameEnumConstant.BetType type) {
            this.mCount = count;
            this.iBetOdds = iBetOdds;
            this.mType = type;
        }
    }

    /**
     * 竞猜失败
     */
    public static class BetFailed {

        /**
         * Failure code passed through as given; BetOpenFailed carries its code the same way.
         */
        public final int mCode;

        public BetFailed(int code) {
            this.mCode = code;
        }
    }

    public static class BetOpenSuccess {


        public BetOpenSuccess() {

        }
    }

    public static class BetOpenFailed {

        public final int mCode;

        public BetOpenFailed(int code) {
            this.mCode = code;
        }
    }
}
