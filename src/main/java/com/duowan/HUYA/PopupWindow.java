/*
 * describes a popup with business and window type ints, an action URL and two nested structs, a
 * MessageBox and a DynamicItem. writeTo and readFrom use tags 0 to 4 in that order, and the nested
 * structs are encoded inside this struct's own stream. readFrom depends on two static template
 * instances that it creates on its first call and then shares across all instances. parcels carry
 * the same encoding as a byte array, and equals, hashCode and display cover all five fields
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

public class PopupWindow extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<PopupWindow> CREATOR = new Creator<PopupWindow>() {
      public PopupWindow createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PopupWindow window = new PopupWindow();
         window.readFrom(stream);
         return window;
      }

      public PopupWindow[] newArray(int size) {
         return new PopupWindow[size];
      }
   };
   /**
    * static, so one template serves every PopupWindow. it is only handed to the reader in readFrom
    * and is not meant to hold a particular popup's data
    */
   public static MessageBox cache_tMessageBox;
   public static DynamicItem cache_tUIItem;
   public int iBizType = 0;
   public int iPopupWindowType = 0;
   @Nullable
   public String sActionURL = "";
   @Nullable
   public MessageBox tMessageBox = null;
   @Nullable
   public DynamicItem tUIItem = null;

   public PopupWindow() {
   }

   /**
    * the nested structs are stored by reference, so the caller and this object share the same
    * MessageBox and DynamicItem
    */
   public PopupWindow(int iBizType, int iPopupWindowType, String sActionURL, MessageBox tMessageBox, DynamicItem tUIItem) {
      this.iBizType = iBizType;
      this.iPopupWindowType = iPopupWindowType;
      this.sActionURL = sActionURL;
      this.tMessageBox = tMessageBox;
      this.tUIItem = tUIItem;
   }

   public Object clone() {
      PopupWindow copy = null;

      Object cloned;
      // returns null only when super.clone throws CloneNotSupportedException
      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         return copy;
      }

      copy = (PopupWindow)cloned;
      return copy;
   }

   public String className() {
      return "HUYA.PopupWindow";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iBizType, "iBizType");
      displayer.display(this.iPopupWindowType, "iPopupWindowType");
      displayer.display(this.sActionURL, "sActionURL");
      displayer.display(this.tMessageBox, "tMessageBox");
      displayer.display(this.tUIItem, "tUIItem");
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
               // exact class comparison, so a subclass instance is never equal to a PopupWindow
               if(PopupWindow.class == otherClass) {
                  PopupWindow window = (PopupWindow)other;
                  if(!JceUtil.equals(this.iBizType, window.iBizType)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.iPopupWindowType, window.iPopupWindowType)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.sActionURL, window.sActionURL)) {
                     return false;
                  }

                  // the nested structs take part in equality, so a popup with a different message
                  // box is unequal even when every scalar field matches
                  if(!JceUtil.equals(this.tMessageBox, window.tMessageBox)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.tUIItem, window.tUIItem)) {
                     return false;
                  }
                  // reached only after all five fields match. breaking out skips result = false
                  break compare;
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PopupWindow";
   }

   public int hashCode() {
      // five slots in tag order, matching the fields that equals compares. the nested structs
      // contribute through JceUtil.hashCode like the scalar fields
      int[] hashes = new int[5];
      hashes[0] = JceUtil.hashCode(this.iBizType);
      hashes[1] = JceUtil.hashCode(this.iPopupWindowType);
      hashes[2] = JceUtil.hashCode(this.sActionURL);
      hashes[3] = JceUtil.hashCode(this.tMessageBox);
      hashes[4] = JceUtil.hashCode(this.tUIItem);
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // tags 0 to 2 are read with the required flag set to false, so a stream missing them is not
      // rejected
      this.iBizType = stream.read(this.iBizType, 0, false);
      this.iPopupWindowType = stream.read(this.iPopupWindowType, 1, false);
      this.sActionURL = stream.readString(2, false);
      // the cached instances serve as type templates for the reader
      if(cache_tMessageBox == null) {
         cache_tMessageBox = new MessageBox();
      }

      this.tMessageBox = stream.read(cache_tMessageBox, 3, false);
      if(cache_tUIItem == null) {
         cache_tUIItem = new DynamicItem();
      }

      this.tUIItem = stream.read(cache_tUIItem, 4, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iBizType, 0);
      stream.write(this.iPopupWindowType, 1);
      if(this.sActionURL != null) {
         stream.write(this.sActionURL, 2);
      }

      // null nested structs and a null action URL are not written, so tags 2 to 4 may be missing
      // from the output while tags 0 and 1 are always encoded
      if(this.tMessageBox != null) {
         stream.write(this.tMessageBox, 3);
      }

      if(this.tUIItem != null) {
         stream.write(this.tUIItem, 4);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // encodes through writeTo and stores the result as one byte array, the exact shape
      // createFromParcel unwraps
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
