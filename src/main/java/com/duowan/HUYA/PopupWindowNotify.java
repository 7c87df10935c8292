/*
 * carries a popup notification: a numeric id, a title, content text and a list of PopupButtonInfo
 * buttons. writeTo encodes them under tags 0 to 3, and readFrom reads the same tags. readFrom uses
 * a static one-element list, built on its first call, to tell the reader what element type the
 * list holds. writeToParcel and CREATOR pass that encoding through a parcel as a byte array, and
 * equals, hashCode and display cover the four fields in tag order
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

public class PopupWindowNotify extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<PopupWindowNotify> CREATOR = new Creator<PopupWindowNotify>() {
      // unwraps the byte array written by writeToParcel and decodes it with readFrom into a new
      // instance, so both sides depend on the same tag layout
      public PopupWindowNotify createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PopupWindowNotify notify = new PopupWindowNotify();
         notify.readFrom(stream);
         return notify;
      }

      public PopupWindowNotify[] newArray(int size) {
         return new PopupWindowNotify[size];
      }
   };
   /**
    * static and shared by every instance. it is filled once in readFrom and is only handed to the
    * reader there
    */
   public static ArrayList<PopupButtonInfo> cache_vButtonInfo;
   public long lId = 0L;
   @Nullable
   public String sContent = "";
   @Nullable
   public String sTitle = "";
   @Nullable
   public ArrayList<PopupButtonInfo> vButtonInfo = null;

   public PopupWindowNotify() {
   }

   /**
    * the button list is kept by reference, so later changes to the caller's list show up in this
    * object
    */
   public PopupWindowNotify(long lId, String sTitle, String sContent, ArrayList<PopupButtonInfo> vButtonInfo) {
      this.lId = lId;
      this.sTitle = sTitle;
      this.sContent = sContent;
      this.vButtonInfo = vButtonInfo;
   }

   public Object clone() {
      PopupWindowNotify copy = null;

      Object cloned;
      // returns null only if super.clone throws CloneNotSupportedException
      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         return copy;
      }

      copy = (PopupWindowNotify)cloned;
      return copy;
   }

   public String className() {
      return "HUYA.PopupWindowNotify";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lId, "lId");
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sContent, "sContent");
      displayer.display(this.vButtonInfo, "vButtonInfo");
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
               // requires the exact class, so subclasses never compare equal
               if(PopupWindowNotify.class == otherClass) {
                  PopupWindowNotify notify = (PopupWindowNotify)other;
                  if(!JceUtil.equals(this.lId, notify.lId)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sTitle, notify.sTitle)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sContent, notify.sContent)) {
                     return false;
                  }

                  // the button lists are compared as whole lists through JceUtil.equals, after the
                  // scalar fields have already matched
                  if(!JceUtil.equals(this.vButtonInfo, notify.vButtonInfo)) {
                     return false;
                  }
                  // reached only when all four fields match. breaking out skips result = false
                  break compare;
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PopupWindowNotify";
   }

   public int hashCode() {
      // four slots matching the fields that equals checks, combined by Arrays.hashCode starting
      // from 1 and multiplying the running value by 31 before adding each slot
      int[] hashes = new int[4];
      hashes[0] = JceUtil.hashCode(this.lId);
      hashes[1] = JceUtil.hashCode(this.sTitle);
      hashes[2] = JceUtil.hashCode(this.sContent);
      hashes[3] = JceUtil.hashCode(this.vButtonInfo);
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // every read passes false for required, so absent tags are tolerated. tags must match those
      // used in writeTo
      this.lId = stream.read(this.lId, 0, false);
      this.sTitle = stream.readString(1, false);
      this.sContent = stream.readString(2, false);
      // the cached list holds one element as a type template for the reader
      if(cache_vButtonInfo == null) {
         cache_vButtonInfo = new ArrayList();
         PopupButtonInfo info = new PopupButtonInfo();
         cache_vButtonInfo.add(info);
      }

      this.vButtonInfo = (ArrayList)stream.read(cache_vButtonInfo, 3, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.lId, 0);
      if(this.sTitle != null) {
         stream.write(this.sTitle, 1);
      }

      if(this.sContent != null) {
         stream.write(this.sContent, 2);
      }

      // title, content and the list are each skipped when null, so only tag 0 is certain to appear
      // in the output
      if(this.vButtonInfo != null) {
         stream.write(this.vButtonInfo, 3);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // the struct's JCE encoding becomes one byte array in the parcel, which createFromParcel
      // reads back with createByteArray
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
