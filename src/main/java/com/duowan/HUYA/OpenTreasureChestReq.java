/*
 * Holds a treasure chest request with the same shape as the box request: an optional UserId at tag
 * 0 and an lPid at tag 1. writeTo and readFrom set the encoding, and the Parcel methods pass those
 * JCE bytes through a single byte array. Equality and hashing cover both fields.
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

public class OpenTreasureChestReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array stored by writeToParcel; a Parcel not written that way cannot be read
     * back with this creator.
     */
    public static final Parcelable.Creator<OpenTreasureChestReq> CREATOR = new Parcelable.Creator<OpenTreasureChestReq>() {
        @Override
        public OpenTreasureChestReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenTreasureChestReq openTreasureChestReq = new OpenTreasureChestReq();
            openTreasureChestReq.readFrom(jceInputStream);
            return openTreasureChestReq;
        }

        @Override
        public OpenTreasureChestReq[] newArray(int size) {
            return new OpenTreasureChestReq[size];
        }
    };
    /**
     * Type template for tag 0, shared across instances and built lazily by the first readFrom.
     */
    public static UserId cache_tUserId;
    public long lPid = 0;
    @Nullable
    public UserId tUserId = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances are never equal.
        if (obj == null || OpenTreasureChestReq.class != obj.getClass()) {
            return false;
        }
        OpenTreasureChestReq openTreasureChestReq = (OpenTreasureChestReq) obj;
        return JceUtil.equals(this.tUserId, openTreasureChestReq.tUserId) && JceUtil.equals(this.lPid, openTreasureChestReq.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public Object clone() {
        // Object-level copy; the clone shares its UserId reference with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public OpenTreasureChestReq(@Nullable UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public OpenTreasureChestReq() {
    }

    public String className() {
        // Short JCE-style name without the Java package prefix; fullClassName returns the Java
        // name.
        return "HUYA.OpenTreasureChestReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenTreasureChestReq";
    }
}
