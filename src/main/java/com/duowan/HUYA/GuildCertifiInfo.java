/*
 * Holds a small JCE struct of two URL strings plus a tag image width and height, and is read and
 * written as tag 13 of GuildBaseInfo. writeTo and readFrom map the fields to tags 0 to 3. The
 * Parcelable path wraps that same encoding: writeToParcel stores the bytes as one array, and
 * CREATOR decodes it into a new instance. equals, hashCode and display follow the same four
 * fields.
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

public class GuildCertifiInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilding goes through readFrom, so a parcel written by writeToParcel round-trips only
     * while both sides agree on the tag numbers.
     */
    public static final Creator<GuildCertifiInfo> CREATOR = new Creator<GuildCertifiInfo>() {
        @Override
        public GuildCertifiInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            GuildCertifiInfo certifiInfo = new GuildCertifiInfo();
            certifiInfo.readFrom(inputStream);
            return certifiInfo;
        }

        @Override
        public GuildCertifiInfo[] newArray(int size) {
            return new GuildCertifiInfo[size];
        }
    };

    @Nullable
    public String sTagUrl = "";

    /**
     * Width and height are written unconditionally as tags 1 and 2; the code places no range on
     * them.
     */
    public int iTagWidth = 0;
    public int iTagHeight = 0;
    @Nullable
    public String sCertifiUrl = "";

    public GuildCertifiInfo() {
    }

    public GuildCertifiInfo(String sTagUrl, int iTagWidth, int iTagHeight, String sCertifiUrl) {
        this.sTagUrl = sTagUrl;
        this.iTagWidth = iTagWidth;
        this.iTagHeight = iTagHeight;
        this.sCertifiUrl = sCertifiUrl;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GuildCertifiInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildCertifiInfo";
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTagUrl, "sTagUrl");
        _ds.display(this.iTagWidth, "iTagWidth");
        _ds.display(this.iTagHeight, "iTagHeight");
        _ds.display(this.sCertifiUrl, "sCertifiUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match is required, so a subclass instance is never equal to one of these.
        if (GuildCertifiInfo.class != o.getClass()) {
            return false;
        }

        GuildCertifiInfo info = (GuildCertifiInfo) o;

        return JceUtil.equals(this.sTagUrl, info.sTagUrl) &&
                JceUtil.equals(this.iTagWidth, info.iTagWidth) &&
                JceUtil.equals(this.iTagHeight, info.iTagHeight) &&
                JceUtil.equals(this.sCertifiUrl, info.sCertifiUrl);
    }

    public int hashCode() {
        // The trailing comma in the array initializer adds no element, so four hashes are
        // combined, one for each field that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTagUrl),
                JceUtil.hashCode(this.iTagWidth),
                JceUtil.hashCode(this.iTagHeight),
                JceUtil.hashCode(this.sCertifiUrl),
        });
    }

    /**
     * Each read is optional. The two numeric reads fall back to the current field values, so a
     * fresh object missing tag 1 keeps iTagWidth at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.sTagUrl = _is.readString(0, false);
        this.iTagWidth = _is.read(this.iTagWidth, 1, false);
        this.iTagHeight = _is.read(this.iTagHeight, 2, false);
        this.sCertifiUrl = _is.readString(3, false);
    }

    /**
     * Null URLs are skipped rather than written, so tags 0 and 3 may be absent from the bytes
     * while tags 1 and 2 are always present.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sTagUrl) {
            _os.write(this.sTagUrl, 0);
        }
        _os.write(this.iTagWidth, 1);
        _os.write(this.iTagHeight, 2);
        if (null != this.sCertifiUrl) {
            _os.write(this.sCertifiUrl, 3);
        }
    }
}
