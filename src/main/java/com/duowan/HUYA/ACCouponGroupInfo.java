/*
 * Pairs one ACCouponBase (tag 0) with a list of ACCouponStatuInfo (tag 1) and encodes both as
 * nested JCE values. To know what to decode, readFrom needs template objects. It creates them once
 * and keeps them in static fields shared by every instance. writeTo omits whichever member is
 * null. Parcel transport, equality, hashing and display all cover these two members.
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

public class ACCouponGroupInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0. Null by default, and left unwritten by writeTo while null.
    */
   @Nullable
   public ACCouponBase tCP = null;
   @Nullable
   public ArrayList<ACCouponStatuInfo> vInfo = null;

   public ACCouponGroupInfo() {
   }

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
    * Hands the nested struct and the list, with their names, to JceDisplayer at the given level.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tCP, "tCP");
      displayer.display(this.vInfo, "vInfo");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ACCouponGroupInfo.class != o.getClass()) {
            result = false;
         } else {
            ACCouponGroupInfo other = (ACCouponGroupInfo)o;
            // Both members are compared through JceUtil after an exact class match, so subclass
            // instances never compare equal.
            if(!JceUtil.equals(this.tCP, other.tCP) || !JceUtil.equals(this.vInfo, other.vInfo)) {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.tCP), JceUtil.hashCode(this.vInfo)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // The template is built on the first readFrom call by any instance and reused by all later
      // calls.
      if(cache_tCP == null) {
         cache_tCP = new ACCouponBase();
      }

      this.tCP = stream.read(cache_tCP, 0, false);
      if(cache_vInfo == null) {
         // the sample element tells the stream which element type to read
         cache_vInfo = new ArrayList<>();
         ACCouponStatuInfo info = new ACCouponStatuInfo();
         cache_vInfo.add(info);
      }

      // The raw cast drops the generic type. Element types come from decoding against the sample
      // element in cache_vInfo.
      this.vInfo = (ArrayList)stream.read(cache_vInfo, 1, false);
   }

   /**
    * Any null member is skipped entirely, so a reader finds that tag absent.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tCP != null) {
         stream.write(this.tCP, 0);
      }

      if(this.vInfo != null) {
         stream.write(this.vInfo, 1);
      }

   }

   public String className() {
      return "HUYA.ACCouponGroupInfo";
   }

   public ACCouponGroupInfo(ACCouponBase tCP, ArrayList<ACCouponStatuInfo> vInfo) {
      this.tCP = tCP;
      this.vInfo = vInfo;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes both members through writeTo and stores the result as one byte array.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<ACCouponGroupInfo> CREATOR = new Creator<ACCouponGroupInfo>() {
      public ACCouponGroupInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ACCouponGroupInfo info = new ACCouponGroupInfo();
         info.readFrom(stream);
         return info;
      }

      public ACCouponGroupInfo[] newArray(int size) {
         return new ACCouponGroupInfo[size];
      }
   };
   /**
    * Static decoding templates filled lazily by readFrom. They are not instance state, and clone,
    * equals and writeTo never touch them.
    */
   public static ACCouponBase cache_tCP;
   public static ArrayList<ACCouponStatuInfo> cache_vInfo;

   public String fullClassName() {
      return "com.duowan.HUYA.ACCouponGroupInfo";
   }
}
