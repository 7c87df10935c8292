package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * CardItemCountInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class CardItemCountInfo extends JceStruct implements Cloneable, Parcelable {
    /** number of items */
    public int iItemCount = 0;
    /** gift (item) id */
    public int iItemType = 0;
    public int iExpireCount = 0;

    public CardItemCountInfo() {
    }

    public CardItemCountInfo(int iItemCount, int iItemType, int iExpireCount) {
        this.iItemCount = iItemCount;
        this.iItemType = iItemType;
        this.iExpireCount = iExpireCount;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iExpireCount, "iExpireCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CardItemCountInfo.class != o.getClass()) {
            return false;
        }
        CardItemCountInfo t = (CardItemCountInfo) o;
        return JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iExpireCount, t.iExpireCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iExpireCount)});
    }

    public void readFrom(JceInputStream _is) {
        this.iItemCount = _is.read(this.iItemCount, 0, false);
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.iExpireCount = _is.read(this.iExpireCount, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemCount, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iExpireCount, 2);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CardItemCountInfo> CREATOR = new Parcelable.Creator<CardItemCountInfo>() {
        public CardItemCountInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CardItemCountInfo result = new CardItemCountInfo();
            result.readFrom(_is);
            return result;
        }

        public CardItemCountInfo[] newArray(int size) {
            return new CardItemCountInfo[size];
        }
    };

    public String className() {
        return "HUYA.CardItemCountInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CardItemCountInfo";
    }
}
