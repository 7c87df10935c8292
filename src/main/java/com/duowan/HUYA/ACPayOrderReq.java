/*
 * Holds a nested UserId together with a string id and an integer type, encoded as JCE tags 0, 1
 * and 2 and carried through Android parcels as one byte array. readFrom needs a UserId instance to
 * decode tag 0, so it fills the static cache_tId on first use and reuses it on every later call.
 * writeTo writes the nested struct and the string only when they are non-null, while iType is
 * always written.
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

public class ACPayOrderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across all instances; it serves only as the prototype handed to the
     * decoder and is never written by writeTo.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";
    public int iType = 0;

    public ACPayOrderReq() {
    }

    public ACPayOrderReq(UserId tId, String sId, int iType) {
        this.tId = tId;
        this.sId = sId;
        this.iType = iType;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACPayOrderReq";
    }

    public String className() {
        return "HUYA.ACPayOrderReq";
    }

    /**
     * Shallow copy: the clone points to the same UserId object as the original, so changes to that
     * object's fields appear in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sId, "sId");
        displayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != ACPayOrderReq.class) {
            return false;
        }

        ACPayOrderReq t = (ACPayOrderReq) obj;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.iType, t.iType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Lazily creates the prototype once; every later readFrom reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sId = jceInputStream.readString(1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            // The nested UserId is written as a struct under tag 0 only when present.
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 1);
        }
        jceOutputStream.write(this.iType, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream apos = new JceOutputStream();
        writeTo(apos);
        parcel.writeByteArray(apos.toByteArray());
    }

    public static final Parcelable.Creator<ACPayOrderReq> CREATOR = new Parcelable.Creator<ACPayOrderReq>() {
        // Expects the array that writeToParcel stored and rebuilds the request through readFrom,
        // which decodes tId with the shared cache_tId prototype.
        public ACPayOrderReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(bs);
            ACPayOrderReq simpleData = new ACPayOrderReq();
            simpleData.readFrom(bais);
            return simpleData;
        }

        public ACPayOrderReq[] newArray(int size) {
            return new ACPayOrderReq[size];
        }
    };
}
