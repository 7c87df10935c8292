/*
 * Holds a request with a single UserId field and converts it to and from the JCE tagged format
 * under tag 0. writeTo and readFrom mirror each other, and the Parcelable methods reuse them by
 * storing the encoded bytes as one parcel byte array. The static cache_tId is created on the first
 * readFrom and reused by all instances.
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

public class ACGetFlippedCardFilterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype, passed to the stream as a sample of the type stored under tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public ACGetFlippedCardFilterReq() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    /**
     * With only one field, equality after the exact class check reduces to JceUtil.equals on tId.
     * hashCode matches this by hashing tId alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetFlippedCardFilterReq.class == obj.getClass()) {
            return JceUtil.equals(this.tId, ((ACGetFlippedCardFilterReq) obj).tId);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Prototype instance tells the stream which type to decode
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // false marks tag 0 as optional, so an encoding without it does not fail the read.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * When tId is null nothing is written, and the encoding holds no fields at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public static final Creator<ACGetFlippedCardFilterReq> CREATOR = new Creator<ACGetFlippedCardFilterReq>() {
        @Override
        public ACGetFlippedCardFilterReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardFilterReq req = new ACGetFlippedCardFilterReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public ACGetFlippedCardFilterReq[] newArray(int size) {
            return new ACGetFlippedCardFilterReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetFlippedCardFilterReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.ACGetFlippedCardFilterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardFilterReq";
    }
}
