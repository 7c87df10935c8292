/*
 * Wraps one pushed private-call message as an integer type code plus an opaque byte payload,
 * encoded as JCE tags 0 and 1. writeTo and readFrom fix the wire layout. The Parcelable path
 * writes that JCE encoding as a single byte array and decodes it back through readFrom. The static
 * cache_vMsgData is shared by all instances and serves only as the byte-array type template when
 * tag 1 is read.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PrivateCallPushMsg extends JceStruct implements Cloneable, Parcelable {

    public int iMsgType = 0;

    /**
     * Stays null unless assigned or read; while null, writeTo leaves tag 1 out of the stream.
     */
    @Nullable
    public byte[] vMsgData = null;

    public PrivateCallPushMsg() {
    }

    public PrivateCallPushMsg(int iMsgType, byte[] vMsgData) {
        this.iMsgType = iMsgType;
        this.vMsgData = vMsgData;
    }

    public String className() {
        return "PrivateCall.PrivateCallPushMsg";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes with writeTo and hands the parcel one byte array, so the field layout lives
        // only in the JCE tags.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    public static final Creator<PrivateCallPushMsg> CREATOR = new Creator<PrivateCallPushMsg>() {
        @Override
        public PrivateCallPushMsg createFromParcel(Parcel source) {
            // Decodes by the same route in reverse: the byte array is wrapped and read into a new
            // default instance.
            byte[] buff = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            PrivateCallPushMsg jceStruct = new PrivateCallPushMsg();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public PrivateCallPushMsg[] newArray(int size) {
            return new PrivateCallPushMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.PrivateCallPushMsg";
    }

    /**
     * One-element byte array used as the read template for tag 1. Because it is static, the first
     * readFrom on any instance creates it.
     */
    public static byte[] cache_vMsgData;

    @Override
    public void writeTo(JceOutputStream _os) {
        // The type code is always written; the payload only when non-null. The tags 0 and 1 must
        // match readFrom.
        _os.write(this.iMsgType, 0);
        if (null != this.vMsgData) {
            _os.write(this.vMsgData, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iMsgType, "iMsgType");
        _ds.display(this.vMsgData, "vMsgData");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (PrivateCallPushMsg.class != _o.getClass()) {
            return false;
        }
        PrivateCallPushMsg _t = (PrivateCallPushMsg) _o;
        // Requires the exact same class, then compares the type code and the payload through
        // JceUtil.
        return JceUtil.equals(this.iMsgType, _t.iMsgType)
                && JceUtil.equals(this.vMsgData, _t.vMsgData);
    }

    @Override
    public int hashCode() {
        // With two hashes a and b, Arrays.hashCode gives 31*(31*1 + a) + b, which is 961 + 31a +
        // b.
        int[] p = new int[2];
        p[0] = JceUtil.hashCode(this.iMsgType);
        p[1] = JceUtil.hashCode(this.vMsgData);

        return Arrays.hashCode(p);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iMsgType = _is.read(this.iMsgType, 0, false);

        // Lazy one-time setup of the shared template; the single zero byte only makes it a
        // non-null byte array.
        if (null == cache_vMsgData) {
            cache_vMsgData = new byte[1];
            byte defaultByte = 0;
            cache_vMsgData[0] = defaultByte;
        }
        this.vMsgData = _is.read(cache_vMsgData, 1, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen
        }
        return o;
    }
}
