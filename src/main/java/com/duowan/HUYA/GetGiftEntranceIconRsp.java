/*
 * Response holding two optional lists: icon entries under JCE tag 0 and label entries under tag 1.
 * It converts them to and from JCE bytes and Android Parcels. readFrom decodes both lists in tag
 * order using two static one-element template lists. writeTo emits whichever lists are non-null,
 * and the Parcelable methods only wrap that byte form. equals and hashCode depend on exactly these
 * two lists, so equal responses hash alike.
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

public class GetGiftEntranceIconRsp extends JceStruct implements Cloneable, Parcelable {
   public GetGiftEntranceIconRsp() {
   }

   /**
    * Shallow copy: both lists are shared with the clone rather than duplicated. A failed clone
    * returns null.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iconInformation, "iconInformation");
      displayer.display(this.labelInformation, "labelInformation");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGiftEntranceIconRsp.class == other.getClass()) {
         GetGiftEntranceIconRsp rsp = (GetGiftEntranceIconRsp)other;
         if(JceUtil.equals(this.iconInformation, rsp.iconInformation)) {
            ArrayList labels = this.labelInformation;
            ArrayList otherLabels = rsp.labelInformation;
            if(JceUtil.equals(labels, otherLabels)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGiftEntranceIconRsp";
   }

   public int hashCode() {
      int[] hashes = new int[2];
      int hash = JceUtil.hashCode(this.iconInformation);
      hashes[0] = hash;
      hash = JceUtil.hashCode(this.labelInformation);
      hashes[1] = hash;
      // Combines the two list hashes as 961 + 31a + b; for example, a = 3 and b = 4 give 1058.
      // Swapping the lists changes the result.
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Built once and shared statically. Its single GiftEntranceIconInformation element tells the
      // stream which element type to decode at tag 0.
      if(cache_iconInformation == null) {
         cache_iconInformation = new ArrayList();
         GiftEntranceIconInformation iconInfo = new GiftEntranceIconInformation();
         cache_iconInformation.add(iconInfo);
      }

      ArrayList icons = (ArrayList)stream.read(cache_iconInformation, 0, false);
      this.iconInformation = icons;
      // The labels need their own template because their element type differs from the icon
      // entries.
      if(cache_labelInformation == null) {
         cache_labelInformation = new ArrayList();
         GiftEntranceLabelInformation labelInfo = new GiftEntranceLabelInformation();
         cache_labelInformation.add(labelInfo);
      }

      ArrayList labels = (ArrayList)stream.read(cache_labelInformation, 1, false);
      this.labelInformation = labels;
   }

   public void writeTo(JceOutputStream stream) {
      // Each list is written only when non-null, so a response with only labels emits tag 1 alone.
      // readFrom accepts that because both tags are optional.
      if(this.iconInformation != null) {
         stream.write(this.iconInformation, 0);
      }

      if(this.labelInformation != null) {
         stream.write(this.labelInformation, 1);
      }
   }

   public String className() {
      return "HUYA.GetGiftEntranceIconRsp";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // writeTo must run before toByteArray, so the parcel receives the complete JCE encoding of
      // both lists.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   @Nullable
   public ArrayList<GiftEntranceIconInformation> iconInformation = null;
   @Nullable
   public ArrayList<GiftEntranceLabelInformation> labelInformation = null;
   /**
    * The template lists are static, so every instance and thread reads the same objects. They are
    * never the decoded result fields.
    */
   public static ArrayList<GiftEntranceIconInformation> cache_iconInformation;
   public static ArrayList<GiftEntranceLabelInformation> cache_labelInformation;

   public GetGiftEntranceIconRsp(ArrayList<GiftEntranceIconInformation> iconInformation, ArrayList<GiftEntranceLabelInformation> labelInformation) {
      this.iconInformation = iconInformation;
      this.labelInformation = labelInformation;
   }

   public static final Creator<GetGiftEntranceIconRsp> CREATOR = new Creator<GetGiftEntranceIconRsp>() {
      // Mirrors writeToParcel: it unpacks the byte array, wraps it in a JceInputStream, and fills
      // a new response through readFrom.
      public GetGiftEntranceIconRsp createFromParcel(Parcel parcel) {
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGiftEntranceIconRsp rsp = new GetGiftEntranceIconRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public GetGiftEntranceIconRsp[] newArray(int size) {
         GetGiftEntranceIconRsp[] array = new GetGiftEntranceIconRsp[size];
         return array;
      }
   };
}
