/*
 * Holds one user's rank and score as a Jce struct with three numeric fields at tags 0, 1 and 2,
 * and carries it across processes by putting writeTo's output into a parcel byte array that
 * CREATOR decodes with readFrom. All fields are primitives, so every write includes all three
 * tags. equals and hashCode use the same three fields.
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

// SVip吧积分排名信息
public class SVipBarScoreRankInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public int iRank = 0;
    public long lScore = 0L;

    public SVipBarScoreRankInfo() {}

    @Override
    public Object clone() {
        // When super.clone throws CloneNotSupportedException the exception is dropped and null is
        // returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceisplayer = new JceDisplayer(sb, level);
        jceisplayer.display(this.lUid, "lUid");
        jceisplayer.display(this.iRank, "iRank");
        jceisplayer.display(this.lScore, "lScore");
    }

    public boolean equals(Object oSvipBarScoreRankInfo) {
        if (this == oSvipBarScoreRankInfo)
            return true;
        if (null == oSvipBarScoreRankInfo)
            return false;
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (SVipBarScoreRankInfo.class != oSvipBarScoreRankInfo.getClass())
            return false;
        SVipBarScoreRankInfo other = (SVipBarScoreRankInfo)oSvipBarScoreRankInfo;
        return JceUtil.equals(lUid, other.lUid) &&
            JceUtil.equals(iRank, other.iRank) &&
            JceUtil.equals(lScore, other.lScore);
    }

    public int hashCode() {
        // One slot per field, in the order equals checks them, combined by Arrays.hashCode.
        int[] key = new int[3];
        key[0] = JceUtil.hashCode(lUid);
        key[1] = JceUtil.hashCode(iRank);
        key[2] = JceUtil.hashCode(lScore);
        return Arrays.hashCode(key);
    }

    public void readFrom(JceInputStream jceif) {
        // Each read passes the field's current value as the default for a missing tag, so decoding
        // into a new object leaves 0 for any tag the data lacks.
        this.lUid = jceif.read(lUid, 0, false);
        this.iRank = jceif.read(iRank, 1, false);
        this.lScore = jceif.read(lScore, 2, false);
    }

    /**
     * Tags must match readFrom: lUid 0, iRank 1, lScore 2.
     */
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.lUid, 0);
        jceos.write(this.iRank, 1);
        jceos.write(this.lScore, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct travels as one Jce byte array; flags is not used.
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        byte[] temp = jceos.toByteArray();
        parcel.writeByteArray(temp);
    }

    public static final Parcelable.Creator<SVipBarScoreRankInfo> CREATOR = new Parcelable.Creator<SVipBarScoreRankInfo>() {
        public SVipBarScoreRankInfo createFromParcel(Parcel source) {
            // Takes back the byte array written by writeToParcel and decodes it with readFrom into
            // a new object.
            byte[] b = source.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(b);
            SVipBarScoreRankInfo result = new SVipBarScoreRankInfo();
            result.readFrom(jceis);
            return result;
        }

        public SVipBarScoreRankInfo[] newArray(int size) {
            return new SVipBarScoreRankInfo[size];
        }
    };

    public SVipBarScoreRankInfo(long lUid, int iRank, long lScore) {
        this.lUid = lUid;
        this.iRank = iRank;
        this.lScore = lScore;
    }

    public String className() {
        return "HUYA.SVipBarScoreRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SVipBarScoreRankInfo";
    }
}
