/*
 * Request message holding one optional nested PKPresenterReq, encoded in the JCE tagged binary
 * format under tag 0. writeTo and readFrom are the two directions of that encoding. The Parcelable
 * methods reuse them by moving the JCE bytes through a Parcel as a single byte array. Decoding
 * uses a static template object, cache_tPKPresenter, that every instance of the class shares.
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

public class StopPKModeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom call, then reused by all instances as the template
     * handed to the stream when decoding tag 0.
     */
    public static PKPresenterReq cache_tPKPresenter;
    public static final Parcelable.Creator<StopPKModeReq> CREATOR = new Parcelable.Creator<StopPKModeReq>() {
        @Override // android.os.Parcelable.Creator
        public StopPKModeReq[] newArray(int size) {
            return new StopPKModeReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPKModeReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the whole struct arrives as one byte array, which is wrapped
            // in a stream and decoded with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPKModeReq stopPKModeReq = new StopPKModeReq();
            stopPKModeReq.readFrom(jceInputStream);
            return stopPKModeReq;
        }
    };
    @Nullable
    public PKPresenterReq tPKPresenter = null;

    public String className() {
        return "HUYA.StopPKModeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPKModeReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the same tPKPresenter
            // object as the original.
            return (StopPKModeReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tPKPresenter, "tPKPresenter");
    }

    public StopPKModeReq() {
    }

    public StopPKModeReq(@Nullable PKPresenterReq tPKPresenter) {
        this.tPKPresenter = tPKPresenter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPKModeReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tPKPresenter, ((StopPKModeReq) obj).tPKPresenter);
    }

    public int hashCode() {
        // For a one-element array, Arrays.hashCode yields 31 + h, where h is the hash of
        // tPKPresenter.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPKPresenter)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tPKPresenter == null) {
            cache_tPKPresenter = new PKPresenterReq();
        }
        // The false argument marks tag 0 optional, which matches writeTo leaving the tag out when
        // the field is null.
        this.tPKPresenter = jceInputStream.read(cache_tPKPresenter, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        PKPresenterReq pKPresenterReq = this.tPKPresenter;
        // A null presenter is left out of the output rather than written as an empty struct.
        if (pKPresenterReq != null) {
            jceOutputStream.write(pKPresenterReq, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
