/*
 * Carries an int and a nullable string as a Jce struct under tags 0 and 1, and moves it across
 * Android Parcels by packing it into one byte array. writeTo and readFrom define the wire layout
 * and must keep the same tag numbers. writeToParcel calls writeTo and the CREATOR calls readFrom,
 * so the parcel form is just the Jce bytes. equals, hashCode and display each cover both fields.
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

public class SpDIYGiftActDetailInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel stored and decoding
     * it with readFrom into a fresh default-constructed object.
     */
    public static final Parcelable.Creator<SpDIYGiftActDetailInfo> CREATOR = new Parcelable.Creator<SpDIYGiftActDetailInfo>() {
        @Override
        public SpDIYGiftActDetailInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SpDIYGiftActDetailInfo spDIYGiftActDetailInfo = new SpDIYGiftActDetailInfo();
            spDIYGiftActDetailInfo.readFrom(jceInputStream);
            return spDIYGiftActDetailInfo;
        }

        @Override
        public SpDIYGiftActDetailInfo[] newArray(int size) {
            return new SpDIYGiftActDetailInfo[size];
        }
    };
    public int iActId = 0;
    /**
     * Can be null after readFrom or the two-argument constructor, and writeTo then leaves tag 1
     * out of the output.
     */
    @Nullable
    public String sActName = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public SpDIYGiftActDetailInfo() {
    }

    public SpDIYGiftActDetailInfo(int iActId, String sActName) {
        this.iActId = iActId;
        this.sActName = sActName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is emitted unconditionally and tag 1 only when sActName is non-null, so a null
        // name yields a stream holding just the int.
        jceOutputStream.write(this.iActId, 0);
        String sActName = this.sActName;
        if (sActName != null) {
            jceOutputStream.write(sActName, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iActId, "iActId");
        jceDisplayer.display(this.sActName, "sActName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to this one, even with
        // matching fields.
        if (obj == null || SpDIYGiftActDetailInfo.class != obj.getClass()) {
            return false;
        }
        SpDIYGiftActDetailInfo spDIYGiftActDetailInfo = (SpDIYGiftActDetailInfo) obj;
        return JceUtil.equals(this.iActId, spDIYGiftActDetailInfo.iActId) && JceUtil.equals(this.sActName, spDIYGiftActDetailInfo.sActName);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iActId)), Integer.valueOf(JceUtil.hashCode(this.sActName))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags here must mirror writeTo: 0 for iActId and 1 for sActName. The current iActId is
        // passed as the read's default argument.
        this.iActId = jceInputStream.read(this.iActId, 0, false);
        this.sActName = jceInputStream.readString(1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.SpDIYGiftActDetailInfo";
    }

    /**
     * Makes a shallow copy through the superclass and yields null if CloneNotSupportedException is
     * raised, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpDIYGiftActDetailInfo";
    }
}
