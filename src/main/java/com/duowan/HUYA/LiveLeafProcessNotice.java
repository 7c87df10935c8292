/*
 * Defines a notice record of two strings and a byte array that can be encoded to and decoded from
 * the Jce tagged binary format, and passed across Android parcels. writeTo and readFrom use the
 * same tags (0 sMessage, 1 vData, 2 sType), so the two must change together. The parcel path goes
 * through the same encoding: writeToParcel stores the whole writeTo output as one byte array, and
 * CREATOR wraps that array and feeds it to readFrom. equals and hashCode both cover all three
 * fields, so equal notices hash alike.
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

public class LiveLeafProcessNotice extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public String sMessage = "";
   @Nullable
   public byte[] vData = null;
   @Nullable
   public String sType = "";
   /**
    * Static and therefore shared by every instance; readFrom creates it once on first use and
    * passes it to the stream's read for tag 1.
    */
   public static byte[] cache_vData;

   public LiveLeafProcessNotice() {
   }

   public String className() {
      return "HUYA.LiveLeafProcessNotice";
   }

   public LiveLeafProcessNotice(String sMessage, byte[] vData, String sType) {
      this.sMessage = sMessage;
      this.vData = vData;
      this.sType = sType;
   }

   @Override
   public Object clone() {
      // Stays null and is returned as null if super.clone throws CloneNotSupportedException, since
      // the catch block does nothing.
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.LiveLeafProcessNotice";
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Null fields are skipped, so their tag is absent from the output rather than written empty.
      if (this.sMessage != null) {
         stream.write(this.sMessage, 0);
      }

      if (this.vData != null) {
         stream.write(this.vData, 1);
      }

      if (this.sType != null) {
         stream.write(this.sType, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.sMessage = stream.readString(0, false);
      // Lazily builds the one-byte template only on the first decode; later calls reuse the same
      // shared array.
      if (cache_vData == null) {
         cache_vData = new byte[1];
         cache_vData[0] = (byte)0;
      }

      this.vData = stream.read(cache_vData, 1, false);
      this.sType = stream.readString(2, false);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sMessage, "sMessage");
      displayer.display(this.vData, "vData");
      displayer.display(this.sType, "sType");
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (LiveLeafProcessNotice.class != other.getClass()) {
         return false;
      } else {
         LiveLeafProcessNotice notice = (LiveLeafProcessNotice)other;
         return !JceUtil.equals(this.sMessage, notice.sMessage) ? false : (!JceUtil.equals(this.vData, notice.vData) ? false : JceUtil.equals(this.sType, notice.sType));
      }
   }

   public int hashCode() {
      // Combines the three per-field hashes in field order so that any two notices that equals
      // accepts get the same value.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.sType)});
   }

   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // The whole struct travels as a single byte array, which createFromParcel must read back
      // with createByteArray in the same order.
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final android.os.Parcelable.Creator<com.duowan.HUYA.LiveLeafProcessNotice> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.LiveLeafProcessNotice>() {
      public com.duowan.HUYA.LiveLeafProcessNotice createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         // The decoder reads straight from the parcel's bytes, so readFrom must use the same tags
         // that writeTo wrote.
         stream.warp(bytes);
         com.duowan.HUYA.LiveLeafProcessNotice notice = new com.duowan.HUYA.LiveLeafProcessNotice();
         notice.readFrom(stream);
         return notice;
      }

      public com.duowan.HUYA.LiveLeafProcessNotice[] newArray(int size) {
         return new com.duowan.HUYA.LiveLeafProcessNotice[size];
      }
   };
}
