/*
 * Holds an image entry, a URL plus integer type, width and height, as a JCE struct and carries it
 * across Android parcels as one JCE-encoded byte array. writeTo emits tags 1 to 4 and skips a null
 * url, readFrom reads the same tags straight into the fields, and CREATOR and writeToParcel wrap
 * those two methods.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdCommonImageInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * May be null, for example after readFrom meets a stream without tag 1; writeTo then leaves
     * that tag out.
     */
    @Nullable
    public String url = "";
    public int type = 0;
    public int width = 0;
    public int height = 0;

    public AdCommonImageInfo() {
    }

    public AdCommonImageInfo(final String url, final int type, final int width, final int height) {
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
    }

    /**
     * Exact class match plus field-by-field comparison of all four fields; hashCode uses the same
     * four fields, so it stays consistent with this method.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (AdCommonImageInfo.class != obj.getClass()) {
            return false;
        }
        final AdCommonImageInfo adCommonImageInfo = (AdCommonImageInfo) obj;
        return JceUtil.equals(this.url, adCommonImageInfo.url) && JceUtil.equals(this.type, adCommonImageInfo.type) && JceUtil.equals(this.width, adCommonImageInfo.width) && JceUtil.equals(this.height, adCommonImageInfo.height);
    }

    public String className() {
        return "AdxServer.AdCommonImageInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.AdCommonImageInfo";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.type), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height)});
    }

    /**
     * Numbering starts at tag 1, not 0; the numeric reads pass the current value as the fallback,
     * while the url read is given none.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.url = jceInputStream.readString(1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.width = jceInputStream.read(this.width, 3, false);
        this.height = jceInputStream.read(this.height, 4, false);
    }

    /**
     * type, width and height are always written, even when zero.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.url != null) {
            jceOutputStream.write(this.url, 1);
        }
        jceOutputStream.write(this.type, 2);
        jceOutputStream.write(this.width, 3);
        jceOutputStream.write(this.height, 4);
    }

    public static final Creator<AdCommonImageInfo> CREATOR
            = new Creator<AdCommonImageInfo>() {

        // Reads back the single byte array stored by writeToParcel into a fresh instance, so
        // absent tags keep the field defaults.
        public AdCommonImageInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AdCommonImageInfo jceStruct = new AdCommonImageInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public AdCommonImageInfo[] newArray(int size) {
            return new AdCommonImageInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the parcel carries only the JCE bytes produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }
}
