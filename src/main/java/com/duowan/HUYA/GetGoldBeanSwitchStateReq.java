/*
 * Request carrying a single optional UserId, encoded in JCE under tag 0. The same bytes travel
 * inside an Android Parcel. writeTo and readFrom handle the one tag, and writeToParcel and CREATOR
 * wrap them so that a parcel round trip is a JCE encode followed by a decode. equals and hashCode
 * depend only on tId.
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

public class GetGoldBeanSwitchStateReq extends JceStruct implements Cloneable, Parcelable {
   public GetGoldBeanSwitchStateReq() {
   }

   /**
    * Shallow copy: the clone shares the tId object. A CloneNotSupportedException produces null.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      UserId id = this.tId;
      (new JceDisplayer(builder, level)).display(id, "tId");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGoldBeanSwitchStateReq.class == other.getClass()) {
         GetGoldBeanSwitchStateReq req = (GetGoldBeanSwitchStateReq)other;
         boolean same = JceUtil.equals(this.tId, req.tId);
         return same;
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGoldBeanSwitchStateReq";
   }

   public int hashCode() {
      // For one field hash h the result is 31 + h; for example, h = 10 gives 41.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
   }

   public void readFrom(JceInputStream stream) {
      // Lazily creates the static UserId template, shared by all instances, which tells the stream
      // what type tag 0 holds.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      UserId id = stream.read(cache_tId, 0, false);
      this.tId = id;
   }

   public void writeTo(JceOutputStream stream) {
      // A null tId writes nothing, so the encoding can be empty. readFrom still accepts that
      // because tag 0 is optional.
      if(this.tId != null) {
         UserId id = this.tId;
         stream.write(id, 0);
      }

   }

   public String className() {
      return "HUYA.GetGoldBeanSwitchStateReq";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The full JCE encoding is produced first and then stored in the parcel as one byte array.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   @Nullable
   public UserId tId = null;
   public static UserId cache_tId;

   public GetGoldBeanSwitchStateReq(UserId tId) {
      this.tId = tId;
   }

   public static final Creator<GetGoldBeanSwitchStateReq> CREATOR = new Creator<GetGoldBeanSwitchStateReq>() {
      public GetGoldBeanSwitchStateReq createFromParcel(Parcel parcel) {
         // Reverses writeToParcel by wrapping the parcel's byte array in a stream and decoding a
         // new request from it.
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGoldBeanSwitchStateReq req = new GetGoldBeanSwitchStateReq();
         req.readFrom(stream);
         return req;
      }

      public GetGoldBeanSwitchStateReq[] newArray(int size) {
         GetGoldBeanSwitchStateReq[] array = new GetGoldBeanSwitchStateReq[size];
         return array;
      }
   };
}
