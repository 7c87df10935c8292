/*
 * Holds one integer level for a decoration, encoded as JCE tag 0. That single field drives
 * display, equals, hashCode and the JCE read and write pair. The Parcelable path stores the JCE
 * bytes in a Parcel, and CREATOR decodes them back into a fresh instance.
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

public class RepeatMessengerFilterDecorationInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to 0, and the same value is passed as the fallback when readFrom finds no tag 0.
     */
    public int iLevel = 0;

    public RepeatMessengerFilterDecorationInfo() {
    }

    public String className() {
        return "HUYA.RepeatMessengerFilterDecorationInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RepeatMessengerFilterDecorationInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A shallow copy of one int, so the clone shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iLevel, "iLevel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RepeatMessengerFilterDecorationInfo.class != o.getClass()) {
            return false;
        }
        // Objects of any other class, including subclasses, are never equal. Otherwise iLevel
        // alone decides.
        return JceUtil.equals(this.iLevel, ((RepeatMessengerFilterDecorationInfo) o).iLevel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The existing value serves as the fallback for an absent optional tag.
        this.iLevel = jceInputStream.read(this.iLevel, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, since an int cannot be null.
        jceOutputStream.write(this.iLevel, 0);
    }

    public RepeatMessengerFilterDecorationInfo(int iLevel) {
        this.iLevel = iLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one array; flags have no effect.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<RepeatMessengerFilterDecorationInfo> CREATOR = new Parcelable.Creator<RepeatMessengerFilterDecorationInfo>() {

        @Override // android.os.Parcelable.Creator
        public RepeatMessengerFilterDecorationInfo createFromParcel(Parcel parcel) {
            // The inverse of writeToParcel: the byte array goes in, and a new instance is decoded
            // by readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RepeatMessengerFilterDecorationInfo jceStruct = new RepeatMessengerFilterDecorationInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public RepeatMessengerFilterDecorationInfo[] newArray(int size) {
            return new RepeatMessengerFilterDecorationInfo[size];
        }
    };
}
