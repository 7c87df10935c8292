/*
 * Holds a user's content-bubble entry: a nested ContentBubbleSimpleInfo and an iWear int. It
 * converts the entry to and from the JCE tagged binary form, with tBubbleInfo at tag 0 and iWear
 * at tag 1. The Parcelable path reuses writeTo and readFrom by wrapping the JCE bytes in a Parcel
 * byte array, so both methods must keep the same tags.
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

public class UserContentBubbleBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so every instance shares it, and it is created on the first readFrom call. It is
     * only handed to the stream to say which struct type tag 0 holds.
     */
    public static ContentBubbleSimpleInfo cache_tBubbleInfo = null;
    @Nullable
    public ContentBubbleSimpleInfo tBubbleInfo = null;
    public int iWear = 0;

    public UserContentBubbleBase() {
    }

    public UserContentBubbleBase(ContentBubbleSimpleInfo tBubbleInfo, int iWear) {
        this.tBubbleInfo = tBubbleInfo;
        this.iWear = iWear;
    }

    public String className() {
        return "HUYA.UserContentBubbleBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserContentBubbleBase";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same tBubbleInfo object.
     * Null is returned only if CloneNotSupportedException is thrown.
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
        jd.display(this.tBubbleInfo, "tBubbleInfo");
        jd.display(this.iWear, "iWear");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserContentBubbleBase.class != o.getClass()) {
            return false;
        }
        UserContentBubbleBase t = (UserContentBubbleBase) o;
        if (!JceUtil.equals(this.tBubbleInfo, t.tBubbleInfo) || !JceUtil.equals(this.iWear, t.iWear)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the two field hashes with Arrays.hashCode. For hashes a and b the result is
        // 31*(31+a)+b = 961+31a+b, built from the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBubbleInfo), JceUtil.hashCode(this.iWear)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tBubbleInfo == null) {
            cache_tBubbleInfo = new ContentBubbleSimpleInfo();
        }
        this.tBubbleInfo = _is.read(cache_tBubbleInfo, 0, false);
        this.iWear = _is.read(this.iWear, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tBubbleInfo leaves tag 0 out of the output, so the encoded bytes carry only tag
        // 1.
        if (this.tBubbleInfo != null) {
            _os.write(this.tBubbleInfo, 0);
        }
        _os.write(this.iWear, 1);
    }

    public static final Parcelable.Creator<UserContentBubbleBase> CREATOR = new Parcelable.Creator<UserContentBubbleBase>() {
        public UserContentBubbleBase createFromParcel(Parcel parcel) {
            byte[] v = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            UserContentBubbleBase result = new UserContentBubbleBase();
            result.readFrom(jis);
            return result;
        }

        public UserContentBubbleBase[] newArray(int size) {
            return new UserContentBubbleBase[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
