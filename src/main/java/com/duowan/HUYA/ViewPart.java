/*
 * Holds one optional map from integer key to TextList and carries it in three forms: JCE tagged
 * binary under tag 0 through writeTo and readFrom, an Android Parcel that stores that binary as
 * one byte array, and a labelled text dump through display. Equality and hashing depend only on
 * the map. Decoding relies on a static sample map that readFrom builds on first use and all
 * instances then share.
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
import java.util.HashMap;
import java.util.Map;

/**
 * View级别功能描述
 */
public class ViewPart extends JceStruct implements Cloneable, Parcelable {

    /** 角标,取值为 {start,TextList} start为从0开始,当前位置占第几个 ,TextList为该标签的内容 */
    @Nullable
    public Map<Integer, TextList> mCornerMark = null;

    public ViewPart() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not thrown
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(mCornerMark, "mCornerMark"); // Map -> TextList
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Exact class match, so a subclass instance never equals a ViewPart even when the maps
        // match.
        if (ViewPart.class != other.getClass())
            return false;
        ViewPart that = (ViewPart) other;
        return (
            JceUtil.equals(this.mCornerMark, that.mCornerMark)
            );
    }

    /**
     * Arrays.hashCode over one element gives 31 + h, where h is JceUtil.hashCode of the map, so
     * equal maps give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            (JceUtil.hashCode(mCornerMark))
        });
    }

    /**
     * Sample map passed to read so it can decode tag 0; created once on the first readFrom and
     * shared by every instance.
     */
    public static Map<Integer, TextList> cache_mCornerMark;

    public void readFrom(JceInputStream input) {
        if (null == cache_mCornerMark) {
            cache_mCornerMark = new HashMap<>();
            // A single entry, key 0 mapped to a new TextList, gives read the key and value types
            // to decode.
            Integer key = 0;
            TextList value = new TextList();
            cache_mCornerMark.put(key, value);
        }
        this.mCornerMark = input.read(cache_mCornerMark, 0, false);
    }

    public void writeTo(JceOutputStream os) {
        // A null map is skipped, so tag 0 is left out of the output rather than encoded as an
        // empty map.
        if (null != this.mCornerMark) {
            os.write(this.mCornerMark, 0);
        }
    }


    public String className() {
        return "HUYA.ViewPart";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewPart";
    }

    /** Constructor */
    public ViewPart(Map<Integer, TextList> mCornerMark) {
        this.mCornerMark = mCornerMark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewPart> CREATOR = new Creator<ViewPart>() {
        @Override
        public ViewPart createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ViewPart result = new ViewPart();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewPart[] newArray(int size) {
            return new ViewPart[size];
        }
    };

}
