/*
 * Carries an optional UserId and an int rank type as a JCE struct that also travels through
 * Android Parcels. writeTo and readFrom fix the wire layout, UserId at tag 0 and rank type at tag
 * 1, and the Parcel methods reuse them by storing the encoded bytes as one byte array. equals,
 * hashCode and display work on the same two fields.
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

public class GetMobileHotSearchRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance: it is created on the first readFrom and handed to the
     * stream as the template for what to decode at tag 0.
     */
    public static UserId cache_tId;
    public int iRankType;
    /**
     * May be null, in which case writeTo omits tag 0, while iRankType is always written.
     */
    @Nullable
    public UserId tId;

    public GetMobileHotSearchRankReq() {
        this.tId = null;
        this.iRankType = 0;
    }

    public GetMobileHotSearchRankReq(UserId userId, int rankType) {
        this.tId = userId;
        this.iRankType = rankType;
    }

    public String className() {
        return "HUYA.GetMobileHotSearchRankReq";
    }

    /**
     * Shallow copy through Object.clone, so the copy and the original share one UserId object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iRankType, "iRankType");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, and then both
     * fields must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileHotSearchRankReq.class != obj.getClass()) {
            return false;
        }
        GetMobileHotSearchRankReq getMobileHotSearchRankReq = (GetMobileHotSearchRankReq) obj;
        return JceUtil.equals(this.tId, getMobileHotSearchRankReq.tId) && JceUtil.equals(this.iRankType, getMobileHotSearchRankReq.iRankType);
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iRankType)});
    }

    /**
     * Both tags are read as optional, and the tag numbers here must match writeTo or values land
     * in the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iRankType = jceInputStream.read(this.iRankType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iRankType, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds only the JCE bytes from writeTo, and flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileHotSearchRankReq";
    }

    public static final Creator<GetMobileHotSearchRankReq> CREATOR = new Creator<GetMobileHotSearchRankReq>() {
        // Undoes writeToParcel by wrapping the byte array in a JceInputStream and filling a new
        // request through readFrom.
        public GetMobileHotSearchRankReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMobileHotSearchRankReq getMobileHotSearchRankReq = new GetMobileHotSearchRankReq();
            getMobileHotSearchRankReq.readFrom(jceInputStream);
            return getMobileHotSearchRankReq;
        }

        public GetMobileHotSearchRankReq[] newArray(int size) {
            return new GetMobileHotSearchRankReq[size];
        }
    };
}
