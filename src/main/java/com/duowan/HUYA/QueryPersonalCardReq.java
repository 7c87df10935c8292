/*
 * Holds a request made of a UserId and a long uid, encoded as JCE tags 0 and 1. Parceling reuses
 * that encoding: writeToParcel stores the encoded bytes and CREATOR decodes them with readFrom, so
 * both paths depend on the tag numbers matching. equals and hashCode are built from the same pair
 * of fields, keeping them consistent.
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

public class QueryPersonalCardReq extends JceStruct implements Cloneable, Parcelable {
    public QueryPersonalCardReq() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel content contains no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<QueryPersonalCardReq> CREATOR = new Parcelable.Creator<QueryPersonalCardReq>() {
        @Override
        public QueryPersonalCardReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPersonalCardReq result = new QueryPersonalCardReq();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPersonalCardReq[] newArray(int size) {
            return new QueryPersonalCardReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    public long lUid = 0L;

    public QueryPersonalCardReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.QueryPersonalCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPersonalCardReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is only written when non-null, while lUid at tag 1 is always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is a shared template for decoding tag 0, created on the first readFrom of any
        // instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        if (_o.getClass() != QueryPersonalCardReq.class) {
            return false;
        }

        QueryPersonalCardReq _o1 = (QueryPersonalCardReq) _o;

        // Both fields must match through JceUtil.equals for two requests to be equal.
        return ((JceUtil.equals(this.tId, _o1.tId))
                && (JceUtil.equals(this.lUid, _o1.lUid)));
    }

    @Override
    public int hashCode() {
        // A two-slot array mirrors the fields compared in equals, so equal objects produce equal
        // hashes.
        int[] _a = new int[2];

        _a[0] = JceUtil.hashCode(this.tId);
        _a[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(_a);
    }
}
