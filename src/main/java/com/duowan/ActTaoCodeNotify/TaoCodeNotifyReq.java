/*
 * Carries a device code, a message string, a user id and a time value, encoded with Jce tags 0 to
 * 3 by writeTo and readFrom. Parcelling wraps that same encoding: writeToParcel writes the Jce
 * bytes as a byte array, and CREATOR decodes them into a new instance through readFrom. equals and
 * hashCode cover all four fields.
 */
package com.duowan.ActTaoCodeNotify;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TaoCodeNotifyReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Marked nullable; when null, writeTo leaves tag 0 out of the encoding.
     */
    @Nullable
    public String sDeviceCode = "";

    /**
     * Also nullable; when null, tag 1 is omitted.
     */
    @Nullable
    public String sDocorMsg = "";

    public long lUid = 0;

    public long lTime = 0;

    /**
     * Leaves the field initializers in place: empty strings and zeros.
     */
    public TaoCodeNotifyReq() {
    }

    /**
     * Assigns the arguments directly with no checks, so null strings are accepted.
     */
    public TaoCodeNotifyReq(String sDeviceCode, String sDocorMsg, long lUid, long lTime) {
        this.sDeviceCode = sDeviceCode;
        this.sDocorMsg = sDocorMsg;
        this.lUid = lUid;
        this.lTime = lTime;
    }

    /**
     * Shallow copy through Object.clone; null is returned only if that call throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "ActTaoCodeNotify.TaoCodeNotifyReq";
    }

    public String fullClassName() {
        return "com.duowan.ActTaoCodeNotify.TaoCodeNotifyReq";
    }

    /**
     * The strings are written at tags 0 and 1 only when non-null, while lUid and lTime are always
     * written at tags 2 and 3; readFrom must keep the same tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sDeviceCode) {
            _os.write(this.sDeviceCode, 0);
        }
        if (null != this.sDocorMsg) {
            _os.write(this.sDocorMsg, 1);
        }
        _os.write(this.lUid, 2);
        _os.write(this.lTime, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDeviceCode, "sDeviceCode");
        _ds.display(this.sDocorMsg, "sDocorMsg");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lTime, "lTime");
    }

    /**
     * Flags are ignored; the parcel holds a single byte array of the Jce encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaoCodeNotifyReq> CREATOR = new Parcelable.Creator<TaoCodeNotifyReq>() {
        public TaoCodeNotifyReq createFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            TaoCodeNotifyReq _result = new TaoCodeNotifyReq();
            _result.readFrom(_jis);
            return _result;
        }

        public TaoCodeNotifyReq[] newArray(int _n) {
            return new TaoCodeNotifyReq[_n];
        }
    };

    /**
     * Needs an exact class match, then compares each of the four fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (TaoCodeNotifyReq.class != _o.getClass()) {
            return false;
        }
        TaoCodeNotifyReq _t = (TaoCodeNotifyReq) _o;

        if (!JceUtil.equals(this.sDeviceCode, _t.sDeviceCode)) {
            return false;
        }
        if (!JceUtil.equals(this.sDocorMsg, _t.sDocorMsg)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, _t.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.lTime, _t.lTime)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same four fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        int[] _array = {JceUtil.hashCode(this.sDeviceCode), JceUtil.hashCode(this.sDocorMsg), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTime)};
        return java.util.Arrays.hashCode(_array);
    }

    /**
     * All reads are optional; the numeric reads pass the current field value as the default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sDeviceCode = _is.readString(0, false);
        this.sDocorMsg = _is.readString(1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.lTime = _is.read(this.lTime, 3, false);
    }

}
