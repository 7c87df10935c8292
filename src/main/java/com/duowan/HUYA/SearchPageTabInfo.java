/*
 * Holds a search page tab as an int id and a title, and converts it to and from JCE bytes on tags
 * 0 and 1. The Parcel methods wrap those same bytes, and display prints both fields by name.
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

public class SearchPageTabInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom, so a Parcel must carry
     * exactly one such array for each tab.
     */
    public static final Creator<SearchPageTabInfo> CREATOR = new Creator<SearchPageTabInfo>() {
        public SearchPageTabInfo createFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ba);
            SearchPageTabInfo o = new SearchPageTabInfo();
            o.readFrom(ois);
            return o;
        }

        public SearchPageTabInfo[] newArray(int size) {
            return new SearchPageTabInfo[size];
        }
    };
    /**
     * Tag 0; writeTo always writes it, so a decoded tab always has an id when the sender used this
     * class.
     */
    public int iTabId = 0;
    /**
     * Tag 1; a null title is skipped by writeTo rather than written as empty.
     */
    @Nullable
    public String sTabTitle = "";

    public SearchPageTabInfo() {
    }

    public SearchPageTabInfo(int iTabId, String sTabTitle) {
        this.iTabId = iTabId;
        this.sTabTitle = sTabTitle;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchPageTabInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchPageTabInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTabId, "iTabId");
        jceDisplayer.display(this.sTabTitle, "sTabTitle");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class test, so subclasses never compare equal to this type.
        if (SearchPageTabInfo.class != obj.getClass()) {
            return false;
        }
        SearchPageTabInfo o = (SearchPageTabInfo) obj;
        if (!JceUtil.equals(this.iTabId, o.iTabId) || !JceUtil.equals(this.sTabTitle, o.sTabTitle)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b; for a=1 and b=2 that is
     * 31*32+2 = 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTabId), JceUtil.hashCode(this.sTabTitle)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iTabId makes it the value kept when tag 0 is absent.
        this.iTabId = jceInputStream.read(this.iTabId, 0, false);
        this.sTabTitle = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTabId, 0);
        if (this.sTabTitle != null) {
            jceOutputStream.write(this.sTabTitle, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and stores the result as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream joo = new JceOutputStream();
        writeTo(joo);
        parcel.writeByteArray(joo.toByteArray());
    }
}
