/*
 * Wraps a template URL, a nested DynamicValue struct, an int id and a string id, and serialises
 * them in the tagged JCE binary form at tags 0 to 3. readFrom decodes the nested struct using the
 * static cache_tData instance, which is created on first read and shared by every DynamicItem.
 * writeToParcel and CREATOR pass the same encoding through a Parcel as one byte array. equals,
 * hashCode and display use the same four fields. The fields are declared after the methods, but
 * their defaults are still applied before any constructor body runs.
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

public class DynamicItem extends JceStruct implements Cloneable, Parcelable {
    public DynamicItem() {
    }

    /**
     * If CloneNotSupportedException is thrown, it is caught with no action, and the method returns
     * null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sTemplateUrl, "sTemplateUrl");
        displayer.display(this.tData, "tData");
        displayer.display(this.iId, "iId");
        displayer.display(this.sId, "sId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null != object && object.getClass() == DynamicItem.class) {
            DynamicItem other = (DynamicItem) object;
            // This returns true only when all four fields are equal under JceUtil.equals, with the
            // nested tData compared the same way.
            return JceUtil.equals(this.sTemplateUrl, other.sTemplateUrl) && JceUtil.equals(this.tData, other.tData) && JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.sId, other.sId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DynamicItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // Four slots, in the same field order as equals, keep equal objects hashing alike.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.sTemplateUrl);
        hashes[1] = JceUtil.hashCode(this.tData);
        hashes[2] = JceUtil.hashCode(this.iId);
        hashes[3] = JceUtil.hashCode(this.sId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.sTemplateUrl = stream.readString(0, false);
        // cache_tData is the DynamicValue instance that the stream decodes tag 1 against. It is
        // created only once and then shared across all reads.
        if (cache_tData == null) {
            cache_tData = new DynamicValue();
        }

        this.tData = stream.read(cache_tData, 1, false);
        this.iId = stream.read(this.iId, 2, false);
        this.sId = stream.readString(3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null references are skipped, so their tags are missing from the output, while iId at tag
        // 2 is always written.
        if (this.sTemplateUrl != null) {
            stream.write(this.sTemplateUrl, 0);
        }

        if (this.tData != null) {
            stream.write(this.tData, 1);
        }

        stream.write(this.iId, 2);
        if (this.sId != null) {
            stream.write(this.sId, 3);
        }

    }

    @Nullable
    public String sTemplateUrl = "";
    @Nullable
    public DynamicValue tData = null;
    public int iId = 0;
    @Nullable
    public String sId = "";
    public static DynamicValue cache_tData = null;
    public static final Parcelable.Creator<DynamicItem> CREATOR = new Parcelable.Creator<DynamicItem>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DynamicItem createFromParcel(Parcel source) {
            // Decodes the one byte array stored by writeToParcel through readFrom into a new
            // instance.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            DynamicItem _st = new DynamicItem();
            _st.readFrom(inputStream);
            return _st;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DynamicItem[] newArray(int size) {
            return new DynamicItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className() {
        return "HUYA.DynamicItem";
    }

    /**
     * Stores each argument directly. tData is kept by reference, so the caller and this object
     * share the same DynamicValue.
     */
    public DynamicItem(String sTemplateUrl, DynamicValue tData, int iId, String sId) {
        this.sTemplateUrl = sTemplateUrl;
        this.tData = tData;
        this.iId = iId;
        this.sId = sId;
    }
}
