/*
 * Holds three strings under JCE tags 0 to 2 and is the element type of the list inside
 * ContentCategory. writeTo and readFrom use the same tags, and the Parcelable pair passes the
 * encoded bytes through a parcel as one array. equals, hashCode and display each cover all three
 * fields in tag order.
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

public class ContentClass extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sClassId;
    @Nullable
    public String sIcon;
    @Nullable
    public String sName;
    /**
     * Decodes the byte array stored by writeToParcel into a new instance via readFrom.
     */
    public static final Creator<ContentClass> CREATOR = new Creator<ContentClass>() {
        public ContentClass createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ContentClass contentClass = new ContentClass();
            contentClass.readFrom(stream);
            return contentClass;
        }

        public ContentClass[] newArray(int size) {
            return new ContentClass[size];
        }
    };

    /**
     * All three strings start empty rather than null, so a default instance writes all three tags.
     */
    public ContentClass() {
        this.sClassId = "";
        this.sIcon = "";
        this.sName = "";
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sClassId, "sClassId");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.sName, "sName");
    }

    /**
     * Requires the exact same class and then compares sClassId, sIcon and sName in that order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ContentClass.class != o.getClass()) {
            return false;
        } else {
            ContentClass other = (ContentClass)o;
            return !JceUtil.equals(this.sClassId, other.sClassId) ? false : (!JceUtil.equals(this.sIcon, other.sIcon) ? false : JceUtil.equals(this.sName, other.sName));
        }
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sClassId), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sName)});
    }

    /**
     * All three tags are optional. Each field takes whatever readString returns for its tag.
     */
    public void readFrom(JceInputStream stream) {
        this.sClassId = stream.readString(0, false);
        this.sIcon = stream.readString(1, false);
        this.sName = stream.readString(2, false);
    }

    /**
     * Null strings are skipped, so their tags are absent from the output and readFrom sees them as
     * missing.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sClassId != null) {
            stream.write(this.sClassId, 0);
        }

        if (this.sIcon != null) {
            stream.write(this.sIcon, 1);
        }

        if (this.sName != null) {
            stream.write(this.sName, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into one byte array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Assigns the arguments over the empty defaults; null values stay null.
     */
    public ContentClass(String sClassId, String sIcon, String sName) {
        this.sClassId = "";
        this.sIcon = "";
        this.sName = "";
        this.sClassId = sClassId;
        this.sIcon = sIcon;
        this.sName = sName;
    }

    public String className() {
        return "HUYA.ContentClass";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContentClass";
    }
}
