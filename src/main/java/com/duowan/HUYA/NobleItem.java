/*
 * Holds an int iNobleLevel and a long lDeadLine as a JCE struct that can be encoded under JCE tags
 * and also passed across Android Parcels. writeTo and readFrom pair each field with a fixed tag, 0
 * and 1, and the two methods must keep the same numbers. writeToParcel reuses writeTo to produce
 * one byte array, and CREATOR rebuilds an instance from that array through readFrom, so the Parcel
 * form is just the JCE form wrapped.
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

public class NobleItem extends JceStruct implements Cloneable, Parcelable {

    public int iNobleLevel = 0;

    public long lDeadLine = 0L;

    public NobleItem() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iNobleLevel, "iNobleLevel");
        displayer.display(this.lDeadLine, "lDeadLine");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (NobleItem.class != obj.getClass()) {
            return false;
        } else {
            NobleItem other = (NobleItem)obj;
            // Fields are compared in tag order, and the first mismatch returns false.
            return !JceUtil.equals(this.iNobleLevel, other.iNobleLevel)?false:(!JceUtil.equals(this.lDeadLine, other.lDeadLine)?false:true);
        }
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always give equal hashes.
        int[] hashes = new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.lDeadLine)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The current value is handed to the stream as the default, and false marks the tag as not
        // required; tags 0 and 1 must match writeTo.
        this.iNobleLevel = stream.read(this.iNobleLevel, 0, false);
        this.lDeadLine = stream.read(this.lDeadLine, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iNobleLevel, 0);
        stream.write(this.lDeadLine, 1);
    }

    public NobleItem(int iNobleLevel, long lDeadLine) {
        this.iNobleLevel = iNobleLevel;
        this.lDeadLine = lDeadLine;
    }

    public String className() {
        return "HUYA.NobleItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleItem";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored, since the struct travels as one opaque byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<NobleItem> CREATOR = new Creator<NobleItem>() {
        public NobleItem createFromParcel(Parcel in) {
            // Expects the array written by writeToParcel at this Parcel position; the fresh item
            // then takes its fields from readFrom.
            byte[] data = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            NobleItem item = new NobleItem();
            item.readFrom(stream);
            return item;
        }

        public NobleItem[] newArray(int n) {
            return new NobleItem[n];
        }
    };

}
