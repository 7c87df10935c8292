/*
 * Carries a request made of a UserId struct and a room id string, encoded as JCE tags 0 and 1.
 * writeTo omits whichever field is null. readFrom decodes tag 0 against a static UserId instance
 * that it creates on first use and that every instance shares. Parcels carry the same JCE bytes as
 * one byte array, which CREATOR turns back into an object through readFrom.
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

public class FreshWatchRoomCodeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * tId starts null, so a default instance writes only tag 1.
     */
    public FreshWatchRoomCodeReq() {
        this.tId = null;
        this.sRoomId = "";
    }

    @Nullable
    public UserId tId;

    @Nullable
    public String sRoomId;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public FreshWatchRoomCodeReq(UserId tId, String sRoomId) {
        this.tId = tId;
        this.sRoomId = sRoomId;
    }

    public String className() {
        return "HUYA.FreshWatchRoomCodeReq";
    }

    /**
     * Example: tId null and sRoomId "abc" produce a stream holding tag 1 only, and if both are
     * null nothing is written.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sRoomId != null) {
            stream.write(this.sRoomId, 1);
        }

    }

    /**
     * Static and set lazily in readFrom, so one UserId instance serves every FreshWatchRoomCodeReq
     * as the type template for reading tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream stream) {
        // Because of the null check, only the first readFrom call allocates the template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        this.sRoomId = stream.readString(1, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer;
        (displayer = new JceDisplayer(builder, level)).display(this.tId, "tId");
        displayer.display(this.sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (FreshWatchRoomCodeReq.class != other.getClass()) {
            return false;
        } else {
            FreshWatchRoomCodeReq that = (FreshWatchRoomCodeReq) other;
            return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.sRoomId, that.sRoomId);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<FreshWatchRoomCodeReq> CREATOR = new Parcelable.Creator<FreshWatchRoomCodeReq>() {
        @Override
        public FreshWatchRoomCodeReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a fresh instance.
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream;
            (stream = new JceInputStream()).warp(bytes);
            FreshWatchRoomCodeReq result;
            (result = new FreshWatchRoomCodeReq()).readFrom(stream);
            return result;
        }

        @Override
        public FreshWatchRoomCodeReq[] newArray(int size) {
            return new FreshWatchRoomCodeReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FreshWatchRoomCodeReq";
    }
}
