/*
 * Pairs an effect id with an optional EffectsMessengerStyleInfo and serializes the pair as tagged
 * JCE data. writeTo puts the id at tag 0 and the style at tag 1, skipping the style when it is
 * null, and readFrom reads tags 0 and 1 in that order. writeToParcel and CREATOR.createFromParcel
 * move that same byte form through a Parcel. When decoding, every instance shares one static
 * template, cache_tStyleInfo.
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

public class EffectsMessengerSimpleStyleItem extends JceStruct implements Cloneable, Parcelable {

   /**
    * 特效id
    */
   public long lEffectsId = 0L;

   @Nullable
   public EffectsMessengerStyleInfo tStyleInfo = null;

    public EffectsMessengerSimpleStyleItem() {
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in its place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lEffectsId, "lEffectsId");
        displayer.display(this.tStyleInfo, "tStyleInfo");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an object of exactly this class can compare equal, because subclasses fail the
        // getClass test.
        if ((null == other) || (EffectsMessengerSimpleStyleItem.class != other.getClass())) {
            return false;
        }
        EffectsMessengerSimpleStyleItem item = (EffectsMessengerSimpleStyleItem) other;
        return (JceUtil.equals(this.lEffectsId, item.lEffectsId)) && (JceUtil.equals(this.tStyleInfo, item.tStyleInfo));
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lEffectsId);
        hashes[1] = JceUtil.hashCode(this.tStyleInfo);
        // With two slots the result is 31*(31+h0)+h1. For example, h0=0 and h1=7 give 968.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
      this.lEffectsId = stream.read(this.lEffectsId,  0,  false);
      // The template is built lazily on the first read, then reused by every later readFrom on any
      // instance.
      if (null == cache_tStyleInfo) {
        cache_tStyleInfo = new EffectsMessengerStyleInfo();
      }
      this.tStyleInfo = stream.read(cache_tStyleInfo,  1, false);
    }

    public void writeTo(JceOutputStream stream) {
      stream.write(this.lEffectsId, 0);
      // A null tStyleInfo leaves tag 1 out of the output entirely.
      if (null != this.tStyleInfo) {
        stream.write(this.tStyleInfo, 1);
      }
    }

  public static final Creator<EffectsMessengerSimpleStyleItem> CREATOR = new Creator<EffectsMessengerSimpleStyleItem>() {
    public EffectsMessengerSimpleStyleItem createFromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // After warp(data), the stream is handed to readFrom, which expects the tag-0 and tag-1
      // layout that writeTo produces.
      stream.warp(data);
      EffectsMessengerSimpleStyleItem item = new EffectsMessengerSimpleStyleItem();
      item.readFrom(stream);
      return item;
    }
    public EffectsMessengerSimpleStyleItem[] newArray(int size) {
      return new EffectsMessengerSimpleStyleItem[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * The style reference is stored as given, not copied, and null is accepted.
   */
  public EffectsMessengerSimpleStyleItem(long lEffectsId, EffectsMessengerStyleInfo tStyleInfo) {
    this.lEffectsId = lEffectsId;
    this.tStyleInfo = tStyleInfo;
  }

  public String className() {
    return "HUYA.EffectsMessengerSimpleStyleItem";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.EffectsMessengerSimpleStyleItem";
  }

  /**
   * This is a static template that is shared by every instance and is read only by readFrom.
   */
  public static EffectsMessengerStyleInfo cache_tStyleInfo;

}
