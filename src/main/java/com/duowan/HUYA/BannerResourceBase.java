/*
 * Holds one banner resource record of two strings and three ints and moves it through JCE
 * tag-based encoding, both on the wire via readFrom and writeTo and in Android parcels, which
 * carry the encoded JCE bytes as a single byte array. CREATOR and writeToParcel both route through
 * readFrom and writeTo, so tags 0 to 4 in those two methods must stay in step or a parcel round
 * trip would misplace fields. equals, hashCode and display each walk the same five fields.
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

public class BannerResourceBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by wrapping the byte array written by writeToParcel in a
     * new JceInputStream and decoding it with readFrom into a fresh default object.
     */
    public static final Creator<BannerResourceBase> CREATOR = new Creator<BannerResourceBase>() {
        public BannerResourceBase createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);

            BannerResourceBase bannerResourceBase = new BannerResourceBase();
            bannerResourceBase.readFrom(jceInputStream);

            return bannerResourceBase;
        }

        public BannerResourceBase[] newArray(int size) {
            return new BannerResourceBase[size];
        }
    };
    @Nullable
    public String sUrl = "";

    @Nullable
    public String sMd5 = "";

    public int iWidth = 0;

    public int iHeight = 0;

    public int iShowTime = 0;

    public BannerResourceBase() {
    }

    public BannerResourceBase(String sUrl, String sMd5, int iWidth, int iHeight, int iShowTime) {
        super();
        this.sUrl = sUrl;
        this.sMd5 = sMd5;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iShowTime = iShowTime;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing if that reports
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
        jceDisplayer.display(this.iShowTime, "iShowTime");
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a
     * BannerResourceBase; the fields are compared through JceUtil in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || BannerResourceBase.class != obj.getClass()) {
            return false;
        } else {
            BannerResourceBase bannerResourceBase = (BannerResourceBase) obj;
            return JceUtil.equals(this.sUrl, bannerResourceBase.sUrl) && JceUtil.equals(this.sMd5, bannerResourceBase.sMd5) && JceUtil.equals(this.iWidth, bannerResourceBase.iWidth) &&
                    JceUtil.equals(this.iHeight, bannerResourceBase.iHeight) && JceUtil.equals(this.iShowTime, bannerResourceBase.iShowTime);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight),
                JceUtil.hashCode(this.iShowTime)});
    }

    /**
     * Every tag is optional here; the int reads pass the field's current value in as the default,
     * so on a fresh object a missing tag 2, 3 or 4 leaves that field at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sUrl = jceInputStream.readString(0, false);
        this.sMd5 = jceInputStream.readString(1, false);
        this.iWidth = jceInputStream.read(this.iWidth, 2, false);
        this.iHeight = jceInputStream.read(this.iHeight, 3, false);
        this.iShowTime = jceInputStream.read(this.iShowTime, 4, false);
    }

    /**
     * Null strings are skipped rather than written, which readFrom accepts because tags 0 and 1
     * are read as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String value = this.sUrl;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }

        value = this.sMd5;
        if (value != null) {
            jceOutputStream.write(value, 1);
        }

        jceOutputStream.write(this.iWidth, 2);
        jceOutputStream.write(this.iHeight, 3);
        jceOutputStream.write(this.iShowTime, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.BannerResourceBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerResourceBase";
    }
}
