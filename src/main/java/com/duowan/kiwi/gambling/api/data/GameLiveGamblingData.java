/*
 * Carries live-game guessing state as plain holders with public fields and getters. GamblingData
 * describes one guessing round and its two sides as UnitInfo entries, while the buy, result and
 * settlement classes each carry a single event. Odds travel as integers in tenths, and the float
 * getters divide them by ten. The index-based getters in GamblingData read one slot of the
 * two-element side array, so that slot must be filled first.
 */
package com.duowan.kiwi.gambling.api.data;

import android.annotation.SuppressLint;

import com.duowan.yyprotocol.game.GameEnumConstant;

import java.util.Arrays;

import app.core.ArrayUtils2;

public class GameLiveGamblingData {
    /**
     * Records one bet purchase: the buyer, the bet type code and the exchange amount.
     */
    public static class GamblingBuyBetData {
        public String mBuyUserNick;
        public long mBuyUserUid;
        public int mBetType;
        public int mBetExchangeAmount;

        public String getBuyUserNick() {
            return mBuyUserNick;
        }

        public long getBuyUserUid() {
            return mBuyUserUid;
        }

        public int getBetType() {
            return mBetType;
        }

        public int getBetExchangeAmount() {
            return mBetExchangeAmount;
        }
    }

    /**
     * Result of a round; numeric fields start at 0 and the unfinished flag at false until they are
     * filled.
     */
    public static class GamblingResultData {
        public int mGameId = 0;
        public int mWinnerUnitId = 0;//赢家的id
        public String mUnitName;//单位的名字
        public int mTotalIncome = 0;//总佣金
        public String mGameName;//游戏名字
        public boolean mIsUnFinished = false;//是否是游戏中途退出的

        public int getGameId() {
            return mGameId;
        }

        public String getGameName() {
            return mGameName;
        }

        public int getTotalIncome() {
            return mTotalIncome;
        }

        public String getUnitName() {
            return mUnitName;
        }

        public int getWinnerUnitId() {
            return mWinnerUnitId;
        }

        public boolean isUnFinished() {
            return mIsUnFinished;
        }
    }

    /**
     * One side of a round that users can bet on, with its odds kept as an integer number of
     * tenths.
     */
    public static class UnitInfo {
        public int mId;
        public String mName;
        public int mBetOdds;//下注赔率
        public long mBetExchangeAmount;//下注押金一个币对应的对应值
        public long mBetRemainAmount;//剩余下注总金额，下注最大额度控制
        public long mMyBetCount;//当前用户下注总数

        public long getBetExchangeAmount() {
            return mBetExchangeAmount;
        }

        /**
         * Multiplying by 1.f first makes the division floating-point, so stored odds of 15 give
         * 1.5 rather than the integer result 1.
         */
        public float getBetOdds() {
            return mBetOdds * 1.f / 10;
        }

        public long getBetRemainAmount() {
            return mBetRemainAmount;
        }

        public int getId() {
            return mId;
        }

        public long getMyBetCount() {
            return mMyBetCount;
        }

        public String getName() {
            return mName;
        }

        /**
         * Prints the raw integer odds rather than the divided value, so 15 shows as mBetOdds=15.
         */
        @Override
        public String toString() {
            return "UnitInfo{" +
                    "mId=" + mId +
                    ", mName='" + mName + '\'' +
                    ", mBetOdds=" + mBetOdds +
                    ", mBetExchangeAmount=" + mBetExchangeAmount +
                    ", mBetRemainAmount=" + mBetRemainAmount +
                    ", mMyBetCount=" + mMyBetCount +
                    '}';
        }
    }

    /**
     * Describes one guessing round; status and result start as Invalid and the bet type as
     * BetTypeWhiteBeen until the data is filled in.
     */
    public static class GamblingData {

        public int mGamblingId;
        public String mName;

        public GameEnumConstant.BetType mType = GameEnumConstant.BetType.BetTypeWhiteBeen;
        public GameEnumConstant.GameStatus mStatus = GameEnumConstant.GameStatus.Invalid;//游戏状态
        public GameEnumConstant.GameResult mResult = GameEnumConstant.GameResult.Invalid;//游戏结果

        /**
         * Holds two sides, addressed by the VS1 and VS2 indexes; both slots are null until
         * assigned.
         */
        public UnitInfo[] mUnitInfo = new UnitInfo[2];

        public int mWinUnitId = 0;
        public int mGameBetOffTime = 0;//封盘的时间

        public int getGamblingId() {
            return mGamblingId;
        }

        public String getGamblingName() {
            return mName;
        }

        public GameEnumConstant.GameStatus getGamblingStatus() {
            return mStatus;
        }

        public GameEnumConstant.BetType getGamblingType() {
            return mType;
        }

        public int getGameBetOffTime() {
            return mGameBetOffTime;
        }

        public GameEnumConstant.GameResult getResult() {
            return mResult;
        }

        /**
         * Uses the same tenths conversion as UnitInfo.getBetOdds. Like each index getter below, it
         * dereferences the value from ArrayUtils2.get at once, so the slot at index must hold a
         * UnitInfo.
         */
        @SuppressLint("AvoidExMethodDefaultNull")
		public float getUnitBetOdds(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mBetOdds * 1.f / 10;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public long getUnitExchangeAmount(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mBetExchangeAmount;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public int getUnitId(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mId;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public UnitInfo getUnitInfo(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public long getUnitMyBetCount(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mMyBetCount;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public String getUnitName(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mName;
        }

        /**
         * Returns the raw stored odds: for a side holding 15 this gives 15, while getUnitBetOdds
         * gives 1.5f.
         */
        @SuppressLint("AvoidExMethodDefaultNull")
		public int getUnitOdds(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mBetOdds;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
		public long getUnitRemainBetAmount(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mBetRemainAmount;
        }

        public int getWinUnitId() {
            return mWinUnitId;
        }

        /**
         * A side counts as having a banker only when its stored odds are positive: 15 gives true,
         * while 0 or a negative value gives false.
         */
        @SuppressLint("AvoidExMethodDefaultNull")
		public boolean unitHasBanker(int index) {
            return ArrayUtils2.get(mUnitInfo, index, null).mBetOdds > 0;
        }

        public void setGameBetOffTime(int gameBetOffTime) {
            mGameBetOffTime = gameBetOffTime;
        }

        public void setResult(GameEnumConstant.GameResult result) {
            mResult = result;
        }

        public void setWinUnitId(int winUnitId) {
            mWinUnitId = winUnitId;
        }


        /**
         * Arrays.toString renders each side through UnitInfo.toString and an unfilled slot as
         * null.
         */
        @Override
        public String toString() {
            return "GamblingData{" +
                    "mGamblingId=" + mGamblingId +
                    ", mName='" + mName + '\'' +
                    ", mType=" + mType +
                    ", mStatus=" + mStatus +
                    ", mResult=" + mResult +
                    ", mUnitInfo=" + Arrays.toString(mUnitInfo) +
                    ", mWinUnitId=" + mWinUnitId +
                    ", mGameBetOffTime=" + mGameBetOffTime +
                    '}';
        }

        /**
         * Index constants for mUnitInfo: VS1 is the first slot and VS2 the second.
         */
        public static final int VS1 = 0;
        public static final int VS2 = 1;

    }

    /**
     * Summary of a settled round; the presenter name stays null unless assigned, and the bet type
     * has no default.
     */
    public static class GamblingSettlementData {
        public boolean mIsUnFinished = false;
        public String mWinnerName;
        public int mIncome;
        public String mPresenterName=null;
        public GameEnumConstant.BetType mBetType;

        public GameEnumConstant.BetType getBetType() {
            return mBetType;
        }

        public int getIncome() {
            return mIncome;
        }

        public String getPresenterName() {
            return mPresenterName;
        }

        public String getWinnerName() {
            return mWinnerName;
        }

        public boolean isInFinished() {
            return mIsUnFinished;
        }
    }
}
