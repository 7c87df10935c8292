/*
 * Holds two long values and converts them to and from JCE tagged binary form under tags 0 and 1,
 * and to and from Android Parcels as one encoded byte array. The Parcel methods reuse writeTo and
 * readFrom, so those two must keep the same tag order.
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

public class MasterGrowInfo extends JceStruct implements Cloneable, Parcelable {
    public long lWeekGrowTaskExp = 0L;
    public long lWeekGrowExp = 0L;

    /**
     * Returns whatever super.clone returns, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lWeekGrowTaskExp, "lWeekGrowTaskExp");
        _os.display(this.lWeekGrowExp, "lWeekGrowExp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass is never equal to this class.
        if (null == o || o.getClass() != MasterGrowInfo.class) {
            return false;
        }
        MasterGrowInfo mc = (MasterGrowInfo) o;
        return JceUtil.equals(this.lWeekGrowTaskExp, mc.lWeekGrowTaskExp)
                && JceUtil.equals(this.lWeekGrowExp, mc.lWeekGrowExp);
    }

    public int hashCode() {
        // Combines the two fields that equals compares, so equal objects share a hash code.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.lWeekGrowTaskExp),
                JceUtil.hashCode(this.lWeekGrowExp)
        });
    }

    public void readFrom(JceInputStream _is) {
        // Each value passed in is the fallback for a missing tag, read with false as the required
        // flag, so an empty stream leaves both fields as they were, 0 on a new object.
        this.lWeekGrowTaskExp = _is.read(this.lWeekGrowTaskExp, 0, false);
        this.lWeekGrowExp = _is.read(this.lWeekGrowExp, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Both longs are always written, even when zero.
        _os.write(this.lWeekGrowTaskExp, 0);
        _os.write(this.lWeekGrowExp, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds from the byte array stored by writeToParcel by decoding it through readFrom into a
     * new instance.
     */
    public static final Parcelable.Creator<MasterGrowInfo> CREATOR =  new Parcelable.Creator<MasterGrowInfo>() {
        @Override
        public MasterGrowInfo createFromParcel(Parcel source) {
            byte barr[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barr);
            MasterGrowInfo st = new MasterGrowInfo();
            st.readFrom(is);
            return st;
        }

        @Override
        public MasterGrowInfo[] newArray(int size) {
            return new MasterGrowInfo[size];
        }
    };


    /**
     * Encodes through writeTo and writes the bytes as one Parcel byte array. The flags argument is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MasterGrowInfo() {
    }

    public MasterGrowInfo(long lWeekGrowTaskExp, long lWeekGrowExp) {
        this.lWeekGrowTaskExp = lWeekGrowTaskExp;
        this.lWeekGrowExp = lWeekGrowExp;
    }

    /**
     * Returns the name without the Java package prefix. fullClassName gives the full Java name.
     */
    public String className() {
        return "HUYA.MasterGrowInfo";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.MasterGrowInfo";
    }

}
