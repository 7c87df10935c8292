/*
 * Carries a UserId, a session id and an action code, converting them to and from the JCE tagged
 * format under tags 0, 1 and 2. The Parcelable methods wrap that same encoding in one byte array,
 * so writeTo and readFrom define the only layout used. The static cache_tId is created on the
 * first read and shared by all instances.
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

public class TakeOverLiveMeetingRoomReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public long lSessionId = 0L;
    public int iAction = 0;

    public TakeOverLiveMeetingRoomReq() {
    }

    public TakeOverLiveMeetingRoomReq(UserId tId, long lSessionId, int iAction) {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.iAction = iAction;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is a template UserId built once and reused by every later read; it must exist
        // before the tag 0 read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lSessionId = _is.read(lSessionId, 1, false);
        iAction = _is.read(iAction, 2, false);
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is the only reference field, so it alone is guarded: when null, tag 0 is left out
        // while the long and int are always written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lSessionId, 1);
        _os.write(iAction, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(iAction, "iAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TakeOverLiveMeetingRoomReq.class != o.getClass()) return false;

        TakeOverLiveMeetingRoomReq that = (TakeOverLiveMeetingRoomReq) o;

        if (!JceUtil.equals(tId, that.tId)) return false;
        if (!JceUtil.equals(lSessionId, that.lSessionId)) return false;
        if (!JceUtil.equals(iAction, that.iAction)) return false;
        return true;
    }

    /**
     * Starts at 1 and multiplies by 31 before adding each field hash, giving 31*(31*(31 + hT) +
     * hS) + hA for field hashes hT, hS and hA.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tId);
        result = 31 * result + JceUtil.hashCode(lSessionId);
        result = 31 * result + JceUtil.hashCode(iAction);
        return result;
    }

    public String className() {
        return "HUYA.TakeOverLiveMeetingRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TakeOverLiveMeetingRoomReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, which createFromParcel reads
     * back and decodes with readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<TakeOverLiveMeetingRoomReq> CREATOR = new Parcelable.Creator<TakeOverLiveMeetingRoomReq>() {
        @Override
        public TakeOverLiveMeetingRoomReq[] newArray(int size) {
            return new TakeOverLiveMeetingRoomReq[size];
        }

        @Override
        public TakeOverLiveMeetingRoomReq createFromParcel(Parcel source) {
            byte[] barr = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            TakeOverLiveMeetingRoomReq jceStruct = new TakeOverLiveMeetingRoomReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
