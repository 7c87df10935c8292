/*
 * Request holding a user id and an integer iFreeFlag, encoded as JCE tags 0 and 1. The same
 * encoding is used both for transport and, through a byte array, for Android parcels.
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

// 热搜接口
public class GetMobileSearchPageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for tag 0, created on the first readFrom.
     */
    public static UserId cache_tId;

    /**
     * Stores the given user id reference as is, without copying it.
     */
    public GetMobileSearchPageReq(UserId tId2, int iFreeFlag2) {
        this.tId = tId2;
        this.iFreeFlag = iFreeFlag2;
    }

    public GetMobileSearchPageReq() {
    }

    /**
     * Tag 0; omitted from the output when null.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Tag 1, always written, defaulting to 0.
     */
    public int iFreeFlag = 0;

    /**
     * Copies through super.clone without copying tId, so the copy shares it. A
     * CloneNotSupportedException gives null.
     */
    public Object clone() {
        try {
            return (GetMobileSearchPageReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    /**
     * Needs the exact same class, then compares tId and iFreeFlag through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileSearchPageReq.class != obj.getClass()) {
            return false;
        }
        GetMobileSearchPageReq getMobileSearchPageReq = (GetMobileSearchPageReq) obj;
        if (JceUtil.equals((Object) this.tId, (Object) getMobileSearchPageReq.tId) && JceUtil.equals(this.iFreeFlag, getMobileSearchPageReq.iFreeFlag)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the two fields equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlag)});
    }

    /**
     * The template has to exist before the read call, which is why it is created first. Both tags
     * are read as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 1, false);
    }

    /**
     * Writes tag 0 only for a non-null tId, then tag 1. A default request therefore encodes just
     * tag 1 with value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iFreeFlag, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the struct goes into the parcel as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the parcel's byte array through readFrom into a new instance, so it must match
     * writeToParcel.
     */
    public static final Creator<GetMobileSearchPageReq> CREATOR = new Creator<GetMobileSearchPageReq>() {
        public GetMobileSearchPageReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMobileSearchPageReq getMobileSearchPageReq = new GetMobileSearchPageReq();
            getMobileSearchPageReq.readFrom(jceInputStream);
            return getMobileSearchPageReq;
        }

        public GetMobileSearchPageReq[] newArray(int size) {
            return new GetMobileSearchPageReq[size];
        }
    };

    /**
     * Short type name with the HUYA prefix.
     */
    public String className() {
        return "HUYA.GetMobileSearchPageReq";
    }

    /**
     * Type name qualified with the Java package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSearchPageReq";
    }
}
