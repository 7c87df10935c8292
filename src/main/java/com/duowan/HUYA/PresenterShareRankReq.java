/*
 * Carries a ranking request made of a UserId struct at tag 0 and a user id at tag 1. writeTo and
 * readFrom encode it over the JCE tag stream, and the Parcelable members reuse those bytes.
 * readFrom relies on the static cache_tId as the template that tells the stream which struct type
 * to decode for tag 0.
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

public class PresenterShareRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a request from the Parcel's byte array into a new default instance through readFrom.
     */
    public static final Parcelable.Creator<PresenterShareRankReq> CREATOR = new Parcelable.Creator<PresenterShareRankReq>() {
        public PresenterShareRankReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PresenterShareRankReq jceStruct = new PresenterShareRankReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PresenterShareRankReq[] newArray(int size) {
            return new PresenterShareRankReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    public PresenterShareRankReq() {
    }

    /**
     * Shallow copy: the clone shares the same UserId object as the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && PresenterShareRankReq.class == _o.getClass()) {
            PresenterShareRankReq _t = (PresenterShareRankReq) _o;
            return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lUid, _t.lUid);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _h = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // The template is built once and then shared by every instance; it is handed to the stream
        // only to give the expected type of tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId starts as null, so a request built without a UserId writes only tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public PresenterShareRankReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.PresenterShareRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterShareRankReq";
    }

    /**
     * Created lazily by the first readFrom call and kept for every later read.
     */
    public static UserId cache_tId;
}
