/*
 * Wraps one optional PresenterVideoMaterialBase record in a JCE struct, encoded under tag 0, and
 * sends that same encoding through Android parcels. writeToParcel turns the struct into a byte
 * array via writeTo. CREATOR rebuilds an instance by wrapping that array in a JceInputStream and
 * calling readFrom, so the two paths must stay in step. readFrom uses a static template that is
 * created on first use and shared by every instance of the class.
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

public class PresenterVideoMaterialAudio extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public PresenterVideoMaterialBase tBase = null;
    /**
     * Template handed to the input stream when tag 0 is read. It is created by the first readFrom
     * call and then reused by all instances of this class.
     */
    public static PresenterVideoMaterialBase cache_tBase;
    public static final Parcelable.Creator<PresenterVideoMaterialAudio> CREATOR = new Parcelable.Creator<PresenterVideoMaterialAudio>() {
        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialAudio createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, since the whole struct
            // travels as one JCE-encoded blob rather than as separate parcel fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PresenterVideoMaterialAudio presenterVideoMaterialAudio = new PresenterVideoMaterialAudio();
            presenterVideoMaterialAudio.readFrom(jceInputStream);
            return presenterVideoMaterialAudio;
        }

        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialAudio[] newArray(int size) {
            return new PresenterVideoMaterialAudio[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PresenterVideoMaterialAudio() {
    }

    public PresenterVideoMaterialAudio(PresenterVideoMaterialBase tBase) {
        this.tBase = tBase;
    }

    @Override
    public Object clone() {
        try {
            // If cloning is refused, the caller gets null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PresenterVideoMaterialAudio";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoMaterialAudio";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.tBase, "tBase");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterVideoMaterialAudio.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tBase, ((PresenterVideoMaterialAudio) obj).tBase);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 plus the hash of tBase, for example 31 when that
        // hash is 0. equals compares the same single field, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBase == null) {
            cache_tBase = new PresenterVideoMaterialBase();
        }
        // Passing false marks tag 0 as optional, so input that lacks it is accepted.
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tBase is left out of the output entirely instead of being written as an empty
        // record.
        if (this.tBase != null) {
            jceOutputStream.write(this.tBase, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
