/*
 * Carries one user id, a text string and two int values, and converts them to and from the JCE tag
 * format using tags 0 to 3 in that order. Android parcels wrap the same encoding as a byte array.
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

public class OnTVBarrage extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<OnTVBarrage> CREATOR = new Parcelable.Creator<OnTVBarrage>() {
        @Override // android.os.Parcelable.Creator
        public OnTVBarrage createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnTVBarrage onTVBarrage = new OnTVBarrage();
            // A fresh target means any missing numeric tag leaves that field at 0.
            onTVBarrage.readFrom(jceInputStream);
            return onTVBarrage;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVBarrage[] newArray(int size) {
            return new OnTVBarrage[size];
        }
    };
    public int iTVColor;
    public int iTVType;
    public long lUid;
    @Nullable
    public String sContent;

    /**
     * sContent starts empty rather than null, so a default barrage writes all four tags.
     */
    public OnTVBarrage() {
        this.lUid = 0L;
        this.sContent = "";
        this.iTVType = 0;
        this.iTVColor = 0;
    }

    /**
     * Parameters follow tag order 0 to 3; a null sContent is stored as given and then skipped by
     * writeTo.
     */
    public OnTVBarrage(long lUid, String sContent, int iTVType, int iTVColor) {
        this.lUid = 0L;
        this.sContent = "";
        this.iTVType = 0;
        this.iTVColor = 0;
        this.lUid = lUid;
        this.sContent = sContent;
        this.iTVType = iTVType;
        this.iTVColor = iTVColor;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnTVBarrage.class != obj.getClass()) {
            return false;
        }
        OnTVBarrage onTVBarrage = (OnTVBarrage) obj;
        return JceUtil.equals(this.lUid, onTVBarrage.lUid) && JceUtil.equals(this.sContent, onTVBarrage.sContent) && JceUtil.equals(this.iTVType, onTVBarrage.iTVType) && JceUtil.equals(this.iTVColor, onTVBarrage.iTVColor);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // lUid is a long read at tag 0 with its current value as the fallback; only sContent is
        // read without one.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sContent = jceInputStream.readString(1, false);
        this.iTVType = jceInputStream.read(this.iTVType, 2, false);
        this.iTVColor = jceInputStream.read(this.iTVColor, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // A null sContent is left out, so tag 1 is missing from the output while tags 0, 2 and 3
        // are always present.
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 1);
        }
        jceOutputStream.write(this.iTVType, 2);
        jceOutputStream.write(this.iTVColor, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.OnTVBarrage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVBarrage";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding as one byte array, the form createFromParcel expects.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy of the four fields; the catch cannot run because the class implements
            // Cloneable.
            return (OnTVBarrage) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.iTVType, "iTVType");
        jceDisplayer.display(this.iTVColor, "iTVColor");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields that equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iTVType), JceUtil.hashCode(this.iTVColor)});
    }
}
