/*
 * Wraps a single int as a Jce struct under tag 0 and carries it through Android Parcels as the
 * encoded byte array. writeToParcel encodes with writeTo and the CREATOR decodes with readFrom, so
 * both must keep using tag 0.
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

public class SpDIYGiftInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SpDIYGiftInfo> CREATOR = new Parcelable.Creator<SpDIYGiftInfo>() {
        @Override
        public SpDIYGiftInfo createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel, wraps the bytes in a Jce stream and
            // decodes them into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SpDIYGiftInfo spDIYGiftInfo = new SpDIYGiftInfo();
            spDIYGiftInfo.readFrom(jceInputStream);
            return spDIYGiftInfo;
        }

        @Override
        public SpDIYGiftInfo[] newArray(int size) {
            return new SpDIYGiftInfo[size];
        }
    };
    public int iImgId = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    public SpDIYGiftInfo() {
    }

    public SpDIYGiftInfo(int iImgId) {
        this.iImgId = iImgId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // This is the only field, written at tag 0, and readFrom reads the same tag.
        jceOutputStream.write(this.iImgId, 0);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iImgId, "iImgId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means subclasses never compare equal.
        if (obj == null || SpDIYGiftInfo.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iImgId, ((SpDIYGiftInfo) obj).iImgId);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array of the field's Jce hash, so it agrees with equals, which
        // compares only iImgId.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iImgId))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iImgId, which is 0 on a fresh instance, as the default for tag 0.
        this.iImgId = jceInputStream.read(this.iImgId, 0, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.SpDIYGiftInfo";
    }

    /**
     * Returns a shallow copy, or null if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpDIYGiftInfo";
    }
}
