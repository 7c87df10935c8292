/*
 * Carries two numbers, the int iCanPrivateCall and the long lPCReceptionistUid, through the JCE
 * tagged format at tags 0 and 1. Both are primitives, so writeTo always emits both tags and no
 * null handling is needed; writeToParcel and CREATOR move the same encoding inside a Parcel as one
 * byte array.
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

public class SubscribeExtendInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the one byte array that writeToParcel writes and decodes it with readFrom, so the
     * parcel holds nothing but the JCE encoding.
     */
    public static final Creator<SubscribeExtendInfo> CREATOR = new Creator<SubscribeExtendInfo>() {
        public SubscribeExtendInfo createFromParcel(Parcel _in) {
            byte[] bufferArray = _in.createByteArray();
            JceInputStream jiStream = new JceInputStream();
            jiStream.warp(bufferArray);
            SubscribeExtendInfo result = new SubscribeExtendInfo();
            result.readFrom(jiStream);
            return result;
        }

        public SubscribeExtendInfo[] newArray(int size) {
            return new SubscribeExtendInfo[size];
        }
    };
    public int iCanPrivateCall = 0;
    public long lPCReceptionistUid = 0;

    public SubscribeExtendInfo() {
    }

    public SubscribeExtendInfo(int iCanPrivateCall, long lPCReceptionistUid) {
        this.iCanPrivateCall = iCanPrivateCall;
        this.lPCReceptionistUid = lPCReceptionistUid;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCanPrivateCall, 0);
        _os.write(this.lPCReceptionistUid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a stream missing tag 0 or
        // 1 keeps 0 in a fresh instance; the long overload returns the uid as a long.
        this.iCanPrivateCall = _is.read(this.iCanPrivateCall, 0, false);
        this.lPCReceptionistUid = _is.read(this.lPCReceptionistUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCanPrivateCall, "iCanPrivateCall");
        _ds.display(this.lPCReceptionistUid, "lPCReceptionistUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || SubscribeExtendInfo.class != o.getClass()) {
            return false;
        }
        SubscribeExtendInfo t = (SubscribeExtendInfo) o;
        if (JceUtil.equals(this.iCanPrivateCall, t.iCanPrivateCall) && JceUtil.equals(this.lPCReceptionistUid, t.lPCReceptionistUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The long's hash comes from JceUtil.hashCode as an int; with field hashes h0 and h1 the
        // result is 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCanPrivateCall), JceUtil.hashCode(this.lPCReceptionistUid)});
    }

    public String className() {
        return "HUYA.SubscribeExtendInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeExtendInfo";
    }
}
