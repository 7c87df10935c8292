/*
 * Holds seven fields of a decoration record and moves them between three forms: the Jce tagged
 * binary encoding, an Android Parcel, and a readable text dump. writeTo and readFrom pair each
 * field with a fixed tag, from 0 for lId through 6 for lWeight. The Parcel path reuses that
 * encoding by wrapping the whole Jce output in one byte array. equals and hashCode cover the same
 * seven fields, and all fields are public and mutable.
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

public class DecoBaseInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel by decoding the stored bytes
     * into a fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<DecoBaseInfo> CREATOR = new Parcelable.Creator<DecoBaseInfo>() { // from class: com.duowan.HUYA.DecoBaseInfo.1
        @Override // android.os.Parcelable.Creator
        public DecoBaseInfo[] newArray(int size) {
            return new DecoBaseInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public DecoBaseInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote; the two methods must stay
            // paired in the number and order of parcel writes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DecoBaseInfo decoBaseInfo = new DecoBaseInfo();
            decoBaseInfo.readFrom(jceInputStream);
            return decoBaseInfo;
        }
    };
    /**
     * The two long fields, at tags 0 and 6, are always written by writeTo, unlike the string
     * fields.
     */
    public long lId;
    public long lWeight;
    /**
     * String fields are null only when set so by the full constructor or by direct assignment; the
     * no-arg constructor gives empty strings.
     */
    @Nullable
    public String sDesc;
    @Nullable
    public String sGifUrl;
    @Nullable
    public String sName;
    @Nullable
    public String sPreviewUrl;
    @Nullable
    public String sUrl;

    @Override
    public Object clone() {
        try {
            return (DecoBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends every field in tag order, each labelled with its field name, at the given nesting
     * level.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sGifUrl, "sGifUrl");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sPreviewUrl, "sPreviewUrl");
        jceDisplayer.display(this.lWeight, "lWeight");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a DecoBaseInfo.
        if (obj == null || DecoBaseInfo.class != obj.getClass()) {
            return false;
        }
        DecoBaseInfo decoBaseInfo = (DecoBaseInfo) obj;
        return JceUtil.equals(this.lId, decoBaseInfo.lId) && JceUtil.equals(this.sName, decoBaseInfo.sName) && JceUtil.equals(this.sUrl, decoBaseInfo.sUrl) && JceUtil.equals(this.sGifUrl, decoBaseInfo.sGifUrl) && JceUtil.equals(this.sDesc, decoBaseInfo.sDesc) && JceUtil.equals(this.sPreviewUrl, decoBaseInfo.sPreviewUrl) && JceUtil.equals(this.lWeight, decoBaseInfo.lWeight);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sGifUrl), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sPreviewUrl), JceUtil.hashCode(this.lWeight)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is read with the required flag false, and each tag must match the one
        // writeTo uses, or fields decode into the wrong place or are lost.
        this.lId = jceInputStream.read(this.lId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sUrl = jceInputStream.readString(2, false);
        this.sGifUrl = jceInputStream.readString(3, false);
        this.sDesc = jceInputStream.readString(4, false);
        this.sPreviewUrl = jceInputStream.readString(5, false);
        this.lWeight = jceInputStream.read(this.lWeight, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The longs are written unconditionally, while each string is written only when non-null,
        // so a null string leaves its tag out of the encoding.
        jceOutputStream.write(this.lId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.write(url, 2);
        }
        String gifUrl = this.sGifUrl;
        if (gifUrl != null) {
            jceOutputStream.write(gifUrl, 3);
        }
        String desc = this.sDesc;
        if (desc != null) {
            jceOutputStream.write(desc, 4);
        }
        String previewUrl = this.sPreviewUrl;
        if (previewUrl != null) {
            jceOutputStream.write(previewUrl, 5);
        }
        jceOutputStream.write(this.lWeight, 6);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array, the format that
        // CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Empty strings rather than null mean a default instance writes all seven tags.
     */
    public DecoBaseInfo() {
        this.lId = 0L;
        this.sName = "";
        this.sUrl = "";
        this.sGifUrl = "";
        this.sDesc = "";
        this.sPreviewUrl = "";
        this.lWeight = 0L;
    }

    /**
     * Stores the arguments as given, nulls included; any null string is then skipped by writeTo.
     */
    public DecoBaseInfo(long lId, String sName, String sUrl, String sGifUrl, String sDesc, String sPreviewUrl, long lWeight) {
        this.lId = lId;
        this.sName = sName;
        this.sUrl = sUrl;
        this.sGifUrl = sGifUrl;
        this.sDesc = sDesc;
        this.sPreviewUrl = sPreviewUrl;
        this.lWeight = lWeight;
    }

    /**
     * Gives the Jce struct name without the Java package prefix, which fullClassName adds.
     */
    public String className() {
        return "HUYA.DecoBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DecoBaseInfo";
    }
}
