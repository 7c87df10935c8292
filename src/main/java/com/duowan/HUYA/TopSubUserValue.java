/*
 * Holds one long user id as a JCE struct under tag 0, with a getter and a setter. readFrom stores
 * the decoded value through setLUid. Parcel transport encodes the struct with writeTo in
 * writeToParcel and decodes it with readFrom in CREATOR.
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

public class TopSubUserValue extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;

    public TopSubUserValue() {
    }

    /**
     * Returns super.clone's result; if CloneNotSupportedException is thrown, it is swallowed and
     * null comes back.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lUid, "lUid");
    }

    /**
     * Equal only to an object of exactly this class with the same lUid.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TopSubUserValue.class == obj.getClass()) {
            TopSubUserValue topSubUserValue = (TopSubUserValue)obj;
            if (JceUtil.equals(this.lUid, topSubUserValue.lUid))
                return true;
        } 
        return false;
    }

    public long getLUid() {
        return this.lUid;
    }

    /**
     * Hashes lUid alone, matching the single field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid) });
    }

    /**
     * The current lUid is passed as the fallback for tag 0, so a missing tag leaves the value
     * unchanged, 0 on a fresh instance. Because the result is stored through setLUid, any change
     * to the setter also changes decoding.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * lUid is always written, so an unset id and an explicit 0 produce the same encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the encoded struct in the parcel as a single byte array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public TopSubUserValue(long lUid) {
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.TopSubUserValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TopSubUserValue";
    }

    /**
     * Rebuilds an instance by wrapping the parcel's bytes in a JceInputStream and decoding them
     * through readFrom.
     */
    public static final Parcelable.Creator<TopSubUserValue> CREATOR = new Parcelable.Creator<TopSubUserValue>() {
        public TopSubUserValue createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TopSubUserValue topSubUserValue = new TopSubUserValue();
            topSubUserValue.readFrom(jceInputStream);
            return topSubUserValue;
        }

        public TopSubUserValue[] newArray(int size) {
            return new TopSubUserValue[size];
        }
    };
}
