/*
 * Holds one outgoing private-call message: an integer type code at JCE tag 0 and an opaque byte
 * payload at tag 1. writeTo and readFrom define that layout, and writeToParcel and CREATOR carry
 * it across a Parcel as one JCE-encoded byte array. The static cache_vMsgData is created on the
 * first readFrom and then reused by every instance as the type template for tag 1.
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

public class PrivateCallSendMsg extends JceStruct implements Cloneable, Parcelable {

    public int iMsgType = 0;

    /**
     * Null by default; a null payload is skipped when writing, so a reader then sees no tag 1.
     */
    @Nullable
    public byte[] vMsgData = null;

    public PrivateCallSendMsg() {
    }

    public PrivateCallSendMsg(int iMsgType, byte[] vMsgData) {
        this.iMsgType = iMsgType;
        this.vMsgData = vMsgData;
    }

    public String className() {
        return "PrivateCall.PrivateCallSendMsg";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs writeTo and stores the encoded bytes as one array, the only thing written to the
        // parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    public static final Creator<PrivateCallSendMsg> CREATOR = new Creator<PrivateCallSendMsg>() {
        @Override
        public PrivateCallSendMsg createFromParcel(Parcel source) {
            // Rebuilds a message by wrapping the parcel's byte array in a JCE stream and calling
            // readFrom on a new instance.
            byte[] buff = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            PrivateCallSendMsg jceStruct = new PrivateCallSendMsg();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public PrivateCallSendMsg[] newArray(int size) {
            return new PrivateCallSendMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.PrivateCallSendMsg";
    }

    /**
     * Shared read template for tag 1, built lazily in readFrom and never written to afterwards in
     * this class.
     */
    public static byte[] cache_vMsgData;

    @Override
    public void writeTo(JceOutputStream _os) {
        // iMsgType goes out at tag 0 unconditionally, and vMsgData at tag 1 only when set;
        // readFrom relies on these same tags.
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
        if (PrivateCallSendMsg.class != _o.getClass()) {
            return false;
        }
        PrivateCallSendMsg _t = (PrivateCallSendMsg) _o;
        // Equal only for the exact same class with an equal type code and equal payload under
        // JceUtil.
        return JceUtil.equals(this.iMsgType, _t.iMsgType)
                && JceUtil.equals(this.vMsgData, _t.vMsgData);
    }

    @Override
    public int hashCode() {
        // Combines two hashes: for hashes a and b the result is 961 + 31a + b, so the type code
        // weighs more than the payload.
        int[] p = new int[2];
        p[0] = JceUtil.hashCode(this.iMsgType);
        p[1] = JceUtil.hashCode(this.vMsgData);

        return Arrays.hashCode(p);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iMsgType = _is.read(this.iMsgType, 0, false);

        // First read anywhere creates the template; after that this branch is skipped for every
        // instance.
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
