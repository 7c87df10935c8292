/*
 * Holds one optional list of MSectionInfo entries and converts it between the JCE binary form and
 * an Android Parcel. writeTo encodes the list under tag 0, and readFrom decodes it using a static
 * one-element template list. writeToParcel and CREATOR wrap those two methods, so a parcel carries
 * just the JCE bytes. equals and hashCode both depend only on vSection, which keeps them
 * consistent.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameTypeListRsp extends JceStruct implements Cloneable, Parcelable {
   public GetGameTypeListRsp() {
   }

   /**
    * The copy is shallow: the clone shares the same vSection list object with this instance. A
    * CloneNotSupportedException yields null instead of an exception.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      new JceDisplayer(builder, level).display(this.vSection, "vSection");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGameTypeListRsp.class == other.getClass()) {
         GetGameTypeListRsp rsp = (GetGameTypeListRsp)other;
         return JceUtil.equals(this.vSection, rsp.vSection);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGameTypeListRsp";
   }

   public int hashCode() {
      // For a single element h, Arrays.hashCode gives 31 + h, so a list hash of 5 yields 36.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSection)});
   }

   public void readFrom(JceInputStream stream) {
      // Template element tells the stream what type the list holds
      if(cache_vSection == null) {
         cache_vSection = new ArrayList();
         MSectionInfo info = new MSectionInfo();
         cache_vSection.add(info);
      }

      this.vSection = (ArrayList)stream.read(cache_vSection, 0, false);
   }

   public void writeTo(JceOutputStream stream) {
      // A null list is skipped, which leaves tag 0 out of the output entirely. readFrom reads tag
      // 0 as optional, so such bytes still decode.
      if(this.vSection != null) {
         stream.write(this.vSection, 0);
      }
   }

   public String className() {
      return "HUYA.GetGameTypeListRsp";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The parcel holds only the JCE encoding as one byte array. CREATOR must read it back with
      // createByteArray so the two sides stay in step.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   @Nullable
   public ArrayList<MSectionInfo> vSection = null;
   /**
    * Static and shared by every instance. The first readFrom fills it with one MSectionInfo
    * element, which serves as a decoding template and is not per-instance data.
    */
   public static ArrayList<MSectionInfo> cache_vSection;

   public GetGameTypeListRsp(ArrayList<MSectionInfo> vSection) {
      this.vSection = vSection;
   }

   public static final Creator<GetGameTypeListRsp> CREATOR = new Creator<GetGameTypeListRsp>() {
      public GetGameTypeListRsp createFromParcel(Parcel parcel) {
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGameTypeListRsp rsp = new GetGameTypeListRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public GetGameTypeListRsp[] newArray(int size) {
         GetGameTypeListRsp[] array = new GetGameTypeListRsp[size];
         return array;
      }
   };
}
