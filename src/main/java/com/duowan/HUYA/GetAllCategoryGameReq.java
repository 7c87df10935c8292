/*
 * Carries a user id and an sMd5 string as a request struct and converts them to and from the
 * tagged JCE form, with tId at tag 0 and sMd5 at tag 1. Both fields are optional on read and are
 * skipped on write when null. Parcelable support wraps that same encoding in a single byte array.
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

public class GetAllCategoryGameReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sMd5 = "";

    public GetAllCategoryGameReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMd5, "sMd5");
    }

    /**
     * Instances are equal only when both are of exactly this class and tId and sMd5 match by
     * JceUtil.equals; hashCode uses the same two fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAllCategoryGameReq.class != obj.getClass()) {
            return false;
        }
        GetAllCategoryGameReq getAllCategoryGameReq = (GetAllCategoryGameReq) obj;
        return JceUtil.equals(this.tId, getAllCategoryGameReq.tId) && JceUtil.equals(this.sMd5, getAllCategoryGameReq.sMd5);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is a static UserId template, built on the first decode and reused by every
        // later call, and it tells the stream which struct type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sMd5 = jceInputStream.readString(1, false);
    }

    /**
     * A null field is left out entirely rather than written empty, and the tag numbers match
     * readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            jceOutputStream.write(this.sMd5, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the encoded byte array, which CREATOR decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetAllCategoryGameReq> CREATOR = new Parcelable.Creator<GetAllCategoryGameReq>() {
        public GetAllCategoryGameReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAllCategoryGameReq getAllCategoryGameReq = new GetAllCategoryGameReq();
            getAllCategoryGameReq.readFrom(jceInputStream);
            return getAllCategoryGameReq;
        }

        public GetAllCategoryGameReq[] newArray(int size) {
            return new GetAllCategoryGameReq[size];
        }
    };

    public GetAllCategoryGameReq(UserId tId, String sMd5) {
        this.tId = tId;
        this.sMd5 = sMd5;
    }

    public static UserId cache_tId = null;

    /**
     * Returns the package-qualified name; className gives the form without the Java package
     * prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetAllCategoryGameReq";
    }

    public String className() {
        return "HUYA.GetAllCategoryGameReq";
    }
}
