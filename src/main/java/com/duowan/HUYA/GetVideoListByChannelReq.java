/*
 * Holds a request for one page of videos in a channel, made of a user id, a page number, a channel
 * id string and a flag, encoded under Jce tags 0 to 3. writeTo and readFrom share those tags and
 * their order, and the Parcelable methods move the object as the bytes writeTo produces. equals,
 * hashCode and display cover the same four fields in the same order.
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

public class GetVideoListByChannelReq extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<GetVideoListByChannelReq> CREATOR = new Creator<GetVideoListByChannelReq>() {
      public GetVideoListByChannelReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GetVideoListByChannelReq req = new GetVideoListByChannelReq();
         req.readFrom(stream);
         return req;
      }

      public GetVideoListByChannelReq[] newArray(int size) {
         return new GetVideoListByChannelReq[size];
      }
   };
   /**
    * Static template for decoding tag 0, created lazily by readFrom and shared across all
    * instances.
    */
   public static UserId cache_tId;
   public int iFreeFlag;
   public int iPageNumber;
   @Nullable
   public String sChannelId;
   @Nullable
   public UserId tId;

   public GetVideoListByChannelReq() {
      this.tId = null;
      this.iPageNumber = 0;
      this.sChannelId = "";
      this.iFreeFlag = 0;
   }

   /**
    * The arguments replace the defaults set first, so a sChannelId passed as null stays null
    * rather than becoming the empty string.
    */
   public GetVideoListByChannelReq(UserId tId, int iPageNumber, String sChannelId, int iFreeFlag) {
      this.tId = null;
      this.iPageNumber = 0;
      this.sChannelId = "";
      this.iFreeFlag = 0;
      this.tId = tId;
      this.iPageNumber = iPageNumber;
      this.sChannelId = sChannelId;
      this.iFreeFlag = iFreeFlag;
   }

   public String className() {
      return "HUYA.GetVideoListByChannelReq";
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
      displayer.display(this.iPageNumber, "iPageNumber");
      displayer.display(this.sChannelId, "sChannelId");
      displayer.display(this.iFreeFlag, "iFreeFlag");
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(GetVideoListByChannelReq.class != other.getClass()) {
         result = false;
      } else {
         GetVideoListByChannelReq req = (GetVideoListByChannelReq)other;
         if(!JceUtil.equals(this.tId, req.tId)) {
            result = false;
         } else if(!JceUtil.equals(this.iPageNumber, req.iPageNumber)) {
            result = false;
         } else if(!JceUtil.equals(this.sChannelId, req.sChannelId)) {
            result = false;
         } else {
            result = JceUtil.equals(this.iFreeFlag, req.iFreeFlag);
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetVideoListByChannelReq";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sChannelId), JceUtil.hashCode(this.iFreeFlag)});
   }

   public void readFrom(JceInputStream stream) {
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.iPageNumber = stream.read(this.iPageNumber, 1, false);
      // The string is read with readString and, unlike the int fields, takes no current-value
      // argument.
      this.sChannelId = stream.readString(2, false);
      this.iFreeFlag = stream.read(this.iFreeFlag, 3, false);
   }

   /**
    * Only the two nullable fields are guarded; for example, a request with tId null, page 3,
    * sChannelId null and flag 0 writes just tag 1 holding 3 and tag 3 holding 0.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.iPageNumber, 1);
      if(this.sChannelId != null) {
         stream.write(this.sChannelId, 2);
      }

      stream.write(this.iFreeFlag, 3);
   }

   /**
    * Serializes through writeTo into a new JceOutputStream and stores the result as one byte
    * array, which CREATOR.createFromParcel reads back with readFrom.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
