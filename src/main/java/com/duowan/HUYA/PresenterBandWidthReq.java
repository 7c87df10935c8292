/*
 * Carries one UserId under JCE tag 0 and converts it to JCE bytes and an Android Parcel. writeTo
 * writes tId only when it is non-null. readFrom reads it back as optional, using the static
 * cache_tId, shared by all instances, as the type template. writeToParcel and CREATOR move those
 * bytes as a single byte array.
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

public class PresenterBandWidthReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterBandWidthReq> CREATOR = new Creator<PresenterBandWidthReq>() {
        // Expects exactly the byte array that writeToParcel stored, decoded into a new object
        // through readFrom.
        public PresenterBandWidthReq createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final PresenterBandWidthReq presenterBandWidthReq = new PresenterBandWidthReq();
            presenterBandWidthReq.readFrom(jceInputStream);
            return presenterBandWidthReq;
        }

        public PresenterBandWidthReq[] newArray(final int n) {
            return new PresenterBandWidthReq[n];
        }
    };
    /**
     * Allocated on the first readFrom and reused afterwards; only its type matters to the stream.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId;

    public PresenterBandWidthReq() {
        this.tId = null;
    }

    /**
     * Stores the reference passed in, not a copy.
     */
    public PresenterBandWidthReq(final UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public Object clone() {
        Object clone = null;
        try {
            // A refused clone yields null rather than an exception.
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public String className() {
        return "HUYA.PresenterBandWidthReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.tId, "tId");
    }

    public boolean equals(final Object o) {
        // Requires exactly the same class, then compares tId with JceUtil.equals.
        return this == o || (o != null && PresenterBandWidthReq.class == o.getClass() && JceUtil.equals(this.tId, ((PresenterBandWidthReq) o).tId));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterBandWidthReq";
    }

    public int hashCode() {
        // Hashes only tId, the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (PresenterBandWidthReq.cache_tId == null) {
            PresenterBandWidthReq.cache_tId = new UserId();
        }
        // Tag 0 is optional, so a stream without it is accepted without an error.
        this.tId = jceInputStream.read(PresenterBandWidthReq.cache_tId, 0, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // With tId null nothing is written, so the Parcel carries an empty array.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
