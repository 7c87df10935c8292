/*
 * Holds a title string and a value string, encodes them as JCE tags 0 and 1, and builds its Parcel
 * support on the same encoding. writeTo leaves out a null string and readFrom reads both tags as
 * optional; writeToParcel and CREATOR wrap that pair, so a Parcel round trip is an encode followed
 * by a decode. Instances also serve as the element template for the magazine list in
 * MLuanchConfigRsp.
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

public class MMagazine extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTitle;

    @Nullable
    public String sValue;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Both strings start empty, not null, so a default instance still writes both tags.
     */
    public MMagazine() {
        this.sTitle = "";
        this.sValue = "";
    }

    public MMagazine(String sTitle, String sValue) {
        this.sTitle = "";
        this.sValue = "";
        this.sTitle = sTitle;
        this.sValue = sValue;
    }

    public String className() {
        return "HUYA.MMagazine";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MMagazine";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sValue, "sValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MMagazine.class != obj.getClass()) {
            return false;
        }
        MMagazine mMagazine = (MMagazine) obj;
        // Both equals and hashCode use exactly sTitle and sValue, so the two stay consistent.
        if (!JceUtil.equals(this.sTitle, mMagazine.sTitle) || !JceUtil.equals(this.sValue, mMagazine.sValue)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sValue)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Strings need no template, which is why this struct keeps no static cache, unlike the
        // structs that hold lists.
        this.sTitle = jceInputStream.readString(0, false);
        this.sValue = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With sTitle null and sValue set, only tag 1 is written.
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.sValue != null) {
            jceOutputStream.write(this.sValue, 1);
        }
    }

    public static final Creator<MMagazine> CREATOR = new Creator<MMagazine>() {
        public MMagazine createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MMagazine mMagazine = new MMagazine();
            mMagazine.readFrom(jceInputStream);
            return mMagazine;
        }

        public MMagazine[] newArray(int size) {
            return new MMagazine[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
