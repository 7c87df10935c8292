/*
 * Describes one background wall entry made of four strings (an MD5 value, two cover strings and a
 * play URL), a long video id and two ints, iDurationOrSize and iStatus. It serializes them with
 * JCE tags 0 to 6. writeTo and readFrom walk the fields in the same tag order, and the Parcelable
 * methods move the struct through a Parcel as one encoded byte array. There is no nested struct,
 * so unlike the sibling classes this one keeps no static cache.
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

public class BackgroundWallItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are declared alphabetically, but each one's wire tag comes from its place in readFrom
     * and writeTo, not from this order.
     */
    public int iDurationOrSize = 0;
    public int iStatus = 0;
    public long lVid = 0;
    @Nullable
    public String sAbstractCover = "";
    @Nullable
    public String sFileMD5 = "";
    @Nullable
    public String sOriginalCover = "";
    @Nullable
    public String sVideoPlayUrl = "";

    public BackgroundWallItem() {
    }

    /**
     * Arguments follow tag order: the four strings take tags 0 to 3, then lVid 4, iDurationOrSize
     * 5 and iStatus 6.
     */
    public BackgroundWallItem(String sFileMD5, String sAbstractCover, String sOriginalCover, String sVideoPlayUrl, long lVid, int iDurationOrSize, int iStatus) {
        this.sFileMD5 = sFileMD5;
        this.sAbstractCover = sAbstractCover;
        this.sOriginalCover = sOriginalCover;
        this.sVideoPlayUrl = sVideoPlayUrl;
        this.lVid = lVid;
        this.iDurationOrSize = iDurationOrSize;
        this.iStatus = iStatus;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Every field is a primitive or an immutable String, so reassigning a field on the
            // copy never changes the original.
            return (BackgroundWallItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BackgroundWallItem.class != obj.getClass()) {
            return false;
        }
        BackgroundWallItem backgroundWallItem = (BackgroundWallItem) obj;
        // Stops at the first mismatch in tag order; with equal strings and lVid 10 against 11 it
        // returns false without checking the two int fields.
        if (!JceUtil.equals(this.sFileMD5, backgroundWallItem.sFileMD5) || !JceUtil.equals(this.sAbstractCover, backgroundWallItem.sAbstractCover) || !JceUtil.equals(this.sOriginalCover, backgroundWallItem.sOriginalCover) || !JceUtil.equals(this.sVideoPlayUrl, backgroundWallItem.sVideoPlayUrl) || !JceUtil.equals(this.lVid, backgroundWallItem.lVid) || !JceUtil.equals(this.iDurationOrSize, backgroundWallItem.iDurationOrSize) || !JceUtil.equals(this.iStatus, backgroundWallItem.iStatus)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field, including the long lVid, is first reduced to an int hash, and the seven
        // values are then combined in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFileMD5), JceUtil.hashCode(this.sAbstractCover), JceUtil.hashCode(this.sOriginalCover), JceUtil.hashCode(this.sVideoPlayUrl), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iDurationOrSize), JceUtil.hashCode(this.iStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The four strings are read first, as tags 0 to 3, each marked as not required.
        this.sFileMD5 = jceInputStream.readString(0, false);
        this.sAbstractCover = jceInputStream.readString(1, false);
        this.sOriginalCover = jceInputStream.readString(2, false);
        this.sVideoPlayUrl = jceInputStream.readString(3, false);
        // Each primitive is read with its current value passed in as the fallback when its tag is
        // absent.
        this.lVid = jceInputStream.read(this.lVid, 4, false);
        this.iDurationOrSize = jceInputStream.read(this.iDurationOrSize, 5, false);
        this.iStatus = jceInputStream.read(this.iStatus, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A string is written only when it is non-null; a null sOriginalCover, for example, leaves
        // tag 2 out of the stream.
        String sFileMD5 = this.sFileMD5;
        if (sFileMD5 != null) {
            jceOutputStream.write(sFileMD5, 0);
        }
        String sAbstractCover = this.sAbstractCover;
        if (sAbstractCover != null) {
            jceOutputStream.write(sAbstractCover, 1);
        }
        String sOriginalCover = this.sOriginalCover;
        if (sOriginalCover != null) {
            jceOutputStream.write(sOriginalCover, 2);
        }
        String sVideoPlayUrl = this.sVideoPlayUrl;
        if (sVideoPlayUrl != null) {
            jceOutputStream.write(sVideoPlayUrl, 3);
        }
        // The three primitives are always written, including zeros, so tags 4 to 6 are always
        // present in the output.
        jceOutputStream.write(this.lVid, 4);
        jceOutputStream.write(this.iDurationOrSize, 5);
        jceOutputStream.write(this.iStatus, 6);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints all seven fields with their labels in tag order at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sFileMD5, "sFileMD5");
        jceDisplayer.display(this.sAbstractCover, "sAbstractCover");
        jceDisplayer.display(this.sOriginalCover, "sOriginalCover");
        jceDisplayer.display(this.sVideoPlayUrl, "sVideoPlayUrl");
        jceDisplayer.display(this.lVid, "lVid");
        jceDisplayer.display(this.iDurationOrSize, "iDurationOrSize");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public String className() {
        return "HUYA.BackgroundWallItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BackgroundWallItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes in the Parcel as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BackgroundWallItem> CREATOR = new Parcelable.Creator<BackgroundWallItem>() {

        @Override // android.os.Parcelable.Creator
        public BackgroundWallItem createFromParcel(Parcel parcel) {
            // Rebuilds an item from the byte array that writeToParcel stored, decoding it through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BackgroundWallItem backgroundWallItem = new BackgroundWallItem();
            backgroundWallItem.readFrom(jceInputStream);
            return backgroundWallItem;
        }

        @Override // android.os.Parcelable.Creator
        public BackgroundWallItem[] newArray(int size) {
            return new BackgroundWallItem[size];
        }
    };
}
