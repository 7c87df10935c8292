/*
 * Holds the reply to a video-info query, made of a nested video struct plus three int fields,
 * serialized under Jce tags 0 through 3. readFrom decodes the tags in the same order that writeTo
 * encodes them, and the Parcelable pair passes the object as that encoded byte array. equals stops
 * at the first differing field in the order tInfo, iCanBeSubscribed, iSubscribeStatus, iShareRank,
 * and hashCode mixes the same four fields.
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

public class GetVideoInfoRsp extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<GetVideoInfoRsp> CREATOR = new Creator<GetVideoInfoRsp>() {
      public GetVideoInfoRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GetVideoInfoRsp rsp = new GetVideoInfoRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public GetVideoInfoRsp[] newArray(int size) {
         return new GetVideoInfoRsp[size];
      }
   };
   /**
    * Static template for decoding tag 0, created once by the first readFrom and then shared by all
    * instances.
    */
   public static VideoInfo cache_tInfo;
   public int iCanBeSubscribed;
   public int iShareRank;
   public int iSubscribeStatus;
   @Nullable
   public VideoInfo tInfo;

   public GetVideoInfoRsp() {
      this.tInfo = null;
      this.iCanBeSubscribed = 0;
      this.iSubscribeStatus = 0;
      this.iShareRank = 0;
   }

   /**
    * The parameter order differs from the field declaration order but matches the tag order 0 to 3
    * used by writeTo and readFrom.
    */
   public GetVideoInfoRsp(VideoInfo tInfo, int iCanBeSubscribed, int iSubscribeStatus, int iShareRank) {
      this.tInfo = null;
      this.iCanBeSubscribed = 0;
      this.iSubscribeStatus = 0;
      this.iShareRank = 0;
      this.tInfo = tInfo;
      this.iCanBeSubscribed = iCanBeSubscribed;
      this.iSubscribeStatus = iSubscribeStatus;
      this.iShareRank = iShareRank;
   }

   public String className() {
      return "HUYA.GetVideoInfoRsp";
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

   /**
    * Returns 0 because the parcel content is only a byte array and holds no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tInfo, "tInfo");
      displayer.display(this.iCanBeSubscribed, "iCanBeSubscribed");
      displayer.display(this.iSubscribeStatus, "iSubscribeStatus");
      displayer.display(this.iShareRank, "iShareRank");
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(GetVideoInfoRsp.class != other.getClass()) {
         result = false;
      } else {
         GetVideoInfoRsp rsp = (GetVideoInfoRsp)other;
         if(!JceUtil.equals(this.tInfo, rsp.tInfo)) {
            result = false;
         } else if(!JceUtil.equals(this.iCanBeSubscribed, rsp.iCanBeSubscribed)) {
            result = false;
         } else if(!JceUtil.equals(this.iSubscribeStatus, rsp.iSubscribeStatus)) {
            result = false;
         } else {
            result = JceUtil.equals(this.iShareRank, rsp.iShareRank);
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetVideoInfoRsp";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iCanBeSubscribed), JceUtil.hashCode(this.iSubscribeStatus), JceUtil.hashCode(this.iShareRank)});
   }

   public void readFrom(JceInputStream stream) {
      if(cache_tInfo == null) {
         cache_tInfo = new VideoInfo();
      }

      // Tags 0 to 3 are all read as optional; each int passes in its current value, which a
      // freshly constructed object has set to 0.
      this.tInfo = stream.read(cache_tInfo, 0, false);
      this.iCanBeSubscribed = stream.read(this.iCanBeSubscribed, 1, false);
      this.iSubscribeStatus = stream.read(this.iSubscribeStatus, 2, false);
      this.iShareRank = stream.read(this.iShareRank, 3, false);
   }

   public void writeTo(JceOutputStream stream) {
      // A null tInfo is skipped, so the smallest encoding holds only tags 1, 2 and 3.
      if(this.tInfo != null) {
         stream.write(this.tInfo, 0);
      }

      stream.write(this.iCanBeSubscribed, 1);
      stream.write(this.iSubscribeStatus, 2);
      stream.write(this.iShareRank, 3);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
