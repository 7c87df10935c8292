/*
 * Pairs an int type code with a long count as a JCE struct, using tag 0 for iBeanType and tag 1
 * for lBeanNum. writeTo and readFrom must keep these tags in step, because the Parcel path writes
 * bytes with writeTo and CREATOR reads them back with readFrom into a new instance.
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

public class BeanTypeNum extends JceStruct implements Cloneable, Parcelable {

    public int iBeanType = 0;
    /**
     * Stored as a long, so counts above the int range survive encoding and decoding.
     */
    public long lBeanNum = 0L;

    public BeanTypeNum() {
    }

    public BeanTypeNum(int iBeanType, long lBeanNum) {
        this.iBeanType = iBeanType;
        this.lBeanNum = lBeanNum;
    }

    public String className() {
        return "HUYA.BeanTypeNum";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeanTypeNum";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // If the clone is refused, the catch below returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBeanType, "iBeanType");
        jceDisplayer.display(this.lBeanNum, "lBeanNum");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || BeanTypeNum.class != obj.getClass()) {
            return false;
        }
        BeanTypeNum beanTypeNum = (BeanTypeNum) obj;
        // Both the type code and the count must match for the two structs to be equal.
        if (!JceUtil.equals(this.iBeanType, beanTypeNum.iBeanType) || !JceUtil.equals(this.lBeanNum, beanTypeNum.lBeanNum)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode reduces the long count to an int before the two field hashes are
        // combined in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBeanType), JceUtil.hashCode(this.lBeanNum)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iBeanType = jceInputStream.read(this.iBeanType, 0, false);
        // Read as a long under tag 1; if the tag is missing, the current value is kept, which is 0
        // for a fresh instance.
        this.lBeanNum = jceInputStream.read(this.lBeanNum, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBeanType, 0);
        // Both fields are written even when they are zero, so every encoded struct carries tags 0
        // and 1.
        jceOutputStream.write(this.lBeanNum, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, so the Parcel holds no separate entry per
        // field.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BeanTypeNum> CREATOR = new Parcelable.Creator<BeanTypeNum>() {

        @Override // android.os.Parcelable.Creator
        public BeanTypeNum createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BeanTypeNum beanTypeNum = new BeanTypeNum();
            beanTypeNum.readFrom(jceInputStream);
            return beanTypeNum;
        }

        @Override // android.os.Parcelable.Creator
        public BeanTypeNum[] newArray(int size) {
            return new BeanTypeNum[size];
        }
    };
}
