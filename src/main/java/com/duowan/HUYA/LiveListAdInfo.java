/*
 * Holds one ad entry, made of 13 fields: ints, strings, two string lists and a nested SlotAd. It
 * moves between objects, the Jce tagged binary format and Android parcels. writeTo gives the
 * fields tags 0 to 12 in declaration order, and readFrom reads the same tags back, so a field's
 * tag must stay the same in both methods. The int fields are always written, while the reference
 * fields are written only when non-null. Parcels carry the writeTo bytes as one array, and CREATOR
 * decodes that array with readFrom. equals and hashCode compare and hash the same 13 fields.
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

public class LiveListAdInfo extends JceStruct implements Cloneable, Parcelable {
   public int iId = 0;
   @Nullable
   public String sTitle = "";
   public int iPos = 0;
   @Nullable
   public String sImageUrl = "";
   @Nullable
   public String sActionUrl = "";
   public int iType = 0;
   @Nullable
   public String sSlotCode = "";
   @Nullable
   public String sTraceId = "";
   @Nullable
   public ArrayList<String> vClickUrl = null;
   @Nullable
   public ArrayList<String> vExposureUrl = null;
   public int iAdminType = 0;
   @Nullable
   public String sSubTitle = "";
   @Nullable
   public SlotAd tAttachedSlotAd = null;
   /**
    * These three static templates are shared by all instances and built lazily in readFrom; they
    * are handed to the stream's read calls for tags 8, 9 and 12.
    */
   public static ArrayList<String> cache_vClickUrl;
   public static ArrayList<String> cache_vExposureUrl;
   public static SlotAd cache_tAttachedSlotAd;

   public LiveListAdInfo() {
   }

   public String className() {
      return "HUYA.LiveListAdInfo";
   }

   public LiveListAdInfo(int iId, String sTitle, int iPos, String sImageUrl, String sActionUrl, int iType, String sSlotCode, String sTraceId, ArrayList<String> vClickUrl, ArrayList<String> vExposureUrl, int iAdminType, String sSubTitle, SlotAd tAttachedSlotAd) {
      this.iId = iId;
      this.sTitle = sTitle;
      this.iPos = iPos;
      this.sImageUrl = sImageUrl;
      this.sActionUrl = sActionUrl;
      this.iType = iType;
      this.sSlotCode = sSlotCode;
      this.sTraceId = sTraceId;
      this.vClickUrl = vClickUrl;
      this.vExposureUrl = vExposureUrl;
      this.iAdminType = iAdminType;
      this.sSubTitle = sSubTitle;
      this.tAttachedSlotAd = tAttachedSlotAd;
   }

   @Override
   public Object clone() {
      // Returned as null when super.clone throws CloneNotSupportedException, because the catch
      // block swallows it.
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.LiveListAdInfo";
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Each int is written unconditionally, so tags 0, 2, 5 and 10 always appear, even when the
      // value is 0.
      stream.write(this.iId, 0);
      if (this.sTitle != null) {
         stream.write(this.sTitle, 1);
      }

      stream.write(this.iPos, 2);
      if (this.sImageUrl != null) {
         stream.write(this.sImageUrl, 3);
      }

      if (this.sActionUrl != null) {
         stream.write(this.sActionUrl, 4);
      }

      stream.write(this.iType, 5);
      if (this.sSlotCode != null) {
         stream.write(this.sSlotCode, 6);
      }

      if (this.sTraceId != null) {
         stream.write(this.sTraceId, 7);
      }

      // A null list is omitted entirely, while an empty list is still written under tag 8.
      if (this.vClickUrl != null) {
         stream.write(this.vClickUrl, 8);
      }

      if (this.vExposureUrl != null) {
         stream.write(this.vExposureUrl, 9);
      }

      stream.write(this.iAdminType, 10);
      if (this.sSubTitle != null) {
         stream.write(this.sSubTitle, 11);
      }

      // The nested SlotAd is written as a sub-struct under tag 12 only when present.
      if (this.tAttachedSlotAd != null) {
         stream.write(this.tAttachedSlotAd, 12);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Each int read passes the field's current value along with its tag; the false argument
      // marks the field as optional.
      this.iId = stream.read(this.iId, 0, false);
      this.sTitle = stream.readString(1, false);
      this.iPos = stream.read(this.iPos, 2, false);
      this.sImageUrl = stream.readString(3, false);
      this.sActionUrl = stream.readString(4, false);
      this.iType = stream.read(this.iType, 5, false);
      this.sSlotCode = stream.readString(6, false);
      this.sTraceId = stream.readString(7, false);
      // On first decode this builds a one-element list holding an empty string and keeps it for
      // all later reads of tag 8.
      if (cache_vClickUrl == null) {
         cache_vClickUrl = new ArrayList<>();
         cache_vClickUrl.add("");
      }

      // The raw ArrayList cast is needed because the stream's read returns the template's general
      // type, not ArrayList<String>.
      this.vClickUrl = (ArrayList)stream.read(cache_vClickUrl, 8, false);
      if (cache_vExposureUrl == null) {
         cache_vExposureUrl = new ArrayList<>();
         cache_vExposureUrl.add("");
      }

      this.vExposureUrl = (ArrayList)stream.read(cache_vExposureUrl, 9, false);
      this.iAdminType = stream.read(this.iAdminType, 10, false);
      this.sSubTitle = stream.readString(11, false);
      // Built once as a default SlotAd and shared; its own fields are not filled in here.
      if (cache_tAttachedSlotAd == null) {
         cache_tAttachedSlotAd = new SlotAd();
      }

      this.tAttachedSlotAd = stream.read(cache_tAttachedSlotAd, 12, false);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iId, "iId");
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.iPos, "iPos");
      displayer.display(this.sImageUrl, "sImageUrl");
      displayer.display(this.sActionUrl, "sActionUrl");
      displayer.display(this.iType, "iType");
      displayer.display(this.sSlotCode, "sSlotCode");
      displayer.display(this.sTraceId, "sTraceId");
      displayer.display(this.vClickUrl, "vClickUrl");
      displayer.display(this.vExposureUrl, "vExposureUrl");
      displayer.display(this.iAdminType, "iAdminType");
      displayer.display(this.sSubTitle, "sSubTitle");
      displayer.display(this.tAttachedSlotAd, "tAttachedSlotAd");
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (LiveListAdInfo.class != other.getClass()) {
         return false;
      } else {
         LiveListAdInfo info = (LiveListAdInfo)other;
         // Short-circuits at the first unequal field, in declaration order from iId through
         // tAttachedSlotAd, so all 13 fields must match for true.
         return !JceUtil.equals(this.iId, info.iId) ? false : (!JceUtil.equals(this.sTitle, info.sTitle) ? false : (!JceUtil.equals(this.iPos, info.iPos) ? false : (!JceUtil.equals(this.sImageUrl, info.sImageUrl) ? false : (!JceUtil.equals(this.sActionUrl, info.sActionUrl) ? false : (!JceUtil.equals(this.iType, info.iType) ? false : (!JceUtil.equals(this.sSlotCode, info.sSlotCode) ? false : (!JceUtil.equals(this.sTraceId, info.sTraceId) ? false : (!JceUtil.equals(this.vClickUrl, info.vClickUrl) ? false : (!JceUtil.equals(this.vExposureUrl, info.vExposureUrl) ? false : (!JceUtil.equals(this.iAdminType, info.iAdminType) ? false : (!JceUtil.equals(this.sSubTitle, info.sSubTitle) ? false : JceUtil.equals(this.tAttachedSlotAd, info.tAttachedSlotAd))))))))))));
      }
   }

   public int hashCode() {
      // Hashes the same 13 fields that equals compares, in the same order, which keeps equal
      // objects at equal hash codes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sSlotCode), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.vClickUrl), JceUtil.hashCode(this.vExposureUrl), JceUtil.hashCode(this.iAdminType), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.tAttachedSlotAd)});
   }

   public int describeContents() {
      // Zero means the parcel holds no special objects such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // The encoded bytes are written as one array, and createFromParcel reads them back with
      // createByteArray in the same order.
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final android.os.Parcelable.Creator<com.duowan.HUYA.LiveListAdInfo> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.LiveListAdInfo>() {
      public com.duowan.HUYA.LiveListAdInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         // After wrapping the array, readFrom decodes it into a new default-built instance, so a
         // tag missing from the bytes leaves that field to readFrom's handling.
         stream.warp(bytes);
         com.duowan.HUYA.LiveListAdInfo info = new com.duowan.HUYA.LiveListAdInfo();
         info.readFrom(stream);
         return info;
      }

      public com.duowan.HUYA.LiveListAdInfo[] newArray(int size) {
         return new com.duowan.HUYA.LiveListAdInfo[size];
      }
   };
}
