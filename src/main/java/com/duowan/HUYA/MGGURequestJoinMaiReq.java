/*
 * Holds a user identity and a long value for a join request and encodes them in the JCE format as
 * tag 0 (the UserId struct) and tag 1 (the long). writeTo and readFrom fix the wire layout, and
 * the Parcelable methods reuse it by passing the encoded byte array through a Parcel. equals and
 * hashCode use both fields, so two requests with equal identity and lPid compare equal.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

// 申请连麦
public class MGGURequestJoinMaiReq extends JceStruct implements Cloneable, Parcelable {

    // 用户身份信息
    @Nullable
    public UserId tId = null;

    /**
     * Written under tag 1 on every writeTo, including when it is 0.
     */
    public long lPid = 0;

    public MGGURequestJoinMaiReq() {
    }

    /**
     * Stores the UserId reference as passed, so later changes to that object show up in this
     * request.
     */
    public MGGURequestJoinMaiReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGURequestJoinMaiReq";
    }

    public String className() {
        return "HUYA.MGGURequestJoinMaiReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only the exact class passes; instances of a subclass never compare equal here.
        if (MGGURequestJoinMaiReq.class != o.getClass()) {
            return false;
        }
        MGGURequestJoinMaiReq t = (MGGURequestJoinMaiReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // Produces 961 + 31*h(tId) + h(lPid), where h is JceUtil.hashCode; swapping the two steps
        // would change the value.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.lPid);
        return _hash;
    }

    /**
     * Created on the first readFrom and then reused by every instance as the struct template the
     * stream decodes tag 0 with.
     */
    public static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags must match writeTo; with the false flag an absent tag throws nothing, and a missing
        // tag 1 leaves lPid at its current value.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped rather than encoded, so a reader finds tag 0 missing.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Encoding goes through writeTo, so parcel bytes and wire bytes are the same.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURequestJoinMaiReq> CREATOR = new Parcelable.Creator<MGGURequestJoinMaiReq>() {
        @Override
        public MGGURequestJoinMaiReq createFromParcel(Parcel _parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new default
            // instance through readFrom.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURequestJoinMaiReq _mgg_uRequestJoinMaiReq = new MGGURequestJoinMaiReq();
            _mgg_uRequestJoinMaiReq.readFrom(_is);
            return _mgg_uRequestJoinMaiReq;
        }

        @Override
        public MGGURequestJoinMaiReq[] newArray(int size) {
            return new MGGURequestJoinMaiReq[size];
        }
    };
}
