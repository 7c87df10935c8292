/*
 * Pairs an optional MasterListItem (tag 0) with an optional ACDiscountAvailableList (tag 1) and
 * encodes them as Jce tagged data. The same encoding, held in a byte array, carries them through
 * Android Parcels. The fields are public and assigned directly, including in readFrom, with no
 * setters involved. Decoding relies on two static prototype objects, created on first use and
 * shared by all instances, that tell the stream which struct types to build.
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

public class ViewDataMasterList extends JceStruct implements Cloneable, Parcelable {
    @Nullable public MasterListItem tItem = null;
    @Nullable public ACDiscountAvailableList tDiscount = null;

    /**
     * Both fields start null, so a default instance serialises to an empty stream.
     */
    public ViewDataMasterList() {}

    public String className() {
        return "HUYA.ViewDataMasterList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataMasterList";
    }

    public ViewDataMasterList(MasterListItem _tItem, ACDiscountAvailableList _tDiscount) {
        this.tItem = _tItem;
        this.tDiscount = _tDiscount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ViewDataMasterList.class == o.getClass()) {
            ViewDataMasterList t = (ViewDataMasterList) o;
            // Both fields must match through JceUtil.equals, and the exact-class check excludes
            // subclasses.
            return (JceUtil.equals(this.tItem, t.tItem))
                    && (JceUtil.equals(this.tDiscount, t.tDiscount));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31+a)+b for item hash a and discount hash b.
        return Arrays.hashCode(
                new int[] {JceUtil.hashCode(this.tItem), JceUtil.hashCode(this.tDiscount)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy that shares both nested objects with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is skipped, so its tag is absent from the output.
        if (null != this.tItem) {
            _os.write(this.tItem, 0);
        }
        if (null != this.tDiscount) {
            _os.write(this.tDiscount, 1);
        }
    }

    /**
     * Type template for tag 0, created lazily in readFrom and shared by all instances.
     */
    public static MasterListItem cache_tItem;

    /**
     * Type template for tag 1, created lazily in readFrom and shared by all instances.
     */
    public static ACDiscountAvailableList cache_tDiscount;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tItem) {
            cache_tItem = new MasterListItem();
        }
        // Tags are read in the same order, 0 then 1, in which writeTo emits them; both are
        // optional.
        this.tItem = _is.read(cache_tItem, 0, false);
        if (null == cache_tDiscount) {
            cache_tDiscount = new ACDiscountAvailableList();
        }
        this.tDiscount =
                _is.read(cache_tDiscount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tItem, "tItem");
        _ds.display(this.tDiscount, "tDiscount");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        JceOutputStream _os = new JceOutputStream();
        // Reuses writeTo, so the Parcel form is exactly the Jce bytes.
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataMasterList> CREATOR =
            new Creator<ViewDataMasterList>() {

                @Override
                public ViewDataMasterList createFromParcel(Parcel _p) {
                    // Decodes the byte array produced by writeToParcel into a new instance through
                    // readFrom.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataMasterList ret = new ViewDataMasterList();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataMasterList[] newArray(int _n) {
                    return new ViewDataMasterList[_n];
                }
            };
}
