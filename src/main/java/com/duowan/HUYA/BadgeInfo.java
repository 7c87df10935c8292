package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * BadgeInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class BadgeInfo extends JceStruct implements Cloneable, Parcelable {
    public int iBadgeLevel = 0;
    @Nullable
    public SuperFansInfo tSuperFansInfo = null;
    public long lBadgeId = 0L;
    public int iBadgeType = 0;
    @Nullable
    public String sBadgeName = "";
    public int iCustomBadgeFlag = 0;
    public int iExtinguished = 0;
    @Nullable
    public CustomBadgeDynamicExternal tExternal = null;
    public int iVFlag = 0;
    public int iScore = 0;
    /** user id */
    public long lUid = 0L;
    public int iExtinguishDays = 0;
    @Nullable
    public FaithInfo tFaithInfo = null;
    @Nullable
    public String sPresenterNickName = "";
    @Nullable
    public String sPresenterLogo = "";
    @Nullable
    public String sVLogo = "";
    public long lVConsumRank = 0L;
    public int iBadgeCate = 0;
    public int iAgingDays = 0;
    public int iQuotaUsed = 0;
    public int iSFFlag = 0;
    public int iExtraScore = 0;
    @Nullable
    public String sLabelUrl = "";
    /** text content */
    @Nullable
    public String sContent = "";
    @Nullable
    public String sJumpUrl = "";
    public int iNextScore = 0;
    /**
     * The day's score quota; iQuotaUsed counts against it. Its tag follows iNextScore (a guess).
     */
    public int iQuota = 0;

    // Prototypes that tell the stream which types to decode.
    public static SuperFansInfo cache_tSuperFansInfo = null;
    public static CustomBadgeDynamicExternal cache_tExternal = null;
    public static FaithInfo cache_tFaithInfo = null;

    public BadgeInfo() {
    }

    public BadgeInfo(int iBadgeLevel, SuperFansInfo tSuperFansInfo, long lBadgeId, int iBadgeType, String sBadgeName, int iCustomBadgeFlag, int iExtinguished, CustomBadgeDynamicExternal tExternal, int iVFlag, int iScore, long lUid, int iExtinguishDays, FaithInfo tFaithInfo, String sPresenterNickName, String sPresenterLogo, String sVLogo, long lVConsumRank, int iBadgeCate, int iAgingDays, int iQuotaUsed, int iSFFlag, int iExtraScore, String sLabelUrl, String sContent, String sJumpUrl, int iNextScore) {
        this.iBadgeLevel = iBadgeLevel;
        this.tSuperFansInfo = tSuperFansInfo;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
        this.sBadgeName = sBadgeName;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.iExtinguished = iExtinguished;
        this.tExternal = tExternal;
        this.iVFlag = iVFlag;
        this.iScore = iScore;
        this.lUid = lUid;
        this.iExtinguishDays = iExtinguishDays;
        this.tFaithInfo = tFaithInfo;
        this.sPresenterNickName = sPresenterNickName;
        this.sPresenterLogo = sPresenterLogo;
        this.sVLogo = sVLogo;
        this.lVConsumRank = lVConsumRank;
        this.iBadgeCate = iBadgeCate;
        this.iAgingDays = iAgingDays;
        this.iQuotaUsed = iQuotaUsed;
        this.iSFFlag = iSFFlag;
        this.iExtraScore = iExtraScore;
        this.sLabelUrl = sLabelUrl;
        this.sContent = sContent;
        this.sJumpUrl = sJumpUrl;
        this.iNextScore = iNextScore;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.tSuperFansInfo, "tSuperFansInfo");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iBadgeType, "iBadgeType");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(this.iExtinguished, "iExtinguished");
        _ds.display(this.tExternal, "tExternal");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.iScore, "iScore");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iExtinguishDays, "iExtinguishDays");
        _ds.display(this.tFaithInfo, "tFaithInfo");
        _ds.display(this.sPresenterNickName, "sPresenterNickName");
        _ds.display(this.sPresenterLogo, "sPresenterLogo");
        _ds.display(this.sVLogo, "sVLogo");
        _ds.display(this.lVConsumRank, "lVConsumRank");
        _ds.display(this.iBadgeCate, "iBadgeCate");
        _ds.display(this.iAgingDays, "iAgingDays");
        _ds.display(this.iQuotaUsed, "iQuotaUsed");
        _ds.display(this.iSFFlag, "iSFFlag");
        _ds.display(this.iExtraScore, "iExtraScore");
        _ds.display(this.sLabelUrl, "sLabelUrl");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iNextScore, "iNextScore");
        _ds.display(this.iQuota, "iQuota");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BadgeInfo.class != o.getClass()) {
            return false;
        }
        BadgeInfo t = (BadgeInfo) o;
        return JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel)
                && JceUtil.equals(this.tSuperFansInfo, t.tSuperFansInfo)
                && JceUtil.equals(this.lBadgeId, t.lBadgeId)
                && JceUtil.equals(this.iBadgeType, t.iBadgeType)
                && JceUtil.equals(this.sBadgeName, t.sBadgeName)
                && JceUtil.equals(this.iCustomBadgeFlag, t.iCustomBadgeFlag)
                && JceUtil.equals(this.iExtinguished, t.iExtinguished)
                && JceUtil.equals(this.tExternal, t.tExternal)
                && JceUtil.equals(this.iVFlag, t.iVFlag)
                && JceUtil.equals(this.iScore, t.iScore)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iExtinguishDays, t.iExtinguishDays)
                && JceUtil.equals(this.tFaithInfo, t.tFaithInfo)
                && JceUtil.equals(this.sPresenterNickName, t.sPresenterNickName)
                && JceUtil.equals(this.sPresenterLogo, t.sPresenterLogo)
                && JceUtil.equals(this.sVLogo, t.sVLogo)
                && JceUtil.equals(this.lVConsumRank, t.lVConsumRank)
                && JceUtil.equals(this.iBadgeCate, t.iBadgeCate)
                && JceUtil.equals(this.iAgingDays, t.iAgingDays)
                && JceUtil.equals(this.iQuotaUsed, t.iQuotaUsed)
                && JceUtil.equals(this.iSFFlag, t.iSFFlag)
                && JceUtil.equals(this.iExtraScore, t.iExtraScore)
                && JceUtil.equals(this.sLabelUrl, t.sLabelUrl)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.sJumpUrl, t.sJumpUrl)
                && JceUtil.equals(this.iNextScore, t.iNextScore)
                && JceUtil.equals(this.iQuota, t.iQuota);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.tSuperFansInfo), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.iExtinguished), JceUtil.hashCode(this.tExternal), JceUtil.hashCode(this.iVFlag), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iExtinguishDays), JceUtil.hashCode(this.tFaithInfo), JceUtil.hashCode(this.sPresenterNickName), JceUtil.hashCode(this.sPresenterLogo), JceUtil.hashCode(this.sVLogo), JceUtil.hashCode(this.lVConsumRank), JceUtil.hashCode(this.iBadgeCate), JceUtil.hashCode(this.iAgingDays), JceUtil.hashCode(this.iQuotaUsed), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.iExtraScore), JceUtil.hashCode(this.sLabelUrl), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.iNextScore)});
    }

    public void readFrom(JceInputStream _is) {
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 0, false);
        if (cache_tSuperFansInfo == null) {
            cache_tSuperFansInfo = new SuperFansInfo();
        }
        this.tSuperFansInfo = _is.read(cache_tSuperFansInfo, 1, false);
        this.lBadgeId = _is.read(this.lBadgeId, 2, false);
        this.iBadgeType = _is.read(this.iBadgeType, 3, false);
        this.sBadgeName = _is.readString(4, false);
        this.iCustomBadgeFlag = _is.read(this.iCustomBadgeFlag, 5, false);
        this.iExtinguished = _is.read(this.iExtinguished, 6, false);
        if (cache_tExternal == null) {
            cache_tExternal = new CustomBadgeDynamicExternal();
        }
        this.tExternal = _is.read(cache_tExternal, 7, false);
        this.iVFlag = _is.read(this.iVFlag, 8, false);
        this.iScore = _is.read(this.iScore, 9, false);
        this.lUid = _is.read(this.lUid, 10, false);
        this.iExtinguishDays = _is.read(this.iExtinguishDays, 11, false);
        if (cache_tFaithInfo == null) {
            cache_tFaithInfo = new FaithInfo();
        }
        this.tFaithInfo = _is.read(cache_tFaithInfo, 12, false);
        this.sPresenterNickName = _is.readString(13, false);
        this.sPresenterLogo = _is.readString(14, false);
        this.sVLogo = _is.readString(15, false);
        this.lVConsumRank = _is.read(this.lVConsumRank, 16, false);
        this.iBadgeCate = _is.read(this.iBadgeCate, 17, false);
        this.iAgingDays = _is.read(this.iAgingDays, 18, false);
        this.iQuotaUsed = _is.read(this.iQuotaUsed, 19, false);
        this.iSFFlag = _is.read(this.iSFFlag, 20, false);
        this.iExtraScore = _is.read(this.iExtraScore, 21, false);
        this.sLabelUrl = _is.readString(22, false);
        this.sContent = _is.readString(23, false);
        this.sJumpUrl = _is.readString(24, false);
        this.iNextScore = _is.read(this.iNextScore, 25, false);
        this.iQuota = _is.read(this.iQuota, 26, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBadgeLevel, 0);
        if (this.tSuperFansInfo != null) {
            _os.write(this.tSuperFansInfo, 1);
        }
        _os.write(this.lBadgeId, 2);
        _os.write(this.iBadgeType, 3);
        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 4);
        }
        _os.write(this.iCustomBadgeFlag, 5);
        _os.write(this.iExtinguished, 6);
        if (this.tExternal != null) {
            _os.write(this.tExternal, 7);
        }
        _os.write(this.iVFlag, 8);
        _os.write(this.iScore, 9);
        _os.write(this.lUid, 10);
        _os.write(this.iExtinguishDays, 11);
        if (this.tFaithInfo != null) {
            _os.write(this.tFaithInfo, 12);
        }
        if (this.sPresenterNickName != null) {
            _os.write(this.sPresenterNickName, 13);
        }
        if (this.sPresenterLogo != null) {
            _os.write(this.sPresenterLogo, 14);
        }
        if (this.sVLogo != null) {
            _os.write(this.sVLogo, 15);
        }
        _os.write(this.lVConsumRank, 16);
        _os.write(this.iBadgeCate, 17);
        _os.write(this.iAgingDays, 18);
        _os.write(this.iQuotaUsed, 19);
        _os.write(this.iSFFlag, 20);
        _os.write(this.iExtraScore, 21);
        if (this.sLabelUrl != null) {
            _os.write(this.sLabelUrl, 22);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 23);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 24);
        }
        _os.write(this.iNextScore, 25);
        _os.write(this.iQuota, 26);
    }

    public int getIBadgeLevel() {
        return iBadgeLevel;
    }

    public void setIBadgeLevel(int iBadgeLevel) {
        this.iBadgeLevel = iBadgeLevel;
    }

    public SuperFansInfo getTSuperFansInfo() {
        return tSuperFansInfo;
    }

    public void setTSuperFansInfo(SuperFansInfo tSuperFansInfo) {
        this.tSuperFansInfo = tSuperFansInfo;
    }

    public long getLBadgeId() {
        return lBadgeId;
    }

    public void setLBadgeId(long lBadgeId) {
        this.lBadgeId = lBadgeId;
    }

    public int getIBadgeType() {
        return iBadgeType;
    }

    public void setIBadgeType(int iBadgeType) {
        this.iBadgeType = iBadgeType;
    }

    public String getSBadgeName() {
        return sBadgeName;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public int getICustomBadgeFlag() {
        return iCustomBadgeFlag;
    }

    public void setICustomBadgeFlag(int iCustomBadgeFlag) {
        this.iCustomBadgeFlag = iCustomBadgeFlag;
    }

    public int getIExtinguished() {
        return iExtinguished;
    }

    public void setIExtinguished(int iExtinguished) {
        this.iExtinguished = iExtinguished;
    }

    public CustomBadgeDynamicExternal getTExternal() {
        return tExternal;
    }

    public void setTExternal(CustomBadgeDynamicExternal tExternal) {
        this.tExternal = tExternal;
    }

    public int getIVFlag() {
        return iVFlag;
    }

    public void setIVFlag(int iVFlag) {
        this.iVFlag = iVFlag;
    }

    public int getIScore() {
        return iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIExtinguishDays() {
        return iExtinguishDays;
    }

    public void setIExtinguishDays(int iExtinguishDays) {
        this.iExtinguishDays = iExtinguishDays;
    }

    public FaithInfo getTFaithInfo() {
        return tFaithInfo;
    }

    public void setTFaithInfo(FaithInfo tFaithInfo) {
        this.tFaithInfo = tFaithInfo;
    }

    public String getSPresenterNickName() {
        return sPresenterNickName;
    }

    public void setSPresenterNickName(String sPresenterNickName) {
        this.sPresenterNickName = sPresenterNickName;
    }

    public String getSPresenterLogo() {
        return sPresenterLogo;
    }

    public void setSPresenterLogo(String sPresenterLogo) {
        this.sPresenterLogo = sPresenterLogo;
    }

    public String getSVLogo() {
        return sVLogo;
    }

    public void setSVLogo(String sVLogo) {
        this.sVLogo = sVLogo;
    }

    public long getLVConsumRank() {
        return lVConsumRank;
    }

    public void setLVConsumRank(long lVConsumRank) {
        this.lVConsumRank = lVConsumRank;
    }

    public int getIBadgeCate() {
        return iBadgeCate;
    }

    public void setIBadgeCate(int iBadgeCate) {
        this.iBadgeCate = iBadgeCate;
    }

    public int getIAgingDays() {
        return iAgingDays;
    }

    public void setIAgingDays(int iAgingDays) {
        this.iAgingDays = iAgingDays;
    }

    public int getIQuotaUsed() {
        return iQuotaUsed;
    }

    public void setIQuotaUsed(int iQuotaUsed) {
        this.iQuotaUsed = iQuotaUsed;
    }

    public int getISFFlag() {
        return iSFFlag;
    }

    public void setISFFlag(int iSFFlag) {
        this.iSFFlag = iSFFlag;
    }

    public int getIExtraScore() {
        return iExtraScore;
    }

    public void setIExtraScore(int iExtraScore) {
        this.iExtraScore = iExtraScore;
    }

    public String getSLabelUrl() {
        return sLabelUrl;
    }

    public void setSLabelUrl(String sLabelUrl) {
        this.sLabelUrl = sLabelUrl;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSJumpUrl() {
        return sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public int getINextScore() {
        return iNextScore;
    }

    public void setINextScore(int iNextScore) {
        this.iNextScore = iNextScore;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BadgeInfo> CREATOR = new Parcelable.Creator<BadgeInfo>() {
        public BadgeInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BadgeInfo result = new BadgeInfo();
            result.readFrom(_is);
            return result;
        }

        public BadgeInfo[] newArray(int size) {
            return new BadgeInfo[size];
        }
    };

    public String className() {
        return "HUYA.BadgeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeInfo";
    }
}
