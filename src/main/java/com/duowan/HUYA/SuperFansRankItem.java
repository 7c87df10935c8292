/*
 * Describes one ranked entry with eleven fields: a user id, nickname and logo strings, several int
 * levels and flags, a long score and an optional nested NobleLevelInfo, encoded as JCE tags 0 to
 * 10. writeTo writes the numeric tags always and tags 1, 2 and 6 only when their value is
 * non-null. readFrom reads the same tags back; the nested struct is decoded using the static
 * cache_tNobleLevel, created on first use and shared by every instance. The Parcelable path stores
 * the writeTo bytes as one byte array, and CREATOR turns them back into an instance through
 * readFrom.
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

public class SuperFansRankItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SuperFansRankItem> CREATOR = new Parcelable.Creator<SuperFansRankItem>() {
        @Override
        public SuperFansRankItem createFromParcel(Parcel parcel) {
            // Reads the one byte array written by writeToParcel and decodes it into a fresh
            // instance, so both sides must keep using writeTo and readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperFansRankItem superFansRankItem = new SuperFansRankItem();
            superFansRankItem.readFrom(jceInputStream);
            return superFansRankItem;
        }

        @Override
        public SuperFansRankItem[] newArray(int size) {
            return new SuperFansRankItem[size];
        }
    };
    /**
     * Static and created lazily in readFrom, so one NobleLevelInfo object is passed to the stream
     * for tag 6 by every instance of this class.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogo = "";
    public int iUserLevel = 0;
    public int iRank = 0;
    public long lScore = 0;
    /**
     * Null by default, so a default-constructed instance omits tag 6 when written.
     */
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    public int iSFFlag = 0;
    public int iBadgeLevel = 0;
    public int iCustomBadgeFlag = 0;
    public int iSFVariety = 0;

    public SuperFansRankItem() {
    }

    /**
     * Assigns all eleven fields unchecked; null strings or a null tNobleLevel are allowed and only
     * cause their tags to be skipped on write.
     */
    public SuperFansRankItem(long lUid, String sNickName, String sLogo, int iUserLevel, int iRank, long lScore, NobleLevelInfo tNobleLevel, int iSFFlag, int iBadgeLevel, int iCustomBadgeFlag, int iSFVariety) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.iUserLevel = iUserLevel;
        this.iRank = iRank;
        this.lScore = lScore;
        this.tNobleLevel = tNobleLevel;
        this.iSFFlag = iSFFlag;
        this.iBadgeLevel = iBadgeLevel;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.iSFVariety = iSFVariety;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SuperFansRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansRankItem";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // Nickname at tag 1 and logo at tag 2 are written only when non-null; the empty-string
        // defaults are still written.
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 2);
        }
        // Tags 3, 4 and 5 are written unconditionally, even when the values are zero.
        jceOutputStream.write(this.iUserLevel, 3);
        jceOutputStream.write(this.iRank, 4);
        jceOutputStream.write(this.lScore, 5);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        // A null tNobleLevel leaves tag 6 out of the encoding; the remaining tags 7 to 10 follow
        // regardless.
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 6);
        }
        jceOutputStream.write(this.iSFFlag, 7);
        jceOutputStream.write(this.iBadgeLevel, 8);
        jceOutputStream.write(this.iCustomBadgeFlag, 9);
        jceOutputStream.write(this.iSFVariety, 10);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers here must match writeTo field for field; each numeric read passes the
        // current value with required false.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sLogo = jceInputStream.readString(2, false);
        this.iUserLevel = jceInputStream.read(this.iUserLevel, 3, false);
        this.iRank = jceInputStream.read(this.iRank, 4, false);
        this.lScore = jceInputStream.read(this.lScore, 5, false);
        // The shared cache is created only once, on the first call to readFrom in the process, and
        // then reused.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        // The cast narrows the value the stream returns for tag 6 to NobleLevelInfo.
        this.tNobleLevel = (NobleLevelInfo) jceInputStream.read(cache_tNobleLevel, 6, false);
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 7, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 8, false);
        this.iCustomBadgeFlag = jceInputStream.read(this.iCustomBadgeFlag, 9, false);
        this.iSFVariety = jceInputStream.read(this.iSFVariety, 10, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        jceDisplayer.display(this.iSFVariety, "iSFVariety");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals one of this class.
        if (obj == null || SuperFansRankItem.class != obj.getClass()) {
            return false;
        }
        SuperFansRankItem superFansRankItem = (SuperFansRankItem) obj;
        // All eleven fields, including both strings and the nested struct, must match; evaluation
        // stops at the first mismatch.
        return JceUtil.equals(this.lUid, superFansRankItem.lUid) && JceUtil.equals(this.sNickName, superFansRankItem.sNickName) && JceUtil.equals(this.sLogo, superFansRankItem.sLogo) && JceUtil.equals(this.iUserLevel, superFansRankItem.iUserLevel) && JceUtil.equals(this.iRank, superFansRankItem.iRank) && JceUtil.equals(this.lScore, superFansRankItem.lScore) && JceUtil.equals(this.tNobleLevel, superFansRankItem.tNobleLevel) && JceUtil.equals(this.iSFFlag, superFansRankItem.iSFFlag) && JceUtil.equals(this.iBadgeLevel, superFansRankItem.iBadgeLevel) && JceUtil.equals(this.iCustomBadgeFlag, superFansRankItem.iCustomBadgeFlag) && JceUtil.equals(this.iSFVariety, superFansRankItem.iSFVariety);
    }

    @Override
    public int hashCode() {
        // Combines hashes of the same eleven fields equals compares, keeping equal instances at
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.iSFVariety)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing CloneNotSupportedException, so callers must handle a
        // null copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel receives the full JCE encoding from writeTo as one byte array; flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
