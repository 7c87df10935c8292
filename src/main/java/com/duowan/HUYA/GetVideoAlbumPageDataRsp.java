/*
 * Holds a response made of a page-data struct and a message string, serialized under Jce tags 5
 * and 6 rather than starting at 0, so any peer decoding it must use those same tags. readFrom and
 * writeTo mirror each other, and writeToParcel and CREATOR carry the object across a Parcel as the
 * byte array that writeTo produces. equals and hashCode compare the same two fields.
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

public class GetVideoAlbumPageDataRsp extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<GetVideoAlbumPageDataRsp> CREATOR = new Creator<GetVideoAlbumPageDataRsp>() {
      public GetVideoAlbumPageDataRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GetVideoAlbumPageDataRsp rsp = new GetVideoAlbumPageDataRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public GetVideoAlbumPageDataRsp[] newArray(int size) {
         return new GetVideoAlbumPageDataRsp[size];
      }
   };
   /**
    * Static template for decoding tag 5, built on the first readFrom and shared by all instances.
    */
   public static VideoAlbumPageData cache_tData;
   @Nullable
   public String sMsg;
   @Nullable
   public VideoAlbumPageData tData;

   public GetVideoAlbumPageDataRsp() {
      this.tData = null;
      this.sMsg = "";
   }

   /**
    * Defaults are applied and then replaced by the arguments, so passing null for sMsg leaves it
    * null instead of the empty string the no-argument constructor gives.
    */
   public GetVideoAlbumPageDataRsp(VideoAlbumPageData tData, String sMsg) {
      this.tData = null;
      this.sMsg = "";
      this.tData = tData;
      this.sMsg = sMsg;
   }

   public String className() {
      return "HUYA.GetVideoAlbumPageDataRsp";
   }

   /**
    * If super.clone throws CloneNotSupportedException, the method returns null instead of
    * propagating it, so callers must handle a null copy.
    */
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
      displayer.display(this.tData, "tData");
      displayer.display(this.sMsg, "sMsg");
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(GetVideoAlbumPageDataRsp.class != other.getClass()) {
         result = false;
      } else {
         GetVideoAlbumPageDataRsp rsp = (GetVideoAlbumPageDataRsp)other;
         if(!JceUtil.equals(this.tData, rsp.tData)) {
            result = false;
         } else {
            result = JceUtil.equals(this.sMsg, rsp.sMsg);
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetVideoAlbumPageDataRsp";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tData), JceUtil.hashCode(this.sMsg)});
   }

   public void readFrom(JceInputStream stream) {
      if(cache_tData == null) {
         cache_tData = new VideoAlbumPageData();
      }

      this.tData = stream.read(cache_tData, 5, false);
      this.sMsg = stream.readString(6, false);
   }

   /**
    * Both fields are nullable and each is written only when non-null; with tData and sMsg both
    * null the stream receives nothing, and readFrom then finds neither tag.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tData != null) {
         stream.write(this.tData, 5);
      }

      if(this.sMsg != null) {
         stream.write(this.sMsg, 6);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
