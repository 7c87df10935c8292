/*
 * Holds four int sizes, a picture height and width plus an item height and width, and moves them
 * through JCE tagged binary encoding and Android parcels. writeTo and readFrom share the tag order
 * 0 to 3, and the parcel methods reuse them: writeToParcel packs the JCE bytes into one parcel
 * byte array, and CREATOR decodes that array into a default-built instance through readFrom.
 * equals and hashCode cover the same four fields, so equal objects hash alike.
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

public class ItemSize extends JceStruct implements Cloneable, Parcelable {

    public int iPicHeight;
    public int iPicWidth;
    public int iItemHeight;
    public int iItemWidth;

    public ItemSize() {
        this.iPicHeight = 0;
        this.iPicWidth = 0;
        this.iItemHeight = 0;
        this.iItemWidth = 0;
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone; if that throws CloneNotSupportedException the exception
        // is dropped and null is returned.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPicHeight, "iPicHeight");
        _ds.display(iPicWidth, "iPicWidth");
        _ds.display(iItemHeight, "iItemHeight");
        _ds.display(iItemWidth, "iItemWidth");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to an ItemSize, even
        // with the same four values.
        if (null == o || ItemSize.class != o.getClass()) {
            return false;
        }
        ItemSize that = (ItemSize) o;
        return JceUtil.equals(this.iPicHeight, that.iPicHeight) &&
                JceUtil.equals(this.iPicWidth, that.iPicWidth) &&
                JceUtil.equals(this.iItemHeight, that.iItemHeight) &&
                JceUtil.equals(this.iItemWidth, that.iItemWidth);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iPicHeight), JceUtil.hashCode(iPicWidth), JceUtil.hashCode(iItemHeight), JceUtil.hashCode(iItemWidth)});
    }

    /**
     * Each read passes the field's current value with required set to false, so a tag missing from
     * the stream leaves that field unchanged instead of failing.
     */
    public void readFrom(JceInputStream _is) {
        iPicHeight = _is.read(iPicHeight, 0, false);
        iPicWidth = _is.read(iPicWidth, 1, false);
        iItemHeight = _is.read(iItemHeight, 2, false);
        iItemWidth = _is.read(iItemWidth, 3, false);
    }

    /**
     * Tags must stay in step with readFrom; for example ItemSize(100, 200, 120, 220) is written as
     * tag 0 = 100, 1 = 200, 2 = 120, 3 = 220, and readFrom puts each value back into the same
     * field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iPicHeight, 0);
        _os.write(iPicWidth, 1);
        _os.write(iItemHeight, 2);
        _os.write(iItemWidth, 3);
    }

    public ItemSize(int iPicHeight, int iPicWidth, int iItemHeight, int iItemWidth) {
        this.iPicHeight = iPicHeight;
        this.iPicWidth = iPicWidth;
        this.iItemHeight = iItemHeight;
        this.iItemWidth = iItemWidth;
    }

    public String className() {
        return "HUYA.ItemSize";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemSize";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<ItemSize> CREATOR = new Parcelable.Creator<ItemSize>() {
        @Override
        public ItemSize createFromParcel(Parcel source) {
            // The array holds the whole JCE encoding written by writeToParcel, so it is read back
            // as one block and decoded over default zero values.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            ItemSize newItem = new ItemSize();
            newItem.readFrom(is);
            return newItem;
        }

        @Override
        public ItemSize[] newArray(int size) {
            return new ItemSize[size];
        }
    };
}
