/*
 * Response message carrying a single int result, iRet, as JCE tag 0. writeTo and readFrom encode
 * and decode it, and equals and hashCode compare only that value. writeToParcel and CREATOR pass
 * the encoded bytes through a Parcel, so the object can cross Android component boundaries.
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

public class StopPKModeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopPKModeRsp> CREATOR = new Parcelable.Creator<StopPKModeRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopPKModeRsp[] newArray(int size) {
            return new StopPKModeRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPKModeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPKModeRsp stopPKModeRsp = new StopPKModeRsp();
            stopPKModeRsp.readFrom(jceInputStream);
            return stopPKModeRsp;
        }
    };
    /**
     * Defaults to 0, which is also the value sent when the field is never set, since writeTo
     * writes it unconditionally.
     */
    public int iRet = 0;

    public String className() {
        return "HUYA.StopPKModeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPKModeRsp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, but with only a primitive field the copy is fully
            // independent.
            return (StopPKModeRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRet, "iRet");
    }

    public StopPKModeRsp() {
    }

    public StopPKModeRsp(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPKModeRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRet, ((StopPKModeRsp) obj).iRet);
    }

    public int hashCode() {
        // The array has one element, so the result is 31 + the hash of iRet.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes tag 0 optional on the wire, and the tag must stay 0 to match
        // writeTo.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is not used; the parcel holds only the length-prefixed JCE byte
        // array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
