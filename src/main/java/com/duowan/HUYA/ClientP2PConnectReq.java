/*
 * Packs a UserId and two strings into JCE tags 0, 1 and 2, all optional, and carries them through
 * a Parcel as the JCE-encoded bytes. writeTo leaves out any field that is null, and readFrom reads
 * the same three tags back in the same order, decoding the UserId against a shared static
 * template. CREATOR and writeToParcel only bridge between a Parcel and these two methods.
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

public class ClientP2PConnectReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created once and shared by all instances as the type template passed to the stream
     * for tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<ClientP2PConnectReq> CREATOR = new Parcelable.Creator<ClientP2PConnectReq>() {

        @Override // android.os.Parcelable.Creator
        public ClientP2PConnectReq createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientP2PConnectReq _o = new ClientP2PConnectReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientP2PConnectReq[] newArray(int size) {
            return new ClientP2PConnectReq[size];
        }
    };
    @Nullable
    public String sAppId = "";
    @Nullable
    public String sAuthCode = "";
    /**
     * The only object field that starts null; the two strings start empty.
     */
    @Nullable
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientP2PConnectReq() {
    }

    /**
     * Takes its arguments in tag order, tId first, which differs from the order in which the
     * fields are declared.
     */
    public ClientP2PConnectReq(UserId tId, String sAppId, String sAuthCode) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.sAuthCode = sAuthCode;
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
        return "HUYA.ClientP2PConnectReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PConnectReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.sAuthCode, "sAuthCode");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ClientP2PConnectReq.class != o.getClass()) {
            return false;
        }
        ClientP2PConnectReq t = (ClientP2PConnectReq) o;
        // All three fields take part, and hashCode uses the same three in the same order.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sAppId, t.sAppId) && JceUtil.equals(this.sAuthCode, t.sAuthCode);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sAuthCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each tag is optional, and the decoded values replace all three fields, including the two
        // string defaults.
        this.tId = _is.read(cache_tId, 0, false);
        this.sAppId = _is.readString(1, false);
        this.sAuthCode = _is.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        // Each non-null field is written under its tag; for example, a request with tId null and
        // both strings set encodes only tags 1 and 2.
        if (tId != null) {
            _os.write(tId, 0);
        }
        String sAppId = this.sAppId;
        if (sAppId != null) {
            _os.write(sAppId, 1);
        }
        String sAuthCode = this.sAuthCode;
        if (sAuthCode != null) {
            _os.write(sAuthCode, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        // flags is unused; the parcel receives one byte array holding the whole JCE encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
