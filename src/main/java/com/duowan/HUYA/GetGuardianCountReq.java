/*
 * Encodes a request of a nested UserId value at tag 0 and a long at tag 1 in the JCE tagged
 * format, with writeTo and readFrom as mirror images. The Parcelable members carry that encoding
 * as one byte array. readFrom uses the static cache_tId, created on first use, as the template for
 * decoding the nested value.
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

public class GetGuardianCountReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetGuardianCountReq() {
    }

    public GetGuardianCountReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetGuardianCountReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGuardianCountReq";
    }

    /**
     * Returns super.clone()'s result, or null if CloneNotSupportedException is thrown, because the
     * catch block discards it.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Parcelable.Creator<GetGuardianCountReq> CREATOR = new Parcelable.Creator<GetGuardianCountReq>() {
        @Override
        public GetGuardianCountReq createFromParcel(Parcel source) {
            // Recreates the struct by running readFrom over the bytes that writeToParcel stored.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGuardianCountReq struct=new GetGuardianCountReq();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGuardianCountReq[] newArray(int size) {
            return new GetGuardianCountReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Exact class check, so subclasses are never equal.
        if(GetGuardianCountReq.class != o.getClass()) {
            return false;
        }
        GetGuardianCountReq t = (GetGuardianCountReq) o;
        return (JceUtil.equals(this.tId, t.tId)
            && JceUtil.equals(this.lPid, t.lPid)
        );
    }

    public int hashCode() {
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPid),
        }));
    }

    /**
     * Static and shared by all instances; it is built once on the first readFrom and then reused
     * as the read template for tag 0.
     */
    public static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The old tId is not passed as a fallback, so it is always overwritten by read's result.
        // lPid passes its current value, so a missing tag 1 leaves it unchanged.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId is only written when non-null, while lPid at tag 1 is always written.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

}
