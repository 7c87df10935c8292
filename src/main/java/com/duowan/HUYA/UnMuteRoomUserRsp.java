/*
 * Holds the reply to a room-user unmute request, with a return code under tag 0 and a message
 * string under tag 1. writeTo and readFrom encode and decode these two tags, and the Parcelable
 * methods carry that encoding as one byte array. equals and hashCode cover the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UnMuteRoomUserRsp extends JceStruct implements Cloneable, Parcelable {
   public int iRetCode = 0;
   public String sMsg = "";

   public UnMuteRoomUserRsp() {
   }

   public UnMuteRoomUserRsp(int iRetCode, String sMsg) {
      this.iRetCode = iRetCode;
      this.sMsg = sMsg;
   }

   public String className() {
      return "HUYA.UnMuteRoomUserRsp";
   }

   public int describeContents() {
       return 0;
   }

   /**
    * Returns null rather than throwing when super.clone refuses the copy.
    */
   public Object clone() {
      Object fallback = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         return fallback;
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iRetCode, "iRetCode");
      displayer.display(this.sMsg, "sMsg");
   }

   public boolean equals(Object other) {
      boolean result = true;
      // The same reference gives true; otherwise only an object of exactly this class with equal
      // fields matches.
      if(this != other) {
         if(other == null) {
            result = false;
         } else if(UnMuteRoomUserRsp.class != other.getClass()) {
            result = false;
         } else {
            UnMuteRoomUserRsp rsp = (UnMuteRoomUserRsp)other;
            if(!JceUtil.equals(this.iRetCode, rsp.iRetCode) || !JceUtil.equals(this.sMsg, rsp.sMsg)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UnMuteRoomUserRsp";
   }

   public int hashCode() {
      // Arrays.hashCode folds the two field hashes h0 and h1 as 31*(31+h0)+h1, that is 961 + 31*h0
      // + h1; the fields and their order must stay the same as in equals.
      int[] hashes = new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // The current iRetCode, 0 on a new instance, is passed in as the default for tag 0.
      this.iRetCode = stream.read(this.iRetCode, 0, false);
      this.sMsg = stream.readString(1, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iRetCode, 0);
      // A null message is left out of the encoding, while iRetCode is always written.
      if(this.sMsg != null) {
         stream.write(this.sMsg, 1);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // Encodes through writeTo, so the parcel bytes change whenever the tag layout changes.
      JceOutputStream stream = new JceOutputStream();
      writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<UnMuteRoomUserRsp> CREATOR = new Parcelable.Creator<UnMuteRoomUserRsp>() {
       public UnMuteRoomUserRsp createFromParcel(Parcel parcel) {
           // Rebuilds the reply by decoding, through readFrom, the byte array written in
           // writeToParcel.
           byte[] bytes = parcel.createByteArray();
           JceInputStream jceInputStream = new JceInputStream();
           jceInputStream.warp(bytes);
           UnMuteRoomUserRsp unMuteRoomUserRsp = new UnMuteRoomUserRsp();
           unMuteRoomUserRsp.readFrom(jceInputStream);
           return unMuteRoomUserRsp;
       }

       public UnMuteRoomUserRsp[] newArray(int size) {
           return new UnMuteRoomUserRsp[size];
       }
   };
}
