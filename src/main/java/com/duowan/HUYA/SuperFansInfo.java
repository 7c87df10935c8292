/*
 * Holds six numeric fields (three ints and timestamps or counts as longs, judged only by type) and
 * encodes them as JCE tags 0 to 5. None of the fields can be null, so writeTo always writes all
 * six tags, in tag order. readFrom reads the same tags back, and the Parcelable path wraps that
 * JCE encoding in a single parcel byte array, decoded again through readFrom by CREATOR. Instances
 * of this type are nested inside SuperFansExtendInfo at its tag 2.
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

public class SuperFansInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SuperFansInfo> CREATOR = new Parcelable.Creator<SuperFansInfo>() {
        @Override
        public SuperFansInfo createFromParcel(Parcel parcel) {
            // Expects exactly one byte array in the parcel, as written by writeToParcel; the new
            // instance is then filled by readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperFansInfo superFansInfo = new SuperFansInfo();
            superFansInfo.readFrom(jceInputStream);
            return superFansInfo;
        }

        @Override
        public SuperFansInfo[] newArray(int size) {
            return new SuperFansInfo[size];
        }
    };
    public long lSFExpiredTS = 0;
    public int iSFFlag = 0;
    public long lSFAnnualTS = 0;
    public int iSFVariety = 0;
    public long lOpenTS = 0;
    public long lMemoryDay = 0;

    /**
     * Used by CREATOR and by SuperFansExtendInfo to get an instance with all six fields zero
     * before decoding.
     */
    public SuperFansInfo() {
    }

    public SuperFansInfo(long lSFExpiredTS, int iSFFlag, long lSFAnnualTS, int iSFVariety, long lOpenTS, long lMemoryDay) {
        this.lSFExpiredTS = lSFExpiredTS;
        this.iSFFlag = iSFFlag;
        this.lSFAnnualTS = lSFAnnualTS;
        this.iSFVariety = iSFVariety;
        this.lOpenTS = lOpenTS;
        this.lMemoryDay = lMemoryDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SuperFansInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 5 are fixed by the encoding shared with readFrom; renumbering or reordering
        // one side alone breaks decoding of bytes written by the other.
        jceOutputStream.write(this.lSFExpiredTS, 0);
        jceOutputStream.write(this.iSFFlag, 1);
        jceOutputStream.write(this.lSFAnnualTS, 2);
        jceOutputStream.write(this.iSFVariety, 3);
        jceOutputStream.write(this.lOpenTS, 4);
        jceOutputStream.write(this.lMemoryDay, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value with required false, so a new instance starts
        // from zero for every tag it reads.
        this.lSFExpiredTS = jceInputStream.read(this.lSFExpiredTS, 0, false);
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 1, false);
        this.lSFAnnualTS = jceInputStream.read(this.lSFAnnualTS, 2, false);
        this.iSFVariety = jceInputStream.read(this.iSFVariety, 3, false);
        this.lOpenTS = jceInputStream.read(this.lOpenTS, 4, false);
        this.lMemoryDay = jceInputStream.read(this.lMemoryDay, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSFExpiredTS, "lSFExpiredTS");
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.lSFAnnualTS, "lSFAnnualTS");
        jceDisplayer.display(this.iSFVariety, "iSFVariety");
        jceDisplayer.display(this.lOpenTS, "lOpenTS");
        jceDisplayer.display(this.lMemoryDay, "lMemoryDay");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps subclasses from comparing equal to this class.
        if (obj == null || SuperFansInfo.class != obj.getClass()) {
            return false;
        }
        SuperFansInfo superFansInfo = (SuperFansInfo) obj;
        // All six fields must match for two instances to be equal; comparisons stop at the first
        // mismatch.
        return JceUtil.equals(this.lSFExpiredTS, superFansInfo.lSFExpiredTS) && JceUtil.equals(this.iSFFlag, superFansInfo.iSFFlag) && JceUtil.equals(this.lSFAnnualTS, superFansInfo.lSFAnnualTS) && JceUtil.equals(this.iSFVariety, superFansInfo.iSFVariety) && JceUtil.equals(this.lOpenTS, superFansInfo.lOpenTS) && JceUtil.equals(this.lMemoryDay, superFansInfo.lMemoryDay);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so instances that compare equal produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSFExpiredTS), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.lSFAnnualTS), JceUtil.hashCode(this.iSFVariety), JceUtil.hashCode(this.lOpenTS), JceUtil.hashCode(this.lMemoryDay)});
    }

    @Override
    public Object clone() {
        // Delegates to super.clone and returns null rather than propagating
        // CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo first, so the parcel bytes are identical to the JCE encoding
        // and must be read back with CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
