/*
 * Holds an effect id and an optional EffectsMessengerCommInfo, and converts them to and from
 * tagged JCE bytes. writeTo emits the id under tag 0 and the info under tag 1, and readFrom reads
 * the same two tags back. The Parcelable side does no field work of its own: writeToParcel stores
 * the writeTo bytes and CREATOR rebuilds the object through readFrom. Every instance shares one
 * static template, cache_tCommInfo, when decoding tag 1.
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

public class EffectsMessengerSimpleCommItem extends JceStruct implements Cloneable, Parcelable {

   /**
    * 特效id
    */
   public long lEffectsId = 0L;

   @Nullable
   public EffectsMessengerCommInfo tCommInfo = null;

    public EffectsMessengerSimpleCommItem() {
    }

    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, the empty catch leaves o as null, so
            // callers can get null back.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lEffectsId, "lEffectsId");
        displayer.display(this.tCommInfo, "tCommInfo");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check needs the exact runtime class, so an instance of a subclass is never equal to
        // this type.
        if ((null == other) || (EffectsMessengerSimpleCommItem.class != other.getClass())) {
            return false;
        }
        EffectsMessengerSimpleCommItem item = (EffectsMessengerSimpleCommItem) other;
        return (JceUtil.equals(this.lEffectsId, item.lEffectsId)) && (JceUtil.equals(this.tCommInfo, item.tCommInfo));
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lEffectsId);
        hashes[1] = JceUtil.hashCode(this.tCommInfo);
        // Arrays.hashCode starts at 1 and folds each slot in with 31. For slot hashes h0 and h1
        // the result is 31*(31+h0)+h1, so h0=2 and h1=5 give 1028.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
      this.lEffectsId = stream.read(this.lEffectsId,  0,  false);
      // The template is created the first time any instance reads. After that, every readFrom
      // passes the same static object as the tag-1 argument.
      if (null == cache_tCommInfo) {
        cache_tCommInfo = new EffectsMessengerCommInfo();
      }
      this.tCommInfo = stream.read(cache_tCommInfo,  1, false);
    }

    public void writeTo(JceOutputStream stream) {
      stream.write(this.lEffectsId, 0);
      // When tCommInfo is null, no tag 1 is written, and the bytes carry only the tag-0 id.
      if (null != this.tCommInfo) {
        stream.write(this.tCommInfo, 1);
      }
    }

  public static final Creator<EffectsMessengerSimpleCommItem> CREATOR = new Creator<EffectsMessengerSimpleCommItem>() {
    public EffectsMessengerSimpleCommItem createFromParcel(Parcel parcel) {
      // The parcel payload is exactly the array that writeToParcel produced. readFrom decodes it
      // with the tag numbers writeTo used, so both methods must keep those numbers in step.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      EffectsMessengerSimpleCommItem item = new EffectsMessengerSimpleCommItem();
      item.readFrom(stream);
      return item;
    }
    public EffectsMessengerSimpleCommItem[] newArray(int size) {
      return new EffectsMessengerSimpleCommItem[size];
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
   * Both values are stored as given. The info reference is kept, not copied, and it may be null.
   */
  public EffectsMessengerSimpleCommItem(long lEffectsId, EffectsMessengerCommInfo tCommInfo) {
    this.lEffectsId = lEffectsId;
    this.tCommInfo = tCommInfo;
  }

  public String className() {
    return "HUYA.EffectsMessengerSimpleCommItem";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.EffectsMessengerSimpleCommItem";
  }

  /**
   * This static is shared across all instances and threads. readFrom fills it in lazily, and
   * writeTo never touches it.
   */
  public static EffectsMessengerCommInfo cache_tCommInfo;

}
