/*
 * Holds three int fields, iItemType, iXPos and iYPos, as a JCE struct under tags 0 to 2, and
 * carries that encoding through an Android Parcel as one byte array. readFrom and writeTo must
 * keep the same tag per field, and CREATOR relies on both.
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

/**
 * Every field is an int, so clone, equals and hashCode involve no nested objects.
 */
public class ItemRoute extends JceStruct implements Cloneable,Parcelable {
    public int iItemType = 0;
    public int iXPos = 0;
    public int iYPos = 0;

    public String className() {
        return "HUYA.ItemRoute";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemRoute";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.iItemType, "iItemType");
        jd.display(this.iXPos, "iXPos");
        jd.display(this.iYPos, "iYPos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // An exact class match, so a subclass instance is never treated as equal.
        if (ItemRoute.class != o.getClass()) {
            return false;
        }
        ItemRoute t = (ItemRoute) o;
        return (JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iXPos, t.iXPos)
                && JceUtil.equals(this.iYPos, t.iYPos));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode computes ((31 + a) * 31 + b) * 31 + c from the three slot values; for
        // example, slots 1, 2 and 3 give (32 * 31 + 2) * 31 + 3 = 30817.
        int[] iHashCodes = new int[3];
        iHashCodes[0] = JceUtil.hashCode(this.iItemType);
        iHashCodes[1] = JceUtil.hashCode(this.iXPos);
        iHashCodes[2] = JceUtil.hashCode(this.iYPos);
        return Arrays.hashCode(iHashCodes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read by its tag with false for not required, passing the current value
        // along with the tag.
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iXPos = _is.read(this.iXPos, 1, false);
        this.iYPos = _is.read(this.iYPos, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three ints are always written, so the encoding carries tags 0, 1 and 2 every time.
        _os.write(this.iItemType, 0);
        _os.write(this.iXPos, 1);
        _os.write(this.iYPos, 2);
    }

    public ItemRoute() {
    }

    public ItemRoute(int iItemType, int iXPos, int iYPos) {
        this.iItemType = iItemType;
        this.iXPos = iXPos;
        this.iYPos = iYPos;
    }


    /**
     * Decodes the byte array written by writeToParcel into a new ItemRoute via readFrom.
     */
    public static final Creator<ItemRoute> CREATOR = new Creator<ItemRoute>() {
        public ItemRoute createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ItemRoute item = new ItemRoute();
            item.readFrom(is);
            return item;
        }

        public ItemRoute[] newArray(int size) {
            return new ItemRoute[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
