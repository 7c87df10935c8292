/*
 * Carries the request that reports a finished share: a user identity under tag 0 and a share-order
 * id string under tag 1, in the tagged Jce binary format. writeTo and readFrom mirror each other
 * over the same tag numbers. The Android Parcelable path reuses them by wrapping the Jce bytes in
 * a single byte array, so a new field needs the same tag in both methods. Equality, hashing and
 * display cover the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class JYDaiyanRankShareCompleteReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static, so it is shared by every instance; readFrom creates it once and hands it to the
     * stream as the template for the tag 0 struct, so it is not a per-object value.
     */
    public static UserId cache_tUserId;
    public static final Creator<JYDaiyanRankShareCompleteReq> CREATOR = new Creator<JYDaiyanRankShareCompleteReq>() {

        @Override
        public JYDaiyanRankShareCompleteReq createFromParcel(Parcel parcel)
        {
            JYDaiyanRankShareCompleteReq jYDaiyanRankShareCompleteReq = new JYDaiyanRankShareCompleteReq();
            // The whole struct travels as the one byte array that writeToParcel wrote, so this
            // read must mirror that single write.
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            jYDaiyanRankShareCompleteReq.readFrom(is);
            return jYDaiyanRankShareCompleteReq;
        }

        @Override
        public JYDaiyanRankShareCompleteReq[] newArray(int size)
        {
            return new JYDaiyanRankShareCompleteReq[size];
        }
    };
    //	用户ID
    public UserId tUserId = null;
    //	分享单据ID
    public String sShareId = "";

    public JYDaiyanRankShareCompleteReq() {
        // The setters receive the field defaults, so a new object starts with a null user and an
        // empty share id.
        this.setTUserId(this.tUserId);
        this.setSShareId(this.sShareId);
    }

    public JYDaiyanRankShareCompleteReq(UserId tUserId, String sShareId) {
        this.setTUserId(tUserId);
        this.setSShareId(sShareId);
    }

    public String className() {
        return "HUYA.JYDaiyanRankShareCompleteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankShareCompleteReq";
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setSShareId(String sShareId) {
        this.sShareId = sShareId;
    }

    public String getSShareId() {
        return this.sShareId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is left out, so the receiver finds tag 0 absent rather than an empty struct.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        if (null != this.sShareId) {
            _os.write(this.sShareId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Passing false marks the field optional, so a stream lacking tag 0 does not make the read
        // fail.
        this.setTUserId(_is.read(cache_tUserId, 0, false));
        this.setSShareId(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(sShareId, "sShareId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to an instance of this
        // class.
        if (_o == null || JYDaiyanRankShareCompleteReq.class != _o.getClass()) {
            return false;
        }
        JYDaiyanRankShareCompleteReq _t = (JYDaiyanRankShareCompleteReq) _o;
        return JceUtil.equals(this.tUserId, _t.tUserId) && JceUtil.equals(this.sShareId, _t.sShareId);
    }

    public int hashCode() {
        int _result = 1;
        // Starting from 1, the two rounds give 961 + 31 times the user hash + the id hash.
        _result = 31 * _result + JceUtil.hashCode(this.tUserId);
        _result = 31 * _result + JceUtil.hashCode(this.sShareId);
        return _result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {

        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
