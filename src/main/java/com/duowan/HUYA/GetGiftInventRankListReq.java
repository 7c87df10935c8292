/*
 * Request pairing a UserId with an int rank type, serialised in JCE under tags 0 and 1. The same
 * bytes are placed in Android Parcels. writeTo and readFrom share the tag layout. writeToParcel
 * and CREATOR build on them, so a round trip through a Parcel passes through JCE encoding and
 * decoding. equals and hashCode compare and hash the same two fields.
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

public class GetGiftInventRankListReq extends JceStruct implements Cloneable, Parcelable {
   public GetGiftInventRankListReq() {
   }

   /**
    * Shallow copy: the UserId object is shared and iRankType is copied by value. Null is returned
    * if cloning fails.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      int rankType = this.iRankType;
      displayer.display(rankType, "iRankType");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGiftInventRankListReq.class == other.getClass()) {
         GetGiftInventRankListReq req = (GetGiftInventRankListReq)other;
         if(JceUtil.equals(this.tId, req.tId)) {
            int rankType = this.iRankType;
            int otherRankType = req.iRankType;
            if(JceUtil.equals(rankType, otherRankType)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGiftInventRankListReq";
   }

   public int hashCode() {
      int[] hashes = new int[2];
      int hash = JceUtil.hashCode(this.tId);
      hashes[0] = hash;
      hash = JceUtil.hashCode(this.iRankType);
      hashes[1] = hash;
      // The hash is 961 + 31a + b for field hashes a and b; for example, a tId hash of 2 and a
      // rank hash of 5 give 1028.
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Lazily created static template, shared by all instances, telling the stream to decode a
      // UserId at tag 0.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      UserId id = stream.read(cache_tId, 0, false);
      this.tId = id;
      int rankType = this.iRankType;
      // The existing iRankType is handed over with the optional tag 1 as its fallback value. A
      // request built with the no-argument constructor therefore keeps 0 when the tag is absent.
      int readRankType = stream.read(rankType, 1, false);
      this.iRankType = readRankType;
   }

   public void writeTo(JceOutputStream stream) {
      // tId is skipped when null. iRankType is always written because a primitive cannot be
      // absent.
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      int rankType = this.iRankType;
      stream.write(rankType, 1);
   }

   public String className() {
      return "HUYA.GetGiftInventRankListReq";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The parcel carries the JCE bytes as one array, which CREATOR reads back with
      // createByteArray.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   @Nullable
   public UserId tId = null;
   public int iRankType = 0;
   public static UserId cache_tId;

   public GetGiftInventRankListReq(UserId tId, int iRankType) {
      this.tId = tId;
      this.iRankType = iRankType;
   }

   public static final Creator<GetGiftInventRankListReq> CREATOR = new Creator<GetGiftInventRankListReq>() {
      public GetGiftInventRankListReq createFromParcel(Parcel parcel) {
         // Decodes a new request from the parcel's byte array by wrapping it in a stream and
         // calling readFrom.
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGiftInventRankListReq req = new GetGiftInventRankListReq();
         req.readFrom(stream);
         return req;
      }

      public GetGiftInventRankListReq[] newArray(int size) {
         // Returns an array of the given size with every slot null.
         GetGiftInventRankListReq[] array = new GetGiftInventRankListReq[size];
         return array;
      }
   };
}
