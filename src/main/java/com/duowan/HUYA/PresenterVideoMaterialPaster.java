/*
 * Carries one optional PresenterVideoMaterialBase as a JCE struct under tag 0 and exposes it
 * through Android's Parcelable contract. The parcel path calls writeTo to produce one byte array.
 * CREATOR decodes that array through readFrom, so any change to the tag layout affects both routes
 * at once. Decoding relies on a static template shared by all instances and built on the first
 * read.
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

public class PresenterVideoMaterialPaster extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public PresenterVideoMaterialBase tBase = null;
    /**
     * Read template for tag 0, created lazily in readFrom. Being static, it is shared by every
     * instance of this class but not with the other structs that declare their own copy.
     */
    public static PresenterVideoMaterialBase cache_tBase;
    public static final Parcelable.Creator<PresenterVideoMaterialPaster> CREATOR = new Parcelable.Creator<PresenterVideoMaterialPaster>() {
        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialPaster createFromParcel(Parcel parcel) {
            // Pairs with writeByteArray in writeToParcel. The struct crosses the parcel as a
            // single JCE-encoded array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PresenterVideoMaterialPaster presenterVideoMaterialPaster = new PresenterVideoMaterialPaster();
            presenterVideoMaterialPaster.readFrom(jceInputStream);
            return presenterVideoMaterialPaster;
        }

        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialPaster[] newArray(int size) {
            return new PresenterVideoMaterialPaster[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PresenterVideoMaterialPaster() {
    }

    public PresenterVideoMaterialPaster(PresenterVideoMaterialBase tBase) {
        this.tBase = tBase;
    }

    @Override
    public Object clone() {
        try {
            // A refused clone yields null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PresenterVideoMaterialPaster";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoMaterialPaster";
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
        if (obj == null || PresenterVideoMaterialPaster.class != obj.getClass()) {
            return false;
        }
        // Equality rests on tBase alone.
        return JceUtil.equals(this.tBase, ((PresenterVideoMaterialPaster) obj).tBase);
    }

    @Override
    public int hashCode() {
        // With a single element the result is 31 plus the tBase hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBase == null) {
            cache_tBase = new PresenterVideoMaterialBase();
        }
        // The template tells the stream what type to decode. Passing false keeps tag 0 optional.
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tBase is null, tag 0 is simply missing from the encoding.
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
