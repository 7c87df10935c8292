/*
 * Wraps a single long user id, lUid, as a JCE struct under tag 0. Both constructors, readFrom and
 * the getter pair route the value through setLUid and getLUid. Parceling stores the JCE encoding
 * as one byte array, which CREATOR decodes with readFrom.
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

public class AllUserValue extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AllUserValue> CREATOR = new Creator<AllUserValue>() {
        @Override
        public AllUserValue[] newArray(int size) {
            return new AllUserValue[size];
        }

        @Override
        public AllUserValue createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom.
            byte[] __buff = in.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(__buff);
            AllUserValue result = new AllUserValue();
            result.readFrom(bs);
            return result;
        }
    };
    public long lUid = 0;

    /**
     * Sets lUid to 0 through the setter, the same value as the field initializer.
     */
    public AllUserValue() {
        this.setLUid(0L);
    }

    public AllUserValue(long lUid) {
        this.setLUid(lUid);
    }


    /**
     * A shallow copy is enough here because the only field is a primitive long. Null is returned
     * if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public String className() {
        return "HUYA.AllUserValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AllUserValue";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (null == other) return false;
        // Exact-class check; after it, equality depends on lUid alone.
        if (AllUserValue.class != other.getClass()) return false;
        AllUserValue jceStruct = (AllUserValue) other;
        return JceUtil.equals(this.lUid, jceStruct.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.lUid)
                });

    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Tag 0 is optional; if it is absent, the current lUid is kept and set again through setLUid.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    /**
     * lUid is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
