/*
 * Carries one ranking entry: lPid, iRank, iIsInTopRank and sLocation, encoded as JCE tags 0 to 3
 * in that order. The constructor, equals, hashCode, readFrom, writeTo and display all walk the
 * fields in that same tag order. To send an instance through a Parcel, it is first encoded with
 * writeTo. CREATOR then decodes the bytes into a new instance through readFrom, so any tag change
 * must be made in both methods at once. No static state is kept, because every field is a
 * primitive or a string.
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

public class YanZhiHourRankEntranceRankInfo extends JceStruct implements Cloneable, Parcelable {
    public int iIsInTopRank = 0;
    public int iRank = 0;
    public long lPid = 0;
    @Nullable
    public String sLocation = "";

    public YanZhiHourRankEntranceRankInfo() {
    }

    public YanZhiHourRankEntranceRankInfo(long lPid, int iRank, int iIsInTopRank, String sLocation) {
        this.lPid = lPid;
        this.iRank = iRank;
        this.iIsInTopRank = iIsInTopRank;
        this.sLocation = sLocation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A class check rather than instanceof, so subclasses are never equal to this type.
        if (obj == null || YanZhiHourRankEntranceRankInfo.class != obj.getClass()) {
            return false;
        }
        YanZhiHourRankEntranceRankInfo yanZhiHourRankEntranceRankInfo = (YanZhiHourRankEntranceRankInfo) obj;
        return JceUtil.equals(this.lPid, yanZhiHourRankEntranceRankInfo.lPid) && JceUtil.equals(this.iRank, yanZhiHourRankEntranceRankInfo.iRank) && JceUtil.equals(this.iIsInTopRank, yanZhiHourRankEntranceRankInfo.iIsInTopRank) && JceUtil.equals(this.sLocation, yanZhiHourRankEntranceRankInfo.sLocation);
    }

    @Override
    public int hashCode() {
        // The long lPid is reduced to an int by JceUtil.hashCode before folding. With four field
        // hashes a, b, c and d, the result is ((((31+a)*31+b)*31+c)*31+d), computed with int
        // overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iIsInTopRank), JceUtil.hashCode(this.sLocation)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback and marks the tag
        // optional. A fresh instance therefore starts from 0 for each number.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iRank = jceInputStream.read(this.iRank, 1, false);
        this.iIsInTopRank = jceInputStream.read(this.iIsInTopRank, 2, false);
        // Unlike the numbers, the string read gets no fallback argument, so sLocation is whatever
        // readString returns for tag 3.
        this.sLocation = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iRank, 1);
        jceOutputStream.write(this.iIsInTopRank, 2);
        // The three numbers are always written, but sLocation only when it is non-null, which
        // leaves tag 3 out of the encoding.
        String location = this.sLocation;
        if (location != null) {
            jceOutputStream.write(location, 3);
        }
    }

    public String className() {
        return "HUYA.YanZhiHourRankEntranceRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankEntranceRankInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.iIsInTopRank, "iIsInTopRank");
        jceDisplayer.display(this.sLocation, "sLocation");
    }

    public Object clone() {
        try {
            // Returns null if cloning is refused, so a caller must null-check before casting.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds only the JCE byte array, so its contents are exactly what writeTo
        // produced.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<YanZhiHourRankEntranceRankInfo> CREATOR = new Parcelable.Creator<YanZhiHourRankEntranceRankInfo>() {

        @Override
        public YanZhiHourRankEntranceRankInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp hands the parcel's byte array to the stream, which readFrom then decodes into
            // the new object.
            jceInputStream.warp(createByteArray);
            YanZhiHourRankEntranceRankInfo yanZhiHourRankEntranceRankInfo = new YanZhiHourRankEntranceRankInfo();
            yanZhiHourRankEntranceRankInfo.readFrom(jceInputStream);
            return yanZhiHourRankEntranceRankInfo;
        }

        @Override
        public YanZhiHourRankEntranceRankInfo[] newArray(int size) {
            return new YanZhiHourRankEntranceRankInfo[size];
        }
    };
}
