/*
 * Holds a JCE response with two ints, iStatus and iFetch, under tags 0 and 1 and a tip string sTip
 * under tag 2, and passes through Android Parcels as its encoded bytes. writeTo always writes both
 * ints and writes sTip only when it is non-null. readFrom reads all three tags as optional in the
 * same order. CREATOR rebuilds an instance by feeding the byte array from writeToParcel into
 * readFrom. No static decode template is needed because every field is a primitive or a string.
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

public class GetFirstRechargePkgStatusResp extends JceStruct implements Cloneable, Parcelable {


    public GetFirstRechargePkgStatusResp() {
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iFetch, "iFetch");
        jceDisplayer.display(this.sTip, "sTip");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetFirstRechargePkgStatusResp.class != o.getClass()) return false;
        GetFirstRechargePkgStatusResp getFirstRechargePkgStatusResp = (GetFirstRechargePkgStatusResp) o;
        // Compares all three fields through JceUtil after the exact-class check, so a subclass
        // instance never compares equal.
        return JceUtil.equals(this.iStatus, getFirstRechargePkgStatusResp.iStatus) && JceUtil.equals(this.iFetch, getFirstRechargePkgStatusResp.iFetch) && JceUtil.equals(this.sTip, getFirstRechargePkgStatusResp.sTip);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in equals order. For field hashes a, b and c the result is ((31
        // + a) * 31 + b) * 31 + c, computed in int and allowed to wrap.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iFetch), JceUtil.hashCode(this.sTip)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The ints fall back to their current values when their tags are missing. sTip is replaced
        // by whatever readString returns for tag 2.
        this.iStatus = jceInputStream.read(this.iStatus, 0, false);
        this.iFetch = jceInputStream.read(this.iFetch, 1, false);
        this.sTip = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints are written unconditionally, while a null sTip leaves tag 2 out of the output.
        jceOutputStream.write(this.iStatus, 0);
        jceOutputStream.write(this.iFetch, 1);
        if (this.sTip != null) {
            jceOutputStream.write(this.sTip, 2);
        }
    }

    public GetFirstRechargePkgStatusResp(int iStatus, int iFetch, String sTip) {
        this.iStatus = iStatus;
        this.iFetch = iFetch;
        // sTip may be passed as null, which the Nullable field allows and writeTo handles by
        // skipping tag 2.
        this.sTip = sTip;
    }

    public String className() {
        return "HUYA.GetFirstRechargePkgStatusResp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, which is enough here because every field is a
            // primitive or an immutable String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFirstRechargePkgStatusResp";
    }

    public static final Creator<GetFirstRechargePkgStatusResp> CREATOR = new Creator<GetFirstRechargePkgStatusResp>() {
        @Override
        public GetFirstRechargePkgStatusResp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFirstRechargePkgStatusResp temp = new GetFirstRechargePkgStatusResp();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public GetFirstRechargePkgStatusResp[] newArray(int size) {
            return new GetFirstRechargePkgStatusResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        // The struct is stored as one byte array, the only item createFromParcel reads back.
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public int iStatus = 0;
    public int iFetch = 0;
    /**
     * Starts as an empty string, so a default instance still writes tag 2.
     */
    @Nullable
    public String sTip = "";

}
