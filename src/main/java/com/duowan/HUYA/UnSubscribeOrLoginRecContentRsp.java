/*
 * Response struct carrying a list of LiveListAdInfo under tag 0, a list of UserRecItem under tag 1
 * and an opaque byte context under tag 2. readFrom decodes each list or array against a static
 * prototype built on first use and shared by all instances. writeTo writes only the non-null
 * fields. The Parcelable methods pass that encoding through a Parcel as one byte array.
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

public class UnSubscribeOrLoginRecContentRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static decode prototypes shared by every instance and filled lazily in readFrom; they hold no
    * response data.
    */
   public static byte[] cache_vRecContext;
   public static ArrayList<UserRecItem> cache_vRecItems;
   public static ArrayList<LiveListAdInfo> cache_vTags;
   @Nullable
   public ArrayList<LiveListAdInfo> vTags = null;
   @Nullable
   public ArrayList<UserRecItem> vRecItems = null;
   @Nullable
   public byte[] vRecContext = null;

   public UnSubscribeOrLoginRecContentRsp() {
   }

   /**
    * Keeps the given list and array references without copying them.
    */
   public UnSubscribeOrLoginRecContentRsp(ArrayList<LiveListAdInfo> vTags, ArrayList<UserRecItem> vRecItems, byte[] vRecContext) {
      this.vTags = vTags;
      this.vRecItems = vRecItems;
      this.vRecContext = vRecContext;
   }

   public String className() {
      return "HUYA.UnSubscribeOrLoginRecContentRsp";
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
      displayer.display(this.vTags, "vTags");
      displayer.display(this.vRecItems, "vRecItems");
      displayer.display(this.vRecContext, "vRecContext");
   }

   public boolean equals(Object other) {
      boolean result = true;
      // The same reference gives true; otherwise the classes must match exactly, and all three
      // fields must compare equal through JceUtil.
      if(this != other) {
         if(other == null) {
            result = false;
         } else if(UnSubscribeOrLoginRecContentRsp.class != other.getClass()) {
            result = false;
         } else {
            UnSubscribeOrLoginRecContentRsp rsp = (UnSubscribeOrLoginRecContentRsp)other;
            if(!JceUtil.equals(this.vTags, rsp.vTags) || !JceUtil.equals(this.vRecItems, rsp.vRecItems) || !JceUtil.equals(this.vRecContext, rsp.vRecContext)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UnSubscribeOrLoginRecContentRsp";
   }

   public int hashCode() {
      // For field hashes h0, h1 and h2, Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2, so the
      // order of this array matters and must stay in line with equals.
      int[] hashes = new int[]{JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.vRecItems), JceUtil.hashCode(this.vRecContext)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Prototype values tell the stream which element types to decode.
      if(cache_vTags == null) {
         // One default LiveListAdInfo is placed in the list so that the prototype has an element
         // of that type.
         cache_vTags = new ArrayList();
         LiveListAdInfo info = new LiveListAdInfo();
         cache_vTags.add(info);
      }

      // The decoded value is cast to a raw ArrayList to fit the generic field.
      this.vTags = (ArrayList)stream.read(cache_vTags, 0, false);
      if(cache_vRecItems == null) {
         cache_vRecItems = new ArrayList();
         // Same pattern as for tag 0, with a default UserRecItem as the prototype element.
         UserRecItem item = new UserRecItem();
         cache_vRecItems.add(item);
      }

      this.vRecItems = (ArrayList)stream.read(cache_vRecItems, 1, false);
      if(cache_vRecContext == null) {
         // Built once and then reused by every later readFrom call.
         cache_vRecContext = new byte[1];
         byte[] prototype = cache_vRecContext;
         prototype[0] = 0;
      }

      this.vRecContext = stream.read(cache_vRecContext, 2, false);
   }

   /**
    * Every field here is a reference that is skipped when null, so an instance whose three fields
    * are all null encodes to no tags at all.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vTags != null) {
         stream.write(this.vTags, 0);
      }

      if(this.vRecItems != null) {
         stream.write(this.vRecItems, 1);
      }

      if(this.vRecContext != null) {
         stream.write(this.vRecContext, 2);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The whole Jce encoding from writeTo goes into the parcel as a single byte array; flags is
      // not used.
      JceOutputStream stream = new JceOutputStream();
      writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<UnSubscribeOrLoginRecContentRsp> CREATOR = new Parcelable.Creator<UnSubscribeOrLoginRecContentRsp>() {

       @Override
       public UnSubscribeOrLoginRecContentRsp createFromParcel(Parcel parcel) {
           // Reads back the array written by writeByteArray and decodes it with readFrom into a
           // fresh instance, so the tags in writeTo and readFrom must agree.
           byte[] bytes = parcel.createByteArray();
           JceInputStream jceInputStream = new JceInputStream();
           jceInputStream.warp(bytes);
           UnSubscribeOrLoginRecContentRsp unSubscribeOrLoginRecContentRsp = new UnSubscribeOrLoginRecContentRsp();
           unSubscribeOrLoginRecContentRsp.readFrom(jceInputStream);
           return unSubscribeOrLoginRecContentRsp;
       }

       @Override
       public UnSubscribeOrLoginRecContentRsp[] newArray(int size) {
           return new UnSubscribeOrLoginRecContentRsp[size];
       }
   };
}
