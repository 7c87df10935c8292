/*
 * Encodes a user id at tag 0 and an int setting at tag 1 as a JCE struct, writing the id only when
 * it is non-null and the int always. readFrom decodes both as optional, using a static UserId
 * template that is created on first use and then shared by all instances. The Parcelable pair
 * wraps the same encoding in one byte array. createFromParcel builds a fresh object and runs
 * readFrom on it.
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

public class SetUserMotorcadeSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template passed to the decoder for tag 0; readFrom creates it once, and all instances
     * share it.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Stays 0 unless the constructor sets it or readFrom reads it from tag 1.
     */
    public int iGatherNotify = 0;

    public SetUserMotorcadeSettingReq() {
    }

    public SetUserMotorcadeSettingReq(UserId tId, int iGatherNotify) {
        this.tId = tId;
        this.iGatherNotify = iGatherNotify;
    }

    public String className() {
        return "HUYA.SetUserMotorcadeSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserMotorcadeSettingReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Always written, even when it is 0, so every encoding carries tag 1.
        jceOutputStream.write(this.iGatherNotify, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Its own value is the fallback, so an encoding without tag 1 leaves iGatherNotify
        // unchanged.
        this.iGatherNotify = jceInputStream.read(this.iGatherNotify, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iGatherNotify, "iGatherNotify");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetUserMotorcadeSettingReq.class != obj.getClass()) {
            return false;
        }
        SetUserMotorcadeSettingReq setUserMotorcadeSettingReq = (SetUserMotorcadeSettingReq) obj;
        // Requires both the same id and the same int; a difference in either field makes the
        // requests unequal.
        return JceUtil.equals(this.tId, setUserMotorcadeSettingReq.tId) && JceUtil.equals(this.iGatherNotify, setUserMotorcadeSettingReq.iGatherNotify);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the hashes of the two fields that equals checks, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGatherNotify)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors; only a byte array is
     * written.
     */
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

    public static final Parcelable.Creator<SetUserMotorcadeSettingReq> CREATOR = new Parcelable.Creator<SetUserMotorcadeSettingReq>() {

        @Override
        public SetUserMotorcadeSettingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The new instance starts with a null id and 0, so any tag missing from the bytes
            // leaves that default.
            SetUserMotorcadeSettingReq setUserMotorcadeSettingReq = new SetUserMotorcadeSettingReq();
            setUserMotorcadeSettingReq.readFrom(jceInputStream);
            return setUserMotorcadeSettingReq;
        }

        @Override
        public SetUserMotorcadeSettingReq[] newArray(int size) {
            return new SetUserMotorcadeSettingReq[size];
        }
    };
}
