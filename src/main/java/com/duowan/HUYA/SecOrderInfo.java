/*
 * Holds the long lUid and the four ints iEnable, iTimeArea, iBgnArea and iEndArea under JCE tags 0
 * to 4, and moves them between JCE bytes and Android parcels. Because every field is primitive,
 * writeTo emits all five tags unconditionally. readFrom reads the same tags back in the same
 * order. writeToParcel wraps the JCE encoding in a byte array and CREATOR decodes such an array
 * through readFrom, so the parcel payload is exactly the JCE encoding.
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

public class SecOrderInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel produced by writeToParcel: it reads the byte array, wraps it in a
     * JceInputStream and lets readFrom fill a fresh instance.
     */
    public static final Creator<SecOrderInfo> CREATOR = new Creator<SecOrderInfo>() {

        @Override // android.os.Parcelable.Creator
        public SecOrderInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SecOrderInfo secOrderInfo = new SecOrderInfo();
            secOrderInfo.readFrom(jceInputStream);
            return secOrderInfo;
        }

        @Override // android.os.Parcelable.Creator
        public SecOrderInfo[] newArray(int size) {
            return new SecOrderInfo[size];
        }
    };
    /**
     * No range or ordering rule links iBgnArea, iEndArea and iTimeArea. Any int values are stored
     * and encoded as given.
     */
    public int iBgnArea;
    public int iEnable;
    public int iEndArea;
    public int iTimeArea;
    public long lUid;

    public SecOrderInfo() {
        this.lUid = 0;
        this.iEnable = 0;
        this.iTimeArea = 0;
        this.iBgnArea = 0;
        this.iEndArea = 0;
    }

    /**
     * The zero assignments are overwritten at once, so the arguments alone decide the final state.
     */
    public SecOrderInfo(long uid, int enable, int timeArea, int bgnArea, int endArea) {
        this.lUid = 0;
        this.iEnable = 0;
        this.iTimeArea = 0;
        this.iBgnArea = 0;
        this.iEndArea = 0;
        this.lUid = uid;
        this.iEnable = enable;
        this.iTimeArea = timeArea;
        this.iBgnArea = bgnArea;
        this.iEndArea = endArea;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SecOrderInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iEnable, "iEnable");
        jceDisplayer.display(this.iTimeArea, "iTimeArea");
        jceDisplayer.display(this.iBgnArea, "iBgnArea");
        jceDisplayer.display(this.iEndArea, "iEndArea");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class matches, so subclasses compare unequal.
        if (obj == null || SecOrderInfo.class != obj.getClass()) {
            return false;
        }
        SecOrderInfo secOrderInfo = (SecOrderInfo) obj;
        if (JceUtil.equals(this.lUid, secOrderInfo.lUid) && JceUtil.equals(this.iEnable, secOrderInfo.iEnable) && JceUtil.equals(this.iTimeArea, secOrderInfo.iTimeArea) && JceUtil.equals(this.iBgnArea, secOrderInfo.iBgnArea) && JceUtil.equals(this.iEndArea, secOrderInfo.iEndArea)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SecOrderInfo";
    }

    public int hashCode() {
        // Combines per-field hashes in tag order over the same fields equals uses, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iEnable), JceUtil.hashCode(this.iTimeArea), JceUtil.hashCode(this.iBgnArea), JceUtil.hashCode(this.iEndArea)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as optional, with the field's current value passed as the default. A
        // fresh instance therefore falls back to the constructor's zeros.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iEnable = jceInputStream.read(this.iEnable, 1, false);
        this.iTimeArea = jceInputStream.read(this.iTimeArea, 2, false);
        this.iBgnArea = jceInputStream.read(this.iBgnArea, 3, false);
        this.iEndArea = jceInputStream.read(this.iEndArea, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must mirror readFrom; renumbering one side alone would make the other
        // decode values into the wrong fields.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iEnable, 1);
        jceOutputStream.write(this.iTimeArea, 2);
        jceOutputStream.write(this.iBgnArea, 3);
        jceOutputStream.write(this.iEndArea, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
