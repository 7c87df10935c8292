/*
 * Wraps a list of ticker items and converts it between the JCE tagged format and Android parcels.
 * The list is the only field and goes under tag 0. readFrom relies on a static one-element
 * template list that is shared by every instance and is built on the first read.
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

public class NewsTicker extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public java.util.ArrayList<NewsTickerItem> vItem = null;

    /**
     * Used by CREATOR to build an empty ticker before readFrom fills it.
     */
    public NewsTicker() {

    }

    public NewsTicker(java.util.ArrayList<NewsTickerItem> vItem) {
        this.vItem = vItem;
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only the JCE bytes of the list, as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<NewsTicker> CREATOR = new Creator<NewsTicker>() {
        @Override
        public NewsTicker createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            NewsTicker temp = new NewsTicker();
            temp.readFrom(jis);

            return temp;
        }

        @Override
        public NewsTicker[] newArray(int size) {
            return new NewsTicker[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NewsTicker";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewsTicker";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class before comparing the lists.
        if (o == null || NewsTicker.class != o.getClass()) return false;

        NewsTicker t = (NewsTicker) o;
        return (JceUtil.equals(vItem, t.vItem));

    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(vItem)
                });
    }

    public void readFrom(JceInputStream _is) {
        // Builds the shared template once; its one element tells the stream the element type for
        // tag 0.
        if (cache_vItem == null) {
            cache_vItem = new java.util.ArrayList<NewsTickerItem>();
            NewsTickerItem item = new NewsTickerItem();
            cache_vItem.add(item);
        }
        this.vItem = _is.read(cache_vItem, 0, false);
    }


    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so the encoded ticker is then empty.
        if (this.vItem != null) {
            _os.write(this.vItem, 0);
        }
    }

    /**
     * Static and shared across instances; it is set only by readFrom.
     */
    public static java.util.ArrayList<NewsTickerItem> cache_vItem = null;

}
