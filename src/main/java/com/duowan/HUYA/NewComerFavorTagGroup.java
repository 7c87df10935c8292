/*
 * Holds a named group with an icon string and a list of tag records, mapped to JCE tags 0, 1 and
 * 2. readFrom fills the list using a static one-element prototype, writeTo leaves out any null
 * field, and the Parcelable pair passes through those two methods as one byte array. equals and
 * hashCode use the same three fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class NewComerFavorTagGroup extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sName;
    @Nullable
    public String sIcon;
    @Nullable
    public ArrayList<NewComerFavorTag> vItem;

    /**
     * Goes through writeTo, so a default instance, whose vItem is null, produces an encoding with
     * only tags 0 and 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewComerFavorTagGroup> CREATOR = new Creator<NewComerFavorTagGroup>() {
        @Override
        public NewComerFavorTagGroup createFromParcel(Parcel in) {
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final NewComerFavorTagGroup t = new NewComerFavorTagGroup();
            t.readFrom(is);
            return t;
        }

        @Override
        public NewComerFavorTagGroup[] newArray(int size) {
            return new NewComerFavorTagGroup[size];
        }
    };

    /**
     * Strings start empty while the list starts null, so only the list tag is missing from a
     * default instance's encoding.
     */
    public NewComerFavorTagGroup() {
        this.sName = "";
        this.sIcon = "";
        this.vItem = null;
    }

    public NewComerFavorTagGroup(String sName, String sIcon, ArrayList<NewComerFavorTag> vItem) {
        this.sName = sName;
        this.sIcon = sIcon;
        this.vItem = vItem;
    }

    public String className() {
        return "HUYA.NewComerFavorTagGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewComerFavorTagGroup";
    }

    /**
     * Yields null if super.clone() throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.vItem, "vItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match prevents equality with subclass instances.
        if (NewComerFavorTagGroup.class != o.getClass()) {
            return false;
        }
        NewComerFavorTagGroup t = (NewComerFavorTagGroup) o;
        return (JceUtil.equals(this.sName, t.sName) 
                && JceUtil.equals(this.sIcon, t.sIcon) 
                && JceUtil.equals(this.vItem, t.vItem));
    }

    public int hashCode() {
        int[] values = {
            JceUtil.hashCode(this.sName),
            JceUtil.hashCode(this.sIcon),
            JceUtil.hashCode(this.vItem)};
        return Arrays.hashCode(values);
    }

    /**
     * Static and shared by every instance; its one default element tells the stream to decode tag
     * 2 entries as NewComerFavorTag.
     */
    public static ArrayList<NewComerFavorTag> cache_vItem;

    public void readFrom(JceInputStream _is) {
        // Both strings are optional reads, so an encoding that omits tag 0 or 1 still decodes
        // without an error.
        this.sName = _is.readString(0, false);
        this.sIcon = _is.readString(1, false);
        // The prototype is built lazily on the first decode and reused afterwards; it must exist
        // before the tag 2 read.
        if (null == cache_vItem) {
            cache_vItem = new ArrayList<NewComerFavorTag>();
            NewComerFavorTag tmp = new NewComerFavorTag();
            cache_vItem.add(tmp);
        }
        this.vItem = _is.read(cache_vItem, 2, false);
    }

    /**
     * Every field here is a reference, so each one is written only when non-null and its tag is
     * otherwise absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }
        if (null != this.vItem) {
            _os.write(this.vItem, 2);
        }
    }
}
