/*
 * Wraps a single icon string as a JCE struct at tag 0 and makes it parcelable by passing the JCE
 * bytes through a Parcel byte array. writeToParcel encodes with writeTo, and CREATOR decodes the
 * same bytes with readFrom into a new instance.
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

public class SmallExternalLinkData extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon = "";

    public SmallExternalLinkData() {
    }

    public SmallExternalLinkData(String sIcon) {
        this.sIcon = sIcon;
    }

    public String className() {
        return "HUYA.SmallExternalLinkData";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sIcon, "sIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass never equals this type.
        if (obj == null || SmallExternalLinkData.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sIcon, ((SmallExternalLinkData) obj).sIcon);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SmallExternalLinkData";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon)});
    }

    /**
     * The read is optional, so an encoding without tag 0 decodes without raising an error.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sIcon = jceInputStream.readString(0, false);
    }

    /**
     * A null sIcon writes nothing, giving an empty encoding, and readFrom then finds no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: wraps the parcel's byte array in a JceInputStream and decodes it
     * into a freshly constructed instance.
     */
    public static final Creator<SmallExternalLinkData> CREATOR = new Creator<SmallExternalLinkData>() {
        @Override
        public SmallExternalLinkData createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            SmallExternalLinkData smallExternalLinkData = new SmallExternalLinkData();
            smallExternalLinkData.readFrom(jceInputStream);
            return smallExternalLinkData;
        }

        @Override
        public SmallExternalLinkData[] newArray(int size) {
            return new SmallExternalLinkData[size];
        }
    };
}
