/*
 * Wraps one UserId as a login request and encodes it as JCE tag 0, leaving the tag out when the id
 * is null. The parcel form is that same JCE encoding stored as a single byte array and decoded
 * again through CREATOR and readFrom. A static UserId, made on the first decode, serves every
 * instance as the prototype the reader needs for the nested struct.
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

/**
 * 请求登陆
 */
public class DoLoginReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DoLoginReq> CREATOR = new Creator<DoLoginReq>() {
        @Override
        public DoLoginReq createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream taf = new JceInputStream();
            taf.warp(res);
            DoLoginReq res2 = new DoLoginReq();
            res2.readFrom(taf);
            return res2;
        }

        @Override
        public DoLoginReq[] newArray(int size) {
            return new DoLoginReq[size];
        }
    };

    /**
     * Prototype passed to the reader in readFrom; it is created once and shared by all instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public DoLoginReq() {
    }

    public DoLoginReq(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o != null && _o.getClass() == DoLoginReq.class) {
            DoLoginReq other = (DoLoginReq) _o;
            // Two requests are equal only when both are exactly this class and their ids match
            // through JceUtil.equals.
            return JceUtil.equals(this.tId, other.tId);
        }
        return false;
    }

    public int hashCode() {
        // With one slot, Arrays.hashCode gives 31 plus the id's hash, since it starts from 1 and
        // multiplies by 31 before adding.
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null id writes no field at all.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.DoLoginReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DoLoginReq";
    }
}
