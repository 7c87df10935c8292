/*
 * Holds five numeric values (lUid, lBadgeId, iBadgeLevel, iScore, iRank) and converts them to and
 * from JCE bytes and Android parcels. writeTo emits them under tags 0 to 4, and readFrom reads the
 * same tags back, passing each field's current value into the read. Parcelling stores the writeTo
 * bytes as one byte array, and CREATOR feeds that array to readFrom on a new instance. No field
 * here can be null, so writeTo never skips a tag. TrialFansBadgeInfo embeds this type under its
 * own tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TrialFansBadgeCompactInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds instances only from the byte array written by writeToParcel, so both sides must
     * agree on the tag layout in readFrom and writeTo.
     */
    public static final Creator<TrialFansBadgeCompactInfo> CREATOR;
    public int iBadgeLevel = 0;
    public int iRank = 0;
    public int iScore = 0;
    public long lBadgeId = 0;
    public long lUid = 0;

    static {
        Creator<TrialFansBadgeCompactInfo> creator = new Creator<TrialFansBadgeCompactInfo>() {
            public TrialFansBadgeCompactInfo createFromParcel(Parcel parcel) {
                // The instance is created before the bytes are read; its zero defaults are the
                // values that readFrom passes into each tag read.
                TrialFansBadgeCompactInfo cacheInfo = new TrialFansBadgeCompactInfo();
                byte[] barr = parcel.createByteArray();
                JceInputStream BaseInputStream = new JceInputStream();
                BaseInputStream.warp(barr);
                cacheInfo.readFrom(BaseInputStream);
                return cacheInfo;
            }

            public TrialFansBadgeCompactInfo[] newArray(int size) {
                return new TrialFansBadgeCompactInfo[size];
            }
        };
        CREATOR = creator;
    }

    public TrialFansBadgeCompactInfo() {
    }

    /**
     * Stores the five values as given, with no range checks, so a negative score or rank is kept
     * unchanged.
     */
    public TrialFansBadgeCompactInfo(long lUid, long lBadgeId, int iBadgeLevel, int iScore, int iRank) {
        this.lUid = lUid;
        this.lBadgeId = lBadgeId;
        this.iBadgeLevel = iBadgeLevel;
        this.iScore = iScore;
        this.iRank = iRank;
    }

    public String className() {
        return "HUYA.TrialFansBadgeCompactInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeCompactInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone, and turns a CloneNotSupportedException into null, which callers
     * must be ready for.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iRank, "iRank");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal to this type.
        if (o == null || !TrialFansBadgeCompactInfo.class.equals(o.getClass())) {
            return false;
        }
        TrialFansBadgeCompactInfo trialFansBadgeCompactInfo = (TrialFansBadgeCompactInfo) o;
        if (JceUtil.equals(this.lUid, trialFansBadgeCompactInfo.lUid) && JceUtil.equals(this.lBadgeId, trialFansBadgeCompactInfo.lBadgeId) && JceUtil.equals(this.iBadgeLevel, trialFansBadgeCompactInfo.iBadgeLevel) && JceUtil.equals(this.iScore, trialFansBadgeCompactInfo.iScore) && JceUtil.equals(this.iRank, trialFansBadgeCompactInfo.iRank)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Built from the same five fields, in the same order, that equals compares, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iRank)});
    }

    /**
     * Tags 0 to 4 must mirror writeTo; if tags were swapped on one side only, for example iScore
     * at 3 and iRank at 4, a score of 120 and a rank of 5 would come back reversed.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 1, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 2, false);
        this.iScore = jceInputStream.read(this.iScore, 3, false);
        this.iRank = jceInputStream.read(this.iRank, 4, false);
    }

    /**
     * Writes every field unconditionally, in ascending tag order, because none of them can be
     * null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lBadgeId, 1);
        jceOutputStream.write(this.iBadgeLevel, 2);
        jceOutputStream.write(this.iScore, 3);
        jceOutputStream.write(this.iRank, 4);
    }

    /**
     * flags is ignored; the parcel carries only the JCE encoding produced by writeTo, stored as
     * one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
