/*
 * Describes one mount item as a JCE struct with fifteen tagged fields: an id, a name and verb,
 * integer weight, flag and type codes, and several download or media URLs. writeTo and readFrom
 * map the fields to tags 0 to 14 in constructor argument order, which differs from the declaration
 * order below, so a field's tag must be taken from those two methods. writeToParcel wraps the
 * encoded bytes in a single Parcel byte array, and CREATOR reverses that through readFrom. equals,
 * hashCode and display each walk all fifteen fields in tag order.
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

public class MountsInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MountsInfo> CREATOR = new Creator<MountsInfo>() {
        // Wraps the byte array from writeToParcel in a new stream and decodes it over a default
        // instance.
        public MountsInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MountsInfo mountsInfo = new MountsInfo();
            mountsInfo.readFrom(jceInputStream);
            return mountsInfo;
        }

        public MountsInfo[] newArray(int size) {
            return new MountsInfo[size];
        }
    };
    /**
     * All nine strings are nullable: readFrom stores readString results directly and the
     * constructor accepts null, while writeTo omits the tag of any null string.
     */
    @Nullable
    public String sAPPZipUrl = "";
    @Nullable
    public String sAppCardMp4Url = "";
    @Nullable
    public String sAppStaticSource = "";
    @Nullable
    public String sMountsCentUrl = "";
    @Nullable
    public String sMountsName = "";
    @Nullable
    public String sMountsVerb = "";
    @Nullable
    public String sPCZipUrl = "";
    @Nullable
    public String sWEBZipUrl = "";
    @Nullable
    public String sZSZipUrl = "";
    /**
     * Numeric fields default to 0 and, unlike the strings, are written on every call to writeTo.
     */
    public long lMountsId = 0;
    public int iIsStreamer = 0;
    public int iMountsType = 0;
    public int iSourceType = 0;
    public int iStatus = 0;
    public int iWeight = 0;

    public MountsInfo() {
    }

    /**
     * Parameters run in tag order 0 to 14; for example the seventh argument, sPCZipUrl, is tag 6,
     * and the twelfth, iMountsType, is tag 11.
     */
    public MountsInfo(long lMountsId, String sMountsName, String sMountsVerb, int iWeight, int iIsStreamer, int iStatus, String sPCZipUrl, String sAPPZipUrl, String sWEBZipUrl, int iSourceType, String sZSZipUrl, int iMountsType, String sMountsCentUrl, String sAppCardMp4Url, String sAppStaticSource) {
        this.lMountsId = lMountsId;
        this.sMountsName = sMountsName;
        this.sMountsVerb = sMountsVerb;
        this.iWeight = iWeight;
        this.iIsStreamer = iIsStreamer;
        this.iStatus = iStatus;
        this.sPCZipUrl = sPCZipUrl;
        this.sAPPZipUrl = sAPPZipUrl;
        this.sWEBZipUrl = sWEBZipUrl;
        this.iSourceType = iSourceType;
        this.sZSZipUrl = sZSZipUrl;
        this.iMountsType = iMountsType;
        this.sMountsCentUrl = sMountsCentUrl;
        this.sAppCardMp4Url = sAppCardMp4Url;
        this.sAppStaticSource = sAppStaticSource;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Short type name without the Java package prefix; fullClassName returns the form that
     * includes it.
     */
    public String className() {
        return "HUYA.MountsInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MountsInfo";
    }

    /**
     * Emits one display call per field, in tag order, into the shared builder at the given nesting
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lMountsId, "lMountsId");
        jceDisplayer.display(this.sMountsName, "sMountsName");
        jceDisplayer.display(this.sMountsVerb, "sMountsVerb");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.iIsStreamer, "iIsStreamer");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sPCZipUrl, "sPCZipUrl");
        jceDisplayer.display(this.sAPPZipUrl, "sAPPZipUrl");
        jceDisplayer.display(this.sWEBZipUrl, "sWEBZipUrl");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.sZSZipUrl, "sZSZipUrl");
        jceDisplayer.display(this.iMountsType, "iMountsType");
        jceDisplayer.display(this.sMountsCentUrl, "sMountsCentUrl");
        jceDisplayer.display(this.sAppCardMp4Url, "sAppCardMp4Url");
        jceDisplayer.display(this.sAppStaticSource, "sAppStaticSource");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a MountsInfo.
        if (obj == null || MountsInfo.class != obj.getClass()) {
            return false;
        }
        MountsInfo mountsInfo = (MountsInfo) obj;
        // Short-circuits at the first differing field, checking them in tag order.
        if (!JceUtil.equals(this.lMountsId, mountsInfo.lMountsId) || !JceUtil.equals(this.sMountsName, mountsInfo.sMountsName) || !JceUtil.equals(this.sMountsVerb, mountsInfo.sMountsVerb) || !JceUtil.equals(this.iWeight, mountsInfo.iWeight) || !JceUtil.equals(this.iIsStreamer, mountsInfo.iIsStreamer) || !JceUtil.equals(this.iStatus, mountsInfo.iStatus) || !JceUtil.equals(this.sPCZipUrl, mountsInfo.sPCZipUrl) || !JceUtil.equals(this.sAPPZipUrl, mountsInfo.sAPPZipUrl) || !JceUtil.equals(this.sWEBZipUrl, mountsInfo.sWEBZipUrl) || !JceUtil.equals(this.iSourceType, mountsInfo.iSourceType) || !JceUtil.equals(this.sZSZipUrl, mountsInfo.sZSZipUrl) || !JceUtil.equals(this.iMountsType, mountsInfo.iMountsType) || !JceUtil.equals(this.sMountsCentUrl, mountsInfo.sMountsCentUrl) || !JceUtil.equals(this.sAppCardMp4Url, mountsInfo.sAppCardMp4Url) || !JceUtil.equals(this.sAppStaticSource, mountsInfo.sAppStaticSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same fifteen fields as equals, so equal instances hash alike; the order of the
        // array matters because Arrays.hashCode weights each position by a power of 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMountsId), JceUtil.hashCode(this.sMountsName), JceUtil.hashCode(this.sMountsVerb), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iIsStreamer), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sPCZipUrl), JceUtil.hashCode(this.sAPPZipUrl), JceUtil.hashCode(this.sWEBZipUrl), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.sZSZipUrl), JceUtil.hashCode(this.iMountsType), JceUtil.hashCode(this.sMountsCentUrl), JceUtil.hashCode(this.sAppCardMp4Url), JceUtil.hashCode(this.sAppStaticSource)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy; the fields are primitives and immutable Strings, so the copy shares
            // nothing mutable.
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The id and the integers are always written, the strings only when non-null; if only
     * sZSZipUrl is null, tag 10 is missing and tag 9 is followed directly by tag 11.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMountsId, 0);
        if (this.sMountsName != null) {
            jceOutputStream.write(this.sMountsName, 1);
        }
        if (this.sMountsVerb != null) {
            jceOutputStream.write(this.sMountsVerb, 2);
        }
        jceOutputStream.write(this.iWeight, 3);
        jceOutputStream.write(this.iIsStreamer, 4);
        jceOutputStream.write(this.iStatus, 5);
        if (this.sPCZipUrl != null) {
            jceOutputStream.write(this.sPCZipUrl, 6);
        }
        if (this.sAPPZipUrl != null) {
            jceOutputStream.write(this.sAPPZipUrl, 7);
        }
        if (this.sWEBZipUrl != null) {
            jceOutputStream.write(this.sWEBZipUrl, 8);
        }
        jceOutputStream.write(this.iSourceType, 9);
        if (this.sZSZipUrl != null) {
            jceOutputStream.write(this.sZSZipUrl, 10);
        }
        jceOutputStream.write(this.iMountsType, 11);
        if (this.sMountsCentUrl != null) {
            jceOutputStream.write(this.sMountsCentUrl, 12);
        }
        if (this.sAppCardMp4Url != null) {
            jceOutputStream.write(this.sAppCardMp4Url, 13);
        }
        if (this.sAppStaticSource != null) {
            jceOutputStream.write(this.sAppStaticSource, 14);
        }
    }

    /**
     * Tags here must mirror writeTo one for one, since changing a tag on only one side makes the
     * other read the wrong field or miss it. String reads pass no current value, so a field's ""
     * default is replaced by whatever readString returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lMountsId = jceInputStream.read(this.lMountsId, 0, false);
        this.sMountsName = jceInputStream.readString(1, false);
        this.sMountsVerb = jceInputStream.readString(2, false);
        this.iWeight = jceInputStream.read(this.iWeight, 3, false);
        this.iIsStreamer = jceInputStream.read(this.iIsStreamer, 4, false);
        this.iStatus = jceInputStream.read(this.iStatus, 5, false);
        this.sPCZipUrl = jceInputStream.readString(6, false);
        this.sAPPZipUrl = jceInputStream.readString(7, false);
        this.sWEBZipUrl = jceInputStream.readString(8, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 9, false);
        this.sZSZipUrl = jceInputStream.readString(10, false);
        this.iMountsType = jceInputStream.read(this.iMountsType, 11, false);
        this.sMountsCentUrl = jceInputStream.readString(12, false);
        this.sAppCardMp4Url = jceInputStream.readString(13, false);
        this.sAppStaticSource = jceInputStream.readString(14, false);
    }
}
