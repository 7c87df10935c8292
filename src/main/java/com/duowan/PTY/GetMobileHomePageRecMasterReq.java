/*
 * Carries a request made of a UserId and an opaque byte array, encoded with Jce tag 0 for tId and
 * tag 1 for vContext. writeTo skips null fields and readFrom reads both tags as optional, so
 * either field may be missing on the wire. The Parcelable methods wrap the Jce bytes, so a
 * parcelled copy goes through the same writeTo and readFrom pair.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMobileHomePageRecMasterReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public byte[] vContext = null;

    /**
     * A single default UserId shared by all instances and passed to the stream as the type
     * prototype for tag 0.
     */
    public static UserId cache_tId;
    /**
     * One-byte prototype that marks tag 1 as a byte array during decoding.
     */
    public static byte[] cache_vContext;

    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }

        // Null when the superclass refuses to clone, since the exception is swallowed.
        return obj;
    }

    public GetMobileHomePageRecMasterReq() {
    }

    public GetMobileHomePageRecMasterReq(UserId tId, byte[] vContext) {
        this.tId = tId;
        this.vContext = vContext;
    }

    public String className() {
        return "PTY.GetMobileHomePageRecMasterReq";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetMobileHomePageRecMasterReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vContext, "vContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match only; the fields are then compared through JceUtil.
        if (o == null || o.getClass() != GetMobileHomePageRecMasterReq.class) {
            return false;
        }
        GetMobileHomePageRecMasterReq t = (GetMobileHomePageRecMasterReq) o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.vContext, t.vContext));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vContext)});
    }

    public void readFrom(JceInputStream _is) {
        // The prototype has to exist before the tag 0 read, because the stream is handed an object
        // of the type it should decode.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            byte templateByte = (byte) 0;
            cache_vContext[0] = templateByte;
        }

        this.vContext = _is.read(cache_vContext, 1, false);
    }

    /**
     * Both fields are references, so a default instance with null tId and null vContext writes no
     * tags at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.vContext) {
            _os.write(this.vContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int paramInt) {
        // Parcel flags are not consulted; the encoded bytes are the same for every call.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMobileHomePageRecMasterReq> CREATOR =
            new Parcelable.Creator<GetMobileHomePageRecMasterReq>() {
                @Override
                public GetMobileHomePageRecMasterReq createFromParcel(Parcel in) {
                    // Rebuilds the request from the byte array that writeToParcel stored.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(byteArray);
                    GetMobileHomePageRecMasterReq _jce = new GetMobileHomePageRecMasterReq();
                    _jce.readFrom(_is);
                    return _jce;
                }

                @Override
                public GetMobileHomePageRecMasterReq[] newArray(int size) {
                    return new GetMobileHomePageRecMasterReq[size];
                }
            };
}
