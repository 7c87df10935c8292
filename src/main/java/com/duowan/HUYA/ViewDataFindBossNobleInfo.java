/*
 * Holds two ints, a noble level and a super-god value, and converts them to and from JCE bytes and
 * Android Parcels. writeTo and readFrom both use tags 0 and 1 in that order. The parcel payload is
 * just the JCE byte array that writeTo produces. ViewDataFindBossItem embeds this type under its
 * tag 5 and keeps a static instance of it as a read template.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViewDataFindBossNobleInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Decodes an instance from the byte array stored by writeToParcel by wrapping it in a
    * JceInputStream and calling readFrom.
    */
   public static final Parcelable.Creator<ViewDataFindBossNobleInfo> CREATOR = new Parcelable.Creator<ViewDataFindBossNobleInfo>() {
      public ViewDataFindBossNobleInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ViewDataFindBossNobleInfo info = new ViewDataFindBossNobleInfo();
         info.readFrom(stream);
         return info;
      }

      public ViewDataFindBossNobleInfo[] newArray(int size) {
         return new ViewDataFindBossNobleInfo[size];
      }
   };
   public int iNobleLevel = 0;
   public int iSuperGod = 0;

   /**
    * Passing the zero initializers through the setters leaves both fields at 0.
    */
   public ViewDataFindBossNobleInfo() {
      this.setINobleLevel(this.iNobleLevel);
      this.setISuperGod(this.iSuperGod);
   }

   public ViewDataFindBossNobleInfo(int iNobleLevel, int iSuperGod) {
      this.setINobleLevel(iNobleLevel);
      this.setISuperGod(iSuperGod);
   }

   /**
    * Both fields are primitives, so the shallow Object.clone copy does not share any state with
    * the original.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "HUYA.ViewDataFindBossNobleInfo";
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iNobleLevel, "iNobleLevel");
      displayer.display(this.iSuperGod, "iSuperGod");
   }

   /**
    * True for the same object, or for an object of exactly this class whose noble level and
    * super-god values are both equal. A subclass instance never matches.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ViewDataFindBossNobleInfo.class != o.getClass()) {
            result = false;
         } else {
            ViewDataFindBossNobleInfo other = (ViewDataFindBossNobleInfo)o;
            if(!JceUtil.equals(this.iNobleLevel, other.iNobleLevel) || !JceUtil.equals(this.iSuperGod, other.iSuperGod)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ViewDataFindBossNobleInfo";
   }

   public int getINobleLevel() {
      return this.iNobleLevel;
   }

   public int getISuperGod() {
      return this.iSuperGod;
   }

   /**
    * Combines the two field hashes with Arrays.hashCode, using the same fields that equals
    * compares.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iSuperGod)});
   }

   /**
    * Both tags are optional, and a missing tag keeps the field's current value. For example, a
    * stream holding only tag 0 with the value 3 sets iNobleLevel to 3 and leaves iSuperGod
    * unchanged.
    */
   public void readFrom(JceInputStream stream) {
      this.setINobleLevel(stream.read(this.iNobleLevel, 0, false));
      this.setISuperGod(stream.read(this.iSuperGod, 1, false));
   }

   public void setINobleLevel(int iNobleLevel) {
      this.iNobleLevel = iNobleLevel;
   }

   public void setISuperGod(int iSuperGod) {
      this.iSuperGod = iSuperGod;
   }

   /**
    * Always writes both ints, even when they are zero, under the tags that readFrom expects.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iNobleLevel, 0);
      stream.write(this.iSuperGod, 1);
   }

   /**
    * The parcel carries the JCE encoding from writeTo as one byte array. The flags argument is not
    * used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
