/*
 * Groups one themed row of list items, with an id, a view type, a row count, a title and an icon,
 * and converts it to and from the JCE tagged format under tags 0 to 5. Tag 5 holds a list of
 * TVListItem, so writeTo and readFrom pass through each element's own writeTo and readFrom. The
 * Parcelable path wraps the whole JCE byte stream, nested items included, in a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TVRecThemeV2 extends JceStruct implements Cloneable, Parcelable {
    public String sId = "";

    public int iMainViewType = 0;

    public int iRowCount = 0;

    public String sTitle = "";

    public String sIcon = "";

    /**
     * Null by default. While it is null, writeTo omits tag 5 entirely; readFrom replaces it with
     * whatever list the stream yields.
     */
    public ArrayList<TVListItem> vItem = null;

    public TVRecThemeV2() {
    }

    /**
     * Stores the arguments as given. vItem is kept by reference, so the caller's list and this
     * theme share the same items.
     */
    public TVRecThemeV2(String sId, int iMainViewType, int iRowCount, String sTitle, String sIcon, ArrayList<TVListItem> vItem) {
        this.sId = sId;
        this.iMainViewType = iMainViewType;
        this.iRowCount = iRowCount;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.vItem = vItem;
    }

    /**
     * Serializes the theme, including every nested TVListItem, into one byte array for the parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.iMainViewType, "iMainViewType");
        _ds.display(this.iRowCount, "iRowCount");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.vItem, "vItem");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only for an object of exactly this class, then compares all six fields,
     * including the item list, with JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (TVRecThemeV2.class != _o.getClass()) {
            return false;
        }
        TVRecThemeV2 _t = (TVRecThemeV2) _o;
        return JceUtil.equals(this.sId, _t.sId) && JceUtil.equals(this.iMainViewType, _t.iMainViewType) && JceUtil.equals(this.iRowCount, _t.iRowCount) && JceUtil.equals(this.sTitle, _t.sTitle) && JceUtil.equals(this.sIcon, _t.sIcon) && JceUtil.equals(this.vItem, _t.vItem);
    }

    /**
     * Hashes the same six fields that equals compares, so equal themes produce the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iMainViewType), JceUtil.hashCode(this.iRowCount), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vItem)});
    }

    /**
     * Static one-element list shared by all instances. It serves as the element-type sample when
     * the stream reads the TVListItem list under tag 5.
     */
    public static ArrayList<TVListItem> cache_vItem;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional. The int reads fall back to the field's current value; the string
        // reads are given no fallback.
        this.sId = _is.readString(0, false);
        this.iMainViewType = _is.read(this.iMainViewType, 1, false);
        this.iRowCount = _is.read(this.iRowCount, 2, false);
        this.sTitle = _is.readString(3, false);
        this.sIcon = _is.readString(4, false);
        // Builds the sample list once, lazily, on the first readFrom of any instance. It holds a
        // single default TVListItem.
        if (null == cache_vItem) {
            cache_vItem = new ArrayList<>();
            TVListItem item = new TVListItem();
            cache_vItem.add(item);

        }
        this.vItem = _is.read(cache_vItem, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skips null strings and a null list so their tags stay absent from the output. The two
        // ints are always written, even when 0.
        String id = this.sId;
        if (id != null) {
            _os.write(id, 0);
        }
        _os.write(this.iMainViewType, 1);
        _os.write(this.iRowCount, 2);
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 3);
        }
        String icon = this.sIcon;
        if (icon != null) {
            _os.write(icon, 4);
        }
        ArrayList<TVListItem> items = this.vItem;
        if (items != null) {
            _os.write(items, 5);
        }
    }

    /**
     * Makes a shallow copy through Object.clone, so the clone shares the vItem list and its
     * TVListItem objects with the original. Returns null if cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Returns the short type name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.TVRecThemeV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVRecThemeV2";
    }

    /**
     * Rebuilds a theme from the bytes written by writeToParcel. readFrom fills the top-level
     * fields and the nested items in one pass.
     */
    public static final Creator<TVRecThemeV2> CREATOR = new Creator<TVRecThemeV2>() {
        public TVRecThemeV2 createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(buf);
            TVRecThemeV2 out = new TVRecThemeV2();
            out.readFrom(stream);
            return out;
        }

        public TVRecThemeV2[] newArray(int size) {
            return new TVRecThemeV2[size];
        }
    };
}
