/*
 * Wraps a single nested UserId as a request and converts it between objects, JCE tagged bytes and
 * Android Parcels. Only tag 0 is used. Decoding goes through a static UserId template that is
 * created lazily and shared by all instances, and the Parcel carries the JCE encoding as one byte
 * array.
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

public class QueryPKBuffReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;

    /**
     * tUserId starts null, so encoding a default instance produces no fields at all.
     */
    public QueryPKBuffReq() {
    }

    public QueryPKBuffReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String className() {
        return "HUYA.QueryPKBuffReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPKBuffReq";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (QueryPKBuffReq.class != o.getClass()) return false;
        QueryPKBuffReq t = (QueryPKBuffReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)
        );
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tUserId);
        return result;
    }

    /**
     * A null tUserId writes nothing, so the output stays empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
    }

    /**
     * Static template that tells the decoder what to build for tag 0, shared by every instance.
     */
    public static UserId cache_tUserId;

    /**
     * The template is created before the first read so the decoder is never passed null. The
     * decoded value replaces tUserId.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one Parcel byte array, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Wraps the Parcel's byte array in a JceInputStream and decodes it into a new default
     * instance.
     */
    public static final Creator<QueryPKBuffReq> CREATOR = new Creator<QueryPKBuffReq>() {
        @Override
        public QueryPKBuffReq createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            QueryPKBuffReq s = new QueryPKBuffReq();
            s.readFrom(is);
            return s;
        }

        @Override
        public QueryPKBuffReq[] newArray(int size) {
            return new QueryPKBuffReq[size];
        }
    };
}
