/*
 * Encodes a request made of a nested UserId value at tag 0 and a long guild number at tag 1 in the
 * JCE tagged format. writeTo and readFrom mirror each other, and the Parcelable members transport
 * that same encoding as one byte array. readFrom decodes the nested value using the static
 * cache_tId, which it creates on the first call.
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

public class GetGuildBaseReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lGuildId = 0;

    public GetGuildBaseReq() {
    }

    public GetGuildBaseReq(UserId tId, long lGuildId) {
        this.tId = tId;
        this.lGuildId = lGuildId;
    }

    public String className() {
        return "HUYA.GetGuildBaseReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGuildBaseReq";
    }

    /**
     * Returns super.clone()'s result, or null if CloneNotSupportedException is thrown, since the
     * catch block swallows it.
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

    public static final Parcelable.Creator<GetGuildBaseReq> CREATOR = new Parcelable.Creator<GetGuildBaseReq>() {
        @Override
        public GetGuildBaseReq createFromParcel(Parcel source) {
            // Restores the struct by decoding the byte array written by writeToParcel with
            // readFrom on a new instance.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGuildBaseReq struct=new GetGuildBaseReq();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGuildBaseReq[] newArray(int size) {
            return new GetGuildBaseReq[size];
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
        _ds.display(this.lGuildId, "lGuildId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Exact class comparison, so subclass instances never compare equal.
        if(GetGuildBaseReq.class != o.getClass()) {
            return false;
        }
        GetGuildBaseReq t = (GetGuildBaseReq) o;
        return (JceUtil.equals(this.tId, t.tId)
            && JceUtil.equals(this.lGuildId, t.lGuildId)
        );
    }

    public int hashCode() {
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lGuildId),
        }));
    }

    /**
     * Shared across all instances; it is allocated lazily on the first readFrom and reused
     * afterwards as the template for tag 0.
     */
    public static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // tId takes read's result without using its earlier value. lGuildId passes its current
        // value, so a missing tag 1 keeps it, which is 0 on a new instance.
        this.tId = _is.read(cache_tId, 0, false);
        this.lGuildId = _is.read(this.lGuildId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output, while lGuildId is always written at tag 1.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lGuildId, 1);
    }

}
