/*
 * Carries a request of three tagged JCE fields: a UserId struct at tag 0, a long at tag 1 and a
 * string at tag 2. writeTo and readFrom share these tags. writeToParcel and CREATOR move the same
 * JCE encoding through a Parcel as one byte array, so a round trip through either path gives back
 * equal field values. The single static UserId prototype is shared by all instances.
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

public class GetImmersionMessageListReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    @Nullable
    public String sReason = "";

    public GetImmersionMessageListReq() {
    }

    public GetImmersionMessageListReq(UserId tId, long lPid, String sReason) {
        this.tId = tId;
        this.lPid = lPid;
        this.sReason = sReason;
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sReason, "sReason");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if (GetImmersionMessageListReq.class != object.getClass()) {
            return false;
        }
        GetImmersionMessageListReq getImmersionMessageListReq = (GetImmersionMessageListReq) object;
        if (!JceUtil.equals(this.tId, getImmersionMessageListReq.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.lPid, getImmersionMessageListReq.lPid)) {
            return false;
        }
        return JceUtil.equals(this.sReason, getImmersionMessageListReq.sReason);
    }

    public int hashCode() {
        // Arrays.hashCode combines the three field hashes in order as ((31 + h0) * 31 + h1) * 31 +
        // h2.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.lPid);
        hashes[2] = JceUtil.hashCode(this.sReason);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is made once, shared by all instances, and tells the reader which
        // struct type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid serves as the default, so an absent tag 1 keeps it unchanged, 0 on a
        // new instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // readString takes no default value, unlike the long read above it.
        this.sReason = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId and sReason are written only when they are non-null; lPid is always written, so a 0
        // still appears in the encoding.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        if (this.sReason != null) {
            jceOutputStream.write(this.sReason, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The bytes stored here are read back by createFromParcel in the same order, so both sides
        // must keep using writeTo and readFrom.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetImmersionMessageListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionMessageListReq";
    }

    public static final Parcelable.Creator<GetImmersionMessageListReq> CREATOR = new Parcelable.Creator<GetImmersionMessageListReq>() {

        public GetImmersionMessageListReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetImmersionMessageListReq getImmersionMessageListReq = new GetImmersionMessageListReq();
            getImmersionMessageListReq.readFrom(jceInputStream);
            return getImmersionMessageListReq;
        }

        public GetImmersionMessageListReq[] newArray(int size) {
            return new GetImmersionMessageListReq[size];
        }
    };

}
