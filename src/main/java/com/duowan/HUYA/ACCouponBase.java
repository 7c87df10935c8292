/*
 * Carries fifteen longs, ints and strings under JCE tags 0 to 14 in declaration order, and
 * converts them to and from tagged bytes. writeTo always writes the numeric fields but skips any
 * null string. readFrom passes each number its current value as a fallback, while strings are read
 * with no fallback. The Parcelable form wraps the same encoding in one byte array. equals and
 * hashCode compare all fifteen fields through JceUtil. ACCouponGroupInfo and ACCouponInfo embed
 * this struct as their tag 0 member.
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

public class ACCouponBase extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0. The numeric fields that follow take tags in declaration order, with strings
    * interleaved at tags 2, 10, 11, 13 and 14.
    */
   public long lCid = 0L;
   public long lCreateTime = 0L;
   @Nullable
   public String sName = "";
   public int iPrice = 0;
   public int iThreshold = 0;
   public long lEndTime = 0L;
   public long lBgnTime = 0L;
   public int iDispathType = 0;
   public long lPid = 0L;
   public long lPidHuya = 0L;
   @Nullable
   public String sGroupId = "";
   @Nullable
   public String sCouponUrl = "";
   public long lPayUid = 0L;
   @Nullable
   public String sTag = "";
   @Nullable
   public String sAction = "";

   public ACCouponBase() {
   }

   /**
    * Returns what super.clone() yields, or null if CloneNotSupportedException is thrown.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Emits each field with its name, in tag order, at the given nesting level for debug text.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lCid, "lCid");
      displayer.display(this.lCreateTime, "lCreateTime");
      displayer.display(this.sName, "sName");
      displayer.display(this.iPrice, "iPrice");
      displayer.display(this.iThreshold, "iThreshold");
      displayer.display(this.lEndTime, "lEndTime");
      displayer.display(this.lBgnTime, "lBgnTime");
      displayer.display(this.iDispathType, "iDispathType");
      displayer.display(this.lPid, "lPid");
      displayer.display(this.lPidHuya, "lPidHuya");
      displayer.display(this.sGroupId, "sGroupId");
      displayer.display(this.sCouponUrl, "sCouponUrl");
      displayer.display(this.lPayUid, "lPayUid");
      displayer.display(this.sTag, "sTag");
      displayer.display(this.sAction, "sAction");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ACCouponBase.class != o.getClass()) {
            result = false;
         } else {
            ACCouponBase other = (ACCouponBase)o;
            // Short-circuit || stops at the first of the fifteen fields that JceUtil finds
            // unequal. The exact class check above rules out subclasses.
            if(!JceUtil.equals(this.lCid, other.lCid) || !JceUtil.equals(this.lCreateTime, other.lCreateTime) || !JceUtil.equals(this.sName, other.sName) || !JceUtil.equals(this.iPrice, other.iPrice) || !JceUtil.equals(this.iThreshold, other.iThreshold) || !JceUtil.equals(this.lEndTime, other.lEndTime) || !JceUtil.equals(this.lBgnTime, other.lBgnTime) || !JceUtil.equals(this.iDispathType, other.iDispathType) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.lPidHuya, other.lPidHuya) || !JceUtil.equals(this.sGroupId, other.sGroupId) || !JceUtil.equals(this.sCouponUrl, other.sCouponUrl) || !JceUtil.equals(this.lPayUid, other.lPayUid) || !JceUtil.equals(this.sTag, other.sTag) || !JceUtil.equals(this.sAction, other.sAction)) {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // The per-field hashes are combined in tag order by Arrays.hashCode. This stays consistent
      // with equals as long as both list the same fifteen fields.
      int[] hashes = new int[]{JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.lCreateTime), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.iThreshold), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lBgnTime), JceUtil.hashCode(this.iDispathType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lPidHuya), JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.sCouponUrl), JceUtil.hashCode(this.lPayUid), JceUtil.hashCode(this.sTag), JceUtil.hashCode(this.sAction)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Each numeric read passes the field's current value as the fallback. A reused instance
      // therefore keeps its old number for any tag missing from the stream.
      this.lCid = stream.read(this.lCid, 0, false);
      this.lCreateTime = stream.read(this.lCreateTime, 1, false);
      // Strings are read without a fallback argument, unlike the numeric reads around them.
      this.sName = stream.readString(2, false);
      this.iPrice = stream.read(this.iPrice, 3, false);
      this.iThreshold = stream.read(this.iThreshold, 4, false);
      this.lEndTime = stream.read(this.lEndTime, 5, false);
      this.lBgnTime = stream.read(this.lBgnTime, 6, false);
      this.iDispathType = stream.read(this.iDispathType, 7, false);
      this.lPid = stream.read(this.lPid, 8, false);
      this.lPidHuya = stream.read(this.lPidHuya, 9, false);
      this.sGroupId = stream.readString(10, false);
      this.sCouponUrl = stream.readString(11, false);
      this.lPayUid = stream.read(this.lPayUid, 12, false);
      this.sTag = stream.readString(13, false);
      this.sAction = stream.readString(14, false);
   }

   /**
    * Must mirror readFrom tag for tag. Numbers are written even when zero; strings are written
    * only when non-null.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lCid, 0);
      stream.write(this.lCreateTime, 1);
      // A null sName is left out, so a reader sees tag 2 as absent.
      if(this.sName != null) {
         stream.write(this.sName, 2);
      }

      stream.write(this.iPrice, 3);
      stream.write(this.iThreshold, 4);
      stream.write(this.lEndTime, 5);
      stream.write(this.lBgnTime, 6);
      stream.write(this.iDispathType, 7);
      stream.write(this.lPid, 8);
      stream.write(this.lPidHuya, 9);
      if(this.sGroupId != null) {
         stream.write(this.sGroupId, 10);
      }

      if(this.sCouponUrl != null) {
         stream.write(this.sCouponUrl, 11);
      }

      stream.write(this.lPayUid, 12);
      if(this.sTag != null) {
         stream.write(this.sTag, 13);
      }

      if(this.sAction != null) {
         stream.write(this.sAction, 14);
      }

   }

   public String className() {
      return "HUYA.ACCouponBase";
   }

   /**
    * Assigns each argument directly. Null strings are accepted here and later skipped by writeTo.
    */
   public ACCouponBase(long lCid, long lCreateTime, String sName, int iPrice, int iThreshold, long lEndTime, long lBgnTime, int iDispathType, long lPid, long lPidHuya, String sGroupId, String sCouponUrl, long lPayUid, String sTag, String sAction) {
      this.lCid = lCid;
      this.lCreateTime = lCreateTime;
      this.sName = sName;
      this.iPrice = iPrice;
      this.iThreshold = iThreshold;
      this.lEndTime = lEndTime;
      this.lBgnTime = lBgnTime;
      this.iDispathType = iDispathType;
      this.lPid = lPid;
      this.lPidHuya = lPidHuya;
      this.sGroupId = sGroupId;
      this.sCouponUrl = sCouponUrl;
      this.lPayUid = lPayUid;
      this.sTag = sTag;
      this.sAction = sAction;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes via writeTo into a fresh stream and stores the bytes as one array. flags plays no
    * part.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<ACCouponBase> CREATOR = new Creator<ACCouponBase>() {
      // Relies on the parcel holding, at this position, the byte array that writeToParcel wrote.
      // The array is decoded into a new instance.
      public ACCouponBase createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ACCouponBase base = new ACCouponBase();
         base.readFrom(stream);
         return base;
      }

      public ACCouponBase[] newArray(int size) {
         return new ACCouponBase[size];
      }
   };

   public String fullClassName() {
      return "com.duowan.HUYA.ACCouponBase";
   }
}
