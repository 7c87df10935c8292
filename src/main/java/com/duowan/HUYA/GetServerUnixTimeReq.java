/*
 * Wraps a single optional UserId and moves it to and from JCE data under tag 0. readFrom uses a
 * static template object, cache_tId, shared by every instance. The Parcel methods reuse the same
 * encoding: writeToParcel writes the bytes produced by writeTo, and CREATOR decodes them through
 * readFrom.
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

public class GetServerUnixTimeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public GetServerUnixTimeReq() {
    }

    public GetServerUnixTimeReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetServerUnixTimeReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone(). A CloneNotSupportedException is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so subclass instances never compare equal.
        if (null == o || GetServerUnixTimeReq.class != o.getClass()) {
            return false;
        }

        GetServerUnixTimeReq t = (GetServerUnixTimeReq) o;
        return JceUtil.equals(tId, t.tId);
    }

    @Override
    public int hashCode() {
        // With a single element, Arrays.hashCode gives 31 + h, where h is the hash of tId.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * A static template shared by all instances and created on the first readFrom call. It is
     * passed to the stream for tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // false marks tag 0 as optional, and the value read back is cast to UserId.
        tId = (UserId) _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetServerUnixTimeReq";
    }

    public static final Creator<GetServerUnixTimeReq> CREATOR = new Creator<GetServerUnixTimeReq>() {
        @Override
        public GetServerUnixTimeReq createFromParcel(Parcel in) {
            // Expects the byte array written by writeToParcel, holding the JCE encoding.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetServerUnixTimeReq obj = new GetServerUnixTimeReq();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetServerUnixTimeReq[] newArray(int size) {
            return new GetServerUnixTimeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Stores the encoding as a single byte array, which CREATOR reads back.
        dest.writeByteArray(jos.toByteArray());
    }
}
