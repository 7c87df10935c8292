/*
 * Holds a single result record for a heartbeat response and encodes it in the JCE format under tag
 * 0 as an MGGURetInfo struct. writeTo and readFrom define the layout, and the Parcelable methods
 * move the same encoded bytes through a Parcel as one byte array. equals and hashCode depend only
 * on tRet, and display prints it by name.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MGGURequestUpHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public MGGURetInfo tRet = null;

    public MGGURequestUpHeartbeatRsp() {
    }

    /**
     * Stores the given reference itself, so the caller and this response share the same
     * MGGURetInfo.
     */
    public MGGURequestUpHeartbeatRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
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
        return "com.duowan.HUYA.MGGURequestUpHeartbeatRsp";
    }

    public String className() {
        return "HUYA.MGGURequestUpHeartbeatRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRet, "tRet");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison, so a subclass instance is never equal to this one.
        if (MGGURequestUpHeartbeatRsp.class != o.getClass()) {
            return false;
        }
        MGGURequestUpHeartbeatRsp t = (MGGURequestUpHeartbeatRsp) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tRet, t.tRet));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // With one field the result is 31 + h(tRet), where h is JceUtil.hashCode.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.tRet);
        return _hash;
    }

    /**
     * Created on the first readFrom and reused by all instances as the template naming the struct
     * type under tag 0.
     */
    public static MGGURetInfo cache_tRet;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // The false flag makes tag 0 optional, so bytes without it do not throw; the tag number
        // must match writeTo.
        this.tRet = (MGGURetInfo) _is.read((JceStruct) cache_tRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tRet null this writes no field at all, and the parcel then carries an encoding with
        // no fields.
        if (null != this.tRet) {
            _os.write((JceStruct) this.tRet, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Parceling reuses writeTo, so parcel contents and wire format stay identical.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURequestUpHeartbeatRsp> CREATOR = new Parcelable.Creator<MGGURequestUpHeartbeatRsp>() {
        @Override
        public MGGURequestUpHeartbeatRsp createFromParcel(Parcel _parcel) {
            // Decodes the byte array from writeToParcel into a new default instance through
            // readFrom.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURequestUpHeartbeatRsp _mgg_uRequestUpHeartbeatRsp = new MGGURequestUpHeartbeatRsp();
            _mgg_uRequestUpHeartbeatRsp.readFrom(_is);
            return _mgg_uRequestUpHeartbeatRsp;
        }

        @Override
        public MGGURequestUpHeartbeatRsp[] newArray(int size) {
            return new MGGURequestUpHeartbeatRsp[size];
        }
    };
}
