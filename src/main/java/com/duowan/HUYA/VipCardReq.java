/*
 * Holds a request made of an optional UserId plus four long ids and moves it between JCE tagged
 * binary form and Android Parcels. writeTo emits tags 0 to 4 and readFrom reads the same tags in
 * the same order, so any change to one must be mirrored in the other. writeToParcel and CREATOR
 * carry the JCE bytes as a single byte array. When tUserId is null, tag 0 is left out of the
 * encoding, and readFrom reads that tag as optional.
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

public class VipCardReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VipCardReq> CREATOR = new Parcelable.Creator<VipCardReq>() {
        @Override // android.os.Parcelable.Creator
        public VipCardReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by wrapping the byte array in a stream and decoding it into a
            // new default instance, so long fields missing from the bytes stay at zero.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VipCardReq vipCardReq = new VipCardReq();
            vipCardReq.readFrom(jceInputStream);
            return vipCardReq;
        }

        @Override // android.os.Parcelable.Creator
        public VipCardReq[] newArray(int size) {
            return new VipCardReq[size];
        }
    };
    /**
     * Shared by all instances and created lazily by the first readFrom call. It serves only as the
     * template handed to the stream when reading tag 0.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;
    public long lUid = 0;

    public VipCardReq() {
    }

    public Object clone() {
        try {
            return (VipCardReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VipCardReq.class != obj.getClass()) {
            return false;
        }
        VipCardReq vipCardReq = (VipCardReq) obj;
        // Compares the same five fields that hashCode mixes, which keeps equal objects at equal
        // hash codes.
        return JceUtil.equals(this.tUserId, vipCardReq.tUserId) && JceUtil.equals(this.lTid, vipCardReq.lTid) && JceUtil.equals(this.lSid, vipCardReq.lSid) && JceUtil.equals(this.lPid, vipCardReq.lPid) && JceUtil.equals(this.lUid, vipCardReq.lUid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipCardReq";
    }

    public int hashCode() {
        // Uses Arrays.hashCode over the five field hashes in tag order, so the field order here
        // affects the resulting value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created only when still null, so after the first decode every later readFrom reuses the
        // same template object.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Stores what the read returns, not the template itself. Tag 0 is optional here to match
        // writeTo, which skips a null user id.
        this.tUserId = (UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false);
        this.lTid = jceInputStream.read(this.lTid, 1, false);
        this.lSid = jceInputStream.read(this.lSid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
        this.lUid = jceInputStream.read(this.lUid, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user id writes nothing for tag 0, so any reader of these bytes must treat that
        // tag as optional.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lTid, 1);
        jceOutputStream.write(this.lSid, 2);
        jceOutputStream.write(this.lPid, 3);
        jceOutputStream.write(this.lUid, 4);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.VipCardReq";
    }

    /**
     * Each field is first set to its default and then to its argument, so the result matches the
     * arguments exactly. The UserId is kept by reference, not copied.
     */
    public VipCardReq(UserId userId, long lTid, long lSid, long lPid, long lUid) {
        this.tUserId = null;
        this.lTid = 0L;
        this.lSid = 0L;
        this.lPid = 0L;
        this.lUid = 0L;
        this.tUserId = userId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.lUid = lUid;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
