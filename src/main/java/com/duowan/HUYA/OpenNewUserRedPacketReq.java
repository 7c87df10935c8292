/*
 * Wraps a single user id as Jce tag 0 for use as a request. writeTo omits the tag while tId is
 * null, readFrom decodes it using the shared static cache_tId as a type template, and the
 * Parcelable methods carry the encoded bytes through an Android Parcel.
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

public class OpenNewUserRedPacketReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null on a fresh instance, so encoding one without setting it produces no fields at all.
     */
    @Nullable
    public UserId tId = null;

    public OpenNewUserRedPacketReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (OpenNewUserRedPacketReq.class != _o.getClass()) {
            return false;
        }
        OpenNewUserRedPacketReq t = (OpenNewUserRedPacketReq) _o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.tId)});
    }

    public OpenNewUserRedPacketReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.OpenNewUserRedPacketReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenNewUserRedPacketReq";
    }

    /**
     * Type template for tag 0, shared by every instance and created on the first readFrom call.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, through warp and
     * readFrom.
     */
    public static final Creator<OpenNewUserRedPacketReq> CREATOR = new Creator<OpenNewUserRedPacketReq>() {
        @Override
        public OpenNewUserRedPacketReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenNewUserRedPacketReq jceStruct = new OpenNewUserRedPacketReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public OpenNewUserRedPacketReq[] newArray(int size) {
            return new OpenNewUserRedPacketReq[size];
        }
    };
}
