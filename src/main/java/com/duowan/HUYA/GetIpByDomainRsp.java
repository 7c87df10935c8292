/*
 * Carries a response made of an integer result code and an optional list of strings, and converts
 * it between the JCE tagged form and Android parcels. writeTo and readFrom use the same tags: 0
 * for iResult and 1 for vIpDomain. Both parcel paths go through them, with the JCE bytes packed as
 * one byte array. readFrom builds the shared static list template on its first call, before it
 * reads the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetIpByDomainRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel; the fields come back only
     * through readFrom, so a tag change there changes what parcels restore.
     */
    public static final Parcelable.Creator<GetIpByDomainRsp> CREATOR = new Parcelable.Creator<GetIpByDomainRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetIpByDomainRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetIpByDomainRsp getIpByDomainRsp = new GetIpByDomainRsp();
            getIpByDomainRsp.readFrom(jceInputStream);
            return getIpByDomainRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetIpByDomainRsp[] newArray(int size) {
            return new GetIpByDomainRsp[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom; its single empty string only
     * shows the reader the element type for tag 1.
     */
    public static ArrayList<String> cache_vIpDomain;

    @Nullable
    public ArrayList<String> vIpDomain = null;
    public int iResult = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetIpByDomainRsp() {
    }

    public GetIpByDomainRsp(int iResult, ArrayList<String> vIpDomain) {
        this.iResult = iResult;
        this.vIpDomain = vIpDomain;
    }

    public String className() {
        return "HUYA.GetIpByDomainRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetIpByDomainRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes in as one byte array so that createFromParcel can read it back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to an instance of this
        // class.
        if (obj == null || GetIpByDomainRsp.class != obj.getClass()) {
            return false;
        }
        GetIpByDomainRsp getIpByDomainRsp = (GetIpByDomainRsp) obj;
        return JceUtil.equals(this.iResult, getIpByDomainRsp.iResult) && JceUtil.equals(this.vIpDomain, getIpByDomainRsp.vIpDomain);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iResult)), Integer.valueOf(JceUtil.hashCode(this.vIpDomain))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same vIpDomain list.
            return (GetIpByDomainRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iResult is always written, but the list is written only when non-null, so a null list
        // reaches the reader as a missing tag 1.
        jceOutputStream.write(this.iResult, 0);
        ArrayList<String> vIpDomain = this.vIpDomain;
        if (vIpDomain != null) {
            jceOutputStream.write(vIpDomain, 1);
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.vIpDomain, "vIpDomain");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iResult is passed as the value kept when tag 0 is absent, which leaves a
        // fresh instance at 0.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        if (cache_vIpDomain == null) {
            cache_vIpDomain = new ArrayList<>();
            cache_vIpDomain.add("");
        }
        this.vIpDomain = (ArrayList) jceInputStream.read(cache_vIpDomain, 1, false);
    }
}
