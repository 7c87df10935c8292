/*
 * Carries five int values and one string between the JCE wire format and Android parcels. readFrom
 * and writeTo bind each field to a fixed tag from 0 to 5. The parcel path reuses them by storing
 * the encoded struct as a single byte array, so the tag layout is the one format to keep in step.
 * equals and hashCode both cover all six fields.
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

public class OnTVItemBarrageCount extends JceStruct implements Cloneable, Parcelable {
   /**
    * Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded by readFrom
    * into a new default-constructed instance.
    */
   public static final Creator<OnTVItemBarrageCount> CREATOR = new Creator<OnTVItemBarrageCount>() {
      public OnTVItemBarrageCount createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         OnTVItemBarrageCount count = new OnTVItemBarrageCount();
         count.readFrom(stream);
         return count;
      }

      public OnTVItemBarrageCount[] newArray(int size) {
         return new OnTVItemBarrageCount[size];
      }
   };
   public int iItemId = 0;
   public int iItemNum = 0;
   public int iNum = 0;
   @Nullable
   public String sContent = "";
   public int iTVColor = 0;
   public int iTVType = 0;

   /**
    * Returns whatever super.clone() yields, or null when it throws CloneNotSupportedException, so
    * callers must allow for a null copy.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   public String className() {
      return "HUYA.OnTVItemBarrageCount";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iTVType, "iTVType");
      displayer.display(this.iTVColor, "iTVColor");
      displayer.display(this.iNum, "iNum");
      displayer.display(this.sContent, "sContent");
      displayer.display(this.iItemId, "iItemId");
      displayer.display(this.iItemNum, "iItemNum");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Only an object of exactly this class can match, so a subclass instance is never equal; the
    * fields are then checked in tag order.
    */
   public boolean equals(Object o) {
      boolean matches = true;
      boolean result;
      if(this == o) {
         result = matches;
      } else {
         if(o != null) {
            Class otherClass = o.getClass();
            Class ownClass = OnTVItemBarrageCount.class;
            if(ownClass == otherClass) {
               OnTVItemBarrageCount other = (OnTVItemBarrageCount)o;
               boolean same;
               if(!JceUtil.equals(this.iTVType, other.iTVType) || !JceUtil.equals(this.iTVColor, other.iTVColor) || !JceUtil.equals(this.iNum, other.iNum) || !JceUtil.equals(this.sContent, other.sContent) || !JceUtil.equals(this.iItemId, other.iItemId) || !JceUtil.equals(this.iItemNum, other.iItemNum)) {
                  same = false;
               } else {
                  same = matches;
               }

               result = same;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.OnTVItemBarrageCount";
   }

   /**
    * Hashes the same six fields that equals compares, so equal objects share a hash;
    * Arrays.hashCode folds them starting from 1, each step taking 31 times the running value plus
    * the next hash.
    */
   public int hashCode() {
      int typeHash = JceUtil.hashCode(this.iTVType);
      int colorHash = JceUtil.hashCode(this.iTVColor);
      int numHash = JceUtil.hashCode(this.iNum);
      int contentHash = JceUtil.hashCode(this.sContent);
      int itemIdHash = JceUtil.hashCode(this.iItemId);
      int itemNumHash = JceUtil.hashCode(this.iItemNum);
      return Arrays.hashCode(new int[]{typeHash, colorHash, numHash, contentHash, itemIdHash, itemNumHash});
   }

   /**
    * Tags must match writeTo exactly; each read passes false so an absent tag is not an error, and
    * the int reads take the current field value as their default.
    */
   public void readFrom(JceInputStream stream) {
      this.iTVType = stream.read(this.iTVType, 0, false);
      this.iTVColor = stream.read(this.iTVColor, 1, false);
      this.iNum = stream.read(this.iNum, 2, false);
      this.sContent = stream.readString(3, false);
      this.iItemId = stream.read(this.iItemId, 4, false);
      this.iItemNum = stream.read(this.iItemNum, 5, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iTVType, 0);
      stream.write(this.iTVColor, 1);
      stream.write(this.iNum, 2);
      // A null sContent is left out, so tag 3 is absent from the bytes; readFrom reads that tag as
      // optional.
      if(this.sContent != null) {
         stream.write(this.sContent, 3);
      }

      stream.write(this.iItemId, 4);
      stream.write(this.iItemNum, 5);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   public OnTVItemBarrageCount() {
   }

   /**
    * Parameters come in tag order rather than declaration order.
    */
   public OnTVItemBarrageCount(int iTVType, int iTVColor, int iNum, String sContent, int iItemId, int iItemNum) {
      this.iTVType = iTVType;
      this.iTVColor = iTVColor;
      this.iNum = iNum;
      this.sContent = sContent;
      this.iItemId = iItemId;
      this.iItemNum = iItemNum;
   }
}
