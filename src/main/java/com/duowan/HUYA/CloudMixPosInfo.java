/*
 * Stores four int edge coordinates and converts them to and from the tagged JCE binary format. The
 * Parcelable path reuses that format: writeToParcel writes the JCE bytes as one Parcel byte array,
 * and CREATOR decodes that array back through readFrom. Tags are fixed at left 0, top 1, right 2
 * and bottom 3. readFrom, writeTo, display, equals and hashCode all visit the fields in that
 * order.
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

public class CloudMixPosInfo extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the single byte array that writeToParcel put in the Parcel, so the
     * two must stay paired. Any change to writeTo's tags has to be mirrored in readFrom, or
     * parcelled objects come back with wrong fields.
     */
    public static final Creator<CloudMixPosInfo> CREATOR = new Creator<CloudMixPosInfo>() {
        @Override // android.os.Parcelable.Creator
        public CloudMixPosInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CloudMixPosInfo cloudMixPosInfo = new CloudMixPosInfo();
            cloudMixPosInfo.readFrom(jceInputStream);
            return cloudMixPosInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudMixPosInfo[] newArray(int size) {
            return new CloudMixPosInfo[size];
        }
    };
    /**
     * Fields start at 0. readFrom passes each field's current value as the default, so a new
     * instance keeps 0 for any tag missing from the bytes.
     */
    public int iBottom = 0;
    public int iLeft = 0;
    public int iRight = 0;
    public int iTop = 0;

    public CloudMixPosInfo() {
    }

    /**
     * Parameters follow tag order (left, top, right, bottom), not the order the fields are
     * declared in, so check call sites when adding a field.
     */
    public CloudMixPosInfo(int iLeft, int iTop, int iRight, int iBottom) {
        this.iLeft = iLeft;
        this.iTop = iTop;
        this.iRight = iRight;
        this.iBottom = iBottom;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if cloning is refused, so callers must handle a null
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "HUYA.CloudMixPosInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLeft, "iLeft");
        jceDisplayer.display(this.iTop, "iTop");
        jceDisplayer.display(this.iRight, "iRight");
        jceDisplayer.display(this.iBottom, "iBottom");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a CloudMixPosInfo.
        if (obj == null || CloudMixPosInfo.class != obj.getClass()) {
            return false;
        }
        CloudMixPosInfo cloudMixPosInfo = (CloudMixPosInfo) obj;
        return JceUtil.equals(this.iLeft, cloudMixPosInfo.iLeft) && JceUtil.equals(this.iTop, cloudMixPosInfo.iTop) && JceUtil.equals(this.iRight, cloudMixPosInfo.iRight) && JceUtil.equals(this.iBottom, cloudMixPosInfo.iBottom);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.HUYA.CloudMixPosInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, which keeps equal
        // objects on equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLeft), JceUtil.hashCode(this.iTop), JceUtil.hashCode(this.iRight), JceUtil.hashCode(this.iBottom)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional (false), so bytes lacking a tag still decode without
        // error.
        this.iLeft = jceInputStream.read(this.iLeft, 0, false);
        this.iTop = jceInputStream.read(this.iTop, 1, false);
        this.iRight = jceInputStream.read(this.iRight, 2, false);
        this.iBottom = jceInputStream.read(this.iBottom, 3, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // All four ints are written every time, zeros included, because primitives have no null
        // case to skip.
        jceOutputStream.write(this.iLeft, 0);
        jceOutputStream.write(this.iTop, 1);
        jceOutputStream.write(this.iRight, 2);
        jceOutputStream.write(this.iBottom, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }
}
