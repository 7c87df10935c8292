/*
 * Holds the display data for one award entry: an int type plus five strings for a name and several
 * image or icon references, encoded with the JCE tagged binary format. iType uses tag 0 and the
 * strings use tags 1 to 5 in declaration order, and readFrom and writeTo must keep that mapping
 * identical. The Parcelable path encodes through writeTo into one byte array and CREATOR decodes
 * it back through readFrom, so a parcel round trip behaves like a JCE round trip.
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

public class LiveBoxRevenuePrizePanelAwardItem extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sImage = "";
    @Nullable
    public String sTagIcon = "";
    @Nullable
    public String sAwardIcon = "";
    @Nullable
    public String sCanReceiveImage = "";

    public LiveBoxRevenuePrizePanelAwardItem() {
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
        Object o;
        o = null;

        try {
            o = super.clone();
        }

        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Prints each field with its name at indent level l, in the same order as the tags.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.iType, "iType");
        jd.display(this.sName, "sName");
        jd.display(this.sImage, "sImage");
        jd.display(this.sTagIcon, "sTagIcon");
        jd.display(this.sAwardIcon, "sAwardIcon");
        jd.display(this.sCanReceiveImage, "sCanReceiveImage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal to this type.
        if (null == o || LiveBoxRevenuePrizePanelAwardItem.class != o.getClass()) {
            return false;
        }
        LiveBoxRevenuePrizePanelAwardItem t = (LiveBoxRevenuePrizePanelAwardItem) o;
        // All six fields take part, so two items that differ only in one icon reference are
        // unequal.
        return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sImage, t.sImage) && JceUtil.equals(this.sTagIcon, t.sTagIcon) && JceUtil.equals(this.sAwardIcon, t.sAwardIcon) && JceUtil.equals(this.sCanReceiveImage, t.sCanReceiveImage);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each element, multiplies the running total by 31
        // and adds that element; for two values 2 and 3 that gives (31 + 2) * 31 + 3 = 1026.
        int[] hashes = {JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sTagIcon), JceUtil.hashCode(this.sAwardIcon), JceUtil.hashCode(this.sCanReceiveImage)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current iType is the fallback if tag 0 is missing.
        this.iType = stream.read(this.iType, 0, false);
        // The strings are read with no fallback value, so each field takes whatever readString
        // returns for tags 1 to 5 instead of keeping the empty default.
        this.sName = stream.readString(1, false);
        this.sImage = stream.readString(2, false);
        this.sTagIcon = stream.readString(3, false);
        this.sAwardIcon = stream.readString(4, false);
        this.sCanReceiveImage = stream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iType, 0);
        String value = this.sName;

        // Null strings are skipped rather than written, so a null field has no tag in the output;
        // iType is always written because an int cannot be null.
        if(value != null) {
            stream.write(value, 1);
        }

        value = this.sImage;

        if(value != null) {
            stream.write(value, 2);
        }

        value = this.sTagIcon;

        if(value != null) {
            stream.write(value, 3);
        }

        value = this.sAwardIcon;

        if(value != null) {
            stream.write(value, 4);
        }

        value = this.sCanReceiveImage;

        if(value != null) {
            stream.write(value, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Stores the arguments as given, nulls included; writeTo later leaves out any null string.
     */
    public LiveBoxRevenuePrizePanelAwardItem(int iType, String sName, String sImage, String sTagIcon, String sAwardIcon, String sCanReceiveImage) {
        this.iType = iType;
        this.sName = sName;
        this.sImage = sImage;
        this.sTagIcon = sTagIcon;
        this.sAwardIcon = sAwardIcon;
        this.sCanReceiveImage = sCanReceiveImage;
    }

    public String className() {
        return "HUYA.LiveBoxRevenuePrizePanelAwardItem";
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenuePrizePanelAwardItem";
    }

    public static final Creator<LiveBoxRevenuePrizePanelAwardItem> CREATOR = new Creator<LiveBoxRevenuePrizePanelAwardItem>() {
        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelAwardItem createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel, so readFrom sees the same tag layout that writeTo
            // produced.
            LiveBoxRevenuePrizePanelAwardItem item = new LiveBoxRevenuePrizePanelAwardItem();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            item.readFrom(stream);
            return item;
        }

        @Override  // android.os.Parcelable$Creator
        public LiveBoxRevenuePrizePanelAwardItem[] newArray(int size) {
            return new LiveBoxRevenuePrizePanelAwardItem[size];
        }
    };
}
