/*
 * Carries an int, two Integer lists, a string and two more ints between the JCE wire format and
 * Android parcels, with the fields bound to tags 0 to 5. readFrom decodes the two lists through
 * static template lists that it builds on first use and then shares across every instance, while
 * writeTo skips any field that is null. The parcel path stores the writeTo bytes as one array and
 * rebuilds through readFrom. equals and hashCode cover all six fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class OnTVItemConfig extends JceStruct implements Cloneable, Parcelable {
   /**
    * Template for tag 5 and, with cache_vNum for tag 1, shared by all instances; it stays null
    * until the first readFrom fills it.
    */
   public static ArrayList<Integer> cache_vAllowPartic;
   public static ArrayList<Integer> cache_vNum;
   public static final Creator<OnTVItemConfig> CREATOR = new Creator<OnTVItemConfig>() {
      // Decodes the bytes written by writeToParcel into a new instance through readFrom, which
      // also sets up the list templates if no earlier read has.
      public OnTVItemConfig createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         OnTVItemConfig config = new OnTVItemConfig();
         config.readFrom(stream);
         return config;
      }

      public OnTVItemConfig[] newArray(int size) {
         return new OnTVItemConfig[size];
      }
   };
   public int iBarCheck = 0;
   public int iFunctionCheck = 0;
   public int iItemId = 0;
   @Nullable
   public String sItemName = "";
   @Nullable
   public ArrayList<Integer> vAllowPartic = null;
   @Nullable
   public ArrayList<Integer> vNum = null;

   /**
    * Returns super.clone(), or null if that throws CloneNotSupportedException.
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
      return "HUYA.OnTVItemConfig";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iItemId, "iItemId");
      displayer.display(this.vNum, "vNum");
      displayer.display(this.sItemName, "sItemName");
      displayer.display(this.iFunctionCheck, "iFunctionCheck");
      displayer.display(this.iBarCheck, "iBarCheck");
      displayer.display(this.vAllowPartic, "vAllowPartic");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Matches only objects of exactly this class, then compares all six fields in tag order,
    * stopping at the first difference.
    */
   public boolean equals(Object o) {
      boolean matches = true;
      boolean result;
      if(this == o) {
         result = matches;
      } else {
         if(o != null) {
            Class otherClass = o.getClass();
            Class ownClass = OnTVItemConfig.class;
            if(ownClass == otherClass) {
               OnTVItemConfig other = (OnTVItemConfig)o;
               boolean same;
               if(!JceUtil.equals(this.iItemId, other.iItemId) || !JceUtil.equals(this.vNum, other.vNum) || !JceUtil.equals(this.sItemName, other.sItemName) || !JceUtil.equals(this.iFunctionCheck, other.iFunctionCheck) || !JceUtil.equals(this.iBarCheck, other.iBarCheck) || !JceUtil.equals(this.vAllowPartic, other.vAllowPartic)) {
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
      return "com.duowan.HUYA.OnTVItemConfig";
   }

   /**
    * Uses the same six fields as equals, in the same order, keeping equal objects on equal hashes.
    */
   public int hashCode() {
      int itemIdHash = JceUtil.hashCode(this.iItemId);
      int numHash = JceUtil.hashCode(this.vNum);
      int itemNameHash = JceUtil.hashCode(this.sItemName);
      int functionCheckHash = JceUtil.hashCode(this.iFunctionCheck);
      int barCheckHash = JceUtil.hashCode(this.iBarCheck);
      int allowParticHash = JceUtil.hashCode(this.vAllowPartic);
      return Arrays.hashCode(new int[]{itemIdHash, numHash, itemNameHash, functionCheckHash, barCheckHash, allowParticHash});
   }

   public void readFrom(JceInputStream stream) {
      this.iItemId = stream.read(this.iItemId, 0, false);
      // The template list holds one Integer so the reader has an element type to decode against;
      // it is created once and reused by every later read.
      if(cache_vNum == null) {
         cache_vNum = new ArrayList<>();
         Integer numTemplate = Integer.valueOf(0);
         cache_vNum.add(numTemplate);
      }

      // The false flag makes tag 1 optional; the result is cast to a raw ArrayList before being
      // stored.
      this.vNum = (ArrayList)stream.read(cache_vNum, 1, false);
      this.sItemName = stream.readString(2, false);
      this.iFunctionCheck = stream.read(this.iFunctionCheck, 3, false);
      this.iBarCheck = stream.read(this.iBarCheck, 4, false);
      if(cache_vAllowPartic == null) {
         cache_vAllowPartic = new ArrayList<>();
         Integer particTemplate = Integer.valueOf(0);
         cache_vAllowPartic.add(particTemplate);
      }

      this.vAllowPartic = (ArrayList)stream.read(cache_vAllowPartic, 5, false);
   }

   /**
    * Null lists and a null name are omitted rather than written, so their tags are absent;
    * readFrom treats tags 1, 2 and 5 as optional.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iItemId, 0);
      if(this.vNum != null) {
         stream.write(this.vNum, 1);
      }

      if(this.sItemName != null) {
         stream.write(this.sItemName, 2);
      }

      stream.write(this.iFunctionCheck, 3);
      stream.write(this.iBarCheck, 4);
      if(this.vAllowPartic != null) {
         stream.write(this.vAllowPartic, 5);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   public OnTVItemConfig() {
   }

   /**
    * Parameters follow tag order; the lists are stored as the given references, not copied.
    */
   public OnTVItemConfig(int iItemId, ArrayList<Integer> vNum, String sItemName, int iFunctionCheck, int iBarCheck, ArrayList<Integer> vAllowPartic) {
      this.iItemId = iItemId;
      this.vNum = vNum;
      this.sItemName = sItemName;
      this.iFunctionCheck = iFunctionCheck;
      this.iBarCheck = iBarCheck;
      this.vAllowPartic = vAllowPartic;
   }
}
