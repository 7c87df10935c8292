/*
 * Carries an integer app id and a string tag, encoded under JCE tags 0 and 1. The Parcelable
 * methods move the same JCE bytes through a Parcel as one byte array, and CREATOR decodes them
 * with readFrom. equals and hashCode both use the two fields.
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

public class MessageTagInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<MessageTagInfo> CREATOR = new Creator<MessageTagInfo>() {
      public MessageTagInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MessageTagInfo info = new MessageTagInfo();
         info.readFrom(stream);
         return info;
      }

      public MessageTagInfo[] newArray(int size) {
         return new MessageTagInfo[size];
      }
   };
   public int iAppId = 0;
   /**
    * Unlike the app id, this can be null; writeTo then omits tag 1 entirely.
    */
   @Nullable
   public String sTag = "";

   public MessageTagInfo() {
   }

   public MessageTagInfo(int iAppId, String sTag) {
      this.iAppId = iAppId;
      this.sTag = sTag;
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

   public String className() {
      return "HUYA.MessageTagInfo";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iAppId, "iAppId");
      displayer.display(this.sTag, "sTag");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(MessageTagInfo.class == otherClass) {
            boolean differs;
            compare: {
               MessageTagInfo info = (MessageTagInfo)other;
               // Both fields must match for differs to stay false. The flag is inverted
               // afterwards, so a full match returns true.
               if(JceUtil.equals(this.iAppId, info.iAppId) && JceUtil.equals(this.sTag, info.sTag)) {
                  differs = false;
                  break compare;
               }

               differs = true;
            }

            if(!differs) {
               differs = true;
            } else {
               differs = false;
            }

            return differs;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MessageTagInfo";
   }

   public int hashCode() {
      // Arrays.hashCode starts at 1 and multiplies by 31 at each step, so the result is 961 + 31 ×
      // hash(iAppId) + hash(sTag); for example, iAppId 2 with hash 2 and an sTag hash of 5 gives
      // 961 + 62 + 5 = 1028.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.sTag)});
   }

   public void readFrom(JceInputStream stream) {
      // The current iAppId serves as the fallback when tag 0 is absent, because the read is
      // optional.
      this.iAppId = stream.read(this.iAppId, 0, false);
      this.sTag = stream.readString(1, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iAppId, 0);
      // A null tag writes nothing under tag 1, so the output holds only tag 0 in that case.
      if(this.sTag != null) {
         stream.write(this.sTag, 1);
      }

   }

   /**
    * The JCE encoding is wrapped as one byte array; CREATOR reads it back with createByteArray in
    * the same order.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
