/*
 * Represents a request holding a UserId at JCE tag 0 and a MultiPKUserContext at tag 1, either of
 * which may be null. Encoding goes through writeTo, which drops null fields. Decoding goes through
 * readFrom, which lazily builds the static templates cache_tId and cache_tContext before reading.
 * The Parcel methods reuse that same byte encoding rather than writing fields one by one.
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

public class StopMultiPKRoundReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom sets it once, then hands it to the stream as the type
     * template for each nested read.
     */
    public static MultiPKUserContext cache_tContext;
    public static UserId cache_tId;
    public static final Parcelable.Creator<StopMultiPKRoundReq> CREATOR = new Parcelable.Creator<StopMultiPKRoundReq>() {
        public StopMultiPKRoundReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopMultiPKRoundReq stopMultiPKRoundReq = new StopMultiPKRoundReq();
            stopMultiPKRoundReq.readFrom(jceInputStream);
            return stopMultiPKRoundReq;
        }

        public StopMultiPKRoundReq[] newArray(int size) {
            return new StopMultiPKRoundReq[size];
        }
    };
    @Nullable
    public MultiPKUserContext tContext = null;
    @Nullable
    public UserId tId = null;

    /**
     * Gives null, not an exception, if the runtime refuses the clone.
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
        jceDisplayer.display(this.tContext, "tContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison, so subclasses, and other request types with the same
        // fields, are never equal to this one.
        if (obj == null || StopMultiPKRoundReq.class != obj.getClass()) {
            return false;
        }
        StopMultiPKRoundReq stopMultiPKRoundReq = (StopMultiPKRoundReq) obj;
        if (!JceUtil.equals(this.tId, stopMultiPKRoundReq.tId) || !JceUtil.equals(this.tContext, stopMultiPKRoundReq.tContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the tId and tContext hashes, the same fields that equals compares, as
        // 31*(31+h0)+h1.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.tContext))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so a stream without it does not make readFrom fail.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = jceInputStream.read(cache_tContext, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        MultiPKUserContext multiPKUserContext = this.tContext;
        // A null context is simply not written, which leaves tag 1 absent for the receiver.
        if (multiPKUserContext != null) {
            jceOutputStream.write(multiPKUserContext, 1);
        }
    }

    public StopMultiPKRoundReq() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes as a single Parcel byte array, matching the createByteArray call in
     * CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMultiPKRoundReq(UserId userId, MultiPKUserContext multiPKUserContext) {
        this.tId = userId;
        this.tContext = multiPKUserContext;
    }

    public String className() {
        return "HUYA.StopMultiPKRoundReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMultiPKRoundReq";
    }
}
