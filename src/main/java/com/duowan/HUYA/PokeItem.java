/*
 * holds one poke entry: a poke type, two optional texts and three int settings, moved between
 * objects, JCE tagged bytes and Android parcels. writeTo and readFrom share a fixed tag layout:
 * iPokeType 0, sContent 1, sGiftText 2, iAnimationType 3, iCostType 4 and iGiftItemType 5. CREATOR
 * and writeToParcel carry that encoding through a parcel as a single byte array. equals, hashCode
 * and display walk the six fields in that same tag order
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

public class PokeItem extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<PokeItem> CREATOR = new Creator<PokeItem>() {
      // parcel side of the round trip: the bytes from writeToParcel are wrapped in a
      // JceInputStream and decoded into a new instance by readFrom
      public PokeItem createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PokeItem item = new PokeItem();
         item.readFrom(stream);
         return item;
      }

      public PokeItem[] newArray(int size) {
         return new PokeItem[size];
      }
   };
   /**
    * fields are declared alphabetically, but the wire order is set by the tag numbers in writeTo
    * and readFrom, not by this order
    */
   public int iAnimationType = 0;
   public int iCostType = 0;
   public int iGiftItemType = 0;
   public int iPokeType = 0;
   @Nullable
   public String sContent = "";
   @Nullable
   public String sGiftText = "";

   public PokeItem() {
   }

   /**
    * arguments arrive in tag order, not declaration order. the strings are stored as given, so
    * null is accepted here and later skipped by writeTo
    */
   public PokeItem(int iPokeType, String sContent, String sGiftText, int iAnimationType, int iCostType, int iGiftItemType) {
      this.iPokeType = iPokeType;
      this.sContent = sContent;
      this.sGiftText = sGiftText;
      this.iAnimationType = iAnimationType;
      this.iCostType = iCostType;
      this.iGiftItemType = iGiftItemType;
   }

   public Object clone() {
      PokeItem copy = null;

      Object cloned;
      // returns null only when super.clone throws CloneNotSupportedException
      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         return copy;
      }

      copy = (PokeItem)cloned;
      return copy;
   }

   public String className() {
      return "HUYA.PokeItem";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iPokeType, "iPokeType");
      displayer.display(this.sContent, "sContent");
      displayer.display(this.sGiftText, "sGiftText");
      displayer.display(this.iAnimationType, "iAnimationType");
      displayer.display(this.iCostType, "iCostType");
      displayer.display(this.iGiftItemType, "iGiftItemType");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         compare: {
            if(other != null) {
               Class otherClass = other.getClass();
               // needs an exact class match, so instances of subclasses compare unequal
               if(PokeItem.class == otherClass) {
                  PokeItem item = (PokeItem)other;
                  // fields are compared in tag order, and the first mismatch returns false at once
                  // without checking the rest
                  if(!JceUtil.equals(this.iPokeType, item.iPokeType)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sContent, item.sContent)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sGiftText, item.sGiftText)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.iAnimationType, item.iAnimationType)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.iCostType, item.iCostType)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.iGiftItemType, item.iGiftItemType)) {
                     return false;
                  }
                  // reached only when all six fields match. breaking out skips result = false
                  break compare;
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PokeItem";
   }

   public int hashCode() {
      // one slot for each field that equals checks, which keeps hashCode consistent with equals.
      // two items that differ only in iCostType differ in slot 4, so they usually land on
      // different hashes
      int[] hashes = new int[6];
      hashes[0] = JceUtil.hashCode(this.iPokeType);
      hashes[1] = JceUtil.hashCode(this.sContent);
      hashes[2] = JceUtil.hashCode(this.sGiftText);
      hashes[3] = JceUtil.hashCode(this.iAnimationType);
      hashes[4] = JceUtil.hashCode(this.iCostType);
      hashes[5] = JceUtil.hashCode(this.iGiftItemType);
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // each read passes false as the required flag, so missing tags raise no error. changing a
      // tag number here without the matching change in writeTo breaks the decoding of data already
      // encoded
      this.iPokeType = stream.read(this.iPokeType, 0, false);
      this.sContent = stream.readString(1, false);
      this.sGiftText = stream.readString(2, false);
      this.iAnimationType = stream.read(this.iAnimationType, 3, false);
      this.iCostType = stream.read(this.iCostType, 4, false);
      this.iGiftItemType = stream.read(this.iGiftItemType, 5, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iPokeType, 0);
      // null strings are omitted rather than written, so tags 1 and 2 can be absent from the
      // output while the int tags 0, 3, 4 and 5 are always present
      if(this.sContent != null) {
         stream.write(this.sContent, 1);
      }

      if(this.sGiftText != null) {
         stream.write(this.sGiftText, 2);
      }

      stream.write(this.iAnimationType, 3);
      stream.write(this.iCostType, 4);
      stream.write(this.iGiftItemType, 5);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // the whole struct is encoded first and then written as one byte array, which
      // createFromParcel reads back with createByteArray
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
