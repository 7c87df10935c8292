/*
 * Carries four fields, three nullable strings and a long version code, and encodes them as JCE
 * tags 0 to 3 through writeTo and readFrom. Parceling wraps that encoding: writeToParcel writes
 * the encoded bytes as one array, and CREATOR decodes them into a new instance. equals and
 * hashCode cover the same four fields, and display prints them in tag order.
 */
package com.duowan.GameCenter;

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
 * 安卓资源信息
 */
public class ArdResourceInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String adrPackageName ;
    @Nullable
    public String adrDownloadUrl ;
    public long adrVersionCode;
    @Nullable
    public String adrFileMd5 ;

    public static final Parcelable.Creator<ArdResourceInfo> CREATOR = new Parcelable.Creator<ArdResourceInfo>() {
        // Reads back the single byte array written by writeToParcel, wraps it for JCE decoding and
        // fills a new default instance through readFrom.
        @Override
        public ArdResourceInfo createFromParcel(Parcel _oIn) {
            byte[] r = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            ArdResourceInfo _ret = new ArdResourceInfo();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public ArdResourceInfo[] newArray(int size) {
            return new ArdResourceInfo[size];
        }
    };

    /**
     * The parcel carries only the JCE bytes from writeTo, so a field added to the struct survives
     * parceling only if it is also added to writeTo and readFrom.
     */
    @Override
    public void writeToParcel(Parcel _oOut, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings start empty rather than null, so a default instance writes all four tags.
     */
    public ArdResourceInfo() {
        this.adrPackageName = "";
        this.adrDownloadUrl = "";
        this.adrVersionCode = 0;
        this.adrFileMd5 = "";
    }

    public ArdResourceInfo(String adrPackageName, String adrDownloadUrl, long adrVersionCode, String adrFileMd5) {
        this.adrPackageName = adrPackageName;
        this.adrDownloadUrl = adrDownloadUrl;
        this.adrVersionCode = adrVersionCode;
        this.adrFileMd5 = adrFileMd5;
    }

    /**
     * Shallow copy from Object.clone; since the fields are only strings and a long, the copy
     * shares nothing mutable with the original.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.adrPackageName, "adrPackageName");
        displayer.display(this.adrDownloadUrl, "adrDownloadUrl");
        displayer.display(this.adrVersionCode, "adrVersionCode");
        displayer.display(this.adrFileMd5, "adrFileMd5");
    }

    /**
     * Equality needs the exact class and all four fields equal; hashCode below hashes the same
     * fields, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == ArdResourceInfo.class) {
            ArdResourceInfo other = (ArdResourceInfo) o;
            return JceUtil.equals(this.adrPackageName, other.adrPackageName) && JceUtil.equals(this.adrDownloadUrl, other.adrDownloadUrl) && JceUtil.equals(this.adrVersionCode, other.adrVersionCode) && JceUtil.equals(this.adrFileMd5, other.adrFileMd5);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCodes[] = new int[]{JceUtil.hashCode(this.adrPackageName), JceUtil.hashCode(this.adrDownloadUrl), JceUtil.hashCode(this.adrVersionCode), JceUtil.hashCode(this.adrFileMd5)};
        return Arrays.hashCode(hashCodes);
    }

    /**
     * Reads tags 0 to 3 as optional, and the long read gets the current adrVersionCode as its
     * fallback; the tag numbers here and in writeTo must match.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.adrPackageName = jceInputStream.readString(0, false);
        this.adrDownloadUrl = jceInputStream.readString(1, false);
        this.adrVersionCode = jceInputStream.read(this.adrVersionCode, 2, false);
        this.adrFileMd5 = jceInputStream.readString(3, false);
    }

    /**
     * Null strings are skipped and their tags left out, while adrVersionCode is always written.
     * Because readFrom treats all four tags as optional, a struct written with null strings still
     * decodes without error.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.adrPackageName) {
            jceOutputStream.write(this.adrPackageName, 0);
        }

        if (null != this.adrDownloadUrl) {
            jceOutputStream.write(this.adrDownloadUrl, 1);
        }

        jceOutputStream.write(this.adrVersionCode, 2);
        if (null != this.adrFileMd5) {
            jceOutputStream.write(this.adrFileMd5, 3);
        }

    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ArdResourceInfo";
    }

    public String className() {
        return "GameCenter.ArdResourceInfo";
    }
}
