/*
 * converts a player id and name between objects, JCE tagged bytes and Android parcels. writeTo
 * encodes lPid under tag 0 and sName under tag 1, and readFrom decodes those same tags.
 * writeToParcel and CREATOR wrap those two methods, so a parcel holds only the encoded byte array.
 * equals and hashCode cover the same two fields, and display prints them in tag order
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

public class PlayerViewInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<PlayerViewInfo> CREATOR = new Creator<PlayerViewInfo>() {
      // rebuilds an instance by wrapping the byte array that writeToParcel stored and running
      // readFrom on a fresh object, so reading a parcel depends on the tag layout that writeTo
      // uses
      public PlayerViewInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PlayerViewInfo info = new PlayerViewInfo();
         info.readFrom(stream);
         return info;
      }

      public PlayerViewInfo[] newArray(int size) {
         return new PlayerViewInfo[size];
      }
   };
   public long lPid = 0L;
   @Nullable
   public String sName = "";

   public PlayerViewInfo() {
   }

   public PlayerViewInfo(long lPid, String sName) {
      this.lPid = lPid;
      this.sName = sName;
   }

   public Object clone() {
      PlayerViewInfo copy = null;

      Object cloned;
      // the copy comes from super.clone, and if that throws CloneNotSupportedException the method
      // returns null instead of failing
      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         return copy;
      }

      copy = (PlayerViewInfo)cloned;
      return copy;
   }

   public String className() {
      return "HUYA.PlayerViewInfo";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lPid, "lPid");
      displayer.display(this.sName, "sName");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         compare: {
            if(other != null) {
               Class otherClass = other.getClass();
               // compares exact classes rather than using instanceof, so an instance of a subclass
               // is never equal to a PlayerViewInfo
               if(PlayerViewInfo.class == otherClass) {
                  PlayerViewInfo info = (PlayerViewInfo)other;
                  if(!JceUtil.equals(this.lPid, info.lPid)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sName, info.sName)) {
                     return false;
                  }
                  // leaving the labeled block here skips result = false, so result stays true only
                  // when both fields match
                  break compare;
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PlayerViewInfo";
   }

   public int hashCode() {
      int[] hashes = new int[2];
      hashes[0] = JceUtil.hashCode(this.lPid);
      hashes[1] = JceUtil.hashCode(this.sName);
      // Arrays.hashCode folds the two slots as 31 * (31 + h0) + h1, and the slots hold the fields
      // that equals checks, so objects that pass equals get the same value
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // passing false as the required flag means a stream without this tag is not an error. the
      // tag numbers here must stay in step with writeTo, or existing encoded data decodes into the
      // wrong fields
      this.lPid = stream.read(this.lPid, 0, false);
      this.sName = stream.readString(1, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.lPid, 0);
      // a null name is left out of the stream, so the bytes then hold only tag 0
      if(this.sName != null) {
         stream.write(this.sName, 1);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // encodes the struct into a fresh JCE buffer and stores it as one byte array, the form that
      // createFromParcel reads back with createByteArray
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
