/*
 * Holds a user identity and a long value for a heartbeat request and encodes them in the JCE
 * format as tag 0 (the UserId struct) and tag 1 (the long). writeTo and readFrom define the layout
 * on the wire, and the Parcelable methods reuse it by moving the encoded byte array through a
 * Parcel. equals and hashCode take both fields into account, and display prints them by name.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MGGURequestUpHeartbeatReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * Encoded under tag 1 on every writeTo, zero included.
     */
    public long lPid = 0;

    public MGGURequestUpHeartbeatReq() {
    }

    /**
     * Assigns the UserId reference directly, so this request and the caller share that object.
     */
    public MGGURequestUpHeartbeatReq(UserId tId, long lPid) {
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
        return "com.duowan.HUYA.MGGURequestUpHeartbeatReq";
    }

    public String className() {
        return "HUYA.MGGURequestUpHeartbeatReq";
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
        // Only an object of exactly this class can match; a subclass instance returns false here.
        if (MGGURequestUpHeartbeatReq.class != o.getClass()) {
            return false;
        }
        MGGURequestUpHeartbeatReq t = (MGGURequestUpHeartbeatReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // Yields 961 + 31*h(tId) + h(lPid), where h is JceUtil.hashCode; the order of the two
        // steps changes the number.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.lPid);
        return _hash;
    }

    /**
     * Lazily created on the first readFrom and shared by every instance as the struct template for
     * decoding tag 0.
     */
    public static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags 0 and 1 must match writeTo; the false flag lets either be missing without an
        // exception, and a missing tag 1 keeps lPid as it was.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId means tag 0 is simply absent from the encoded bytes.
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
        // Encoding is delegated to writeTo, so parcel bytes and wire bytes match exactly.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURequestUpHeartbeatReq> CREATOR = new Parcelable.Creator<MGGURequestUpHeartbeatReq>() {
        @Override
        public MGGURequestUpHeartbeatReq createFromParcel(Parcel _parcel) {
            // Wraps the byte array written by writeToParcel in a new stream and decodes it into a
            // fresh default instance.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURequestUpHeartbeatReq _mgg_uRequestUpHeartbeatReq = new MGGURequestUpHeartbeatReq();
            _mgg_uRequestUpHeartbeatReq.readFrom(_is);
            return _mgg_uRequestUpHeartbeatReq;
        }

        @Override
        public MGGURequestUpHeartbeatReq[] newArray(int size) {
            return new MGGURequestUpHeartbeatReq[size];
        }
    };
}
