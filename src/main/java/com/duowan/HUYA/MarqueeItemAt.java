/*
 * Holds a single title string as a JCE struct under tag 0 and moves it across Android Parcels by
 * storing the JCE encoding as one byte array. writeTo and readFrom are the only encoding points,
 * and the Parcel methods call them.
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

public class MarqueeItemAt extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarqueeItemAt";
    }

    /**
     * Nullable: the one-argument constructor stores its argument as given, and writeTo then omits
     * tag 0, so a null title yields an empty encoding.
     */
    @Nullable
    public String sTittle = "";

    public MarqueeItemAt() {
    }

    public MarqueeItemAt(String sTittle) {
        this.sTittle = sTittle;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sTittle, "sTittle");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarqueeItemAt.class != o.getClass()) {
            return false;
        }
        MarqueeItemAt t = (MarqueeItemAt) o;
        if (!JceUtil.equals(this.sTittle, t.sTittle)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the title through JceUtil inside a one-element array, consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTittle)});
    }

    /**
     * Tag 0 is optional here, so a stream without it does not fail; the result replaces the
     * current title.
     */
    public void readFrom(JceInputStream _is) {
        this.sTittle = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        String str = this.sTittle;
        if (str != null) {
            _os.write(str, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel: createByteArray must read exactly the array that writeByteArray
     * wrote.
     */
    public static final Creator<MarqueeItemAt> CREATOR = new Creator<MarqueeItemAt>() {
        public MarqueeItemAt createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarqueeItemAt _key = new MarqueeItemAt();
            _key.readFrom(_is);
            return _key;
        }

        public MarqueeItemAt[] newArray(int size) {
            return new MarqueeItemAt[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarqueeItemAt";
    }
}
