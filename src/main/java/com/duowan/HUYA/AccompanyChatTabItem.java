/*
 * Wraps a name string, a tag-id string and a nested AccompanyChatTabFilter into one JCE struct
 * under tags 0, 1 and 2. readFrom decodes the strings directly and decodes the filter through the
 * static cache_tFilter template, which it creates on first use and then shares across instances.
 * writeTo writes each field only when it is non-null. The Parcelable methods send those same JCE
 * bytes as one byte array, so a parcel round trip goes through the same encode and decode steps as
 * a plain JCE round trip.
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

public class AccompanyChatTabItem extends JceStruct implements Cloneable, Parcelable {
    public AccompanyChatTabItem() {
    }

    @Nullable
    public String sName = "";

    @Nullable
    public String sTagId = "";

    @Nullable
    public AccompanyChatTabFilter tFilter = null;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(sName, "sName");
        jceDisplayer.display(sTagId, "sTagId");
        jceDisplayer.display(tFilter, "tFilter");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (AccompanyChatTabItem.class != other.getClass()) {
            return false;
        }
        AccompanyChatTabItem obj = (AccompanyChatTabItem) other;
        return JceUtil.equals(this.sName, obj.sName) && JceUtil.equals(this.sTagId, obj.sTagId)
                && JceUtil.equals(this.tFilter, obj.tFilter);

    }

    /**
     * The hash covers the nested filter as well, matching the three fields compared in equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sTagId),
                JceUtil.hashCode(this.tFilter)
        });
    }

    /**
     * The tag numbers must stay identical to those in writeTo, or a field will be decoded into the
     * wrong member.
     */
    public void readFrom(JceInputStream iS) {
        this.sName = iS.readString(0, false);

        this.sTagId = iS.readString(1, false);
        if (cache_tFilter == null) {
            cache_tFilter = new AccompanyChatTabFilter();
        }
        // The nested filter at tag 2 is decoded with cache_tFilter as its type template, and the
        // stream's result becomes tFilter.
        this.tFilter = (AccompanyChatTabFilter) iS.read((JceStruct) cache_tFilter, 2, false);

    }

    public void writeTo(JceOutputStream oS) {

        if (this.sName != null) {
            oS.write(this.sName, 0);
        }

        if (this.sTagId != null) {
            oS.write(this.sTagId, 1);
        }

        // The filter is written as a nested struct under tag 2, so its own tags 0 and 1 stay
        // scoped inside it and do not clash with sName and sTagId.
        if (this.tFilter != null) {
            oS.write((JceStruct) this.tFilter, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccompanyChatTabItem> CREATOR = new Creator<AccompanyChatTabItem>() {
        @Override
        public AccompanyChatTabItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AccompanyChatTabItem value = new AccompanyChatTabItem();
            value.readFrom(is);
            return value;
        }

        @Override
        public AccompanyChatTabItem[] newArray(int size) {
            return new AccompanyChatTabItem[size];
        }
    };

    /**
     * Shared template for decoding tag 2; readFrom creates it lazily and every instance reuses it
     * afterward.
     */
    public static AccompanyChatTabFilter cache_tFilter;

    public AccompanyChatTabItem(String sName, String sTagId, AccompanyChatTabFilter tFilter) {
        this.sName = sName;
        this.sTagId = sTagId;
        this.tFilter = tFilter;
    }

    public String className() {
        return "HUYA.AccompanyChatTabItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyChatTabItem";
    }
}
