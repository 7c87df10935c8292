/*
 * Requests the share entry for a live room: an optional user identity under tag 0 and the room id
 * as a long under tag 1, in the tagged Jce format. Unlike the completion structs it has no setters
 * or getters; the constructors and readFrom assign the public fields directly. writeTo and
 * readFrom share the tag numbers. The Parcelable path wraps the bytes from writeTo in one byte
 * array, which CREATOR feeds back into readFrom.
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

public class JYDaiyanRankShareEntryReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static and created on the first readFrom; it only tells the stream which struct type to
     * build for tag 0.
     */
    public static UserId cache_tUserId;
    public static final Creator<JYDaiyanRankShareEntryReq> CREATOR = new Creator<JYDaiyanRankShareEntryReq>() {

        @Override
        public JYDaiyanRankShareEntryReq createFromParcel(Parcel parcel)
        {
            JYDaiyanRankShareEntryReq jYDaiyanRankShareEntryReq = new JYDaiyanRankShareEntryReq();
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            jYDaiyanRankShareEntryReq.readFrom(is);
            return jYDaiyanRankShareEntryReq;
        }

        @Override
        public JYDaiyanRankShareEntryReq[] newArray(int size)
        {
            return new JYDaiyanRankShareEntryReq[size];
        }
    };
    //	用户ID
    @Nullable
    public UserId tUserId = null;
    //	直播间ID
    public long lPid = 0L;

    /**
     * Leaves tUserId null and lPid 0, so writeTo would emit only tag 1.
     */
    public JYDaiyanRankShareEntryReq() {
    }

    public String className() {
        return "HUYA.JYDaiyanRankShareEntryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankShareEntryReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        // lPid is written on every call, including when it is 0.
        _os.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Passing the current lPid as the fallback keeps it when tag 1 is missing; on a freshly
        // built object that is 0.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || JYDaiyanRankShareEntryReq.class != _o.getClass()) {
            return false;
        }
        JYDaiyanRankShareEntryReq _t = (JYDaiyanRankShareEntryReq) _o;
        return JceUtil.equals(this.tUserId, _t.tUserId) && JceUtil.equals(this.lPid, _t.lPid);
    }

    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.tUserId);
        _result = 31 * _result + JceUtil.hashCode(this.lPid);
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

    /**
     * Stores the arguments as given; a null user is allowed and is dropped from the output by
     * writeTo.
     */
    public JYDaiyanRankShareEntryReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }
}
