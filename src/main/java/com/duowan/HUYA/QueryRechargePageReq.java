/*
 * Request that pairs a UserId (tag 0) with an int source type (tag 1), encoded in JCE tagged
 * binary form. writeToParcel and CREATOR carry the encoded bytes through a Parcel. readFrom reads
 * the struct through the shared static cache_tId prototype, creating it on first use. The tag
 * numbers in readFrom and writeTo must match.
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

public class QueryRechargePageReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryRechargePageReq> CREATOR = new Creator<QueryRechargePageReq>() {
        @Override
        public QueryRechargePageReq createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryRechargePageReq result = new QueryRechargePageReq();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryRechargePageReq[] newArray(int size) {
            return new QueryRechargePageReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    /**
     * Tag 1; it is always written, zero included.
     */
    public int iFromType = 0;

    public QueryRechargePageReq() {
    }

    public QueryRechargePageReq(UserId tId, int iFromType) {
        this.tId = tId;
        this.iFromType = iFromType;
    }

    public String className() {
        return "HUYA.QueryRechargePageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryRechargePageReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() yields, or null if it throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFromType, "iFromType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class comparison; a subclass instance never matches.
        if (QueryRechargePageReq.class != o.getClass()) {
            return false;
        }

        QueryRechargePageReq t = (QueryRechargePageReq) o;

        return (JceUtil.equals(this.tId, t.tId)) &&
                (JceUtil.equals(this.iFromType, t.iFromType));
    }

    public int hashCode() {
        // Folded as 31*(31+h0)+h1; for h0=1 and h1=2 that is 31*32+2 = 994.
        int[] ans = new int[2];
        ans[0] = JceUtil.hashCode(this.tId);
        ans[1] = JceUtil.hashCode(this.iFromType);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            // The prototype tells the stream which struct type tag 0 holds; it is static, so it is
            // built only on the first readFrom.
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current iFromType is kept if tag 1 is absent.
        this.iFromType = _is.read(this.iFromType, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is not written, leaving tag 0 out of the encoding.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFromType, 1);
    }

    public static UserId cache_tId;
}
