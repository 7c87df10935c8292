/*
 * Encodes a request that pairs a UserId with a MultiPKUserContext as JCE fields, with tId at tag 0
 * and tContext at tag 1; either may be null. readFrom and writeTo must keep these tags matched.
 * The Parcelable side stores the bytes from writeTo and rebuilds the object through readFrom. Two
 * static caches, one for each nested type, are created lazily on the first decode and shared by
 * all instances.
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

public class StopMultiPKModeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates for the two nested structs, made on the first readFrom call and never
     * reset.
     */
    public static MultiPKUserContext cache_tContext;
    public static UserId cache_tId;
    public static final Parcelable.Creator<StopMultiPKModeReq> CREATOR = new Parcelable.Creator<StopMultiPKModeReq>() {
        public StopMultiPKModeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopMultiPKModeReq stopMultiPKModeReq = new StopMultiPKModeReq();
            stopMultiPKModeReq.readFrom(jceInputStream);
            return stopMultiPKModeReq;
        }

        public StopMultiPKModeReq[] newArray(int size) {
            return new StopMultiPKModeReq[size];
        }
    };
    @Nullable
    public MultiPKUserContext tContext = null;
    @Nullable
    public UserId tId = null;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Lists tId before tContext, following tag order rather than the order in which the fields are
     * declared.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tContext, "tContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopMultiPKModeReq.class != obj.getClass()) {
            return false;
        }
        StopMultiPKModeReq stopMultiPKModeReq = (StopMultiPKModeReq) obj;
        // Both fields must match, and the check stops at the first field that differs.
        if (!JceUtil.equals(this.tId, stopMultiPKModeReq.tId) || !JceUtil.equals(this.tContext, stopMultiPKModeReq.tContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.tContext))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cache check must come before the read, because the stream is handed cache_tId as the
        // template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = jceInputStream.read(cache_tContext, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null nested structs are skipped, so a request with both fields null encodes to no fields
        // at all.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        MultiPKUserContext multiPKUserContext = this.tContext;
        if (multiPKUserContext != null) {
            jceOutputStream.write(multiPKUserContext, 1);
        }
    }

    public StopMultiPKModeReq() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes into a fresh JceOutputStream and stores the whole result as one byte array, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMultiPKModeReq(UserId userId, MultiPKUserContext multiPKUserContext) {
        this.tId = userId;
        this.tContext = multiPKUserContext;
    }

    public String className() {
        return "HUYA.StopMultiPKModeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMultiPKModeReq";
    }
}
