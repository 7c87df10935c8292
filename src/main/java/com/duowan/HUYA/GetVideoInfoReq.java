/*
 * Holds a request for one video, made of a user id, a long video id and a flag, encoded under Jce
 * tags 0, 1 and 2. writeTo and readFrom mirror each other, and the Parcelable methods wrap those
 * same bytes in a Parcel byte array. equals, hashCode and display use the same field set, which
 * keeps equal objects hashing alike.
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

public class GetVideoInfoReq extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<GetVideoInfoReq> CREATOR = new Creator<GetVideoInfoReq>() {
      public GetVideoInfoReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GetVideoInfoReq req = new GetVideoInfoReq();
         req.readFrom(stream);
         return req;
      }

      public GetVideoInfoReq[] newArray(int size) {
         return new GetVideoInfoReq[size];
      }
   };
   public static UserId cache_tId;
   public int iFreeFlag;
   /**
    * Declared as long rather than int, so it goes through the long overloads of the stream read
    * and write calls and of JceUtil.equals and hashCode.
    */
   public long lVid;
   @Nullable
   public UserId tId;

   public GetVideoInfoReq() {
      this.tId = null;
      this.lVid = 0L;
      this.iFreeFlag = 0;
   }

   /**
    * The defaults are set first and then replaced by the arguments; a null tId is kept and later
    * skipped by writeTo.
    */
   public GetVideoInfoReq(UserId tId, long lVid, int iFreeFlag) {
      this.tId = null;
      this.lVid = 0L;
      this.iFreeFlag = 0;
      this.tId = tId;
      this.lVid = lVid;
      this.iFreeFlag = iFreeFlag;
   }

   public String className() {
      return "HUYA.GetVideoInfoReq";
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
      displayer.display(this.lVid, "lVid");
      displayer.display(this.iFreeFlag, "iFreeFlag");
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(GetVideoInfoReq.class != other.getClass()) {
         result = false;
      } else {
         GetVideoInfoReq req = (GetVideoInfoReq)other;
         if(!JceUtil.equals(this.tId, req.tId)) {
            result = false;
         } else if(!JceUtil.equals(this.lVid, req.lVid)) {
            result = false;
         } else {
            result = JceUtil.equals(this.iFreeFlag, req.iFreeFlag);
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetVideoInfoReq";
   }

   public int hashCode() {
      // Each field's int hash is packed into an array and combined by Arrays.hashCode; the long
      // lVid is first reduced to an int by JceUtil.hashCode.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iFreeFlag)});
   }

   public void readFrom(JceInputStream stream) {
      // Creates the shared tId template lazily on the first decode; later calls from any instance
      // reuse the same object.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.lVid = stream.read(this.lVid, 1, false);
      this.iFreeFlag = stream.read(this.iFreeFlag, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      // lVid and iFreeFlag are primitives and so are always written, even when zero.
      stream.write(this.lVid, 1);
      stream.write(this.iFreeFlag, 2);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
