/*
 * Carries three optional strings, an icon, a description and an action, and converts them to and
 * from the JCE tagged binary format and Android Parcels. The strings use tags 0, 1 and 2 in both
 * readFrom and writeTo, and those two methods must stay in step. writeToParcel encodes through
 * writeTo into one byte array, and CREATOR reads that array back through readFrom. As a result,
 * Parcel and wire decoding share the same rules for null and missing fields.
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

/**
 * 热门明星任制数据
 */
@SuppressWarnings("unused")
public class PlayPagePopularStarData extends JceStruct implements Cloneable,Parcelable {


    /**
     * Written at tag 0 only when it is non-null. readFrom replaces it with whatever readString
     * returns for tag 0.
     */
    @Nullable
    public String sIcon = "";


    /**
     * Written at tag 1 only when non-null.
     */
    @Nullable
    public String sDesc = "";


    /**
     * Written at tag 2 only when non-null.
     */
    @Nullable
    public String sAction = "";

    /**
     * Leaves all three strings empty rather than null, so a fresh instance writes all three tags.
     */
    public PlayPagePopularStarData() {
    }

    @Override
    public Object clone() {
        // Returns the superclass clone, or null when cloning is refused, because the exception is
        // caught and ignored.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.PlayPagePopularStarData";
    }


    public void display(StringBuilder _os, int _level) {
        // Appends each field and its name at the given level, in tag order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.sIcon, "sIcon");
        jd.display(this.sDesc, "sDesc");
        jd.display(this.sAction, "sAction");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps subclass instances unequal to this type.
        if (o == null || PlayPagePopularStarData.class != o.getClass()) {
            return false;
        }
        PlayPagePopularStarData other = (PlayPagePopularStarData)o;
        return JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sDesc, other.sDesc) && JceUtil.equals(this.sAction, other.sAction);
    }


    public int hashCode() {
        // Element order matters: Arrays.hashCode computes 31 times the running result plus the
        // next element, starting from 1.
        int[] _aiResult = new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sAction)};
        return Arrays.hashCode(_aiResult);
    }


    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 2 as optional strings. They must match the tags that writeTo uses.
        this.sIcon = _is.readString(0, false);
        this.sDesc = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
    }


    public void writeTo(JceOutputStream _os) {
        // Null strings are omitted, so their tags are missing from the encoded bytes.
        if (null != this.sIcon) {
            _os.write(this.sIcon, 0);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 1);
        }

        if (null != this.sAction) {
            _os.write(this.sAction, 2);
        }

    }


    /**
     * Keeps the given references as they are, nulls included.
     */
    public PlayPagePopularStarData(String sIcon, String sDesc, String sAction) {
        this.sIcon = sIcon;
        this.sDesc = sDesc;
        this.sAction = sAction;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PlayPagePopularStarData";
    }

    public int describeContents() {
        // Zero, since the content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The Parcel holds exactly the writeTo encoding, as one byte array.
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<PlayPagePopularStarData> CREATOR = new Creator<PlayPagePopularStarData>() {
        public PlayPagePopularStarData createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // A new default instance is filled for each decode.
            PlayPagePopularStarData cache = new PlayPagePopularStarData();
            cache.readFrom(is);
            return cache;
        }

        public PlayPagePopularStarData[] newArray(int size) {
            return new PlayPagePopularStarData[size];
        }
    };
}
