/*
 * Carries the single integer result of a login request as JCE tag 0 and moves it across parcels by
 * storing that JCE encoding as one byte array. readFrom and writeTo must agree on tag 0, and
 * CREATOR rebuilds the object by decoding the array written by writeToParcel.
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

/**
 * 请求登陆响应
 */
public class DoLoginRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DoLoginRsp> CREATOR = new Creator<DoLoginRsp>() {
        @Override
        public DoLoginRsp createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream taf = new JceInputStream();
            taf.warp(res);
            DoLoginRsp res2 = new DoLoginRsp();
            res2.readFrom(taf);
            return res2;
        }

        @Override
        public DoLoginRsp[] newArray(int size) {
            return new DoLoginRsp[size];
        }
    };

    /**
     * Starts at zero, and writeTo writes it every time, so a default response encodes as a zero
     * code under tag 0.
     */
    public int iRetCode = 0;

    public DoLoginRsp() {
    }

    public DoLoginRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    /**
     * Yields null when super.clone throws, because the exception is swallowed.
     */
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
        _ds.display(this.iRetCode, "iRetCode");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o != null && _o.getClass() == DoLoginRsp.class) {
            DoLoginRsp other = (DoLoginRsp) _o;
            return JceUtil.equals(this.iRetCode, other.iRetCode);
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[1];
        // Arrays.hashCode on one slot returns 31 plus that slot; for example, a slot value of 5
        // hashes to 36.
        result[0] = JceUtil.hashCode(this.iRetCode);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // The code is optional on read: the current value is passed as the default, so a missing
        // tag keeps whatever the field held.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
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
        return "HUYA.DoLoginRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DoLoginRsp";
    }
}
