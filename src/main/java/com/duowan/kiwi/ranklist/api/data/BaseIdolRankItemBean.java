/*
 * Mutable holder for one entry of an idol rank list: uid, avatar, nickname, score, rank, rank
 * range, an action string and four display flags. Both constructors fill the core fields, but only
 * the longer one also sets the live and ahead flags. The going-up and current-anchor flags are set
 * only through setters. Fields are public, so callers may also read or write them directly.
 */
package com.duowan.kiwi.ranklist.api.data;

public class BaseIdolRankItemBean {
    public boolean mIsGoingUp;
    public boolean mIsCurrentAnchor;
    public long mUid;
    public String mAvatarUrl;
    public String mNickName;
    public long mScore;
    public int mRank;
    public int mRankRange;
    public String mAction;
    public boolean mIsLiving;
    public boolean mIsAhead;

    /**
     * The int score is widened into the long field. mIsLiving, mIsAhead, mIsGoingUp and
     * mIsCurrentAnchor keep their default of false.
     */
    public BaseIdolRankItemBean(long uid, String avatarUrl, String nickName, int score, int rank, int rankRange, String action) {
        mUid = uid;
        mAvatarUrl = avatarUrl;
        mNickName = nickName;
        mScore = score;
        mRank = rank;
        mRankRange = rankRange;
        mAction = action;
    }


    public void setAction(String action) {
        mAction = action;
    }

    public void setIsCurrentAnchor(boolean isCurrentAnchor) {
        mIsCurrentAnchor = isCurrentAnchor;
    }

    public void setAhead(boolean ahead) {
        mIsAhead = ahead;
    }

    public void setLiving(boolean living) {
        mIsLiving = living;
    }

    public void setGoingUp(boolean goingUp) {
        mIsGoingUp = goingUp;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setRankRange(int rankRange) {
        mRankRange = rankRange;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    /**
     * Overloaded with setScore(long). Both write the same long field, so an int argument is simply
     * widened.
     */
    public void setScore(int score) {
        mScore = score;
    }

    public void setCurrentAnchor(boolean currentAnchor) {
        mIsCurrentAnchor = currentAnchor;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setScore(long score) {
        mScore = score;
    }

    public BaseIdolRankItemBean(long uid, String avatarUrl, String nickName, long score, int rank, int rankRange, String action, boolean living, boolean ahead) {
        mUid = uid;
        mAvatarUrl = avatarUrl;
        mNickName = nickName;
        mScore = score;
        mRank = rank;
        mRankRange = rankRange;
        mAction = action;
        mIsLiving = living;
        mIsAhead = ahead;
    }

}
