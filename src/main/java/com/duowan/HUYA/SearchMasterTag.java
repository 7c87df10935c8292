/*
 * Holds a search tag's two strings, a name and an icon, and moves them between the JCE tagged
 * binary form and Android Parcels. writeTo puts the name at tag 0 and the icon at tag 1, and
 * readFrom reads the same tags back. The Parcel path reuses both methods, so a Parcel carries one
 * byte array holding the JCE encoding.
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

public class SearchMasterTag extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by taking the byte array that writeToParcel stored and
     * decoding it through readFrom, so both sides must agree on the same tag layout.
     */
    public static final Creator<SearchMasterTag> CREATOR = new Creator<SearchMasterTag>() {
        public SearchMasterTag[] newArray(int size) {
            return new SearchMasterTag[size];
        }

        public SearchMasterTag createFromParcel(Parcel parcel) {
            byte[] raw = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw);
            SearchMasterTag result = new SearchMasterTag();
            result.readFrom(is);
            return result;
        }
    };
    @Nullable
    public String sTagName = "";
    @Nullable
    public String sIcon = "";

    public SearchMasterTag() {
    }

    public String className() {
        return "HUYA.SearchMasterTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchMasterTag";
    }

    /**
     * Shallow copy: the copy refers to the same String objects as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sTagName, "sTagName");
        jd.display(this.sIcon, "sIcon");
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTagName), JceUtil.hashCode(this.sIcon)});
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // The class comparison is exact, so an instance of a subclass is never equal to a
        // SearchMasterTag, even with the same field values.
        if (myObj == null || SearchMasterTag.class != myObj.getClass()) {
            return false;
        }
        SearchMasterTag other = (SearchMasterTag) myObj;
        if (JceUtil.equals(this.sTagName, other.sTagName) && JceUtil.equals(this.sIcon, other.sIcon)) {
            return true;
        }
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTagName = jceInputStream.readString(0, false);
        this.sIcon = jceInputStream.readString(1, false);
    }

    /**
     * A null field is left out of the output rather than written, so its tag is simply absent for
     * the reader.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTagName != null) {
            jceOutputStream.write(this.sTagName, 0);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    public SearchMasterTag(String sTagName, String sIcon) {
        this.sTagName = sTagName;
        this.sIcon = sIcon;
    }
}
