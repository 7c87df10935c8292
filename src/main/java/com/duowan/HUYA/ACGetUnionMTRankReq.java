/*
 * Holds a request with a UserId, a guild id, a date string and a count, encoded as JCE tags 0 to
 * 3. writeTo and readFrom must agree on those tags, and writeToParcel with CREATOR carry the same
 * encoding through a Parcel as one byte array. The static cache_tId is a UserId sample shared by
 * all instances and used only while reading tag 0.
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

public class ACGetUnionMTRankReq extends JceStruct implements Cloneable, Parcelable {
   public static UserId cache_tId;

   /**
    * When null, writeTo leaves tag 0 out.
    */
   @Nullable
   public UserId tId = null;
   public long lGuildId = 0L;
   /**
    * Starts as an empty string; null is allowed, and writeTo then leaves tag 2 out.
    */
   @Nullable
   public String sDate = "";
   public int iNum = 0;

   public ACGetUnionMTRankReq() {
   }

   /**
    * Stores the arguments as given with no checks, so null tId or sDate is accepted.
    */
   public ACGetUnionMTRankReq(UserId tId, long lGuildId, String sDate, int iNum) {
      this.tId = tId;
      this.lGuildId = lGuildId;
      this.sDate = sDate;
      this.iNum = iNum;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      parcel.writeByteArray(jos.toByteArray());
   }

   /**
    * Decodes by wrapping the byte array from writeToParcel and running readFrom on a fresh
    * instance, so the parcel layout follows writeTo exactly.
    */
   public static final Creator<ACGetUnionMTRankReq> CREATOR = new Creator<ACGetUnionMTRankReq>() {
      @Override
      public ACGetUnionMTRankReq createFromParcel(Parcel source) {
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         ACGetUnionMTRankReq parcelable = new ACGetUnionMTRankReq();
         parcelable.readFrom(jis);
         return parcelable;
      }

      @Override
      public ACGetUnionMTRankReq[] newArray(int size) {
         return new ACGetUnionMTRankReq[size];
      }
   };

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   /**
    * lGuildId and iNum are always written under tags 1 and 3; tId and sDate only when non-null.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.lGuildId, 1);
      if (this.sDate != null) {
         stream.write(this.sDate, 2);
      }

      stream.write(this.iNum, 3);
   }

   public String className() {
      return "HUYA.ACGetUnionMTRankReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ACGetUnionMTRankReq";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.lGuildId, "lGuildId");
      displayer.display(this.sDate, "sDate");
      displayer.display(this.iNum, "iNum");
   }

   /**
    * Exact-class check first, then the four fields in tag order, stopping at the first difference.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (ACGetUnionMTRankReq.class != o.getClass()) {
         return false;
      } else {
         ACGetUnionMTRankReq other = (ACGetUnionMTRankReq)o;
         return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.lGuildId, other.lGuildId) ? false : (!JceUtil.equals(this.sDate, other.sDate) ? false : JceUtil.equals(this.iNum, other.iNum)));
      }
   }

   /**
    * Hashes the same four fields that equals compares, keeping equal objects on equal hash codes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lGuildId), JceUtil.hashCode(this.sDate), JceUtil.hashCode(this.iNum)});
   }

   /**
    * Reads tags 0 to 3, none required; for lGuildId and iNum the current value is passed as the
    * value kept when the tag is absent.
    */
   public void readFrom(JceInputStream stream) {
      if (cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.lGuildId = stream.read(this.lGuildId, 1, false);
      this.sDate = stream.readString(2, false);
      this.iNum = stream.read(this.iNum, 3, false);
   }

   public int describeContents() {
      return 0;
   }
}
