/*
 * Carries the request for an authorization code: a UserId under tag 0 and an app id string under
 * tag 1, in the JCE tagged binary format. writeTo and readFrom must use the same tag numbers,
 * because writeToParcel and CREATOR move the object through an Android Parcel by encoding it to
 * bytes and decoding it back. equals, hashCode and display all cover the same two fields, so a
 * field added later has to be added to each of them.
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

/**
 * 获取鉴权码请求包
 */
public class ClientP2PGetAuthCodeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sAppId = "";
    /**
     * Static sample UserId, created the first time readFrom runs and then handed to the stream for
     * tag 0. Every instance and thread shares this one object.
     */
    public static UserId cache_tId;

    /**
     * Returns null instead of throwing when the superclass clone reports
     * CloneNotSupportedException, so callers must check the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(sAppId, "sAppId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PGetAuthCodeReq.class != o.getClass()) return false;
        ClientP2PGetAuthCodeReq t = (ClientP2PGetAuthCodeReq)o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sAppId, t.sAppId));
    }

    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes with factor 31: for field hashes a and b
        // the result is 31*(31+a)+b, so a=1, b=2 gives 994.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppId), });
        return result;
    }

    /**
     * Reads tags 0 and 1, which are the numbers writeTo uses. The false argument marks each field
     * as not required.
     */
    public void readFrom(JceInputStream _is) {
        if (null == ClientP2PGetAuthCodeReq.cache_tId) {
            ClientP2PGetAuthCodeReq.cache_tId = new UserId();
        }
        tId = _is.read(ClientP2PGetAuthCodeReq.cache_tId, 0, false);

        this.sAppId = _is.readString(1, false);
    }

    /**
     * A null field is skipped, so its tag is missing from the output, and a reader sees that field
     * as not present rather than as null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
    }


    public ClientP2PGetAuthCodeReq() {
    }

    public ClientP2PGetAuthCodeReq(UserId tId, String sAppId) {
        this.tId = tId;
        this.sAppId = sAppId;
    }

    public String className() {
        return "HUYA.ClientP2PGetAuthCodeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PGetAuthCodeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the JCE encoding as one byte array, and flags are ignored.
        // createFromParcel must read back exactly this array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PGetAuthCodeReq> CREATOR = new Creator<ClientP2PGetAuthCodeReq>(){
        @Override
        public ClientP2PGetAuthCodeReq createFromParcel(Parcel source) {
            // Rebuilds a fresh object from the byte array written by writeToParcel by wrapping it
            // in a JceInputStream and calling readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PGetAuthCodeReq t = new ClientP2PGetAuthCodeReq();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PGetAuthCodeReq[] newArray(int size) {
            return new ClientP2PGetAuthCodeReq[size];
        }
    };
}
