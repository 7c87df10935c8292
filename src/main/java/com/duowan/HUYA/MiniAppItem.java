/*
 * Describes a mini-app entry as a type number plus two strings: an external uuid and a URL. The
 * three fields use JCE tags 0 to 2. writeTo and readFrom encode and decode them. writeToParcel and
 * CREATOR wrap that encoding in a Parcel byte array. equals and hashCode compare the same three
 * fields.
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

public class MiniAppItem extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<MiniAppItem> CREATOR = new Creator<MiniAppItem>() {
      // Creates a default item and lets readFrom overwrite it from the JCE bytes that
      // writeToParcel stored.
      public MiniAppItem createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MiniAppItem item = new MiniAppItem();
         item.readFrom(stream);
         return item;
      }

      public MiniAppItem[] newArray(int size) {
         return new MiniAppItem[size];
      }
   };
   public int iType = 0;
   /**
    * Both strings default to "" and may be null; a null string is left out of the encoded form.
    */
   @Nullable
   public String sExtUuid = "";
   @Nullable
   public String sRnUrl = "";

   public MiniAppItem() {
   }

   public MiniAppItem(int iType, String sExtUuid, String sRnUrl) {
      this.iType = iType;
      this.sExtUuid = sExtUuid;
      this.sRnUrl = sRnUrl;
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
      return "HUYA.MiniAppItem";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iType, "iType");
      displayer.display(this.sExtUuid, "sExtUuid");
      displayer.display(this.sRnUrl, "sRnUrl");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(MiniAppItem.class == otherClass) {
            boolean differs;
            compare: {
               MiniAppItem item = (MiniAppItem)other;
               // All three fields must match. The differs flag is then inverted, so a full match
               // returns true and any mismatch returns false.
               if(JceUtil.equals(this.iType, item.iType) && JceUtil.equals(this.sExtUuid, item.sExtUuid) && JceUtil.equals(this.sRnUrl, item.sRnUrl)) {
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
      return "com.duowan.HUYA.MiniAppItem";
   }

   public int hashCode() {
      // With Arrays.hashCode, the result is 29791 + 961 × hash(iType) + 31 × hash(sExtUuid) +
      // hash(sRnUrl).
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sExtUuid), JceUtil.hashCode(this.sRnUrl)});
   }

   public void readFrom(JceInputStream stream) {
      // iType falls back to its current value when tag 0 is missing.
      this.iType = stream.read(this.iType, 0, false);
      this.sExtUuid = stream.readString(1, false);
      this.sRnUrl = stream.readString(2, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iType, 0);
      // Each string tag (1 and 2) is written only when its value is non-null, while iType is
      // always written.
      if(this.sExtUuid != null) {
         stream.write(this.sExtUuid, 1);
      }

      if(this.sRnUrl != null) {
         stream.write(this.sRnUrl, 2);
      }

   }

   /**
    * flags is not used; the Parcel receives just the JCE byte array.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
