/*
 * Pairs a UserId with an ACUserComplainInfo as a JCE struct, using tag 0 for tId and tag 1 for
 * tInfo. Both fields are nested structs, so each needs its own static decoding template, created
 * on demand inside readFrom. For Parcel transport, writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR rebuilds the object from that array through readFrom.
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

/**
 * 响应用户申诉
 */
public class ACMTResponseComplainReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0. It is built by the first readFrom call and shared by all
     * instances.
     */
    public static UserId cache_tId;
    /**
     * Decoding template for tag 1. It is built just before its own read and likewise shared.
     */
    public static ACUserComplainInfo cache_tInfo;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ACUserComplainInfo tInfo = null;

    public ACMTResponseComplainReq() {
    }

    public ACMTResponseComplainReq(UserId tId, ACUserComplainInfo tInfo) {
        this.tId = tId;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.ACMTResponseComplainReq";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTResponseComplainReq.class) {
            return false;
        } else {
            ACMTResponseComplainReq other = (ACMTResponseComplainReq)o;
            // Both fields must match, and an object of any other class, including a subclass, is
            // never equal.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tInfo, other.tInfo);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTResponseComplainReq";
    }


    public int hashCode() {
        // Arrays.hashCode folds the two field hashes. For example, 1 and 2 give 31*(31+1)+2 = 994.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tInfo)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = stream.read(cache_tId, 0, false);
        // This cache is created regardless of whether the stream contains tag 1, because the check
        // runs before the read.
        if (cache_tInfo == null) {
            cache_tInfo = new ACUserComplainInfo();
        }
        this.tInfo = stream.read(cache_tInfo, 1, false);
    }

    /**
     * Null fields are omitted, so the tags present in the output depend on which fields are set;
     * readFrom copes because neither tag is required.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.tInfo != null) {
            stream.write(this.tInfo, 1);
        }

    }

    public static final Creator<ACMTResponseComplainReq> CREATOR = new Creator<ACMTResponseComplainReq>() {
        
        // The byte array read here must be the one written by writeToParcel, since readFrom
        // expects its tags 0 and 1.
        public ACMTResponseComplainReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMTResponseComplainReq req = new ACMTResponseComplainReq();
            req.readFrom(stream);
            return req;
        }
        
        public ACMTResponseComplainReq[] newArray(int size) {
            return new ACMTResponseComplainReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
