/*
 * Pairs an item type with an item count and encodes them as JCE tags 0 and 1, with equality,
 * hashing, display and Parcel support built on the same two fields. Both fields are primitives, so
 * writeTo always emits both tags and the Parcel round trip rests on that same byte form.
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

public class FissionGift extends JceStruct implements Cloneable, Parcelable {

    public int iItemType = 0;

    public int iItemCount = 0;

    public FissionGift() {
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public FissionGift(int iItemType, int iItemCount) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
    }

    public String className() {
        return "HUYA.FissionGift";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iItemType, "iItemType");
        _os.display(this.iItemCount, "iItemCount");
    }

    /**
     * Only an object of exactly this class can match, and both ints must agree.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && FissionGift.class == o.getClass()) {
            FissionGift t = (FissionGift) o;
            return !JceUtil.equals(this.iItemType, t.iItemType) ? false : (!JceUtil.equals(this.iItemCount, t.iItemCount) ? false : true);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode gives 31*(31+h0)+h1 for the two field hashes, for example h0=1, h1=2 yields
     * 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount)});
    }

    /**
     * The current values are passed as fallbacks, so a missing optional tag leaves that field
     * unchanged, 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives one byte array, which CREATOR must read back with createByteArray before
     * decoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FissionGift> CREATOR = new Parcelable.Creator<FissionGift>() {
        public FissionGift createFromParcel(Parcel parcel) {
            byte[] __byteReadIn = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__byteReadIn);
            FissionGift _jce_stru = new FissionGift();
            _jce_stru.readFrom(_is);
            return _jce_stru;
        }

        public FissionGift[] newArray(int size) {
            return new FissionGift[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FissionGift";
    }
}
