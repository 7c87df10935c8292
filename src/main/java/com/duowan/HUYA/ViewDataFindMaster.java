/*
 * Holds a long lUid and an int count, encoded under JCE tags 0 and 1 and carried through Android
 * Parcels as the JCE byte array. readFrom and writeTo use the same tags in the same order, and
 * CREATOR decodes exactly what writeToParcel wrote.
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

public class ViewDataFindMaster extends JceStruct implements Cloneable, Parcelable {
   public static final Parcelable.Creator<ViewDataFindMaster> CREATOR = new Parcelable.Creator<ViewDataFindMaster>() {
      // Unwraps the byte array stored by writeToParcel into a JceInputStream and fills a fresh
      // instance through readFrom.
      public ViewDataFindMaster createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ViewDataFindMaster master = new ViewDataFindMaster();
         master.readFrom(stream);
         return master;
      }

      public ViewDataFindMaster[] newArray(int size) {
         return new ViewDataFindMaster[size];
      }
   };
   public long lUid = 0L;
   public int iLeftChatCount = 0;

   /**
    * Running the initializers through the setters leaves lUid at 0L and the count at 0.
    */
   public ViewDataFindMaster() {
      this.setLUid(this.lUid);
      this.setILeftChatCount(this.iLeftChatCount);
   }

   public ViewDataFindMaster(long lUid, int iLeftChatCount) {
      this.setLUid(lUid);
      this.setILeftChatCount(iLeftChatCount);
   }

   /**
    * Both fields are primitives, so the Object.clone copy shares no state with the original.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "HUYA.ViewDataFindMaster";
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iLeftChatCount, "iLeftChatCount");
   }

   /**
    * True only for the same object, or for an object of exactly this class with equal lUid and
    * equal count. A subclass instance never matches.
    */
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o == null) {
            result = false;
         } else if(ViewDataFindMaster.class != o.getClass()) {
            result = false;
         } else {
            ViewDataFindMaster other = (ViewDataFindMaster)o;
            if(!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.iLeftChatCount, other.iLeftChatCount)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ViewDataFindMaster";
   }

   public int getILeftChatCount() {
      return this.iLeftChatCount;
   }

   public long getLUid() {
      return this.lUid;
   }

   /**
    * Hashes the same two fields that equals compares, combined with Arrays.hashCode.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLeftChatCount)});
   }

   /**
    * Both tags are optional, and a missing tag keeps the current value. For example, an empty
    * stream leaves a new instance at 0L and 0.
    */
   public void readFrom(JceInputStream stream) {
      this.setLUid(stream.read(this.lUid, 0, false));
      this.setILeftChatCount(stream.read(this.iLeftChatCount, 1, false));
   }

   public void setILeftChatCount(int iLeftChatCount) {
      this.iLeftChatCount = iLeftChatCount;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   /**
    * Always writes both values, including zeros, under the tags that readFrom expects.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUid, 0);
      stream.write(this.iLeftChatCount, 1);
   }

   /**
    * Encodes through writeTo and stores the bytes as a single byte array. The flags argument is
    * not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
