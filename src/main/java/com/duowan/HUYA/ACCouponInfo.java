/*
 * Pairs one ACCouponBase (tag 0) with one ACCouponStatuInfo (tag 1) as nested JCE structs.
 * readFrom decodes against static template objects created on first use and shared by all
 * instances. writeTo skips null members. Equality, hashing, display and the byte-array Parcelable
 * form all cover just these two members.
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

public class ACCouponInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0. Null by default, and omitted by writeTo while null.
    */
   @Nullable
   public ACCouponBase tCP = null;
   @Nullable
   public ACCouponStatuInfo tInfo = null;

   public ACCouponInfo() {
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

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tCP, "tCP");
      displayer.display(this.tInfo, "tInfo");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ACCouponInfo.class != o.getClass()) {
            result = false;
         } else {
            ACCouponInfo other = (ACCouponInfo)o;
            // Requires an exact class match, then compares both members through JceUtil.
            if(!JceUtil.equals(this.tCP, other.tCP) || !JceUtil.equals(this.tInfo, other.tInfo)) {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tCP), JceUtil.hashCode(this.tInfo)};
      return Arrays.hashCode(hashes);
   }

   /**
    * The templates tell the stream which struct type to decode at each tag. Each is created once,
    * on the first call.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tCP == null) {
         cache_tCP = new ACCouponBase();
      }

      this.tCP = stream.read(cache_tCP, 0, false);
      if(cache_tInfo == null) {
         cache_tInfo = new ACCouponStatuInfo();
      }

      // The false argument marks tag 1 as optional, like tag 0 above.
      this.tInfo = stream.read(cache_tInfo, 1, false);
   }

   /**
    * Null members are not written, so an encoded instance may carry neither tag.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tCP != null) {
         stream.write(this.tCP, 0);
      }

      if(this.tInfo != null) {
         stream.write(this.tInfo, 1);
      }

   }

   public String className() {
      return "HUYA.ACCouponInfo";
   }

   public ACCouponInfo(ACCouponBase tCP, ACCouponStatuInfo tInfo) {
      this.tCP = tCP;
      this.tInfo = tInfo;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The struct crosses the parcel as one JCE-encoded byte array. createFromParcel reverses this
    * with createByteArray and readFrom.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<ACCouponInfo> CREATOR = new Creator<ACCouponInfo>() {
      public ACCouponInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ACCouponInfo info = new ACCouponInfo();
         info.readFrom(stream);
         return info;
      }

      public ACCouponInfo[] newArray(int size) {
         return new ACCouponInfo[size];
      }
   };
   /**
    * Shared static templates used only by readFrom. They are assigned once, when first found null.
    */
   public static ACCouponBase cache_tCP;
   public static ACCouponStatuInfo cache_tInfo;

   public String fullClassName() {
      return "com.duowan.HUYA.ACCouponInfo";
   }
}
