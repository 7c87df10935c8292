/*
 * Plain holder for the counts and game name shown in a game bubble, filled by the constructor.
 * Only the download count has a setter; the other fields are written directly.
 */
package com.duowan.kiwi.gamecenter.api;

public class RNGameBubbleInfo {

    public int mDownloadCount;
    public int mUpgradeCount;
    public String mGameName;

    public void setDownloadCount(int downloadCount) {
        mDownloadCount = downloadCount;
    }

    public int mMxVerUpdTime;

    public RNGameBubbleInfo(int downloadCount, int upgradeCount, String gameName, int mxVerUpdTime) {
        mDownloadCount = downloadCount;
        mUpgradeCount = upgradeCount;
        mGameName = gameName;
        mMxVerUpdTime = mxVerUpdTime;
    }

    @Override
    public String toString() {
        // The log label reads mMaxVerUpdTime for the field mMxVerUpdTime, so search logs for that
        // spelling.
        return "RNGameBubbleInfo{" +
                "mDownloadCount=" + mDownloadCount +
                ", mUpgradeCount=" + mUpgradeCount +
                ", mGameName='" + mGameName + '\'' +
                ", mMaxVerUpdTime=" + mMxVerUpdTime +
                '}';
    }
}
