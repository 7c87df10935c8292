/*
 * Holds a recommendation id, an integer type and an opaque byte payload as JCE tags 0, 1 and 2,
 * and carries them through JCE streams and Android Parcels. The payload is kept as raw bytes and
 * is not interpreted here. readFrom creates a static one-byte template array on first use and
 * passes it to the stream when reading the payload. writeToParcel and CREATOR share one byte-array
 * format, produced by writeTo and consumed by readFrom.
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

public class ACRcmdMomentItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACRcmdMomentItem> CREATOR = new Parcelable.Creator<ACRcmdMomentItem>() {
        @Override // android.os.Parcelable.Creator
        public ACRcmdMomentItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACRcmdMomentItem aCRcmdMomentItem = new ACRcmdMomentItem();
            aCRcmdMomentItem.readFrom(jceInputStream);
            return aCRcmdMomentItem;
        }

        @Override // android.os.Parcelable.Creator
        public ACRcmdMomentItem[] newArray(int size) {
            return new ACRcmdMomentItem[size];
        }
    };
    /**
     * Shared by all instances and set up once in readFrom; it is passed to the stream when tag 2
     * is read.
     */
    public static byte[] cache_vData;
    public int iType = 0;

    @Nullable
    public String sRcmdId = "";

    @Nullable
    public byte[] vData = null;

    public ACRcmdMomentItem() {
    }

    /**
     * Constructor order is id, type, payload, matching tags 0, 1 and 2; the array is stored by
     * reference.
     */
    public ACRcmdMomentItem(String sRcmdId, int iType, byte[] vData) {
        this.sRcmdId = sRcmdId;
        this.iType = iType;
        this.vData = vData;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy, so the clone and the original share one vData array.
            return (ACRcmdMomentItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACRcmdMomentItem.class != obj.getClass()) {
            return false;
        }
        ACRcmdMomentItem aCRcmdMomentItem = (ACRcmdMomentItem) obj;
        return JceUtil.equals(this.sRcmdId, aCRcmdMomentItem.sRcmdId) && JceUtil.equals(this.iType, aCRcmdMomentItem.iType) && JceUtil.equals(this.vData, aCRcmdMomentItem.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACRcmdMomentItem";
    }

    public String className() {
        return "HUYA.ACRcmdMomentItem";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRcmdId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String rcmdId = this.sRcmdId;
        if (rcmdId != null) {
            jceOutputStream.write(rcmdId, 0);
        }
        // iType is always written, even when it is 0, while the id and the payload are left out
        // when null.
        jceOutputStream.write(this.iType, 1);
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sRcmdId = jceInputStream.readString(0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        // The template is allocated with one zero byte on the first decode; later decodes on any
        // instance reuse it.
        if (cache_vData == null) {
            byte[] data = new byte[1];
            cache_vData = data;
            data[0] = 0;
        }
        // The payload is read last, after the id and the type, in the same tag order that writeTo
        // uses.
        this.vData = jceInputStream.read(cache_vData, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRcmdId, "sRcmdId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and wraps the result in one byte array, which createFromParcel
        // decodes with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
