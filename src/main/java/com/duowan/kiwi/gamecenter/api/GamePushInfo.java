/*
 * Pairs an optional game record with an optional bubble record for one push, either of which may
 * be null depending on the constructor. getBubbleJumpUrl prefers the bubble's sV2JumpUrl and falls
 * back to sJumpUrl, returning "" when there is no bubble.
 */
package com.duowan.kiwi.gamecenter.api;

import android.text.TextUtils;

import com.duowan.GameCenter.BubbleInfo;

public class GamePushInfo {
    public GameInfo mGameInfo;
    public BubbleInfo mBubbleInfo;

    /**
     * The fallback sJumpUrl is returned unchecked, so the result can still be empty or null.
     * Example: sV2JumpUrl "" and sJumpUrl "x" gives "x".
     */
    public String getBubbleJumpUrl() {
        if (mBubbleInfo == null) {
            return "";
        }
        String bubbleJumpUrl = mBubbleInfo.sV2JumpUrl;
        if (TextUtils.isEmpty(bubbleJumpUrl)) {
            bubbleJumpUrl = mBubbleInfo.sJumpUrl;
        }
        return bubbleJumpUrl;
    }

    /**
     * Leaves mBubbleInfo null, so getBubbleJumpUrl returns "".
     */
    public GamePushInfo(GameInfo mGameInfo) {
        this.mGameInfo = mGameInfo;
    }

    /**
     * Leaves mGameInfo null.
     */
    public GamePushInfo(BubbleInfo mBubbleInfo) {
        this.mBubbleInfo = mBubbleInfo;
    }

    public GamePushInfo(BubbleInfo mBubbleInfo, GameInfo mGameInfo) {
        this.mGameInfo = mGameInfo;
        this.mBubbleInfo = mBubbleInfo;
    }

    /**
     * Plain data holder for one game; the static constants are mutable ints, not finals.
     */
    public static class GameInfo {
        public static int NOT_SHOW_BUBBLE = 1;
        public static int SHOW_BUBBLE = 0;

        public static int MODE_DEFAULT = 0;
        public static int MODE_ENABLE_WIFI_AUTO_DOWNLOAD = 1;
        public static int MODE_DISABLE_WIFI_AUTO_DOWNLOAD = 2;
        public static int MODE_DOWNLOADED = 3;

        public int baseGameId;
        public int appId;
        public int gameId;
        public long adrVersionCode;
        public long gameUid;
        public String gameName;
        public String gameIcon;
        public String adrBundleId;
        public String adrDownloadUrl;
        public int hide;//是否隐藏气泡，见NOT_SHOW_BUBBLE/SHOW_BUBBLE
        public int wifi;//wifi自动下载开关
        public String gameBrief;//游戏简介
        public String dlWndContent;
        public int isCloudGame;//是否是云游戏
        public String curFromId;
        public String extFromId;
        public String adrFileMd5;

        @Override
        public String toString() {
            // Prints all seventeen fields, with extFromId ahead of curFromId.
            return "GameInfo{" +
                    "baseGameId=" + baseGameId +
                    ", appId=" + appId +
                    ", gameId=" + gameId +
                    ", adrVersionCode=" + adrVersionCode +
                    ", gameUid=" + gameUid +
                    ", gameName='" + gameName + '\'' +
                    ", gameIcon='" + gameIcon + '\'' +
                    ", adrBundleId='" + adrBundleId + '\'' +
                    ", adrDownloadUrl='" + adrDownloadUrl + '\'' +
                    ", hide=" + hide +
                    ", wifi=" + wifi +
                    ", gameBrief='" + gameBrief + '\'' +
                    ", dlWndContent='" + dlWndContent + '\'' +
                    ", isCloudGame=" + isCloudGame +
                    ", extFromId='" + extFromId + '\'' +
                    ", curFromId='" + curFromId + '\'' +
                    ", adrFileMd5='" + adrFileMd5 + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Delegates to the nested objects' toString; a missing part prints as null.
        return "GamePushInfo{" +
                "mGameInfo=" + mGameInfo +
                ", mBubbleInfo=" + mBubbleInfo +
                '}';
    }
}
