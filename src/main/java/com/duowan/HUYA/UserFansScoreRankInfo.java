/*
 * Carries one user's entry in a fan score ranking: flags, score, rank, badge level, previous
 * ranking score, avatar URL and an extinguished value, all moved through the JCE tagged binary
 * form. writeTo and readFrom use tags 0 to 7 in the same order, which is also the order of the
 * full constructor's parameters, not the order the fields are declared in. writeToParcel hands
 * writeTo's bytes to an Android Parcel as one byte array and CREATOR rebuilds the entry from it
 * through readFrom. No static read templates are kept, since every field is an int or a String.
 */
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

public class UserFansScoreRankInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserFansScoreRankInfo> CREATOR = new Creator<UserFansScoreRankInfo>() {
        // Decodes the single byte array that writeToParcel stored, through a fresh instance's
        // readFrom.
        public UserFansScoreRankInfo createFromParcel(Parcel parcel) {
            byte[] marshallBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(marshallBytes);
            UserFansScoreRankInfo jceStruct = new UserFansScoreRankInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserFansScoreRankInfo[] newArray(int size) {
            return new UserFansScoreRankInfo[size];
        }
    };
    /**
     * Fields are declared in a different order from their tags; only the tag numbers in writeTo
     * and readFrom fix the wire layout.
     */
    public int iExtinguished = 0;
    public int iFansFlag = 0;
    public int iPrevRankingScore = 0;
    @Nullable
    public String sAvatarUrl = "";
    public int iScore = 0;
    public int iRank = 0;
    public int iBadgeLevel = 0;
    public int iCustomBadgeFlag = 0;

    public UserFansScoreRankInfo() {
    }

    /**
     * Arguments follow tag order: for example the sixth argument, iPreRankingScore, lands in
     * iPrevRankingScore under tag 5, and the last one in iExtinguished under tag 7.
     */
    public UserFansScoreRankInfo(int iFansFlag, int iScore, int iRank, int iBadgeLevel, int iCustomBadgeFlag, int iPreRankingScore, String avatarUrl,int extinguished) {
        this.iFansFlag = iFansFlag;
        this.iScore = iScore;
        this.iRank = iRank;
        this.iBadgeLevel = iBadgeLevel;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.iPrevRankingScore = iPreRankingScore;
        this.sAvatarUrl = avatarUrl;
        this.iExtinguished = extinguished;
    }

    public String className() {
        return "HUYA.UserFansScoreRankInfo";
    }

    /**
     * Shallow copy; as every field is an int or an immutable String, nothing is left shared in a
     * way that changes through the copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The seven int fields are always written, even when zero; only a null sAvatarUrl is left
        // out, so its tag 6 is then absent.
        jceOutputStream.write(this.iFansFlag, 0);
        jceOutputStream.write(this.iScore, 1);
        jceOutputStream.write(this.iRank, 2);
        jceOutputStream.write(this.iBadgeLevel, 3);
        jceOutputStream.write(this.iCustomBadgeFlag, 4);
        jceOutputStream.write(this.iPrevRankingScore, 5);
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 6);
        }
        jceOutputStream.write(this.iExtinguished, 7);
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iFansFlag, "iFansFlag");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        jceDisplayer.display(this.iPrevRankingScore, "iPrevRankingScore");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iExtinguished, "iExtinguished");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never compares equal.
        if (obj == null || UserFansScoreRankInfo.class != obj.getClass()) {
            return false;
        }
        UserFansScoreRankInfo jceStruct = (UserFansScoreRankInfo) obj;
        // All eight fields must match; two entries that differ only in avatar URL, or only in
        // iExtinguished, are not equal.
        if (!JceUtil.equals(this.iFansFlag, jceStruct.iFansFlag) || !JceUtil.equals(this.iScore, jceStruct.iScore) || !JceUtil.equals(this.iRank, jceStruct.iRank) || !JceUtil.equals(this.iBadgeLevel, jceStruct.iBadgeLevel) || !JceUtil.equals(this.iCustomBadgeFlag, jceStruct.iCustomBadgeFlag)|| !JceUtil.equals(this.iPrevRankingScore, jceStruct.iPrevRankingScore) || !JceUtil.equals(this.sAvatarUrl, jceStruct.sAvatarUrl)|| !JceUtil.equals(this.iExtinguished, jceStruct.iExtinguished)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same eight fields in tag order so the result agrees with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFansFlag), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.iPrevRankingScore), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iExtinguished)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current value as the default for its tag; the tags must match
        // writeTo exactly, or values land in the wrong fields.
        this.iFansFlag = jceInputStream.read(this.iFansFlag, 0, false);
        this.iScore = jceInputStream.read(this.iScore, 1, false);
        this.iRank = jceInputStream.read(this.iRank, 2, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 3, false);
        this.iCustomBadgeFlag = jceInputStream.read(this.iCustomBadgeFlag, 4, false);
        this.iPrevRankingScore = jceInputStream.read(this.iPrevRankingScore, 5, false);
        // Tag 6 is read as a string; a stream written from a null sAvatarUrl carries no tag 6.
        this.sAvatarUrl = jceInputStream.readString(6, false);
        this.iExtinguished = jceInputStream.read(this.iExtinguished, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Parcelling reuses the JCE encoding, so the parcel carries exactly the bytes writeTo
        // produces, wrapped as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserFansScoreRankInfo";
    }
}
