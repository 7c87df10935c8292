/*
 * Holds seven ints, longs and strings under JCE tags 0 to 6 and converts them to and from tagged
 * bytes. Numbers are always written, while null strings are skipped. On reading, numbers fall back
 * to their current values and strings get no fallback. The same encoding backs the Parcelable
 * form, and equals and hashCode cover all seven fields. ACCouponInfo holds one of these as tag 1,
 * and ACCouponGroupInfo holds a list of them.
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

public class ACCouponStatuInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0. readFrom keeps this value when tag 0 is absent.
    */
   public int iStatus = 0;
   /**
    * Starts as "" but may become null through the all-fields constructor. writeTo then omits tag
    * 1.
    */
   @Nullable
   public String sId = "";
   public long lGetTime = 0L;
   @Nullable
   public String sOid = "";
   public long lUid = 0L;
   @Nullable
   public String sCouponUrl = "";
   public long lUseTime = 0L;

   public ACCouponStatuInfo() {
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
    * Writes all seven fields with their names, in tag order, at the given level.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.sId, "sId");
      displayer.display(this.lGetTime, "lGetTime");
      displayer.display(this.sOid, "sOid");
      displayer.display(this.lUid, "lUid");
      displayer.display(this.sCouponUrl, "sCouponUrl");
      displayer.display(this.lUseTime, "lUseTime");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ACCouponStatuInfo.class != o.getClass()) {
            result = false;
         } else {
            ACCouponStatuInfo other = (ACCouponStatuInfo)o;
            // Runs after an exact class match. The first unequal field among the seven ends the
            // check.
            if(!JceUtil.equals(this.iStatus, other.iStatus) || !JceUtil.equals(this.sId, other.sId) || !JceUtil.equals(this.lGetTime, other.lGetTime) || !JceUtil.equals(this.sOid, other.sOid) || !JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.sCouponUrl, other.sCouponUrl) || !JceUtil.equals(this.lUseTime, other.lUseTime)) {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // Arrays.hashCode starts at 1 and, for each field hash in turn, multiplies by 31 and adds
      // it. Reordering this array therefore changes the result.
      int[] hashes = new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.lGetTime), JceUtil.hashCode(this.sOid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sCouponUrl), JceUtil.hashCode(this.lUseTime)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Each numeric read passes the current value as the fallback for a missing tag. The string
      // reads at tags 1, 3 and 5 pass none.
      this.iStatus = stream.read(this.iStatus, 0, false);
      this.sId = stream.readString(1, false);
      this.lGetTime = stream.read(this.lGetTime, 2, false);
      this.sOid = stream.readString(3, false);
      this.lUid = stream.read(this.lUid, 4, false);
      this.sCouponUrl = stream.readString(5, false);
      this.lUseTime = stream.read(this.lUseTime, 6, false);
   }

   /**
    * Must mirror readFrom. Tags 1, 3 and 5 are written only for non-null strings; the numeric tags
    * are always written.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iStatus, 0);
      if(this.sId != null) {
         stream.write(this.sId, 1);
      }

      stream.write(this.lGetTime, 2);
      if(this.sOid != null) {
         stream.write(this.sOid, 3);
      }

      stream.write(this.lUid, 4);
      if(this.sCouponUrl != null) {
         stream.write(this.sCouponUrl, 5);
      }

      stream.write(this.lUseTime, 6);
   }

   public String className() {
      return "HUYA.ACCouponStatuInfo";
   }

   /**
    * Stores arguments as given. Null strings are accepted and later skipped by writeTo.
    */
   public ACCouponStatuInfo(int iStatus, String sId, long lGetTime, String sOid, long lUid, String sCouponUrl, long lUseTime) {
      this.iStatus = iStatus;
      this.sId = sId;
      this.lGetTime = lGetTime;
      this.sOid = sOid;
      this.lUid = lUid;
      this.sCouponUrl = sCouponUrl;
      this.lUseTime = lUseTime;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes with writeTo and stores the bytes as one array. flags is unused.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<ACCouponStatuInfo> CREATOR = new Creator<ACCouponStatuInfo>() {
      // Expects the byte array written by writeToParcel and decodes it into a new instance.
      public ACCouponStatuInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ACCouponStatuInfo info = new ACCouponStatuInfo();
         info.readFrom(stream);
         return info;
      }

      public ACCouponStatuInfo[] newArray(int size) {
         return new ACCouponStatuInfo[size];
      }
   };

   /**
    * Returns the Java-qualified name, whereas className returns the shorter JCE-style name.
    */
   public String fullClassName() {
      return "com.duowan.HUYA.ACCouponStatuInfo";
   }
}
