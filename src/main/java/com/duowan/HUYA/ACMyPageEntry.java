/*
 * Describes an entry with an integer id and four strings (name, icon, action and highlight URL),
 * and serializes it in the Jce tagged format with tags 0 to 4. readFrom and writeTo share that tag
 * numbering. writeToParcel and CREATOR wrap the same Jce bytes so the entry can cross Android
 * component boundaries. The string fields are marked nullable because the constructor accepts
 * nulls and writeTo skips them.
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

public class ACMyPageEntry extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel to hold one byte array written by writeToParcel. Reading anything else
     * out of order would misalign the parcel.
     */
    public static final Parcelable.Creator<ACMyPageEntry> CREATOR = new Parcelable.Creator<ACMyPageEntry>() {
        @Override
        public ACMyPageEntry createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACMyPageEntry entry = new ACMyPageEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        @Override
        public ACMyPageEntry[] newArray(int size) {
            return new ACMyPageEntry[size];
        }
    };
    @Nullable
    public String sAction;

    @Nullable
    public String sHighlightUrl;

    @Nullable
    public String sIcon;

    @Nullable
    public String sName;
    /**
     * The field initializer runs before either constructor body, so iId is 0 unless the
     * five-argument constructor supplies a value.
     */
    public int iId = 0;

    /**
     * Empty strings rather than nulls are the defaults, so a default entry writes all four string
     * tags.
     */
    public ACMyPageEntry() {
        String empty = "";
        this.sName = empty;
        this.sIcon = empty;
        this.sAction = empty;
        this.sHighlightUrl = empty;
    }

    /**
     * Arguments replace the empty defaults as given, including null. A null name, for example,
     * leaves tag 1 absent when writeTo runs.
     */
    public ACMyPageEntry(int iId, String sName, String sIcon, String sAction, String sHighlightUrl) {
        String empty = "";
        this.sName = empty;
        this.sIcon = empty;
        this.sAction = empty;
        this.sHighlightUrl = empty;
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.sHighlightUrl = sHighlightUrl;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sHighlightUrl, "sHighlightUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check instead of instanceof, so equality is never shared with
        // subclasses.
        if (obj == null || ACMyPageEntry.class != obj.getClass()) {
            return false;
        }
        ACMyPageEntry other = (ACMyPageEntry) obj;
        return JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.sHighlightUrl, other.sHighlightUrl);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyPageEntry";
    }

    @Override
    public int hashCode() {
        // Combines the five JceUtil hashes with Arrays.hashCode, which multiplies by 31 per step
        // starting from 1. Reordering the fields here changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sHighlightUrl)});
    }

    public String className() {
        return "HUYA.ACMyPageEntry";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only the integer read receives the current value as its fallback. The string reads on
        // tags 1 to 4 take none.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sAction = jceInputStream.readString(3, false);
        this.sHighlightUrl = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iId always goes out on tag 0. Each string tag is emitted only for a non-null value, and
        // the tag numbers must mirror readFrom.
        jceOutputStream.write(this.iId, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 2);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 3);
        }
        String sHighlightUrl = this.sHighlightUrl;
        if (sHighlightUrl != null) {
            jceOutputStream.write(sHighlightUrl, 4);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel content is a plain byte array with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh output stream is filled by writeTo, and its bytes go into the parcel as one
        // array that createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
