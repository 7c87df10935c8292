/*
 * Carries a request made of a UserId and a long lUid, encoded in the tagged JCE format as tag 0
 * and tag 1. readFrom and writeTo define that encoding, and the Parcelable path reuses them:
 * writeToParcel encodes through writeTo into one byte array, and CREATOR wraps that array in a
 * JceInputStream and runs readFrom on a fresh instance. equals, hashCode and display cover the
 * same two fields that are encoded.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPublicTabByUidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel produced; a fresh default object
     * is filled by readFrom, so a missing lUid tag leaves it at 0.
     */
    public static final Creator<GetPublicTabByUidReq> CREATOR = new Creator<GetPublicTabByUidReq>() {
        @Override
        public GetPublicTabByUidReq createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPublicTabByUidReq tmpInstance = new GetPublicTabByUidReq();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPublicTabByUidReq[] newArray(int size) {
            return new GetPublicTabByUidReq[size];
        }
    };
    /**
     * Template handed to the stream so it knows which struct type to decode at tag 0; it is
     * created once and shared by every instance of this class.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0;

    public GetPublicTabByUidReq() {
        this.setTId((UserId) null);
        this.setLUid(this.lUid);
    }

    public GetPublicTabByUidReq(UserId tId, long lUid) {
        this.setTId(tId);
        this.setLUid(lUid);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        // The current lUid is passed as the fallback, so an absent tag 1 keeps it unchanged; the
        // tag numbers here must match those in writeTo.
        this.setLUid(_is.read(this.lUid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped rather than written, so tag 0 is then absent from the output; lUid
        // is written every time, even when it is 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPublicTabByUidReq.class) {
            GetPublicTabByUidReq _t = (GetPublicTabByUidReq) _o;
            return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lUid, _t.lUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with Arrays.hashCode: for field hashes h0 and h1 the
        // result is 961 + 31*h0 + h1.
        int[] result = new int[2];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.tId);
        result[result_index++] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        // Returns what super.clone() gives; if it throws CloneNotSupportedException the exception
        // is swallowed and null is returned.
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPublicTabByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPublicTabByUidReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
}
