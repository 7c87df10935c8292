/*
 * Holds a request made of a UserId and a long id, encoded as JCE tags 0 and 1, and carried across
 * an Android Parcel by embedding that JCE encoding as a byte array. readFrom must decode tags in
 * the same numbering writeTo uses, or a round trip through CREATOR will put values in the wrong
 * fields. equals and hashCode use the same two fields.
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

public class QueryPannelReq extends JceStruct implements Cloneable, Parcelable {
    public QueryPannelReq() {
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
        return 0;
    }

    public static final Parcelable.Creator<QueryPannelReq> CREATOR = new Parcelable.Creator<QueryPannelReq>() {
        @Override
        public QueryPannelReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPannelReq result = new QueryPannelReq();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPannelReq[] newArray(int size) {
            return new QueryPannelReq[size];
        }
    };

    @Nullable
    public UserId tUserId = null;

    public long lPid = 0L;

    public QueryPannelReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.QueryPannelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPannelReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId is skipped entirely instead of being written empty, so tag 0 can be
        // absent when the bytes are read back.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lPid, 1);
    }

    public static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared UserId prototype is created once for the class and only tells the reader what
        // type tag 0 holds.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The current lPid is passed as the default for tag 1, which is read as not required.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        // Only an exact QueryPannelReq matches; subclasses are rejected here before any field is
        // compared.
        if (_o.getClass() != QueryPannelReq.class) {
            return false;
        }

        QueryPannelReq _o1 = (QueryPannelReq) _o;

        return ((JceUtil.equals(this.tUserId, _o1.tUserId))
                && (JceUtil.equals(this.lPid, _o1.lPid)));
    }

    @Override
    public int hashCode() {
        // Each field hash fills one slot, and Arrays.hashCode combines them in slot order, so
        // reordering the slots changes every hash.
        int[] _a = new int[2];

        _a[0] = JceUtil.hashCode(this.tUserId);
        _a[1] = JceUtil.hashCode(this.lPid);
        return Arrays.hashCode(_a);
    }
}
