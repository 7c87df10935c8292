/*
 * Wraps a single nullable GameCeterResponse at JCE tag 0. It passes through Parcels as the byte
 * array that writeTo produces. readFrom uses a shared static instance as the type template for
 * that tag.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TgpaReportRsp extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public GameCeterResponse response;
   /**
    * Created on the first readFrom and then shared by every instance.
    */
   public static GameCeterResponse cache_response;
   public static final Creator<TgpaReportRsp> CREATOR = new Creator<TgpaReportRsp>() {
      public TgpaReportRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         TgpaReportRsp rsp = new TgpaReportRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public TgpaReportRsp[] newArray(int size) {
         return new TgpaReportRsp[size];
      }
   };

   public TgpaReportRsp() {
      this.response = null;
   }

   /**
    * Accepts null, in which case writeTo writes no tags at all.
    */
   public TgpaReportRsp(GameCeterResponse response) {
      this.response = null;
      this.response = response;
   }

   public String className() {
      return "GameCenter.TgpaReportRsp";
   }

   public String fullClassName() {
      return "com.duowan.GameCenter.TgpaReportRsp";
   }

   /**
    * Object.clone makes a shallow copy, so the copy holds the same response object as the
    * original.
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

   public void writeTo(JceOutputStream stream) {
      if (this.response != null) {
         stream.write(this.response, 0);
      }

   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.response, "response");
   }

   /**
    * Only an instance of exactly this class can match. The result then depends only on comparing
    * the two response fields through JceUtil.equals.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (TgpaReportRsp.class != o.getClass()) {
         return false;
      } else {
         TgpaReportRsp other = (TgpaReportRsp)o;
         return !JceUtil.equals(this.response, other.response) ? false : true;
      }
   }

   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.response)};
      return Arrays.hashCode(hashes);
   }

   /**
    * The template is built on first use. Tag 0 is optional when read.
    */
   public void readFrom(JceInputStream stream) {
      if (cache_response == null) {
         cache_response = new GameCeterResponse();
      }

      this.response = stream.read(cache_response, 0, false);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and stores the bytes as one array for CREATOR to read back. The flags
    * argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
