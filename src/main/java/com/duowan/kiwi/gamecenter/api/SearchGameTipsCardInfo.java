/*
 * Mutable model of the search game tips card. mType selects activity, reserve or download content,
 * and the other public fields carry the activity image and action, the welfare list, the
 * description and the game download details. equals and hashCode cover the same sixteen content
 * fields and leave out cacheKey, beyond and joint. getCardType checks mType against
 * mGamePostStatus, and getReportCardType maps a type to its reporting code.
 */
package com.duowan.kiwi.gamecenter.api;

import androidx.annotation.Nullable;

import com.duowan.GameCenter.GameWelfareInfoContent;

import java.util.List;
import java.util.Objects;

public class SearchGameTipsCardInfo {

    /**
     * Printed by toString but kept out of equals and hashCode, so changing it never makes a card
     * unequal to its earlier state.
     */
    public long cacheKey = 0;

    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_RESERVE = 2;
    public static final int TYPE_DOWNLOAD = 3;

    /**
     * The report codes reverse the card-type order and reuse the same numbers: TYPE_DOWNLOAD and
     * TYPE_REPORT_ACTIVITY are both 3. Know which set a value came from before comparing it.
     */
    public static final int TYPE_REPORT_ACTIVITY = 3;
    public static final int TYPE_REPORT_RESERVE = 2;
    public static final int TYPE_REPORT_DOWNLOAD = 1;

    /**
     * beyond and joint appear in none of equals, hashCode or toString, so cards that differ only
     * in them compare equal.
     */
    public Class beyond = null;
    public int mType = TYPE_ACTIVITY;

    @Nullable
    public String mActivityBgUrl = null;
    @Nullable
    public String mActivityAction = null;

    public boolean userReserveStatus = false;

    @Nullable
    public String mWelfareTitle = null;
    @Nullable
    public List<GameWelfareInfoContent> mWelfareObjects = null;

    @Nullable
    public String mDes = null;

    /**
     * -1 until a game is set; it counts toward equality.
     */
    public int mGameID = -1;
    /**
     * The default 1 lets a download card pass getCardType, but a reserve card fails it until the
     * status is set to 2.
     */
    public int mGamePostStatus = 1;
    @Nullable
    public String mGameIconUrl = null;
    @Nullable
    public String mGamePackageName = null;
    @Nullable
    public String mGameName = null;
    @Nullable
    public String mFileMd5 = null;
    @Nullable
    public String mGameDownloadUrl = null;

    public int joint = 0;

    /**
     * Reads only its argument, never the field. Example: 1 gives 3, 2 gives 2, 3 gives 1, and any
     * other value gives -1.
     */
    public static int getReportCardType(int mType) {
        if (mType == TYPE_ACTIVITY) {
            return TYPE_REPORT_ACTIVITY;
        } else if (mType == TYPE_RESERVE) {
            return TYPE_REPORT_RESERVE;
        } else if (mType == TYPE_DOWNLOAD) {
            return TYPE_REPORT_DOWNLOAD;
        }
        return -1;
    }

    public long mGameVersionCode = 0;
    public int mCategoryId = 0;

    /**
     * instanceof lets a subclass instance equal a base instance with the same fields.
     * mWelfareObjects is compared with List.equals, so element order matters and the elements need
     * their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchGameTipsCardInfo)) return false;
        SearchGameTipsCardInfo that = (SearchGameTipsCardInfo) o;
        return (mType == that.mType)
                && (userReserveStatus == that.userReserveStatus)
                && (mGameID == that.mGameID)
                && (mGamePostStatus == that.mGamePostStatus)
                && (mGameVersionCode == that.mGameVersionCode)
                && (mCategoryId == that.mCategoryId)
                && (Objects.equals(mActivityBgUrl, that.mActivityBgUrl))
                && (Objects.equals(mActivityAction, that.mActivityAction))
                && (Objects.equals(mWelfareTitle, that.mWelfareTitle))
                && (Objects.equals(mWelfareObjects, that.mWelfareObjects))
                && (Objects.equals(mDes, that.mDes))
                && (Objects.equals(mGameIconUrl, that.mGameIconUrl))
                && (Objects.equals(mGamePackageName, that.mGamePackageName))
                && (Objects.equals(mGameName, that.mGameName)
                && (Objects.equals(mFileMd5, that.mFileMd5)
                && (Objects.equals(mGameDownloadUrl, that.mGameDownloadUrl)))
        );
    }

    /**
     * Example: an activity card yields 1 whatever its status. Reserve with status 2 yields 2, and
     * download with status 1 yields 3. Reserve with status 1, or an unknown type, yields -1.
     */
    public int getCardType() {
        if (mType == TYPE_ACTIVITY) {
            return 1;
        }
        if ((mType == TYPE_RESERVE) && (mGamePostStatus == 2)) {
            return 2;
        }
        if ((mType == TYPE_DOWNLOAD) && (mGamePostStatus == 1)) {
            return 3;
        }
        return -1;
    }

    /**
     * Keep this field set identical to the one in equals; a field added to only one of the two
     * breaks hash-based lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mType, mActivityBgUrl, mActivityAction, userReserveStatus, mWelfareTitle,
                mWelfareObjects, mDes, mGameID, mGamePostStatus, mGameIconUrl, mGamePackageName,
                mGameName, mGameDownloadUrl, mGameVersionCode, mFileMd5, mCategoryId);
    }

    @Override
    public String toString() {
        return "SearchGameTipsCardInfo{" +
                "cacheKey=" + cacheKey +
                ", mType=" + mType +
                ", mActivityBgUrl='" + mActivityBgUrl + '\'' +
                ", mActivityAction='" + mActivityAction + '\'' +
                ", userReserveStatus=" + userReserveStatus +
                ", mWelfareTitle='" + mWelfareTitle + '\'' +
                ", mWelfareObjects=" + mWelfareObjects +
                ", mDes='" + mDes + '\'' +
                ", mGameID=" + mGameID +
                ", mGamePostStatus=" + mGamePostStatus +
                ", mGameIconUrl='" + mGameIconUrl + '\'' +
                ", mGamePackageName='" + mGamePackageName + '\'' +
                ", mGameName='" + mGameName + '\'' +
                ", mFileMd5='" + mFileMd5 + '\'' +
                ", mGameDownloadUrl='" + mGameDownloadUrl + '\'' +
                ", mGameVersionCode=" + mGameVersionCode +
                ", mCategoryId=" + mCategoryId +
                '}';
    }
}
