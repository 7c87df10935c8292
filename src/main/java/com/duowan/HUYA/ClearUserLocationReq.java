/*
 * Request wrapping one optional UserId at JCE tag 0, with writeTo and readFrom as the binary codec
 * and Parcel support built on top of that codec. readFrom needs a type prototype for the nested
 * struct. It keeps this in the static cache_tId, creates it on first use, and reuses it for every
 * later decode of this class. A null tId produces an empty encoding, and equality and hashing rest
 * on tId alone.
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

public class ClearUserLocationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared among all instances; only readFrom creates it, and only while it is still null.
     */
    public static UserId cache_tId;
    public static final Creator<ClearUserLocationReq> CREATOR;
    @Nullable
    public UserId tId;

    static {
        CREATOR = new Creator<ClearUserLocationReq>() {
            // Takes the byte array written by writeToParcel and rebuilds the object through
            // readFrom.
            public ClearUserLocationReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                ClearUserLocationReq req = new ClearUserLocationReq();
                req.readFrom(stream);
                return req;
            }

            public ClearUserLocationReq[] newArray(int size) {
                return new ClearUserLocationReq[size];
            }
        };
    }

    public ClearUserLocationReq() {
        super();
        this.tId = null;
    }

    public ClearUserLocationReq(UserId tId) {
        super();
        this.tId = null;
        this.tId = tId;
    }

    /**
     * The copy is shallow: the clone refers to the same UserId as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClearUserLocationReq";
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.tId, "tId");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        // Returns true early for the same reference and false for null or any other class,
        // including subclasses; otherwise tId alone decides.
        boolean result = true;
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(ClearUserLocationReq.class != o.getClass()) {
            return false;
        }

        if(!JceUtil.equals(this.tId, ((ClearUserLocationReq)o).tId)) {
            result = false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearUserLocationReq";
    }

    public int hashCode() {
        // Gives 31 + the hash of tId, which matches equals because that also compares only tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream stream) {
        if(ClearUserLocationReq.cache_tId == null) {
            ClearUserLocationReq.cache_tId = new UserId();
        }

        // Tag 0 here must match the tag 0 used by writeTo.
        this.tId = stream.read(ClearUserLocationReq.cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }
    }

    /**
     * Encodes through writeTo, so the parcel carries exactly the JCE bytes; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
