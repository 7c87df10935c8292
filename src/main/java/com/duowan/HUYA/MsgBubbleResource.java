/*
 * Holds lBubbleId plus text color, resource URL and resource MD5 strings, and converts them to and
 * from the JCE tagged binary form under tags 0 to 3 in declaration order. writeTo and readFrom
 * share that numbering. writeToParcel and CREATOR carry the encoded bytes through an Android
 * Parcel as one byte array, so a parceled instance comes back with the values readFrom decodes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgBubbleResource extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array from the parcel through a JceInputStream into a new default
     * instance, mirroring writeToParcel.
     */
    public static final Creator<MsgBubbleResource> CREATOR = new Creator<MsgBubbleResource>() {
        @Override
        public MsgBubbleResource createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            MsgBubbleResource res = new MsgBubbleResource();
            res.readFrom(input);
            return res;
        }

        @Override
        public MsgBubbleResource[] newArray(int size) {
            return new MsgBubbleResource[size];
        }
    };
    /**
     * 气泡id
     */
    public long lBubbleId = 0;
    /**
     * 字体颜色
     */
    public String sTextColor = "";
    /**
     * 资源链接
     */
    public String sResourceUrl = "";
    /**
     * 资源md5值
     */
    public String sResourceMd5 = "";

    /**
     * Each setter receives the value already set by the field initializer, so the instance starts
     * with 0 and three empty strings.
     */
    public MsgBubbleResource() {
        setLBubbleId(this.lBubbleId);
        setSTextColor(this.sTextColor);
        setSResourceUrl(this.sResourceUrl);
        setSResourceMd5(this.sResourceMd5);
    }

    public MsgBubbleResource(long lBubbleId, String sTextColor, String sResourceUrl, String sResourceMd5) {
        this.lBubbleId = lBubbleId;
        this.sTextColor = sTextColor;
        this.sResourceUrl = sResourceUrl;
        this.sResourceMd5 = sResourceMd5;
    }

    /**
     * Shallow copy via Object.clone, which is permitted because the class implements Cloneable;
     * the strings are shared rather than copied.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MsgBubbleResource";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgBubbleResource";
    }

    /**
     * lBubbleId is always written under tag 0. The strings at tags 1 to 3 are written only when
     * non-null, so a null sResourceMd5 yields output with tags 0 to 2 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBubbleId, 0);
        if (null != this.sTextColor) {
            _os.write(this.sTextColor, 1);
        }
        if (null != this.sResourceUrl) {
            _os.write(this.sResourceUrl, 2);
        }
        if (null != this.sResourceMd5) {
            _os.write(this.sResourceMd5, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lBubbleId, "lBubbleId");
        jceDisplayer.display(this.sTextColor, "sTextColor");
        jceDisplayer.display(this.sResourceUrl, "sResourceUrl");
        jceDisplayer.display(this.sResourceMd5, "sResourceMd5");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // The exact-class check keeps subclass instances from comparing equal.
        if (MsgBubbleResource.class != o.getClass()) {
            return false;
        }

        MsgBubbleResource t = (MsgBubbleResource) o;
        return (JceUtil.equals(this.lBubbleId, t.lBubbleId))
                && (JceUtil.equals(this.sTextColor, t.sTextColor))
                && (JceUtil.equals(this.sResourceUrl, t.sResourceUrl))
                && (JceUtil.equals(this.sResourceMd5, t.sResourceMd5));
    }

    /**
     * Hashes exactly the four fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lBubbleId),
                JceUtil.hashCode(this.sTextColor),
                JceUtil.hashCode(this.sResourceUrl),
                JceUtil.hashCode(this.sResourceMd5)
        });
    }

    /**
     * Reads tags 0 to 3 as optional. lBubbleId gets its current value passed in as the default,
     * and the strings are read by tag alone.
     */
    public void readFrom(JceInputStream _is) {
        this.lBubbleId = _is.read(this.lBubbleId, 0, false);
        this.sTextColor = _is.readString(1, false);
        this.sResourceUrl = _is.readString(2, false);
        this.sResourceMd5 = _is.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array, which is the form CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public long getLBubbleId() {
        return this.lBubbleId;
    }

    public void setLBubbleId(long lBubbleId) {
        this.lBubbleId = lBubbleId;
    }

    public String getSTextColor() {
        return this.sTextColor;
    }

    public void setSTextColor(String sTextColor) {
        this.sTextColor = sTextColor;
    }

    public String getSResourceUrl() {
        return this.sResourceUrl;
    }

    public void setSResourceUrl(String sResourceUrl) {
        this.sResourceUrl = sResourceUrl;
    }

    public String getSResourceMd5() {
        return this.sResourceMd5;
    }

    public void setSResourceMd5(String sResourceMd5) {
        this.sResourceMd5 = sResourceMd5;
    }
}
