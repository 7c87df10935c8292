/*
 * Request struct holding a UserId struct, tId at tag 0, and a long, lUid at tag 1, with the same
 * JCE, Parcel, display, equality and hashing behaviour as the other structs here. Decoding hands
 * the reader a shared static UserId, cache_tId, which is created on the first readFrom call.
 * Writing leaves out tId when it is null but always writes lUid.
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

public class PersonalPageDataReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId = null;
   public long lUid = 0L;

   public PersonalPageDataReq() {
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.lUid, "lUid");
   }

   /**
    * Compares tId and lUid through JceUtil.equals, which is given tId even when it is null. An
    * exact class match is required.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null && PersonalPageDataReq.class == other.getClass()) {
            PersonalPageDataReq req = (PersonalPageDataReq)other;
            if(!JceUtil.equals(this.tId, req.tId) || !JceUtil.equals(this.lUid, req.lUid)) {
               result = false;
            }

            return result;
         } else {
            result = false;
            return result;
         }
      } else {
         return result;
      }
   }

   public int hashCode() {
      // Combines the hashes of the two fields that equals compares, keeping the two methods
      // consistent.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
   }

   /**
    * The static cache_tId is passed to the reader to tell it which struct type tag 0 holds. It is
    * created once, on the first decode, and shared by every instance.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.lUid = stream.read(this.lUid, 1, false);
   }

   /**
    * A null tId is left out of the encoding entirely, so a decoder sees tag 0 as absent. lUid is
    * written even when it is 0.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.lUid, 1);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The parcel carries the JCE bytes from writeTo, which createFromParcel decodes back through
    * readFrom.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<PersonalPageDataReq> CREATOR = new Creator<PersonalPageDataReq>() {
      public PersonalPageDataReq[] newArray(int size) {
         return new PersonalPageDataReq[size];
      }

      public PersonalPageDataReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PersonalPageDataReq req = new PersonalPageDataReq();
         req.readFrom(stream);
         return req;
      }
   };
   /**
    * Starts null and is filled lazily by readFrom; nothing shown here resets it.
    */
   public static UserId cache_tId;

   /**
    * Stores the given UserId by reference, without copying it.
    */
   public PersonalPageDataReq(UserId tId, long lUid) {
      this.tId = tId;
      this.lUid = lUid;
   }

   public String className() {
      return "HUYA.PersonalPageDataReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PersonalPageDataReq";
   }
}
