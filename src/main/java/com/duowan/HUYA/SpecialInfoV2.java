/*
 * Holds three int values and carries them two ways: as a JCE tagged binary struct using tags 0, 1
 * and 2, and as an Android Parcel whose payload is that same JCE encoding stored as one byte
 * array. writeToParcel encodes through writeTo, and CREATOR decodes by wrapping the bytes and
 * calling readFrom on a fresh instance, so both paths share one field layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SpecialInfoV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the parcel must hold exactly
     * the byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<SpecialInfoV2> CREATOR = new Parcelable.Creator<SpecialInfoV2>() {
        @Override // android.os.Parcelable.Creator
        public SpecialInfoV2 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The stream must be given the bytes through warp before readFrom runs, or it has
            // nothing to decode.
            jceInputStream.warp(bytes);
            SpecialInfoV2 specialInfoV2 = new SpecialInfoV2();
            specialInfoV2.readFrom(jceInputStream);
            return specialInfoV2;
        }

        @Override // android.os.Parcelable.Creator
        public SpecialInfoV2[] newArray(int size) {
            return new SpecialInfoV2[size];
        }
    };
    /**
     * Each field starts at 0 and keeps that value after decoding when its tag is absent.
     */
    public int iAmbilightNum = 0;
    public int iWorldBannerNum = 0;
    public int iShowType = 0;

    public SpecialInfoV2() {
    }

    public SpecialInfoV2(int iAmbilightNum, int iWorldBannerNum, int iShowType) {
        this.iAmbilightNum = iAmbilightNum;
        this.iWorldBannerNum = iWorldBannerNum;
        this.iShowType = iShowType;
    }

    public String className() {
        return "HUYA.SpecialInfoV2";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The fields are all primitive ints, so the shallow copy from super.clone shares no
            // state with the source.
            return (SpecialInfoV2) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAmbilightNum, "iAmbilightNum");
        jceDisplayer.display(this.iWorldBannerNum, "iWorldBannerNum");
        jceDisplayer.display(this.iShowType, "iShowType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || SpecialInfoV2.class != obj.getClass()) {
            return false;
        }
        SpecialInfoV2 specialInfoV2 = (SpecialInfoV2) obj;
        return JceUtil.equals(this.iAmbilightNum, specialInfoV2.iAmbilightNum) && JceUtil.equals(this.iWorldBannerNum, specialInfoV2.iWorldBannerNum) && JceUtil.equals(this.iShowType, specialInfoV2.iShowType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpecialInfoV2";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The field hashes are combined in order, so swapped values such as (1, 2, 0) and (2, 1,
        // 0) give different inputs to Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAmbilightNum), JceUtil.hashCode(this.iWorldBannerNum), JceUtil.hashCode(this.iShowType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, and false marks the tag optional, so a
        // missing tag leaves the field unchanged.
        this.iAmbilightNum = jceInputStream.read(this.iAmbilightNum, 0, false);
        this.iWorldBannerNum = jceInputStream.read(this.iWorldBannerNum, 1, false);
        this.iShowType = jceInputStream.read(this.iShowType, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match the tags in readFrom; changing or reusing one would mis-decode
        // bytes already encoded.
        jceOutputStream.write(this.iAmbilightNum, 0);
        jceOutputStream.write(this.iWorldBannerNum, 1);
        jceOutputStream.write(this.iShowType, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // createByteArray in CREATOR reads back exactly this byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
