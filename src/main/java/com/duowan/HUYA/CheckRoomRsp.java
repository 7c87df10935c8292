/*
 * Carries a numeric result code and a description string in a JCE-encoded struct, and lets the
 * same object cross Android process boundaries as a Parcelable. writeTo and readFrom fix the wire
 * layout, with iRet under tag 0 and sDes under tag 1. The Parcel path reuses them: writeToParcel
 * encodes the struct into one byte array, and CREATOR decodes that array into a new instance.
 * equals, hashCode and display all walk the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

public class CheckRoomRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;

    @Nullable
    public String sDes = "";

    /**
     * Makes a shallow copy through super.clone, and returns null instead of throwing if cloning is
     * refused, so callers must check the result.
     */
    @Override
    @Nullable
    public Object clone() {
        Object o;

        o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int l) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, l);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sDes, "sDes");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal to a CheckRoomRsp
        // even when the fields match.
        if (CheckRoomRsp.class != o.getClass()) {
            return false;
        }
        CheckRoomRsp t = (CheckRoomRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iRet, t.iRet) && com.duowan.taf.jce.JceUtil.equals(this.sDes, t.sDes);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.iRet), com.duowan.taf.jce.JceUtil.hashCode(this.sDes)});
    }

    @Override
    public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        // Tag numbers here must match writeTo; swapping them would decode each value into the
        // wrong field.
        this.sDes = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        // A null sDes is left out of the stream entirely rather than written as an empty string.
        if (null != this.sDes) {
            jceOutputStream.write(this.sDes, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.CheckRoomRsp";
    }

    @NonNull
    public String className() {
        return "HUYA.CheckRoomRsp";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public CheckRoomRsp() {

    }

    public CheckRoomRsp(int iRet, @Nullable String sDes) {
        this.iRet = iRet;
        this.sDes = sDes;
    }

    public static final Creator<CheckRoomRsp> CREATOR = new Creator<CheckRoomRsp>() {
        @NonNull
        @Override
        public CheckRoomRsp createFromParcel(@NonNull Parcel in) {
            // Expects exactly one byte array, laid out as writeToParcel wrote it, and decodes it
            // into a fresh instance.
            final byte[] data = in.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.warp(data);
            CheckRoomRsp res = new CheckRoomRsp();
            res.readFrom(jis);
            return res;
        }

        @NonNull
        @Override
        public CheckRoomRsp[] newArray(int size) {
            return new CheckRoomRsp[size];
        }
    };

}
