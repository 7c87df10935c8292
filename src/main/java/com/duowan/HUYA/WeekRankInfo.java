/*
 * Holds a user id and a rank, encodes them as JCE tags 0 and 1, and carries that encoding through
 * a Parcel as one byte array via writeToParcel and CREATOR. equals, hashCode and display cover
 * both fields.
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

public class WeekRankInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom into a new instance.
     */
    public static final Creator<WeekRankInfo> CREATOR = new Creator<WeekRankInfo>() {
        public final WeekRankInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WeekRankInfo weekRankInfo = new WeekRankInfo();
            weekRankInfo.readFrom(jceInputStream);
            return weekRankInfo;
        }

        public final WeekRankInfo[] newArray(int size) {
            return new WeekRankInfo[size];
        }
    };
    public int iRank;
    public long lUid;

    public WeekRankInfo() {
        this.lUid = 0;
        this.iRank = 0;
    }

    /**
     * The arguments overwrite the zero defaults, so the result holds exactly the lUid and iRank
     * that were passed.
     */
    public WeekRankInfo(long lUid, int iRank) {
        this.lUid = 0;
        this.iRank = 0;
        this.lUid = lUid;
        this.iRank = iRank;
    }

    public String className() {
        return "HUYA.WeekRankInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iRank, "iRank");
    }

    /**
     * Requires an exact class match, and then both fields must be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekRankInfo.class != obj.getClass()) {
            return false;
        }
        WeekRankInfo weekRankInfo = (WeekRankInfo) obj;
        if (JceUtil.equals(this.lUid, weekRankInfo.lUid) && JceUtil.equals(this.iRank, weekRankInfo.iRank)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankInfo";
    }

    public int hashCode() {
        // Combines the two field hashes in the same order equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRank)});
    }

    /**
     * Uses the same tags as writeTo; a missing tag keeps the field's current value, so a stream
     * with only tag 0 leaves iRank at 0 on a new instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iRank = jceInputStream.read(this.iRank, 1, false);
    }

    /**
     * Both fields are primitives, so both tags are always written, even when they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iRank, 1);
    }

    /**
     * Ignores flags and stores the full encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
