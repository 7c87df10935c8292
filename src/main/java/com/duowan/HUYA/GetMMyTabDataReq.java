/*
 * Describes a request holding a single UserId at JCE tag 0, which writeTo encodes and readFrom
 * decodes under the same tag. The Parcel support stores the JCE bytes as a byte array, and the
 * CREATOR decodes them back through readFrom. The static cache_tId is created on the first read,
 * shared by all instances, and used as the template handed to the stream.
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

public class GetMMyTabDataReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public GetMMyTabDataReq() {
    }

    /**
     * This is a shallow copy, so the clone and the original share one UserId.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (GetMMyTabDataReq.class == cls) {
                GetMMyTabDataReq req = (GetMMyTabDataReq) obj;
                // Equality depends only on tId, compared with JceUtil.equals, and hashCode below
                // hashes that same single field.
                return JceUtil.equals(this.tId, req.tId);
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The template is created once and reused by all later reads. The decoded UserId from the
     * stream, not the template itself, becomes tId.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * A null tId writes nothing, so the encoded request is empty and reading it back finds no tag
     * 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Reverses writeToParcel: it takes the stored byte array, wraps it in a JceInputStream and
     * decodes a new request from it.
     */
    public static final Parcelable.Creator<com.duowan.HUYA.GetMMyTabDataReq> CREATOR = new Parcelable.Creator<com.duowan.HUYA.GetMMyTabDataReq>() {
        public com.duowan.HUYA.GetMMyTabDataReq createFromParcel(final Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            com.duowan.HUYA.GetMMyTabDataReq jceStruct = new com.duowan.HUYA.GetMMyTabDataReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public com.duowan.HUYA.GetMMyTabDataReq[] newArray(int size) {
            return new com.duowan.HUYA.GetMMyTabDataReq[size];
        }
    };

    public String className() {
        return "HUYA.GetMMyTabDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMMyTabDataReq";
    }

    /**
     * Stores the given UserId as is. Passing null gives a request that encodes to no tags.
     */
    public GetMMyTabDataReq(UserId tId) {
        this.tId = tId;
    }

    public static UserId cache_tId;
}
