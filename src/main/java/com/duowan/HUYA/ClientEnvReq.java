/*
 * Wraps a single optional string, sGuid, as a JCE struct under tag 0, and makes it Parcelable by
 * storing the JCE-encoded bytes in the parcel. writeToParcel runs writeTo and createFromParcel
 * runs readFrom, so those two methods define the whole wire and parcel format.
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

public class ClientEnvReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Can decode a parcel only if it holds the byte array written by writeToParcel, since those
     * bytes go straight to readFrom.
     */
    public static final Parcelable.Creator<ClientEnvReq> CREATOR = new Parcelable.Creator<ClientEnvReq>() {

        @Override // android.os.Parcelable.Creator
        public ClientEnvReq createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientEnvReq _o = new ClientEnvReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientEnvReq[] newArray(int size) {
            return new ClientEnvReq[size];
        }
    };
    /**
     * Defaults to the empty string, but the constructor stores whatever it is given, including
     * null.
     */
    @Nullable
    public String sGuid = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientEnvReq() {
    }

    public ClientEnvReq(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClientEnvReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientEnvReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sGuid, "sGuid");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ClientEnvReq.class != o.getClass()) {
            return false;
        }
        // Compares only sGuid through JceUtil.equals, the same single field that hashCode hashes.
        return JceUtil.equals(this.sGuid, ((ClientEnvReq) o).sGuid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGuid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, and the value readString returns replaces sGuid outright.
        this.sGuid = _is.readString(0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sGuid = this.sGuid;
        // A null sGuid is left out of the stream, so nothing is written under tag 0 in that case.
        if (sGuid != null) {
            _os.write(sGuid, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        // flags is not consulted; the parcel content is always the full JCE encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
