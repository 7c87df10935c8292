/*
 * represents one portrait cover image as a sequence number, width, height and URL, converted
 * between objects, JCE tagged bytes and Android parcels. tags run seq 0, width 1, height 2 and url
 * 3 in both writeTo and readFrom. the parcel path reuses those two methods by storing the encoded
 * bytes as one array. equals and hashCode agree on the same four fields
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

public class PortraitCover extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<PortraitCover> CREATOR = new Creator<PortraitCover>() {
      // decodes the byte array stored by writeToParcel into a fresh instance through readFrom
      public PortraitCover createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PortraitCover cover = new PortraitCover();
         cover.readFrom(stream);
         return cover;
      }

      public PortraitCover[] newArray(int size) {
         return new PortraitCover[size];
      }
   };
   /**
    * fields are declared alphabetically. the encoding order comes from the tags, with seq first
    */
   public int height = 0;
   public int seq = 0;
   @Nullable
   public String url = "";
   public int width = 0;

   public PortraitCover() {
   }

   /**
    * arguments follow tag order: seq, width, height, url
    */
   public PortraitCover(int seq, int width, int height, String url) {
      this.seq = seq;
      this.width = width;
      this.height = height;
      this.url = url;
   }

   public Object clone() {
      PortraitCover copy = null;

      Object cloned;
      // returns null only when super.clone throws CloneNotSupportedException
      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         return copy;
      }

      copy = (PortraitCover)cloned;
      return copy;
   }

   public String className() {
      return "HUYA.PortraitCover";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.seq, "seq");
      displayer.display(this.width, "width");
      displayer.display(this.height, "height");
      displayer.display(this.url, "url");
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
               // exact class match, so a subclass instance is never equal to a PortraitCover
               if(PortraitCover.class == otherClass) {
                  PortraitCover cover = (PortraitCover)other;
                  // fields are checked in tag order, and the first mismatch returns false
                  // immediately
                  if(!JceUtil.equals(this.seq, cover.seq)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.width, cover.width)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.height, cover.height)) {
                     return false;
                  }

                  if(!JceUtil.equals(this.url, cover.url)) {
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
      return "com.duowan.HUYA.PortraitCover";
   }

   public int hashCode() {
      // slots follow tag order and match the fields in equals. reordering them would change every
      // hash value, while equals and hashCode would still agree
      int[] hashes = new int[4];
      hashes[0] = JceUtil.hashCode(this.seq);
      hashes[1] = JceUtil.hashCode(this.width);
      hashes[2] = JceUtil.hashCode(this.height);
      hashes[3] = JceUtil.hashCode(this.url);
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // reads pass false for required, so a stream without some tag is not an error. tag numbers
      // must stay aligned with writeTo
      this.seq = stream.read(this.seq, 0, false);
      this.width = stream.read(this.width, 1, false);
      this.height = stream.read(this.height, 2, false);
      this.url = stream.readString(3, false);
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.seq, 0);
      stream.write(this.width, 1);
      stream.write(this.height, 2);
      // only the URL can be missing from the output, when it is null. the three ints are always
      // written
      if(this.url != null) {
         stream.write(this.url, 3);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // encodes through writeTo and writes the bytes as a single array, the form createFromParcel
      // expects
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
