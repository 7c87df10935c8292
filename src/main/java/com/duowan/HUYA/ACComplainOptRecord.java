/*
 * Holds a long and an int and moves them through JCE tagged encoding. readFrom and writeTo map
 * lUid to tag 0 and iOpt to tag 1. The Parcelable methods reuse the same encoding and pass it as
 * one byte array. equals and hashCode cover exactly these two fields.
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

public class ACComplainOptRecord extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0. readFrom passes the current value as the fallback, so an absent tag 0 leaves it
    * unchanged.
    */
   public long lUid = 0L;
   public int iOpt = 0;

   public ACComplainOptRecord() {
   }

   /**
    * Returns what super.clone() yields, or null if that throws CloneNotSupportedException.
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
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iOpt, "iOpt");
   }

   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ACComplainOptRecord.class != o.getClass()) {
            result = false;
         } else {
            ACComplainOptRecord other = (ACComplainOptRecord)o;
            if(!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.iOpt, other.iOpt)) {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1. For example, h0=2 and h1=5
      // give 31*33+5=1028.
      int[] hashes = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iOpt)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      this.lUid = stream.read(this.lUid, 0, false);
      this.iOpt = stream.read(this.iOpt, 1, false);
   }

   /**
    * Tags here must stay identical to readFrom and to any peer decoding this struct. Both fields
    * are written even when zero.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUid, 0);
      stream.write(this.iOpt, 1);
   }

   public String className() {
      return "HUYA.ACComplainOptRecord";
   }

   public ACComplainOptRecord(long lUid, int iOpt) {
      this.lUid = lUid;
      this.iOpt = iOpt;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * flags is ignored. The struct is JCE-encoded into one byte array, which createFromParcel reads
    * back with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<ACComplainOptRecord> CREATOR = new Creator<ACComplainOptRecord>() {
      public ACComplainOptRecord createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ACComplainOptRecord record = new ACComplainOptRecord();
         record.readFrom(stream);
         return record;
      }

      public ACComplainOptRecord[] newArray(int size) {
         return new ACComplainOptRecord[size];
      }
   };

   public String fullClassName() {
      return "com.duowan.HUYA.ACComplainOptRecord";
   }
}
