/*
 * Holds a string, sClientIp, under JCE tag 0 and an int, iOfficEnv, under tag 1, and moves them
 * between processes by packing their JCE encoding into a Parcel. Both tags are optional on read.
 * writeTo skips the string only when it is null, and it encodes the int on every call.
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

public class ClientEnvRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it reads one byte array from the parcel, wraps it in a
     * JceInputStream and fills a new object through readFrom.
     */
    public static final Parcelable.Creator<ClientEnvRsp> CREATOR = new Parcelable.Creator<ClientEnvRsp>() {

        @Override // android.os.Parcelable.Creator
        public ClientEnvRsp createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientEnvRsp _o = new ClientEnvRsp();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientEnvRsp[] newArray(int size) {
            return new ClientEnvRsp[size];
        }
    };
    @Nullable
    public String sClientIp = "";
    /**
     * A plain int, so unlike sClientIp it can never be null and needs no guard in writeTo.
     */
    public int iOfficEnv = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientEnvRsp() {
    }

    public ClientEnvRsp(String sClientIp, int iOfficEnv) {
        this.sClientIp = sClientIp;
        this.iOfficEnv = iOfficEnv;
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
        return "HUYA.ClientEnvRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientEnvRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sClientIp, "sClientIp");
        _ds.display(this.iOfficEnv, "iOfficEnv");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means subclass instances never compare equal to this class.
        if (o == null || ClientEnvRsp.class != o.getClass()) {
            return false;
        }
        ClientEnvRsp t = (ClientEnvRsp) o;
        return JceUtil.equals(this.sClientIp, t.sClientIp) && JceUtil.equals(this.iOfficEnv, t.iOfficEnv);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same two fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sClientIp), JceUtil.hashCode(this.iOfficEnv)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sClientIp = _is.readString(0, false);
        // Passes the current iOfficEnv as the starting value for optional tag 1.
        this.iOfficEnv = _is.read(this.iOfficEnv, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sClientIp = this.sClientIp;
        // Because a null string is skipped, a null sClientIp yields a stream holding only tag 1.
        if (sClientIp != null) {
            _os.write(sClientIp, 0);
        }
        _os.write(this.iOfficEnv, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        // Builds a new output stream on each call, so parcel writes share no buffer.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
