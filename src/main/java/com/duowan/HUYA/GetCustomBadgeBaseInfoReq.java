/*
 * Carries a badge info request made of a user identity and an int iUpgrades, and encodes it in the
 * JCE tagged format with tId under tag 0 and iUpgrades under tag 1. readFrom decodes the same two
 * tags in the same order, so writeTo and readFrom must change together. A static cache_tId, shared
 * by all instances and built on the first read, serves as the template for tag 0. Parcel support
 * wraps the encoded bytes in a single byte array.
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

public class GetCustomBadgeBaseInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Built lazily by the first readFrom and then shared and reused by every instance.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * iUpgrades defaults to 0 and, as an int, is written on every writeTo call.
     */
    public int iUpgrades = 0;

    public GetCustomBadgeBaseInfoReq() {
    }

    public GetCustomBadgeBaseInfoReq(UserId tId, int iUpgrades) {
        this.tId = tId;
        this.iUpgrades = iUpgrades;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Only an object of exactly this class can be equal; a subclass instance fails here.
        if (GetCustomBadgeBaseInfoReq.class != other.getClass()) {
            return false;
        }
        GetCustomBadgeBaseInfoReq o = (GetCustomBadgeBaseInfoReq) other;
        return (JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.iUpgrades, o.iUpgrades));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of tId and iUpgrades in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iUpgrades)});
    }

    @Override
    public Object clone() {
        // If cloning is refused, the caught exception leaves null as the return value.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so an object with tId null and iUpgrades 3 encodes only tag 1
        // with the value 3.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iUpgrades, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iUpgrades, "iUpgrades");
    }

    public String className() {
        return "HUYA.GetCustomBadgeBaseInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCustomBadgeBaseInfoReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        // iUpgrades is read from tag 1, with its current value passed into the read.
        iUpgrades = _is.read(iUpgrades, 1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom.
     */
    public static final Creator<GetCustomBadgeBaseInfoReq> CREATOR = new Creator<GetCustomBadgeBaseInfoReq>() {
        @Override
        public GetCustomBadgeBaseInfoReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCustomBadgeBaseInfoReq object = new GetCustomBadgeBaseInfoReq();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public GetCustomBadgeBaseInfoReq[] newArray(int size) {
            return new GetCustomBadgeBaseInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
