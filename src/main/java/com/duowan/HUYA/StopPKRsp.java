/*
 * Response message with one int result code, iRet, carried as JCE tag 0. writeTo and readFrom are
 * the two ends of that encoding, and the Parcelable members move the same bytes through an Android
 * Parcel.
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

public class StopPKRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopPKRsp> CREATOR = new Parcelable.Creator<StopPKRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopPKRsp[] newArray(int size) {
            // Array factory required by Parcelable.Creator for bulk unparceling.
            return new StopPKRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPKRsp createFromParcel(Parcel parcel) {
            // Gets the array written by writeToParcel, so both sides must agree that the parcel
            // holds one JCE byte array and nothing else.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPKRsp stopPKRsp = new StopPKRsp();
            stopPKRsp.readFrom(jceInputStream);
            return stopPKRsp;
        }
    };
    public int iRet = 0;

    public String className() {
        return "HUYA.StopPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPKRsp";
    }

    @Override
    public Object clone() {
        try {
            // With only a primitive field, the shallow Object.clone copy shares nothing with the
            // original.
            return (StopPKRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRet, "iRet");
    }

    public StopPKRsp() {
    }

    public StopPKRsp(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPKRsp.class != obj.getClass()) {
            return false;
        }
        // Compared by value through JceUtil; any other class, including a subclass, is rejected by
        // the getClass check above.
        return JceUtil.equals(this.iRet, ((StopPKRsp) obj).iRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The tag must stay 0 to match writeTo below, and the false flag keeps it optional.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Written even when 0, so every encoded StopPKRsp contains tag 0.
        jceOutputStream.write(this.iRet, 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
