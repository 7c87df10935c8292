/*
 * Wraps a single uid as a request struct, encoded as JCE tag 0. The constructors and readFrom set
 * the field through setLUid, and writeTo always emits it. The Parcelable methods carry those JCE
 * bytes inside a Parcel.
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

public class RepairUserPetDataReq extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;

    /**
     * Passes the field's own value back through the setter, leaving lUid at 0.
     */
    public RepairUserPetDataReq() {
        setLUid(this.lUid);
    }

    public String className() {
        return "HUYA.RepairUserPetDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RepairUserPetDataReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; with a single long field, the clone shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RepairUserPetDataReq.class != o.getClass()) {
            return false;
        }
        // Equality and hashCode both depend only on lUid, so two requests for the same uid behave
        // alike as map keys.
        return JceUtil.equals(this.lUid, ((RepairUserPetDataReq) o).lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An optional read with the current value as the fallback. If tag 0 is absent, lUid stays
        // as it was, which is 0 for a fresh instance.
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive cannot be null, so tag 0 is written on every call, including when lUid is 0.
        jceOutputStream.write(this.lUid, 0);
    }

    public RepairUserPetDataReq(long lUid) {
        setLUid(lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<RepairUserPetDataReq> CREATOR = new Parcelable.Creator<RepairUserPetDataReq>() {

        @Override // android.os.Parcelable.Creator
        public RepairUserPetDataReq createFromParcel(Parcel parcel) {
            // Rebuilds the struct from the byte array that writeToParcel stored.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RepairUserPetDataReq jceStruct = new RepairUserPetDataReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public RepairUserPetDataReq[] newArray(int size) {
            return new RepairUserPetDataReq[size];
        }
    };
}
