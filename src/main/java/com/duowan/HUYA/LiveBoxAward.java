/*
 * Describes one award entry (an int type, a count, a name, an icon address, and two int source
 * fields) and converts it between JCE tagged binary and an Android Parcel. writeTo emits the six
 * fields as tags 0 to 5, readFrom decodes the same tags in the same order, and writeToParcel
 * stores that encoding as one byte array that CREATOR decodes into a default-constructed award.
 * equals, hashCode and display each go over the same six fields, so all of them must change
 * together when a field is added.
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

public class LiveBoxAward extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array written by writeToParcel; since readFrom works by tag number,
     * the bytes must come from this class's writeTo.
     */
    public static final Parcelable.Creator<LiveBoxAward> CREATOR = new Parcelable.Creator<LiveBoxAward>() {
        @Override
        public LiveBoxAward createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buf);
            LiveBoxAward res = new LiveBoxAward();
            res.readFrom(inputStream);
            return res;
        }

        @Override
        public LiveBoxAward[] newArray(int size) {
            return new LiveBoxAward[size];
        }
    };

    /**
     * Tag 0; like every int field here it is always written and, on read, keeps its current value
     * when its tag is absent.
     */
    public int iType = 0;

    public int iCount = 0;

    /**
     * 物品名称
     */
    @Nullable
    public String sName = "";

    /**
     * 图片地址
     */
    @Nullable
    public String sIcon = "";

    public int iSourceType = 0;

    public int iSourceId = 0;

    /**
     * Keeps the field initializers: all four ints 0 and both strings empty.
     */
    public LiveBoxAward() {
    }

    /**
     * Takes the fields in tag order 0 to 5; null strings are allowed and are then left out by
     * writeTo.
     */
    public LiveBoxAward(int iType, int iCount, String sName, String sIcon, int iSourceType, int iSourceId) {
        this.iType = iType;
        this.iCount = iCount;
        this.sName = sName;
        this.sIcon = sIcon;
        this.iSourceType = iSourceType;
        this.iSourceId = iSourceId;
    }

    /**
     * Object.clone copies fields one by one, so strings are shared with the original; null comes
     * back only if the class no longer implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.iType, "iType");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iSourceId, "iSourceId");
    }

    /**
     * Matches only on the exact runtime class, then on all six fields through JceUtil.equals, so
     * the same item with a different count or source id is a different award.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveBoxAward.class != o.getClass()) {
            return false;
        }
        LiveBoxAward t = (LiveBoxAward) o;
        return (JceUtil.equals(this.iType, t.iType))
                && (JceUtil.equals(this.iCount, t.iCount))
                && (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.sIcon, t.sIcon))
                && (JceUtil.equals(this.iSourceType, t.iSourceType))
                && (JceUtil.equals(this.iSourceId, t.iSourceId));
    }

    /**
     * Arrays.hashCode folds the six field hashes, multiplying by 31 before each one, over exactly
     * the fields equals compares.
     */
    public int hashCode() {
        int[] values = new int[] {
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iCount),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iSourceType),
                JceUtil.hashCode(this.iSourceId)
        };
        return Arrays.hashCode(values);
    }

    /**
     * Each int read passes the field's current value as the default for its tag, so missing ints
     * keep what they held; the two string reads take no default argument.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iCount = _is.read(this.iCount, 1, false);
        this.sName = _is.readString(2, false);
        this.sIcon = _is.readString(3, false);
        this.iSourceType = _is.read(this.iSourceType, 4, false);
        this.iSourceId = _is.read(this.iSourceId, 5, false);
    }

    /**
     * Ints are always written and null strings skipped; for example new LiveBoxAward(1, 3, "a",
     * null, 0, 0) encodes tags 0, 1, 2, 4 and 5 and omits tag 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iCount, 1);
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 3);
        }
        _os.write(this.iSourceType, 4);
        _os.write(this.iSourceId, 5);
    }

    public String className() {
        return "HUYA.LiveBoxAward";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxAward";
    }
}
