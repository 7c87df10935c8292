/*
 * Holds one record of eighteen fields: strings, ints, longs and a raw byte array. It encodes them
 * as JCE tags 1 through 17, plus tag 20 for the byte array. writeTo always emits the int and long
 * fields, but emits the string and byte-array fields only when they are non-null. readFrom walks
 * the same tags in ascending order. equals and hashCode cover all eighteen fields in one shared
 * order. Parcel support wraps the writeTo bytes, and CREATOR rebuilds the record through readFrom.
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
 * Any field added here must be added to display, equals, hashCode, readFrom, writeTo and the full
 * constructor, using one tag number in both readFrom and writeTo.
 */
public class Element extends JceStruct implements Cloneable, Parcelable {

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
     * This is the only field that defaults to null. With its default value it adds nothing to the
     * output, because writeTo skips tag 20.
     */
    @Nullable
    public byte[] adExtCommonInfo = null;

    public Element() {
    }

    public Object clone() {
        Object o = null;
        try {
            // If the parent throws CloneNotSupportedException, it is swallowed and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.id, "id");
        displayer.display(this.type, "type");
        displayer.display(this.closeSec, "closeSec");
        displayer.display(this.showSec, "showSec");
        displayer.display(this.imageUrl, "imageUrl");
        displayer.display(this.videoUrl, "videoUrl");
        displayer.display(this.videoDuration, "videoDuration");
        displayer.display(this.iconUrl, "iconUrl");
        displayer.display(this.brand, "brand");
        displayer.display(this.description, "description");
        displayer.display(this.actionTxt, "actionTxt");
        displayer.display(this.elementId, "elementId");
        displayer.display(this.elementType, "elementType");
        displayer.display(this.vid, "vid");
        displayer.display(this.firstFrameUrl, "firstFrameUrl");
        displayer.display(this.transferVideoUrl, "transferVideoUrl");
        displayer.display(this.tags, "tags");
        displayer.display(this.adExtCommonInfo, "adExtCommonInfo");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The comparison demands the exact runtime class, so a subclass instance is never equal to
        // an Element.
        if ((null == other) || (Element.class != other.getClass())) {
            return false;
        }
        Element element = (Element) other;
        // The conjunction stops at the first field that differs. The byte array is compared
        // through JceUtil, alongside the other seventeen fields.
        return (JceUtil.equals(this.id, element.id)) && (JceUtil.equals(this.type, element.type)) && (JceUtil.equals(this.closeSec, element.closeSec)) && (JceUtil.equals(this.showSec, element.showSec)) && (JceUtil.equals(this.imageUrl, element.imageUrl)) && (JceUtil.equals(this.videoUrl, element.videoUrl)) && (JceUtil.equals(this.videoDuration, element.videoDuration)) && (JceUtil.equals(this.iconUrl, element.iconUrl)) && (JceUtil.equals(this.brand, element.brand)) && (JceUtil.equals(this.description, element.description)) && (JceUtil.equals(this.actionTxt, element.actionTxt)) && (JceUtil.equals(this.elementId, element.elementId)) && (JceUtil.equals(this.elementType, element.elementType)) && (JceUtil.equals(this.vid, element.vid)) && (JceUtil.equals(this.firstFrameUrl, element.firstFrameUrl)) && (JceUtil.equals(this.transferVideoUrl, element.transferVideoUrl)) && (JceUtil.equals(this.tags, element.tags)) && (JceUtil.equals(this.adExtCommonInfo, element.adExtCommonInfo));
    }

    public int hashCode() {
        // The array size must equal the number of fields folded in below. Eighteen slots mirror
        // the eighteen fields in equals, in the same order.
        int[] hashes = new int[18];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.type);
        hashes[2] = JceUtil.hashCode(this.closeSec);
        hashes[3] = JceUtil.hashCode(this.showSec);
        hashes[4] = JceUtil.hashCode(this.imageUrl);
        hashes[5] = JceUtil.hashCode(this.videoUrl);
        hashes[6] = JceUtil.hashCode(this.videoDuration);
        hashes[7] = JceUtil.hashCode(this.iconUrl);
        hashes[8] = JceUtil.hashCode(this.brand);
        hashes[9] = JceUtil.hashCode(this.description);
        hashes[10] = JceUtil.hashCode(this.actionTxt);
        hashes[11] = JceUtil.hashCode(this.elementId);
        hashes[12] = JceUtil.hashCode(this.elementType);
        hashes[13] = JceUtil.hashCode(this.vid);
        hashes[14] = JceUtil.hashCode(this.firstFrameUrl);
        hashes[15] = JceUtil.hashCode(this.transferVideoUrl);
        hashes[16] = JceUtil.hashCode(this.tags);
        hashes[17] = JceUtil.hashCode(this.adExtCommonInfo);
        // The slots fold left to right as result = 31*result + slot, starting from 1. Reordering
        // the slots changes the hash even when the fields are the same.
        return Arrays.hashCode(hashes);
    }

    /**
     * The tags read here are 1 to 17 in order and then 20, with nothing at 18 or 19. Each number
     * must equal the tag that writeTo uses for the same field.
     */
    public void readFrom(JceInputStream stream) {
      this.id = stream.readString(1, false);
      // Numeric reads receive the field's current value along with the tag number, while string
      // reads receive only the tag.
      this.type = stream.read(this.type, 2, false);
      this.closeSec = stream.read(this.closeSec, 3, false);
      this.showSec = stream.read(this.showSec, 4, false);
      this.imageUrl = stream.readString(5, false);
      this.videoUrl = stream.readString(6, false);
      this.videoDuration = stream.read(this.videoDuration, 7, false);
      this.iconUrl = stream.readString(8, false);
      this.brand = stream.readString(9, false);
      this.description = stream.readString(10, false);
      this.actionTxt = stream.readString(11, false);
      this.elementId = stream.read(this.elementId, 12, false);
      this.elementType = stream.read(this.elementType, 13, false);
      this.vid = stream.read(this.vid, 14, false);
      this.firstFrameUrl = stream.readString(15, false);
      this.transferVideoUrl = stream.readString(16, false);
      this.tags = stream.readString(17, false);
      // A one-byte zero array is built the first time any instance reads. It is then shared as the
      // template argument for tag 20.
      if (null == cache_adExtCommonInfo) {
        cache_adExtCommonInfo = new byte[1];
        cache_adExtCommonInfo[0] = 0;
      }
      this.adExtCommonInfo = stream.read(cache_adExtCommonInfo, 20, false);
    }

    /**
     * The int and long fields are written unconditionally, even when they are zero. Strings and
     * the byte array are written only when non-null, so a default instance emits every tag except
     * 20.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.id) {
            stream.write(this.id, 1);
        }
        stream.write(this.type, 2);
        stream.write(this.closeSec, 3);
        stream.write(this.showSec, 4);
        if (null != this.imageUrl) {
            stream.write(this.imageUrl, 5);
        }
        if (null != this.videoUrl) {
            stream.write(this.videoUrl, 6);
        }
        stream.write(this.videoDuration, 7);
        if (null != this.iconUrl) {
            stream.write(this.iconUrl, 8);
        }
        if (null != this.brand) {
            stream.write(this.brand, 9);
        }
        if (null != this.description) {
            stream.write(this.description, 10);
        }
        if (null != this.actionTxt) {
            stream.write(this.actionTxt, 11);
        }
        stream.write(this.elementId, 12);
        stream.write(this.elementType, 13);
        stream.write(this.vid, 14);
        if (null != this.firstFrameUrl) {
            stream.write(this.firstFrameUrl, 15);
        }
        if (null != this.transferVideoUrl) {
            stream.write(this.transferVideoUrl, 16);
        }
        if (null != this.tags) {
            stream.write(this.tags, 17);
        }
        // The byte array goes out under tag 20, which matches the tag readFrom uses for
        // adExtCommonInfo.
        if (null != this.adExtCommonInfo) {
            stream.write(this.adExtCommonInfo, 20);
        }
    }

  public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
    public Element createFromParcel(Parcel parcel)
    {
      // The parcel carries only the byte array from writeToParcel. Decoding uses readFrom's tag
      // map, so a tag change in writeTo alone would break the round trip.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      Element element = new Element();
      element.readFrom(stream);
      return element;
    }
    public Element[] newArray(int size)
    {
      return new Element[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * The arguments must follow field order exactly. Since several are ints or longs, swapped
   * arguments of one type compile without error.
   */
  public Element(String id, int type, int closeSec, int showSec, String imageUrl, String videoUrl, int videoDuration, String iconUrl, String brand, String description, String actionTxt, long elementId, int elementType, long vid, String firstFrameUrl, String transferVideoUrl, String tags, byte[] adExtCommonInfo)
  {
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
    // The array reference is kept directly, so later changes the caller makes to that array show
    // up in this Element.
    this.adExtCommonInfo = adExtCommonInfo;
  }

  public String className()
  {
    return "HUYA.Element";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.Element";
  }

  /**
   * This is a static template shared by all instances. Only readFrom fills it in, and it does so
   * lazily.
   */
  public static byte[] cache_adExtCommonInfo;
  public static int cache_type;
}
