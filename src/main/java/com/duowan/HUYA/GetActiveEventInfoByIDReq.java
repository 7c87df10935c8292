/*
 * Holds a request made of a UserId and an integer id, serialized as a JCE struct with tId under
 * tag 0 and iID under tag 1. readFrom and writeTo must agree on these tags. Parceling goes through
 * them: writeToParcel turns the writeTo output into a single byte array, and CREATOR rebuilds an
 * instance by decoding that array with readFrom.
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

public class GetActiveEventInfoByIDReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared UserId prototype, created lazily by readFrom and handed to the stream to show what
     * type tag 0 holds.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetActiveEventInfoByIDReq> CREATOR = new Parcelable.Creator<GetActiveEventInfoByIDReq>() {
        @Override // android.os.Parcelable.Creator
        public GetActiveEventInfoByIDReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetActiveEventInfoByIDReq getActiveEventInfoByIDReq = new GetActiveEventInfoByIDReq();
            getActiveEventInfoByIDReq.readFrom(jceInputStream);
            return getActiveEventInfoByIDReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetActiveEventInfoByIDReq[] newArray(int size) {
            return new GetActiveEventInfoByIDReq[size];
        }
    };
    public int iID = 0;
    @Nullable
    public UserId tId = null;

    public GetActiveEventInfoByIDReq() {
    }

    public String className() {
        return "HUYA.GetActiveEventInfoByIDReq";
    }

    @Override
    public Object clone() {
        try {
            return (GetActiveEventInfoByIDReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iID, "iID");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActiveEventInfoByIDReq.class != obj.getClass()) {
            return false;
        }
        GetActiveEventInfoByIDReq getActiveEventInfoByIDReq = (GetActiveEventInfoByIDReq) obj;
        // Only an object of exactly this class with equal tId and iID matches; hashCode uses the
        // same two fields to stay consistent with this.
        return JceUtil.equals(this.tId, getActiveEventInfoByIDReq.tId) && JceUtil.equals(this.iID, getActiveEventInfoByIDReq.iID);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActiveEventInfoByIDReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iID)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, so an absent tag 0 does not throw, and an absent tag 1
        // keeps iID at its current value, 0 for a freshly created instance.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iID = jceInputStream.read(this.iID, 1, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetActiveEventInfoByIDReq(UserId userId, int iID) {
        this.tId = userId;
        this.iID = iID;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped but iID is always written, so a default-constructed request
        // serializes only tag 1, which readFrom accepts because tag 0 is optional.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iID, 1);
    }
}
