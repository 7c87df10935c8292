/*
 * Holds one record of eighteen fields and converts it to and from the Jce tagged binary format,
 * which is also how it travels through an Android Parcel. writeTo emits each field under a fixed
 * numeric tag and readFrom reads the same tags back, so the two methods must always change
 * together. writeToParcel and CREATOR simply wrap those two methods around a single byte array.
 * Object-typed fields may be null and are then left out of the encoding, while int and long fields
 * are always written. equals and hashCode look at the same eighteen fields, and clone makes a
 * shallow copy.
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

/**
 * Extends JceStruct, whose writeTo and readFrom it implements, and satisfies Parcelable through
 * that same Jce encoding rather than writing fields to the parcel one by one.
 */
public class Element extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 1; like every String field here it defaults to "" but may be set to null, in which case
     * writeTo omits it.
     */
    @Nullable
    public String id = "";

    public int type = 0;

    public int closeSec = 0;

    public int showSec = 0;

    @Nullable
    public String imageUrl = "";

    @Nullable
    public String videoUrl = "";

    public int videoDuration = 0;

    @Nullable
    public String iconUrl = "";

    @Nullable
    public String brand = "";

    @Nullable
    public String description = "";

    @Nullable
    public String actionTxt = "";

    /**
     * Tag 12; as a long it is always encoded, even when it is 0.
     */
    public long elementId = 0L;

    public int elementType = 0;

    public long vid = 0L;

    @Nullable
    public String firstFrameUrl = "";

    @Nullable
    public String transferVideoUrl = "";

    @Nullable
    public String tags = "";

    /**
     * Tag 20, with tags 18 and 19 unused in this struct; it is null by default, so it is not
     * encoded until something assigns it.
     */
    @Nullable
    public byte adExtCommonInfo[] = null;

    public Element() {
    }

    public Object clone() {
        // Object.clone copies field references only, so the clone shares its Strings and the
        // adExtCommonInfo array with this instance.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Because the class implements Cloneable the catch is not expected to run; if it did, null
        // would be returned.
        return o;
    }

    public void display(StringBuilder sb, int l) {
        // Writes every field with its name into sb in declaration order, with l passed to
        // JceDisplayer as the nesting level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.closeSec, "closeSec");
        jceDisplayer.display(this.showSec, "showSec");
        jceDisplayer.display(this.imageUrl, "imageUrl");
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.videoDuration, "videoDuration");
        jceDisplayer.display(this.iconUrl, "iconUrl");
        jceDisplayer.display(this.brand, "brand");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.actionTxt, "actionTxt");
        jceDisplayer.display(this.elementId, "elementId");
        jceDisplayer.display(this.elementType, "elementType");
        jceDisplayer.display(this.vid, "vid");
        jceDisplayer.display(this.firstFrameUrl, "firstFrameUrl");
        jceDisplayer.display(this.transferVideoUrl, "transferVideoUrl");
        jceDisplayer.display(this.tags, "tags");
        jceDisplayer.display(this.adExtCommonInfo, "adExtCommonInfo");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of any subclass never equals an Element.
        if (Element.class != o.getClass()) {
            return false;
        }
        Element t = (Element) o;
        // Compares all eighteen fields through JceUtil and stops at the first mismatch.
        return (JceUtil.equals(this.id, t.id))
                && (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals(this.closeSec, t.closeSec))
                && (JceUtil.equals(this.showSec, t.showSec))
                && (JceUtil.equals(this.imageUrl, t.imageUrl))
                && (JceUtil.equals(this.videoUrl, t.videoUrl))
                && (JceUtil.equals(this.videoDuration, t.videoDuration))
                && (JceUtil.equals(this.iconUrl, t.iconUrl))
                && (JceUtil.equals(this.brand, t.brand))
                && (JceUtil.equals(this.description, t.description))
                && (JceUtil.equals(this.actionTxt, t.actionTxt))
                && (JceUtil.equals(this.elementId, t.elementId))
                && (JceUtil.equals(this.elementType, t.elementType))
                && (JceUtil.equals(this.vid, t.vid))
                && (JceUtil.equals(this.firstFrameUrl, t.firstFrameUrl))
                && (JceUtil.equals(this.transferVideoUrl, t.transferVideoUrl))
                && (JceUtil.equals(this.tags, t.tags))
                && (JceUtil.equals(this.adExtCommonInfo, t.adExtCommonInfo));
    }

    public int hashCode() {
        // Hashes the same eighteen fields that equals compares and folds them with
        // Arrays.hashCode, which starts at 1 and does result = 31 * result + h for each element,
        // so reordering this list changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.type), JceUtil.hashCode(this.closeSec),
                JceUtil.hashCode(this.showSec), JceUtil.hashCode(this.imageUrl),
                JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.videoDuration),
                JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.brand),
                JceUtil.hashCode(this.description), JceUtil.hashCode(this.actionTxt),
                JceUtil.hashCode(this.elementId), JceUtil.hashCode(this.elementType),
                JceUtil.hashCode(this.vid), JceUtil.hashCode(this.firstFrameUrl),
                JceUtil.hashCode(this.transferVideoUrl), JceUtil.hashCode(this.tags),
                JceUtil.hashCode(this.adExtCommonInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read names the tag writeTo used for that field; false marks the tag as optional, so
        // a missing tag does not throw.
        this.id = jceInputStream.readString(1, false);
        // For int and long fields the current value is passed in as the fallback, so a fresh
        // instance keeps its 0 defaults when the tag is absent.
        this.type = jceInputStream.read(this.type, 2, false);
        this.closeSec = jceInputStream.read(this.closeSec, 3, false);
        this.showSec = jceInputStream.read(this.showSec, 4, false);
        this.imageUrl = jceInputStream.readString(5, false);
        this.videoUrl = jceInputStream.readString(6, false);
        this.videoDuration = jceInputStream.read(this.videoDuration, 7, false);
        this.iconUrl = jceInputStream.readString(8, false);
        this.brand = jceInputStream.readString(9, false);
        this.description = jceInputStream.readString(10, false);
        this.actionTxt = jceInputStream.readString(11, false);
        this.elementId = jceInputStream.read(this.elementId, 12, false);
        this.elementType = jceInputStream.read(this.elementType, 13, false);
        this.vid = jceInputStream.read(this.vid, 14, false);
        this.firstFrameUrl = jceInputStream.readString(15, false);
        this.transferVideoUrl = jceInputStream.readString(16, false);
        this.tags = jceInputStream.readString(17, false);
        // cache_adExtCommonInfo is a static one-byte sample array shared by every Element; it is
        // built on the first read and tells the stream which type to decode for tag 20.
        if (cache_adExtCommonInfo == null) {
            cache_adExtCommonInfo = new byte[1];
            cache_adExtCommonInfo[0] = 0;
        }
        this.adExtCommonInfo = jceInputStream.read(cache_adExtCommonInfo, 20, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped rather than written, so the reading side sees their tags
        // as absent.
        if (null != this.id) {
            jceOutputStream.write(this.id, 1);
        }
        // Primitive fields have no null case and are always written, zero included.
        jceOutputStream.write(this.type, 2);
        jceOutputStream.write(this.closeSec, 3);
        jceOutputStream.write(this.showSec, 4);
        if (null != this.imageUrl) {
            jceOutputStream.write(this.imageUrl, 5);
        }
        if (null != this.videoUrl) {
            jceOutputStream.write(this.videoUrl, 6);
        }
        jceOutputStream.write(this.videoDuration, 7);
        if (null != this.iconUrl) {
            jceOutputStream.write(this.iconUrl, 8);
        }
        if (null != this.brand) {
            jceOutputStream.write(this.brand, 9);
        }
        if (null != this.description) {
            jceOutputStream.write(this.description, 10);
        }
        if (null != this.actionTxt) {
            jceOutputStream.write(this.actionTxt, 11);
        }
        jceOutputStream.write(this.elementId, 12);
        jceOutputStream.write(this.elementType, 13);
        jceOutputStream.write(this.vid, 14);
        if (null != this.firstFrameUrl) {
            jceOutputStream.write(this.firstFrameUrl, 15);
        }
        if (null != this.transferVideoUrl) {
            jceOutputStream.write(this.transferVideoUrl, 16);
        }
        if (null != this.tags) {
            jceOutputStream.write(this.tags, 17);
        }
        if (null != this.adExtCommonInfo) {
            // Tag 20 must match the tag readFrom uses; changing any tag here breaks decoding of
            // bytes that were produced before the change.
            jceOutputStream.write(this.adExtCommonInfo, 20);
        }
    }

    /**
     * Assigns each argument straight to its field with no null checks or copying, so the caller's
     * array is shared with this object.
     */
    public Element(String id, int type, int closeSec, int showSec, String imageUrl, String videoUrl,
                   int videoDuration, String iconUrl, String brand, String description, String actionTxt,
                   long elementId, int elementType, long vid, String firstFrameUrl, String transferVideoUrl,
                   String tags, byte adExtCommonInfo[]) {
        this.id = id;
        this.type = type;
        this.closeSec = closeSec;
        this.showSec = showSec;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.iconUrl = iconUrl;
        this.brand = brand;
        this.description = description;
        this.actionTxt = actionTxt;
        this.elementId = elementId;
        this.elementType = elementType;
        this.vid = vid;
        this.firstFrameUrl = firstFrameUrl;
        this.transferVideoUrl = transferVideoUrl;
        this.tags = tags;
        this.adExtCommonInfo = adExtCommonInfo;
    }

    public String className() {
        // Same name as fullClassName but without the com.duowan. prefix.
        return "AdxServer.Element";
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.Element";
    }

    public static int cache_type;
    public static byte cache_adExtCommonInfo[];

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo and stores it as one byte array; flags are not
        // consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            // Reverses writeToParcel: reads the single byte array, wraps it in a Jce input stream,
            // and fills a default-constructed Element through readFrom, so absent int and long
            // tags keep their defaults.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            Element ret = new Element();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public Element[] newArray(int size) {
            // Supplies a typed array when Parcel reads a list of Element.
            return new Element[size];
        }
    };
}
