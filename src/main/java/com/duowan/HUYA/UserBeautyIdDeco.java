/*
 * Carries five fields of one record through the JCE tagged binary format, with each field bound to
 * a fixed tag from 0 to 4. writeTo emits the fields under those tags and readFrom reads the same
 * tags back. writeToParcel and CREATOR wrap that same byte encoding in a Parcel, so Android IPC
 * and the JCE stream share one wire layout. equals, hashCode and display all walk the same five
 * fields. A field added to one of them must be added to all of them, to both serializers and to
 * the full constructor.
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

public class UserBeautyIdDeco extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sBeautyId = "";
    /**
     * The only primitive field: it has no null state, so writeTo emits it unconditionally.
     */
    public int iLevel = 0;
    @Nullable
    public String sIdShowBottomImg = "";
    @Nullable
    public String sIdShowColor = "";
    @Nullable
    public String sGetType = "";

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sBeautyId, "sBeautyId");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sIdShowBottomImg, "sIdShowBottomImg");
        jceDisplayer.display(this.sIdShowColor, "sIdShowColor");
        jceDisplayer.display(this.sGetType, "sGetType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared exactly, so an instance of a subclass never equals a
        // UserBeautyIdDeco even when all fields match.
        if (obj == null || UserBeautyIdDeco.class != obj.getClass()) {
            return false;
        }
        UserBeautyIdDeco userBeautyIdDeco = (UserBeautyIdDeco) obj;
        // All five fields must match; JceUtil.equals is handed the strings directly, so it also
        // receives any null values.
        return JceUtil.equals(this.sBeautyId, userBeautyIdDeco.sBeautyId) && JceUtil.equals(this.iLevel, userBeautyIdDeco.iLevel) && JceUtil.equals(this.sIdShowBottomImg, userBeautyIdDeco.sIdShowBottomImg) && JceUtil.equals(this.sIdShowColor, userBeautyIdDeco.sIdShowColor) && JceUtil.equals(this.sGetType, userBeautyIdDeco.sGetType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the same five fields that equals compares, keeping equal objects on equal
        // hashes; if every component hash were 0 the result would be 31, 961, 29791, 923521, then
        // 28629151.
        return ((((((((JceUtil.hashCode(this.sBeautyId) + 31) * 31) + JceUtil.hashCode(this.iLevel)) * 31) + JceUtil.hashCode(this.sIdShowBottomImg)) * 31) + JceUtil.hashCode(this.sIdShowColor)) * 31) + JceUtil.hashCode(this.sGetType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags here must stay identical to those in writeTo; passing false makes every field
        // optional, so an absent tag does not abort the read.
        this.sBeautyId = jceInputStream.readString(0, false);
        // The current iLevel is passed in as the default, so when tag 1 is absent a fresh object
        // keeps 0.
        this.iLevel = jceInputStream.read(this.iLevel, 1, false);
        this.sIdShowBottomImg = jceInputStream.readString(2, false);
        this.sIdShowColor = jceInputStream.readString(3, false);
        this.sGetType = jceInputStream.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output and readFrom falls back to its default handling for that tag.
        String beautyId = this.sBeautyId;
        if (beautyId != null) {
            jceOutputStream.write(beautyId, 0);
        }
        jceOutputStream.write(this.iLevel, 1);
        String idShowBottomImg = this.sIdShowBottomImg;
        if (idShowBottomImg != null) {
            jceOutputStream.write(idShowBottomImg, 2);
        }
        String idShowColor = this.sIdShowColor;
        if (idShowColor != null) {
            jceOutputStream.write(idShowColor, 3);
        }
        String getType = this.sGetType;
        if (getType != null) {
            jceOutputStream.write(getType, 4);
        }
    }

    public UserBeautyIdDeco() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds the JCE encoding as a single byte array, and createFromParcel must read
        // it back with the matching array call; flags are not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UserBeautyIdDeco(String sBeautyId, int iLevel, String sIdShowBottomImg, String sIdShowColor, String sGetType) {
        this.sBeautyId = sBeautyId;
        this.iLevel = iLevel;
        this.sIdShowBottomImg = sIdShowBottomImg;
        this.sIdShowColor = sIdShowColor;
        this.sGetType = sGetType;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserBeautyIdDeco";
    }

    public String className() {
        return "HUYA.UserBeautyIdDeco";
    }

    public static final Parcelable.Creator<UserBeautyIdDeco> CREATOR = new Parcelable.Creator<UserBeautyIdDeco>() {
        @Override // android.os.Parcelable.Creator
        public UserBeautyIdDeco[] newArray(int size) {
            return new UserBeautyIdDeco[size];
        }

        @Override // android.os.Parcelable.Creator
        public UserBeautyIdDeco createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the byte array is wrapped in a JceInputStream via warp and
            // decoded into a fresh default instance, so absent tags keep the constructor defaults.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserBeautyIdDeco userBeautyIdDeco = new UserBeautyIdDeco();
            userBeautyIdDeco.readFrom(jceInputStream);
            return userBeautyIdDeco;
        }
    };
}
