/*
 * Response holding two optional lists of UserRankInfo, one under JCE tag 0 for users and one under
 * tag 1 for presenters. It moves them between JCE bytes and Android Parcels. readFrom decodes the
 * lists in tag order from two static template lists, and writeTo encodes whichever lists are
 * non-null. The Parcelable methods wrap that same byte encoding. equals and hashCode rely on
 * exactly these two lists.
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

public class GetGiftInventRankListRsp extends JceStruct implements Cloneable, Parcelable {
   public GetGiftInventRankListRsp() {
   }

   /**
    * Shallow copy: both lists are shared with the clone, and null is returned if cloning fails.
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
      displayer.display(this.vUserRankInfo, "vUserRankInfo");
      displayer.display(this.vPresenterRankInfo, "vPresenterRankInfo");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGiftInventRankListRsp.class == other.getClass()) {
         GetGiftInventRankListRsp rsp = (GetGiftInventRankListRsp)other;
         if(JceUtil.equals(this.vUserRankInfo, rsp.vUserRankInfo)) {
            ArrayList presenters = this.vPresenterRankInfo;
            ArrayList otherPresenters = rsp.vPresenterRankInfo;
            if(JceUtil.equals(presenters, otherPresenters)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGiftInventRankListRsp";
   }

   public int hashCode() {
      int[] hashes = new int[2];
      int hash = JceUtil.hashCode(this.vUserRankInfo);
      hashes[0] = hash;
      hash = JceUtil.hashCode(this.vPresenterRankInfo);
      hashes[1] = hash;
      // Gives 961 + 31a + b for the two list hashes; for example, a = 1 and b = 1 give 993.
      // Identical contents placed in the swapped fields generally hash differently.
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Static template built once with one UserRankInfo element, defining the element type
      // decoded at tag 0.
      if(cache_vUserRankInfo == null) {
         cache_vUserRankInfo = new ArrayList();
         UserRankInfo userInfo = new UserRankInfo();
         cache_vUserRankInfo.add(userInfo);
      }

      ArrayList users = (ArrayList)stream.read(cache_vUserRankInfo, 0, false);
      this.vUserRankInfo = users;
      // Uses a separate template from the user list even though the element type is the same. Each
      // tag therefore has its own shared template.
      if(cache_vPresenterRankInfo == null) {
         cache_vPresenterRankInfo = new ArrayList();
         UserRankInfo presenterInfo = new UserRankInfo();
         cache_vPresenterRankInfo.add(presenterInfo);
      }

      ArrayList presenters = (ArrayList)stream.read(cache_vPresenterRankInfo, 1, false);
      this.vPresenterRankInfo = presenters;
   }

   public void writeTo(JceOutputStream stream) {
      // A null list is omitted, so its tag does not appear on the wire. Both reads in readFrom are
      // optional and accept that absence.
      if(this.vUserRankInfo != null) {
         stream.write(this.vUserRankInfo, 0);
      }

      if(this.vPresenterRankInfo != null) {
         stream.write(this.vPresenterRankInfo, 1);
      }
   }

   public String className() {
      return "HUYA.GetGiftInventRankListRsp";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The whole response is encoded through writeTo first, and the resulting byte array becomes
      // the parcel payload.
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   @Nullable
   public ArrayList<UserRankInfo> vUserRankInfo = null;
   @Nullable
   public ArrayList<UserRankInfo> vPresenterRankInfo = null;
   /**
    * Static fields shared by every instance. They only act as decoding templates, not as results.
    */
   public static ArrayList<UserRankInfo> cache_vUserRankInfo;
   public static ArrayList<UserRankInfo> cache_vPresenterRankInfo;

   public GetGiftInventRankListRsp(ArrayList<UserRankInfo> vUserRankInfo, ArrayList<UserRankInfo> vPresenterRankInfo) {
      this.vUserRankInfo = vUserRankInfo;
      this.vPresenterRankInfo = vPresenterRankInfo;
   }

   public static final Creator<GetGiftInventRankListRsp> CREATOR = new Creator<GetGiftInventRankListRsp>() {
      public GetGiftInventRankListRsp createFromParcel(Parcel parcel) {
         // Rebuilds a response from the parcel by reading the byte array, wrapping it, and
         // decoding through readFrom.
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGiftInventRankListRsp rsp = new GetGiftInventRankListRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public GetGiftInventRankListRsp[] newArray(int size) {
         GetGiftInventRankListRsp[] array = new GetGiftInventRankListRsp[size];
         return array;
      }
   };
}
