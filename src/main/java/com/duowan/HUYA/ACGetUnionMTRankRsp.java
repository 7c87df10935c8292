/*
 * Wraps a single list of ACRankItem under JCE tag 0. writeTo leaves the tag out when the list is
 * null, readFrom reads it back, and writeToParcel with CREATOR carry the same bytes through a
 * Parcel. The static cache_vRankItem holds one sample ACRankItem, shared by all instances, so the
 * stream has an element type to build from.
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

public class ACGetUnionMTRankRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Built on the first readFrom and reused by every later read; it holds exactly one sample item.
    */
   public static ArrayList<ACRankItem> cache_vRankItem;

   @Nullable
   public ArrayList<ACRankItem> vRankItem = null;

   public ACGetUnionMTRankRsp() {
   }

   /**
    * Keeps the caller's list reference; no copy is made, so later changes to that list show here.
    */
   public ACGetUnionMTRankRsp(ArrayList<ACRankItem> vRankItem) {
      this.vRankItem = vRankItem;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      parcel.writeByteArray(jos.toByteArray());
   }

   public static final Creator<ACGetUnionMTRankRsp> CREATOR = new Creator<ACGetUnionMTRankRsp>() {
      @Override
      public ACGetUnionMTRankRsp createFromParcel(Parcel source) {
         byte[] data = source.createByteArray();
         JceInputStream jis = new JceInputStream();
         jis.warp(data);
         ACGetUnionMTRankRsp parcelable = new ACGetUnionMTRankRsp();
         parcelable.readFrom(jis);
         return parcelable;
      }

      @Override
      public ACGetUnionMTRankRsp[] newArray(int size) {
         return new ACGetUnionMTRankRsp[size];
      }
   };

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   /**
    * A null list is skipped entirely, so the reader sees no tag 0; an empty list is still written.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.vRankItem != null) {
         stream.write(this.vRankItem, 0);
      }

   }

   public String className() {
      return "HUYA.ACGetUnionMTRankRsp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ACGetUnionMTRankRsp";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.vRankItem, "vRankItem");
   }

   /**
    * Equal only for the exact same class and lists that JceUtil reports equal.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (ACGetUnionMTRankRsp.class != o.getClass()) {
         return false;
      } else {
         ACGetUnionMTRankRsp other = (ACGetUnionMTRankRsp)o;
         return JceUtil.equals(this.vRankItem, other.vRankItem);
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankItem)});
   }

   /**
    * Tag 0 is not required, so input without it is accepted.
    */
   public void readFrom(JceInputStream stream) {
      if (cache_vRankItem == null) {
         cache_vRankItem = new ArrayList();
         ACRankItem item = new ACRankItem();
         cache_vRankItem.add(item);
      }

      // Unchecked cast; the element type comes from the sample item in cache_vRankItem.
      this.vRankItem = (ArrayList)stream.read(cache_vRankItem, 0, false);
   }

   /**
    * 0 means the parcel carries no file descriptors.
    */
   public int describeContents() {
      return 0;
   }
}
