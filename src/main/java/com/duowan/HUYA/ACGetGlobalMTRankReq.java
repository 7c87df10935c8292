/*
 * Encodes a request made of a user identity, a date string and an integer count under Jce tags 0,
 * 1 and 2. It round-trips through an Android Parcel by storing the Jce bytes as one array. writeTo
 * and readFrom must keep the same tag for each field, and the Parcel path reuses both, so a tag
 * change affects both transport routes. A static UserId template, shared by all instances, is
 * created on the first readFrom.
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

public class ACGetGlobalMTRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template for tag 0. It is created lazily in readFrom and never reset.
     */
    public static UserId cache_tId;
    /**
     * A primitive field, so writeTo always writes it, even when it is 0.
     */
    public int iNum = 0;
    @Nullable
    public String sDate = "";
    @Nullable
    public UserId tId = null;

    public ACGetGlobalMTRankReq() {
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
     * Stores the given UserId by reference, without copying it.
     */
    public ACGetGlobalMTRankReq(UserId tId, String sDate, int iNum) {
        this.tId = tId;
        this.sDate = sDate;
        this.iNum = iNum;
    }

    public String className() {
        return "HUYA.ACGetGlobalMTRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetGlobalMTRankReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sDate, "sDate");
        jceDisplayer.display(this.iNum, "iNum");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to an instance of this
        // class.
        if (obj == null || ACGetGlobalMTRankReq.class != obj.getClass()) {
            return false;
        }
        ACGetGlobalMTRankReq aCGetGlobalMTRankReq = (ACGetGlobalMTRankReq) obj;
        if (!JceUtil.equals(this.tId, aCGetGlobalMTRankReq.tId) || !JceUtil.equals(this.sDate, aCGetGlobalMTRankReq.sDate) || !JceUtil.equals(this.iNum, aCGetGlobalMTRankReq.iNum)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the same three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sDate), JceUtil.hashCode(this.iNum)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passes the shared template rather than the tId field, so the decoded UserId object is
        // not written into cache_tId itself.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sDate = jceInputStream.readString(1, false);
        // Passes the current iNum as the fallback value, so when tag 2 is missing a fresh object
        // keeps 0 instead of failing.
        this.iNum = jceInputStream.read(this.iNum, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String date = this.sDate;
        if (date != null) {
            jceOutputStream.write(date, 1);
        }
        // Written unconditionally. For example, with tId null, sDate null and iNum 10, only tag 2
        // holding 10 is written, and reading it back sets iNum to 10.
        jceOutputStream.write(this.iNum, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the Jce bytes as a single array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACGetGlobalMTRankReq> CREATOR = new Parcelable.Creator<ACGetGlobalMTRankReq>() {
        // Reverses writeToParcel by wrapping the array in a JceInputStream and decoding it into a
        // new instance with readFrom.
        public ACGetGlobalMTRankReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetGlobalMTRankReq aCGetGlobalMTRankReq = new ACGetGlobalMTRankReq();
            aCGetGlobalMTRankReq.readFrom(jceInputStream);
            return aCGetGlobalMTRankReq;
        }

        public ACGetGlobalMTRankReq[] newArray(int size) {
            return new ACGetGlobalMTRankReq[size];
        }
    };
}
