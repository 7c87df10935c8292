/*
 * Describes one consumer entry with a needed amount lNeed, three integers iFirst, iSecond and
 * iThird, and a count iCount, encoded as a JCE struct. writeTo and readFrom use tags 0, 1, 2, 3
 * and 5 in the same order, leaving tag 4 unused, and that mapping is what any peer decodes
 * against. Instances travel inside lists such as SuperWordPanel.vList. The Parcelable methods
 * reuse the JCE bytes for Android Parcels.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumerInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ConsumerInfo> CREATOR = new Creator<ConsumerInfo>() {

        public ConsumerInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ConsumerInfo consumerInfo = new ConsumerInfo();
            consumerInfo.readFrom(jceInputStream);
            return consumerInfo;
        }

        public ConsumerInfo[] newArray(int size) {
            return new ConsumerInfo[size];
        }
    };
    public int iCount = 0;
    public int iFirst = 0;
    public int iSecond = 0;
    public int iThird = 0;
    public long lNeed = 0;

    /**
     * Each field starts at 0, and the constructor re-applies those values through the setters, so
     * a default instance holds five zero values.
     */
    public ConsumerInfo() {
        setLNeed(this.lNeed);
        setIFirst(this.iFirst);
        setISecond(this.iSecond);
        setIThird(this.iThird);
        setICount(this.iCount);
    }

    /**
     * Argument order is lNeed, iFirst, iSecond, iThird, iCount, following the tag order rather
     * than the field declaration order; swapping two int arguments still compiles, so callers must
     * match it.
     */
    public ConsumerInfo(long lNeed, int iFirst, int iSecond, int iThird, int iCount) {
        setLNeed(lNeed);
        setIFirst(iFirst);
        setISecond(iSecond);
        setIThird(iThird);
        setICount(iCount);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lNeed, 0);
        jceOutputStream.write(this.iFirst, 1);
        jceOutputStream.write(this.iSecond, 2);
        jceOutputStream.write(this.iThird, 3);
        // iCount goes to tag 5, not 4; readFrom must use the same tag, since any mismatch between
        // the two keeps the value from surviving a round trip.
        jceOutputStream.write(this.iCount, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default for an optional tag, so on a
        // reused instance an absent tag keeps the old value instead of resetting it to 0.
        setLNeed(jceInputStream.read(this.lNeed, 0, false));
        setIFirst(jceInputStream.read(this.iFirst, 1, false));
        setISecond(jceInputStream.read(this.iSecond, 2, false));
        setIThird(jceInputStream.read(this.iThird, 3, false));
        setICount(jceInputStream.read(this.iCount, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lNeed, "lNeed");
        jceDisplayer.display(this.iFirst, "iFirst");
        jceDisplayer.display(this.iSecond, "iSecond");
        jceDisplayer.display(this.iThird, "iThird");
        jceDisplayer.display(this.iCount, "iCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConsumerInfo.class != obj.getClass()) {
            return false;
        }
        ConsumerInfo consumerInfo = (ConsumerInfo) obj;
        // All five fields must match; the long and int comparisons go through JceUtil.equals
        // overloads.
        if (JceUtil.equals(this.lNeed, consumerInfo.lNeed) && JceUtil.equals(this.iFirst, consumerInfo.iFirst) && JceUtil.equals(this.iSecond, consumerInfo.iSecond) && JceUtil.equals(this.iThird, consumerInfo.iThird) && JceUtil.equals(this.iCount, consumerInfo.iCount)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // lNeed's long hash is folded into the int array with the other four, in tag order, so
        // structs that are equal give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lNeed), JceUtil.hashCode(this.iFirst), JceUtil.hashCode(this.iSecond), JceUtil.hashCode(this.iThird), JceUtil.hashCode(this.iCount)});
    }

    public String className() {
        return "ActLoveLantern.ConsumerInfo";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.ConsumerInfo";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public long getLNeed() {
        return this.lNeed;
    }

    public void setLNeed(long lNeed) {
        this.lNeed = lNeed;
    }

    public int getIFirst() {
        return this.iFirst;
    }

    public void setIFirst(int iFirst) {
        this.iFirst = iFirst;
    }

    public int getISecond() {
        return this.iSecond;
    }

    public void setISecond(int iSecond) {
        this.iSecond = iSecond;
    }

    public int getIThird() {
        return this.iThird;
    }

    public void setIThird(int iThird) {
        this.iThird = iThird;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
