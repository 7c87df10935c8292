/*
 * Pairs two int counters, iVisitor as JCE tag 0 and iBadge as tag 1, and moves them through the
 * JCE tagged format and an Android Parcel. writeTo writes both values unconditionally, readFrom
 * reads both as optional, and the Parcelable members carry only the encoded bytes.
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

public class ACMyTabVisitorStateInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMyTabVisitorStateInfo> CREATOR = new Parcelable.Creator<ACMyTabVisitorStateInfo>() {
        // Decodes the byte array stored by writeToParcel through readFrom.
        public ACMyTabVisitorStateInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACMyTabVisitorStateInfo info = new ACMyTabVisitorStateInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public ACMyTabVisitorStateInfo[] newArray(int size) {
            return new ACMyTabVisitorStateInfo[size];
        }
    };
    public int iBadge;
    public int iVisitor;

    public int describeContents() {
        return 0;
    }

    /**
     * Both counters start at 0.
     */
    public ACMyTabVisitorStateInfo() {
        this.iVisitor = 0;
        this.iBadge = 0;
    }

    /**
     * Arguments come in tag order, iVisitor then iBadge, which is the reverse of the field
     * declarations; swapping them at a call site silently exchanges the two values.
     */
    public ACMyTabVisitorStateInfo(int iVisitor, int iBadge) {
        this.iVisitor = 0;
        this.iBadge = 0;
        this.iVisitor = iVisitor;
        this.iBadge = iBadge;
    }

    public String className() {
        return "HUYA.ACMyTabVisitorStateInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabVisitorStateInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both ints are written even when zero, so the encoded stream always contains tags 0 and 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iVisitor, 0);
        jceOutputStream.write(this.iBadge, 1);
    }

    /**
     * The current value is the fallback for each tag. Example: a stream holding only tag 0 with
     * value 7 sets iVisitor to 7 and leaves iBadge at 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iVisitor = jceInputStream.read(this.iVisitor, 0, false);
        this.iBadge = jceInputStream.read(this.iBadge, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iVisitor, "iVisitor");
        jceDisplayer.display(this.iBadge, "iBadge");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance is never equal.
        if (obj == null || ACMyTabVisitorStateInfo.class != obj.getClass()) {
            return false;
        }
        ACMyTabVisitorStateInfo info = (ACMyTabVisitorStateInfo) obj;
        if (JceUtil.equals(this.iVisitor, info.iVisitor) && JceUtil.equals(this.iBadge, info.iBadge)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes both counters in the order equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVisitor), JceUtil.hashCode(this.iBadge)});
    }

    /**
     * Writes the JCE encoding as a single byte array, which CREATOR reads with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
