/*
 * Carries two nullable strings and converts them to and from the com.duowan.taf.jce tagged stream,
 * the first at tag 0 and the second at tag 1. writeTo and readFrom keep that order. equals,
 * hashCode and display compare, hash and print both strings. Parcel support sends the same
 * encoding: writeToParcel stores the writeTo bytes, and CREATOR feeds them back through readFrom
 * into a new object.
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
 * 勋章资料
 */
public class CommonBadgeBaseInfo extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 勋章资源地址
     */
    @Nullable
    public String sResourceUrl = "";

    /**
     * 勋章压缩包资源地址
     */
    @Nullable
    public String sAppZipResourceUrl = "";

    public CommonBadgeBaseInfo() {
    }

    /**
     * Stores both references unchecked, so either may be null. writeTo will then skip that tag.
     */
    public CommonBadgeBaseInfo(String sResourceUrl, String sAppZipResourceUrl) {
        this.sResourceUrl = sResourceUrl;
        this.sAppZipResourceUrl = sAppZipResourceUrl;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CommonBadgeBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonBadgeBaseInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sResourceUrl, "sResourceUrl");
        _os.display(this.sAppZipResourceUrl, "sAppZipResourceUrl");
    }

    /**
     * Rejects anything whose class is not exactly CommonBadgeBaseInfo. Otherwise compares both
     * strings through JceUtil.equals, the second only if the first matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> tc = o.getClass();
        if (CommonBadgeBaseInfo.class != tc) {
            return false;
        }

        final CommonBadgeBaseInfo that = (CommonBadgeBaseInfo) o;
        return JceUtil.equals(sResourceUrl, that.sResourceUrl) && JceUtil.equals(sAppZipResourceUrl, that.sAppZipResourceUrl);
    }

    /**
     * Builds the hash from the JceUtil hashes of the same two strings that equals compares, via
     * Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sResourceUrl), JceUtil.hashCode(sAppZipResourceUrl)});
    }

    /**
     * Reads tag 0, then tag 1, both as not required, matching the order writeTo uses.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sResourceUrl = _is.readString(0, false);

        this.sAppZipResourceUrl = _is.readString(1, false);
    }

    /**
     * Each string is written only when non-null. With both null, the stream gets no fields at all,
     * while empty strings are still written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sResourceUrl) {
            _os.write(this.sResourceUrl, 0);
        }
        if (null != this.sAppZipResourceUrl) {
            _os.write(this.sAppZipResourceUrl, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and puts the complete writeTo encoding into the parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Unparcels by wrapping the stored byte array in a JceInputStream and running readFrom on a
     * new instance.
     */
    public static final Creator<CommonBadgeBaseInfo> CREATOR = new Creator<CommonBadgeBaseInfo>() {
        @Override
        public CommonBadgeBaseInfo createFromParcel(Parcel source) {
            byte[] _buff = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            CommonBadgeBaseInfo jceStruct = new CommonBadgeBaseInfo();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public CommonBadgeBaseInfo[] newArray(int size) {
            return new CommonBadgeBaseInfo[size];
        }
    };
}
