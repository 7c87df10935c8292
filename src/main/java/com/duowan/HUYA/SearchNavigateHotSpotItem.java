/*
 * Holds one hot-spot entry, an int id plus three strings, and converts it between the JCE binary
 * wire format, Android Parcels and indented text. writeTo and readFrom map the fields to tags 0 to
 * 3. The Parcel path reuses those two methods by storing the JCE bytes as one byte array, so their
 * tag numbers must stay in step. equals and hashCode compare and hash the same four fields, which
 * keeps them consistent with each other.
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

public class SearchNavigateHotSpotItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item by taking back the byte array that writeToParcel stored and decoding it
     * with readFrom on a fresh instance, so fields missing from the bytes keep their defaults.
     */
    public static final Creator<SearchNavigateHotSpotItem> CREATOR = new Creator<SearchNavigateHotSpotItem>() {
        public SearchNavigateHotSpotItem createFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ba);
            SearchNavigateHotSpotItem o = new SearchNavigateHotSpotItem();
            o.readFrom(ois);
            return o;
        }

        public SearchNavigateHotSpotItem[] newArray(int size) {
            return new SearchNavigateHotSpotItem[size];
        }
    };
    /**
     * Tag 0 on the wire; writeTo always emits it, even when it is 0.
     */
    public int iTopicId = 0;
    /**
     * sTitle, sAction and sIcon use tags 1, 2 and 3; when any of them is null, writeTo leaves that
     * tag out of the encoding.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sIcon = "";

    public SearchNavigateHotSpotItem() {
    }

    public SearchNavigateHotSpotItem(int iTopicId, String sTitle, String sAction, String sIcon) {
        this.iTopicId = iTopicId;
        this.sTitle = sTitle;
        this.sAction = sAction;
        this.sIcon = sIcon;
    }

    /**
     * Object.clone makes a shallow field copy, so the clone shares the same String objects, which
     * cannot change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchNavigateHotSpotItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchNavigateHotSpotItem";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTopicId, "iTopicId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sIcon, "sIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass is never equal to a plain item.
        if (SearchNavigateHotSpotItem.class != obj.getClass()) {
            return false;
        }
        SearchNavigateHotSpotItem o = (SearchNavigateHotSpotItem) obj;
        if (!JceUtil.equals(this.iTopicId, o.iTopicId) || !JceUtil.equals(this.sTitle, o.sTitle) || !JceUtil.equals(this.sAction, o.sAction) || !JceUtil.equals(this.sIcon, o.sIcon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTopicId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sIcon)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed in as the fallback, so a stream without tag 0 leaves
        // iTopicId as it was.
        this.iTopicId = jceInputStream.read(this.iTopicId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sAction = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTopicId, 0);
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 2);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the fields through writeTo into a new JCE buffer and writes the bytes as a single
     * array, which CREATOR reads back; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream joo = new JceOutputStream();
        writeTo(joo);
        parcel.writeByteArray(joo.toByteArray());
    }
}
