/*
 * A request that pairs an optional UserId structure with a long id, encoded as JCE tags 0 and 1.
 * writeTo skips the UserId when it is null. readFrom decodes the UserId through a shared prototype
 * instance. Parcel support wraps the encoded bytes, so writeTo and readFrom must keep the same
 * tags for both paths to agree.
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

public class FansSignReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public FansSignReq() {

    }

    public FansSignReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.FansSignReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSignReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When tId is null, tag 0 is not written at all, and the long at tag 1 still follows.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    /**
     * Prototype shared by all instances and created lazily on the first readFrom call; the reader
     * is given it so it knows which structure type to decode at tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The current lPid is the fallback if tag 1 is absent from the stream.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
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
        if (FansSignReq.class != other.getClass())
            return false;
        FansSignReq t = (FansSignReq) other;
        // Both fields go through JceUtil.equals, and hashCode below hashes the same pair.
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel carries only the JCE bytes, and flags plays no part in the encoding.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansSignReq> CREATOR = new Creator<FansSignReq>() {
        @Override
        public FansSignReq createFromParcel(Parcel source) {
            // Decodes in the reverse order of writeToParcel, producing a new request object.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansSignReq _v = new FansSignReq();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansSignReq[] newArray(int size) {
            return new FansSignReq[size];
        }
    };
}
