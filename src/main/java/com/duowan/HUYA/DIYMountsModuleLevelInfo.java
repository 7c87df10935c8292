/*
 * Holds a single string, sSubSourcePath, and moves it between an in-memory object, the JCE tagged
 * binary form and an Android Parcel. writeTo puts the string under tag 0 and readFrom reads tag 0
 * back, so both must use the same tag for a round trip to work. writeToParcel reuses writeTo to
 * build a byte array, and CREATOR reverses it by wrapping those bytes, making a default instance
 * and calling readFrom. equals, hashCode and display all look at this one field.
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

public class DIYMountsModuleLevelInfo extends JceStruct implements Cloneable, Parcelable {
    public String sSubSourcePath = "";

    public DIYMountsModuleLevelInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy; if it throws, the exception is dropped and null
            // is returned.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.sSubSourcePath, "sSubSourcePath");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The class must match exactly, so an instance of a subclass is never equal to this
            // one.
            if (DIYMountsModuleLevelInfo.class != obj.getClass()) {
                return false;
            }
            return JceUtil.equals(this.sSubSourcePath, ((DIYMountsModuleLevelInfo) obj).sSubSourcePath);
        }
        return false;
    }

    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 + h, where h is the field's JceUtil hash;
        // for example h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSubSourcePath)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sSubSourcePath = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String subSourcePath = this.sSubSourcePath;
        // A null path writes no tag 0 at all rather than an empty string.
        if (subSourcePath != null) {
            jceOutputStream.write(subSourcePath, 0);
        }
    }

    public DIYMountsModuleLevelInfo(String sSubSourcePath) {
        this.sSubSourcePath = sSubSourcePath;
    }

    public String className() {
        return "HUYA.DIYMountsModuleLevelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsModuleLevelInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        // The whole struct travels as one byte array, so CREATOR must read it back with
        // createByteArray at the same point in the parcel.
        parcel.writeByteArray(data);
    }

    public static final Creator<DIYMountsModuleLevelInfo> CREATOR = new Creator<DIYMountsModuleLevelInfo>() {
        @Override
        public DIYMountsModuleLevelInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            DIYMountsModuleLevelInfo jceStruct = new DIYMountsModuleLevelInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public DIYMountsModuleLevelInfo[] newArray(int size) {
            return new DIYMountsModuleLevelInfo[size];
        }
    };
}
