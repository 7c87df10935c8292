/*
 * Holds two optional strings, sConnectId under JCE tag 0 and sMessage under tag 1, and carries
 * them across a Parcel as their JCE encoding. writeTo drops whichever string is null, and readFrom
 * reads both tags back, so the Parcel CREATOR and writeToParcel depend entirely on those two
 * methods agreeing on tags and types.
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

public class ClientP2PConnectRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel to contain exactly the byte array from writeToParcel; it wraps those
     * bytes and hands them to readFrom on a new instance.
     */
    public static final Parcelable.Creator<ClientP2PConnectRsp> CREATOR = new Parcelable.Creator<ClientP2PConnectRsp>() {

        @Override // android.os.Parcelable.Creator
        public ClientP2PConnectRsp createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientP2PConnectRsp _o = new ClientP2PConnectRsp();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientP2PConnectRsp[] newArray(int size) {
            return new ClientP2PConnectRsp[size];
        }
    };
    /**
     * Both strings default to empty but are nullable, because the constructor may store null.
     */
    @Nullable
    public String sConnectId = "";
    @Nullable
    public String sMessage = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientP2PConnectRsp() {
    }

    public ClientP2PConnectRsp(String sConnectId, String sMessage) {
        this.sConnectId = sConnectId;
        this.sMessage = sMessage;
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
        return "HUYA.ClientP2PConnectRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PConnectRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sConnectId, "sConnectId");
        _ds.display(this.sMessage, "sMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ClientP2PConnectRsp.class != o.getClass()) {
            return false;
        }
        // Equality needs both strings to match through JceUtil.equals, and hashCode mixes the same
        // pair in the same order.
        ClientP2PConnectRsp t = (ClientP2PConnectRsp) o;
        return JceUtil.equals(this.sConnectId, t.sConnectId) && JceUtil.equals(this.sMessage, t.sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sConnectId), JceUtil.hashCode(this.sMessage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Both tags are optional and are read in ascending order, matching writeTo.
        this.sConnectId = _is.readString(0, false);
        this.sMessage = _is.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sConnectId = this.sConnectId;
        // With sConnectId null and sMessage set, only tag 1 is written; with both null, nothing is
        // written.
        if (sConnectId != null) {
            _os.write(sConnectId, 0);
        }
        String sMessage = this.sMessage;
        if (sMessage != null) {
            _os.write(sMessage, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        // Creates a fresh stream on each call and writes its byte array as the parcel's only
        // content.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
