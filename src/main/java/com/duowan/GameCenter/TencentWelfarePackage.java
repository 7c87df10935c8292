/*
 * Holds two ints and a nullable string and moves them through the JCE tagged format at tags 0, 1
 * and 2. Encoding happens either directly through writeTo and readFrom or inside a Parcel as one
 * encoded byte array. equals, hashCode and display cover the same three fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TencentWelfarePackage extends JceStruct implements Cloneable, Parcelable {
   public int iLiveGid;
   @Nullable
   public String sGameIdentifier;
   public int iActId;
   public static final Creator<TencentWelfarePackage> CREATOR = new Creator<TencentWelfarePackage>() {
      public TencentWelfarePackage createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         TencentWelfarePackage welfarePackage = new TencentWelfarePackage();
         welfarePackage.readFrom(stream);
         return welfarePackage;
      }

      public TencentWelfarePackage[] newArray(int size) {
         return new TencentWelfarePackage[size];
      }
   };

   /**
    * sGameIdentifier starts as the empty string rather than null, so a default instance writes all
    * three tags.
    */
   public TencentWelfarePackage() {
      this.iLiveGid = 0;
      this.sGameIdentifier = "";
      this.iActId = 0;
   }

   /**
    * Fields are first reset to defaults and then overwritten with the arguments. A null
    * sGameIdentifier passed in therefore stays null, and writeTo drops tag 1.
    */
   public TencentWelfarePackage(int iLiveGid, String sGameIdentifier, int iActId) {
      this.iLiveGid = 0;
      this.sGameIdentifier = "";
      this.iActId = 0;
      this.iLiveGid = iLiveGid;
      this.sGameIdentifier = sGameIdentifier;
      this.iActId = iActId;
   }

   public String className() {
      return "GameCenter.TencentWelfarePackage";
   }

   public String fullClassName() {
      return "com.duowan.GameCenter.TencentWelfarePackage";
   }

   /**
    * The copy is shallow and shares the sGameIdentifier string with the original.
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
    * Both ints are always written. Tag 1 is written only when sGameIdentifier is non-null, which
    * matches its Nullable marking.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iLiveGid, 0);
      if (this.sGameIdentifier != null) {
         stream.write(this.sGameIdentifier, 1);
      }

      stream.write(this.iActId, 2);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iLiveGid, "iLiveGid");
      displayer.display(this.sGameIdentifier, "sGameIdentifier");
      displayer.display(this.iActId, "iActId");
   }

   /**
    * Only an instance of exactly this class can match. Its three fields are then compared in tag
    * order.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (TencentWelfarePackage.class != o.getClass()) {
         return false;
      } else {
         TencentWelfarePackage other = (TencentWelfarePackage)o;
         return !JceUtil.equals(this.iLiveGid, other.iLiveGid) ? false : (!JceUtil.equals(this.sGameIdentifier, other.sGameIdentifier) ? false : JceUtil.equals(this.iActId, other.iActId));
      }
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iLiveGid), JceUtil.hashCode(this.sGameIdentifier), JceUtil.hashCode(this.iActId)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Assigns the fields directly instead of going through setters and reads the tags in the order
    * writeTo writes them. Each tag is optional, and the two ints pass their current values in as
    * defaults.
    */
   public void readFrom(JceInputStream stream) {
      this.iLiveGid = stream.read(this.iLiveGid, 0, false);
      this.sGameIdentifier = stream.readString(1, false);
      this.iActId = stream.read(this.iActId, 2, false);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Wraps the writeTo output as a single byte array, which CREATOR reads back with
    * createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
