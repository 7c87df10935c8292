/*
 * A request carrying an optional UserId structure and a long id as JCE tags 0 and 1. writeTo
 * leaves out the UserId when it is null. readFrom decodes it by handing the reader a shared,
 * lazily built UserId prototype. The Parcel methods reuse this encoding as one byte array, so any
 * tag change must be made in writeTo and readFrom together.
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

public class FansSupportListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;

    public FansSupportListReq() {

    }

    public FansSupportListReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.FansSupportListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSupportListReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null tUserId only tag 1 is emitted, and the decoder then treats the user id as
        // missing.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    /**
     * Prototype instance shared by all requests and created on the first readFrom call; it tells
     * the reader which structure type sits at tag 0.
     */
    public static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // If tag 1 is absent, the current lPid value is kept as the fallback.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lPid, "lPid");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A swallowed CloneNotSupportedException leaves the returned value null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (FansSupportListReq.class != other.getClass())
            return false;
        FansSupportListReq t = (FansSupportListReq) other;
        // Both fields are compared through JceUtil.equals, and hashCode hashes the same pair so
        // the two stay consistent.
        return (JceUtil.equals(this.tUserId, t.tUserId))
                && (JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the JCE encoding as a single byte array; flags has no effect.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansSupportListReq> CREATOR = new Creator<FansSupportListReq>() {
        @Override
        public FansSupportListReq createFromParcel(Parcel source) {
            // Reverses writeToParcel by wrapping the stored bytes and decoding them into a fresh
            // request.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansSupportListReq _v = new FansSupportListReq();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansSupportListReq[] newArray(int size) {
            return new FansSupportListReq[size];
        }
    };
}
