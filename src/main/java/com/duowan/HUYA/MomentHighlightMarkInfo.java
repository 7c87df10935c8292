/*
 * Carries a count and a list of MomentUserMarkInfo entries as a JCE struct on tags 0 and 1.
 * writeTo and readFrom encode and decode those two tags. The Parcelable side wraps that same
 * encoding in one byte array, so a parcel round trip is a JCE round trip. readFrom relies on a
 * static template list shared with every other instance. equals, hashCode and display all cover
 * the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MomentHighlightMarkInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Template used by readFrom to tell the reader the element type of tag 1. It is built once,
    * holds one placeholder element and is shared by all instances.
    */
   public static ArrayList<MomentUserMarkInfo> cache_vUserInfo;
   public ArrayList<MomentUserMarkInfo> vUserInfo;
   public int iMarkNum = 0;
   public static final Parcelable.Creator<MomentHighlightMarkInfo> CREATOR = new Parcelable.Creator<MomentHighlightMarkInfo>() {
      @Override
      public MomentHighlightMarkInfo createFromParcel(Parcel parcel) {
         byte b[] = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(b);
         MomentHighlightMarkInfo info = new MomentHighlightMarkInfo();
         info.readFrom(stream);
         return info;
      }

      @Override
      public MomentHighlightMarkInfo[] newArray(int size) {
         return new MomentHighlightMarkInfo[size];
      }
   };

   public MomentHighlightMarkInfo() {
      this.vUserInfo = null;
   }

   /**
    * Stores the caller's list reference itself, so later changes to that list show up in this
    * object.
    */
   public MomentHighlightMarkInfo(int iMarkNum, ArrayList<MomentUserMarkInfo> vUserInfo) {
      this.vUserInfo = null;
      this.iMarkNum = iMarkNum;
      this.vUserInfo = vUserInfo;
   }

   public String className() {
      return "HUYA.MomentHighlightMarkInfo";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MomentHighlightMarkInfo";
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iMarkNum, 0);
      // A null list is left out of the stream entirely, while an empty list is still written.
      if (this.vUserInfo != null) {
         stream.write(this.vUserInfo, 1);
      }

   }

   @Override
   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.display(this.iMarkNum, "iMarkNum");
      displayer.display(this.vUserInfo, "vUserInfo");
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (MomentHighlightMarkInfo.class != obj.getClass()) {
         return false;
      } else {
         MomentHighlightMarkInfo info = (MomentHighlightMarkInfo)obj;
         return !JceUtil.equals(this.iMarkNum, info.iMarkNum)
               ? false
               : JceUtil.equals(this.vUserInfo, info.vUserInfo);
      }
   }

   @Override
   public int hashCode() {
      // For two elements a and b, Arrays.hashCode yields 31*(31+a)+b, so equal fields give equal
      // hashes, as equals requires.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMarkNum), JceUtil.hashCode(this.vUserInfo)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The current value is passed in as the fallback for the optional tag 0.
      this.iMarkNum = stream.read(this.iMarkNum, 0, false);
      if (cache_vUserInfo == null) {
         cache_vUserInfo = new ArrayList();
         MomentUserMarkInfo info = new MomentUserMarkInfo();
         cache_vUserInfo.add(info);
      }

      this.vUserInfo = (ArrayList)(stream.read(cache_vUserInfo, 1, false));
   }

   @Override
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // The whole struct goes in as a single byte array, which createFromParcel reads back with
      // createByteArray, so the two must stay paired.
      parcel.writeByteArray(stream.toByteArray());
   }
}
