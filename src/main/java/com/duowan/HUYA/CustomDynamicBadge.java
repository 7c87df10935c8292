/*
 * Holds a URL string and three int levels and converts them to and from the tagged JCE format,
 * with sUrl under tag 0 and the ints under tags 1 to 3. writeToParcel wraps that encoding in one
 * parcel byte array, and CREATOR decodes it back through readFrom into a new instance, so both
 * directions must keep the same tag layout. equals, hashCode and display cover the same four
 * fields.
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

public class CustomDynamicBadge extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array that writeToParcel stored and rebuilds a default instance from it; any
     * int tag missing from the bytes leaves the constructor's zero in place.
     */
    public static final Parcelable.Creator<CustomDynamicBadge> CREATOR = new Parcelable.Creator<CustomDynamicBadge>() {
        @Override // android.os.Parcelable.Creator
        public CustomDynamicBadge createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CustomDynamicBadge customDynamicBadge = new CustomDynamicBadge();
            customDynamicBadge.readFrom(jceInputStream);
            return customDynamicBadge;
        }

        @Override // android.os.Parcelable.Creator
        public CustomDynamicBadge[] newArray(int size) {
            return new CustomDynamicBadge[size];
        }
    };
    /**
     * The ints always serialize, zero included, while sUrl starts as empty text and is written
     * only when non-null.
     */
    public int iEffectLevel;
    public int iSFEffectLevel;
    public int iYearSFEffectLevel;
    @Nullable
    public String sUrl = "";

    public CustomDynamicBadge() {
        this.iEffectLevel = 0;
        this.iSFEffectLevel = 0;
        this.iYearSFEffectLevel = 0;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.iEffectLevel, "iEffectLevel");
        jceDisplayer.display(this.iSFEffectLevel, "iSFEffectLevel");
        jceDisplayer.display(this.iYearSFEffectLevel, "iYearSFEffectLevel");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal.
        if (obj == null || CustomDynamicBadge.class != obj.getClass()) {
            return false;
        }
        CustomDynamicBadge customDynamicBadge = (CustomDynamicBadge) obj;
        return JceUtil.equals(this.sUrl, customDynamicBadge.sUrl) && JceUtil.equals(this.iEffectLevel, customDynamicBadge.iEffectLevel) && JceUtil.equals(this.iSFEffectLevel, customDynamicBadge.iSFEffectLevel) && JceUtil.equals(this.iYearSFEffectLevel, customDynamicBadge.iYearSFEffectLevel);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields in the same order as equals, and Arrays.hashCode combines them as
        // 31*h + x.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iEffectLevel), JceUtil.hashCode(this.iSFEffectLevel), JceUtil.hashCode(this.iYearSFEffectLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Order and tags mirror writeTo: sUrl 0, iEffectLevel 1, iSFEffectLevel 2 and
        // iYearSFEffectLevel 3, each optional.
        this.sUrl = jceInputStream.readString(0, false);
        // The current field value is the fallback if tag 1 is missing; tags 2 and 3 follow the
        // same rule.
        this.iEffectLevel = jceInputStream.read(this.iEffectLevel, 1, false);
        this.iSFEffectLevel = jceInputStream.read(this.iSFEffectLevel, 2, false);
        this.iYearSFEffectLevel = jceInputStream.read(this.iYearSFEffectLevel, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String url = this.sUrl;
        // A null sUrl writes nothing for tag 0 instead of failing.
        if (url != null) {
            jceOutputStream.write(url, 0);
        }
        jceOutputStream.write(this.iEffectLevel, 1);
        jceOutputStream.write(this.iSFEffectLevel, 2);
        jceOutputStream.write(this.iYearSFEffectLevel, 3);
    }

    /**
     * Assigns the arguments unchanged; null is allowed for sUrl and is skipped on write.
     */
    public CustomDynamicBadge(String sUrl, int iEffectLevel, int iSFEffectLevel, int iYearSFEffectLevel) {
        this.sUrl = sUrl;
        this.iEffectLevel = iEffectLevel;
        this.iSFEffectLevel = iSFEffectLevel;
        this.iYearSFEffectLevel = iYearSFEffectLevel;
    }

    public String className() {
        return "HUYA.CustomDynamicBadge";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomDynamicBadge";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh stream and writes the bytes as a single array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
