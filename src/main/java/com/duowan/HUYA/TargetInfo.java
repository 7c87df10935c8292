/*
 * Holds one dimension's current value, target value and status, and moves them through JCE byte
 * encoding and Android Parcels. writeTo and readFrom map the four fields to tags 0 to 3. The
 * Parcel path reuses them: writeToParcel encodes the struct into a byte array, and CREATOR decodes
 * that array into a fresh instance. equals, hashCode and display each walk the same four fields,
 * so a new field has to be added to all of them.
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

public class TargetInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 on the wire; writeTo skips it while null and still encodes the three numeric tags.
     */
    @Nullable
    public String sColName = "";  // 维度名

    public long lCurrentValue = 0; // 当前值

    public long lTargetValue = 0; // 目标值

    public int iStatus = 0;  // 达成状态

    public TargetInfo() {
    }

    public TargetInfo(String sColName, long lCurrentValue, long lTargetValue, int iStatus) {
        this.sColName = sColName;
        this.lCurrentValue = lCurrentValue;
        this.lTargetValue = lTargetValue;
        this.iStatus = iStatus;
    }

    public String className() {
        return "HUYA.TargetInfo";
    }

    @Override
    public Object clone() {
        // super.clone() makes the copy; if it throws CloneNotSupportedException, the exception is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(sColName, "sColName");
        jceDisplayer.display(lCurrentValue, "lCurrentValue");
        jceDisplayer.display(lTargetValue, "lTargetValue");
        jceDisplayer.display(iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a TargetInfo, even
        // when every field matches.
        if (null == o || TargetInfo.class != o.getClass()) return false;
        TargetInfo t = (TargetInfo) o;
        return (JceUtil.equals(sColName, t.sColName))
                && (JceUtil.equals(lCurrentValue, t.lCurrentValue))
                && (JceUtil.equals(lTargetValue, t.lTargetValue))
                && (JceUtil.equals(iStatus, t.iStatus));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sColName),
                JceUtil.hashCode(lCurrentValue),
                JceUtil.hashCode(lTargetValue),
                JceUtil.hashCode(iStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sColName = jceInputStream.readString(0, false);
        // Each current field value is passed as the default for its optional tag. A stream without
        // tag 1, 2 or 3 leaves that field as it was, for example 0 on a freshly built instance.
        this.lCurrentValue = jceInputStream.read(this.lCurrentValue, 1, false);
        this.lTargetValue = jceInputStream.read(this.lTargetValue, 2, false);
        this.iStatus = jceInputStream.read(this.iStatus, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sColName) {
            jceOutputStream.write(this.sColName, 0);
        }
        // The numeric fields are written even when zero, so tag 0 is the only one that can be
        // missing from the output.
        jceOutputStream.write(this.lCurrentValue, 1);
        jceOutputStream.write(this.lTargetValue, 2);
        jceOutputStream.write(this.iStatus, 3);
    }


    public static final Creator<TargetInfo> CREATOR
            = new Creator<TargetInfo>() {
        public TargetInfo createFromParcel(final Parcel source) {
            final TargetInfo proto = new TargetInfo();
            // This must be exactly the byte array that writeToParcel wrote, because both sides
            // depend on writeTo and readFrom using the same tags.
            final byte[] data = source.createByteArray();
            final JceInputStream jceInput = new JceInputStream();
            jceInput.warp(data);
            proto.readFrom(jceInput);
            return proto;
        }

        public TargetInfo[] newArray(final int size) {
            return new TargetInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TargetInfo";
    }

    public void writeToParcel(final Parcel dest, final int flags) {

        final JceOutputStream jceOutput = new JceOutputStream();
        this.writeTo(jceOutput);
        dest.writeByteArray(jceOutput.toByteArray());

    }
}
