/*
 * Holds a request made of two nullable nested structs, a user id at tag 0 and item info at tag 1,
 * and converts it between Jce bytes and an Android Parcel. writeTo skips any null field. readFrom
 * reads both tags as optional, using static template objects shared by all instances.
 * writeToParcel and CREATOR carry the encoded bytes as one byte array.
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

public class UsePKItemReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates for decoding tags 0 and 1; each is created on the first readFrom and then
     * reused.
     */
    public static UserId cache_tUserId;
    public static PKItemInfo cache_tInfo;

    @Nullable
    public UserId tUserId = null;
    @Nullable
    public PKItemInfo tInfo = null;

    /**
     * Leaves both fields null; CREATOR builds with it before readFrom fills them.
     */
    public UsePKItemReq() {
    }

    public UsePKItemReq(UserId tUserId, PKItemInfo tInfo) {
        this.tUserId = tUserId;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.UsePKItemReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (UsePKItemReq.class != other.getClass()) {
            return false;
        }
        UsePKItemReq req = (UsePKItemReq) other;
        return (JceUtil.equals(this.tUserId, req.tUserId)) && (JceUtil.equals(this.tInfo, req.tInfo));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is optional, so a stream without it does not fail the read.
        this.tUserId = stream.read(cache_tUserId, 0, false);
        if (null == cache_tInfo) {
            cache_tInfo = new PKItemInfo();
        }
        this.tInfo = stream.read(cache_tInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is left out, so an object with both fields null encodes no tags.
        if (null != this.tUserId) {
            stream.write(this.tUserId, 0);
        }
        if (null != this.tInfo) {
            stream.write(this.tInfo, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UsePKItemReq> CREATOR = new Creator<UsePKItemReq>() {

        public UsePKItemReq createFromParcel(Parcel parcel) {
            // Must match writeToParcel: one byte array holding the Jce encoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UsePKItemReq usePKItemReq = new UsePKItemReq();
            usePKItemReq.readFrom(jceInputStream);
            return usePKItemReq;
        }

        public UsePKItemReq[] newArray(int size) {
            return new UsePKItemReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UsePKItemReq";
    }
}
