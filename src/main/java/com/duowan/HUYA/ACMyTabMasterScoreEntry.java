/*
 * Holds two long values, an int and three optional strings, encoded in the JCE tagged format as
 * tags 0 to 5 in the order lScore, lDiff, iLevel, sName, sIcon, sImage. The tags follow the
 * constructor's argument order, not the order in which the fields are declared. writeTo and
 * readFrom must agree on that mapping, and writeToParcel and CREATOR wrap the same encoding so a
 * Parcel carries only the byte array. equals, hashCode and display all cover the same six fields.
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

public class ACMyTabMasterScoreEntry extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMyTabMasterScoreEntry> CREATOR = new Parcelable.Creator<ACMyTabMasterScoreEntry>() {
        // Rebuilds an entry by decoding, with readFrom, the byte array that writeToParcel stored.
        public ACMyTabMasterScoreEntry createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACMyTabMasterScoreEntry entry = new ACMyTabMasterScoreEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        public ACMyTabMasterScoreEntry[] newArray(int size) {
            return new ACMyTabMasterScoreEntry[size];
        }
    };
    public int iLevel;
    public long lDiff;
    public long lScore;
    @Nullable
    public String sIcon;
    @Nullable
    public String sImage;
    @Nullable
    public String sName;

    public int describeContents() {
        return 0;
    }

    /**
     * Numbers start at 0 and strings empty, so a default entry writes all six tags.
     */
    public ACMyTabMasterScoreEntry() {
        this.lScore = 0;
        this.lDiff = 0;
        this.iLevel = 0;
        this.sName = "";
        this.sIcon = "";
        this.sImage = "";
    }

    /**
     * Defaults are overwritten by the arguments; a null string argument stays null and its tag is
     * skipped by writeTo.
     */
    public ACMyTabMasterScoreEntry(long lScore, long lDiff, int iLevel, String sName, String sIcon, String sImage) {
        this.lScore = 0;
        this.lDiff = 0;
        this.iLevel = 0;
        this.sName = "";
        this.sIcon = "";
        this.sImage = "";
        this.lScore = lScore;
        this.lDiff = lDiff;
        this.iLevel = iLevel;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sImage = sImage;
    }

    public String className() {
        return "HUYA.ACMyTabMasterScoreEntry";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabMasterScoreEntry";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The three numbers are written unconditionally, even when zero; strings are written only when
     * non-null. Example: lScore 120, lDiff 5, iLevel 3, sImage null gives tags 0 to 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lScore, 0);
        jceOutputStream.write(this.lDiff, 1);
        jceOutputStream.write(this.iLevel, 2);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 3);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 4);
        }
        String image = this.sImage;
        if (image != null) {
            jceOutputStream.write(image, 5);
        }
    }

    /**
     * Each numeric read passes the current value as the fallback for a missing tag, and every tag
     * is optional, so a shorter stream still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lScore = jceInputStream.read(this.lScore, 0, false);
        this.lDiff = jceInputStream.read(this.lDiff, 1, false);
        this.iLevel = jceInputStream.read(this.iLevel, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this.sIcon = jceInputStream.readString(4, false);
        this.sImage = jceInputStream.readString(5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.lDiff, "lDiff");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sImage, "sImage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || ACMyTabMasterScoreEntry.class != obj.getClass()) {
            return false;
        }
        ACMyTabMasterScoreEntry entry = (ACMyTabMasterScoreEntry) obj;
        if (JceUtil.equals(this.lScore, entry.lScore) && JceUtil.equals(this.lDiff, entry.lDiff) && JceUtil.equals(this.iLevel, entry.iLevel) && JceUtil.equals(this.sName, entry.sName) && JceUtil.equals(this.sIcon, entry.sIcon) && JceUtil.equals(this.sImage, entry.sImage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the six field hashes in the same order equals checks them, keeping equal
        // objects' hashes equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.lDiff), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sImage)});
    }

    /**
     * Stores the writeTo output as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
