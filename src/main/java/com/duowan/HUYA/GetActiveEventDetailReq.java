/*
 * Holds a request made of a UserId and an integer id, encoded as a JCE struct with tId at tag 0
 * and iID at tag 1. writeTo and readFrom share these tags, and the Parcelable methods wrap them:
 * writeToParcel stores the writeTo output as one byte array, and CREATOR decodes that array
 * through readFrom into a new instance.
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

public class GetActiveEventDetailReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared UserId template, created on the first readFrom and passed to the stream so it knows
     * which type to decode at tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetActiveEventDetailReq> CREATOR = new Parcelable.Creator<GetActiveEventDetailReq>() {
        @Override // android.os.Parcelable.Creator
        public GetActiveEventDetailReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetActiveEventDetailReq getActiveEventDetailReq = new GetActiveEventDetailReq();
            getActiveEventDetailReq.readFrom(jceInputStream);
            return getActiveEventDetailReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetActiveEventDetailReq[] newArray(int size) {
            return new GetActiveEventDetailReq[size];
        }
    };
    public int iID = 0;
    @Nullable
    public UserId tId = null;

    public GetActiveEventDetailReq() {
    }

    public String className() {
        return "HUYA.GetActiveEventDetailReq";
    }

    @Override
    public Object clone() {
        try {
            return (GetActiveEventDetailReq) super.clone();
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
        if (obj == null || GetActiveEventDetailReq.class != obj.getClass()) {
            return false;
        }
        GetActiveEventDetailReq getActiveEventDetailReq = (GetActiveEventDetailReq) obj;
        // Requires the exact class and both fields to match; hashCode combines the same two
        // fields, so equal requests hash alike.
        return JceUtil.equals(this.tId, getActiveEventDetailReq.tId) && JceUtil.equals(this.iID, getActiveEventDetailReq.iID);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActiveEventDetailReq";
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
        // Both reads are optional: a missing tag 0 does not throw, and a missing tag 1 leaves iID
        // at its current value, which is 0 on an instance made by CREATOR.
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

    public GetActiveEventDetailReq(UserId userId, int iID) {
        this.tId = userId;
        this.iID = iID;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the output while iID is always written, so a request built
        // with the no-arg constructor encodes only tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iID, 1);
    }
}
