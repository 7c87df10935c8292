/*
 * Wraps a single PresenterActivityEx under JCE tag 0 and moves it between the JCE byte form and an
 * Android Parcel. writeToParcel encodes through writeTo and stores the bytes as one array. CREATOR
 * reverses that by feeding the array to readFrom on a fresh object. The static cache_tAct, shared
 * across instances, only serves as the type template the stream needs to decode tag 0.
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

public class PresenterActivityRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterActivityRsp> CREATOR = new Creator<PresenterActivityRsp>() {
        // Rebuilds the object from the byte array written by writeToParcel, filling a fresh
        // default object through readFrom.
        public PresenterActivityRsp createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final PresenterActivityRsp presenterActivityRsp = new PresenterActivityRsp();
            presenterActivityRsp.readFrom(jceInputStream);
            return presenterActivityRsp;
        }

        public PresenterActivityRsp[] newArray(final int n) {
            return new PresenterActivityRsp[n];
        }
    };
    /**
     * Built on the first readFrom and kept for the life of the class; only its type matters to the
     * stream.
     */
    public static PresenterActivityEx cache_tAct;
    @Nullable
    public PresenterActivityEx tAct;

    public PresenterActivityRsp() {
        this.tAct = null;
    }

    /**
     * Keeps the caller's reference, not a copy.
     */
    public PresenterActivityRsp(final PresenterActivityEx tAct) {
        this.tAct = null;
        this.tAct = tAct;
    }

    public Object clone() {
        Object clone = null;
        try {
            // Returns null if the superclass refuses to clone.
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public String className() {
        return "HUYA.PresenterActivityRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.tAct, "tAct");
    }

    public boolean equals(final Object o) {
        // An object is equal only to one of exactly the same class whose tAct matches under
        // JceUtil.equals.
        return this == o || (o != null && PresenterActivityRsp.class == o.getClass() && JceUtil.equals(this.tAct, ((PresenterActivityRsp) o).tAct));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterActivityRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAct)});
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (PresenterActivityRsp.cache_tAct == null) {
            PresenterActivityRsp.cache_tAct = new PresenterActivityEx();
        }
        // Tag 0 is read as optional, so a stream without it does not throw.
        this.tAct = jceInputStream.read(PresenterActivityRsp.cache_tAct, 0, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null tAct writes nothing, so writeToParcel then stores an empty byte array.
        if (this.tAct != null) {
            jceOutputStream.write(this.tAct, 0);
        }
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
