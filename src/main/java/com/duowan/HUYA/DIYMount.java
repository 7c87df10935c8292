/*
 * Holds two numbers, a long under JCE tag 0 and an int under tag 1, and moves them between JCE
 * tagged binary and an Android Parcel. writeTo and readFrom must keep the tag numbers in step. The
 * Parcel form is the JCE encoding stored as one byte array.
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

public class DIYMount extends JceStruct implements Cloneable, Parcelable {
    public long lMountsId = 0;
    public int iLevel = 0;

    public DIYMount() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lMountsId, "lMountsId");
        jceDisplayer.display(this.iLevel, "iLevel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !DIYMount.class.equals(obj.getClass())) {
            return false;
        }
        DIYMount other = (DIYMount) obj;
        return JceUtil.equals(this.lMountsId, other.lMountsId) && JceUtil.equals(this.iLevel, other.iLevel);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMount";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lMountsId)), Integer.valueOf(JceUtil.hashCode(this.iLevel))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lMountsId = jceInputStream.read(this.lMountsId, 0, false);
        this.iLevel = jceInputStream.read(this.iLevel, 1, false);
    }

    public String className() {
        return "HUYA.DIYMount";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMountsId, 0);
        jceOutputStream.write(this.iLevel, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The JCE encoding is the parcel payload; CREATOR reads it back with createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public DIYMount(long lMountsId, int iLevel) {
        this.lMountsId = lMountsId;
        this.iLevel = iLevel;
    }

    public static final Parcelable.Creator<DIYMount> CREATOR = new Parcelable.Creator<DIYMount>() {
        @Override
        public DIYMount createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DIYMount mount = new DIYMount();
            mount.readFrom(jceInputStream);
            return mount;
        }

        @Override
        public DIYMount[] newArray(int size) {
            return new DIYMount[size];
        }
    };
}
