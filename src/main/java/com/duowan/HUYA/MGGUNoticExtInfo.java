/*
 * Three-field struct: an int iCode at tag 0 and two strings, sToast at tag 1 and sExt at tag 2. It
 * has no nested structs and so no static prototypes. writeTo always writes iCode and writes each
 * string only when it is non-null. readFrom reads the tags back in the same order. The Parcelable
 * methods carry the JCE encoding as one byte array, and equals and hashCode compare and hash the
 * three fields together.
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

public class MGGUNoticExtInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MGGUNoticExtInfo> CREATOR = new Creator<MGGUNoticExtInfo>() {
        @Override // android.os.Parcelable.Creator
        public MGGUNoticExtInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUNoticExtInfo mGGUNoticExtInfo = new MGGUNoticExtInfo();
            mGGUNoticExtInfo.readFrom(jceInputStream);
            return mGGUNoticExtInfo;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUNoticExtInfo[] newArray(int size) {
            return new MGGUNoticExtInfo[size];
        }
    };
    /**
     * Written unconditionally, so a reader always finds tag 0.
     */
    public int iCode = 0;
    @Nullable
    public String sToast = "";
    @Nullable
    public String sExt = "";

    public MGGUNoticExtInfo() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUNoticExtInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display(this.sExt, "sExt");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUNoticExtInfo.class != obj.getClass()) {
            return false;
        }
        MGGUNoticExtInfo mGGUNoticExtInfo = (MGGUNoticExtInfo) obj;
        // Equal only when the code and both strings all match, checked in tag order.
        return JceUtil.equals(this.iCode, mGGUNoticExtInfo.iCode) && JceUtil.equals(this.sToast, mGGUNoticExtInfo.sToast) && JceUtil.equals(this.sExt, mGGUNoticExtInfo.sExt);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUNoticExtInfo";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Folds the three field hashes a, b and c of iCode, sToast and sExt as ((31 + a) * 31 + b)
        // * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.sExt)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode serves as the fallback when tag 0 is absent; on a new object that is
        // 0.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sToast = jceInputStream.readString(1, false);
        this.sExt = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sToast = this.sToast;
        // Skipping a null string leaves tag 1 out of the encoding instead of writing an empty
        // value.
        if (sToast != null) {
            jceOutputStream.write(sToast, 1);
        }
        String sExt = this.sExt;
        if (sExt != null) {
            jceOutputStream.write(sExt, 2);
        }
    }

    public String className() {
        return "HUYA.MGGUNoticExtInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns the values as given; null strings are accepted and then skipped by writeTo.
     */
    public MGGUNoticExtInfo(int iCode, String sToast, String sExt) {
        this.iCode = iCode;
        this.sToast = sToast;
        this.sExt = sExt;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a new stream each time and hands the bytes to the parcel, mirroring
        // createFromParcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
