/*
 * Holds a request carrying a user id, an album id and a flag, and converts it to and from Jce
 * bytes under tags 0, 1 and 2. writeTo and readFrom must keep the same tag for each field. The
 * Parcelable path reuses them: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR wraps that array in a JceInputStream and passes it to readFrom. equals, hashCode and
 * display cover the same three fields.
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

public class GetVideoAlbumPageDataReq extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<GetVideoAlbumPageDataReq> CREATOR = new Creator<GetVideoAlbumPageDataReq>() {
      // Rebuilds an object only from the byte array that writeToParcel stored, so the parcel must
      // hold exactly that array at this position.
      public GetVideoAlbumPageDataReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GetVideoAlbumPageDataReq req = new GetVideoAlbumPageDataReq();
         req.readFrom(stream);
         return req;
      }

      public GetVideoAlbumPageDataReq[] newArray(int size) {
         return new GetVideoAlbumPageDataReq[size];
      }
   };
   /**
    * Shared by every instance and created lazily by the first readFrom; it is passed to the stream
    * as the template for decoding tag 0, not kept as per-object state.
    */
   public static UserId cache_tId;
   public int iAlbumId;
   public int iFreeFlowFlag;
   @Nullable
   public UserId tId;

   public GetVideoAlbumPageDataReq() {
      this.tId = null;
      this.iAlbumId = 0;
      this.iFreeFlowFlag = 0;
   }

   /**
    * Fields are first reset to the no-argument defaults and then overwritten, so the arguments
    * win; a null tId stays null and writeTo later leaves it out.
    */
   public GetVideoAlbumPageDataReq(UserId tId, int iAlbumId, int iFreeFlowFlag) {
      this.tId = null;
      this.iAlbumId = 0;
      this.iFreeFlowFlag = 0;
      this.tId = tId;
      this.iAlbumId = iAlbumId;
      this.iFreeFlowFlag = iFreeFlowFlag;
   }

   public String className() {
      return "HUYA.GetVideoAlbumPageDataReq";
   }

   public Object clone() {
      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         copy = null;
      }

      return copy;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.iAlbumId, "iAlbumId");
      displayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(GetVideoAlbumPageDataReq.class != other.getClass()) {
         result = false;
      } else {
         GetVideoAlbumPageDataReq req = (GetVideoAlbumPageDataReq)other;
         if(!JceUtil.equals(this.tId, req.tId)) {
            result = false;
         } else if(!JceUtil.equals(this.iAlbumId, req.iAlbumId)) {
            result = false;
         } else {
            result = JceUtil.equals(this.iFreeFlowFlag, req.iFreeFlowFlag);
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetVideoAlbumPageDataReq";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iAlbumId), JceUtil.hashCode(this.iFreeFlowFlag)});
   }

   public void readFrom(JceInputStream stream) {
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      // Every tag is read with required set to false; for the two ints, the field's current value
      // is passed in as the value to keep when the tag is absent.
      this.tId = stream.read(cache_tId, 0, false);
      this.iAlbumId = stream.read(this.iAlbumId, 1, false);
      this.iFreeFlowFlag = stream.read(this.iFreeFlowFlag, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      // Tag 0 is written only when tId is set, while tags 1 and 2 are always written, so a default
      // request still carries two zeros.
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.iAlbumId, 1);
      stream.write(this.iFreeFlowFlag, 2);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
