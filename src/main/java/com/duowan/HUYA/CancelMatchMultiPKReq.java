/*
 * Holds a request of a UserId at JCE tag 0, a MultiPKUserContext at tag 1 and an int mode type at
 * tag 2. readFrom decodes those tags in order, and writeTo emits them in the same order, skipping
 * any struct field that is null. Two static caches, one per struct field, are shared by every
 * instance and created lazily on the first readFrom. The Parcelable methods store the same JCE
 * bytes as one byte array, so a parcel round trip behaves like a JCE round trip.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelMatchMultiPKReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on first use in readFrom. The stream reads tag 0 against
     * it.
     */
    public static UserId cache_tId;
    /**
     * Plays the same shared, lazily created role for the context at tag 1.
     */
    public static MultiPKUserContext cache_tContext;
    @Nullable
    public UserId tId = null;
    @Nullable
    public MultiPKUserContext tContext = null;
    public int iPKModeType = 0;

    public CancelMatchMultiPKReq() {

    }

    /**
     * Stores the arguments as given. A null tId or tContext is allowed, and writeTo leaves it out.
     */
    public CancelMatchMultiPKReq(UserId tId, MultiPKUserContext tContext, int iPKModeType) {
        this.tId = tId;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
    }

    public String className() {
        return "HUYA.CancelMatchMultiPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelMatchMultiPKReq";
    }

    /**
     * Delegates to the superclass copy. If CloneNotSupportedException is thrown, the exception is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tContext, "tContext");
        jceDisplayer.display(this.iPKModeType, "iPKModeType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so no subclass instance is ever equal to this class.
        if (o == null || com.duowan.HUYA.CancelMatchMultiPKReq.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelMatchMultiPKReq cancelMatchMultiPKReq = (com.duowan.HUYA.CancelMatchMultiPKReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.tId, cancelMatchMultiPKReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.tContext, cancelMatchMultiPKReq.tContext) && com.duowan.taf.jce.JceUtil.equals(this.iPKModeType, cancelMatchMultiPKReq.iPKModeType);
    }

    public int hashCode() {
        // Arrays.hashCode folds three JceUtil hashes as ((31 + h0) * 31 + h1) * 31 + h2, over the
        // same fields equals compares.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.tContext), com.duowan.taf.jce.JceUtil.hashCode(this.iPKModeType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each cache is created just before its own tag is read, so the first decode in the
        // process allocates both caches.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = jceInputStream.read(cache_tContext, 1, false);
        // iPKModeType passes its current value as the fallback, so a missing tag 2 leaves 0 on a
        // fresh instance.
        this.iPKModeType = jceInputStream.read(this.iPKModeType, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The struct fields are written only when non-null, which can leave tags 0 and 1 absent.
        // iPKModeType at tag 2 is always written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        MultiPKUserContext multiPKUserContext = this.tContext;
        if (multiPKUserContext != null) {
            jceOutputStream.write((JceStruct) multiPKUserContext, 1);
        }
        jceOutputStream.write(this.iPKModeType, 2);
    }

    /**
     * Returns 0 because no file descriptors go into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelMatchMultiPKReq> CREATOR = new Creator<CancelMatchMultiPKReq>() {
        public CancelMatchMultiPKReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the single byte array is wrapped in a new stream and decoded
            // with readFrom into a default instance.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelMatchMultiPKReq cancelMatchMultiPKReq = new com.duowan.HUYA.CancelMatchMultiPKReq();
            cancelMatchMultiPKReq.readFrom(jceInputStream);
            return cancelMatchMultiPKReq;
        }

        public CancelMatchMultiPKReq[] newArray(int size) {
            return new CancelMatchMultiPKReq[size];
        }
    };

    /**
     * Encodes via writeTo and writes the bytes as one parcel array, which is what CREATOR reads
     * back. flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
