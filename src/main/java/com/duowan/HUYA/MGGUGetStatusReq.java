/*
 * Request carrying a user identity struct at JCE tag 0 and a long value lPid at tag 1. writeTo
 * emits tId only when it is non-null but always emits lPid. readFrom reads both tags in the same
 * ascending order, decoding the struct through a lazily built static prototype. Parcel transport
 * wraps the same JCE bytes, so createFromParcel and writeToParcel stay in step with readFrom and
 * writeTo. Equality and hashing combine both fields.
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

public class MGGUGetStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId shared by all instances, built on the first readFrom call and passed to the
     * stream so it knows which struct to decode.
     */
    public static UserId cache_tId;
    public static final Creator<MGGUGetStatusReq> CREATOR = new Creator<MGGUGetStatusReq>() {
        @Override // android.os.Parcelable.Creator
        public MGGUGetStatusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUGetStatusReq mGGUGetStatusReq = new MGGUGetStatusReq();
            mGGUGetStatusReq.readFrom(jceInputStream);
            return mGGUGetStatusReq;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUGetStatusReq[] newArray(int size) {
            return new MGGUGetStatusReq[size];
        }
    };
    /**
     * Defaults to 0 and is written even when it is 0, unlike tId, which is skipped when null.
     */
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public MGGUGetStatusReq() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUGetStatusReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUGetStatusReq.class != obj.getClass()) {
            return false;
        }
        MGGUGetStatusReq mGGUGetStatusReq = (MGGUGetStatusReq) obj;
        // Two requests are equal only when both tId and lPid match, checked in tag order and
        // stopping at the first difference.
        return JceUtil.equals(this.tId, mGGUGetStatusReq.tId) && JceUtil.equals(this.lPid, mGGUGetStatusReq.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetStatusReq";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes each field separately and folds them with Arrays.hashCode; with h0 and h1 the
        // field hashes, the result is (31 + h0) * 31 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current lPid is passed as the fallback for an absent tag 1; on a freshly built
        // object that fallback is 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // Tag numbers 0 and 1 are the wire contract with readFrom and with the peer;
            // renumbering either one breaks decoding of data already encoded.
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public String className() {
        return "HUYA.MGGUGetStatusReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the UserId reference without copying it.
     */
    public MGGUGetStatusReq(UserId userId, long lPid) {
        this.tId = userId;
        this.lPid = lPid;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
