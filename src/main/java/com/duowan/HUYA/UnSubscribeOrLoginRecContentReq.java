/*
 * Request struct holding a user id, two int fields, an opaque byte context and a list of Long ids,
 * under tags 0 to 4. readFrom decodes each tag against static prototypes that are created on first
 * use and then shared by all instances. writeTo encodes the same tags and omits null references.
 * The Parcelable methods wrap that encoding in one byte array, so tag numbers must match between
 * readFrom and writeTo.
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

public class UnSubscribeOrLoginRecContentReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * The static cache fields are decode prototypes shared by all instances and filled once in
    * readFrom; the instance fields below hold the actual data.
    */
   public static UserId cache_tId;
   public static byte[] cache_vRecContext;
   public static ArrayList<Long> cache_vRecExpoUid;
   /**
    * Nullable; when this is null, writeTo omits tag 0.
    */
   @Nullable
   public UserId tId = null;
   public int iFreeFlag = 0;
   @Nullable
   public byte[] vRecContext = null;
   @Nullable
   public ArrayList<Long> vRecExpoUid = null;
   public int iIpStack = 0;

   public UnSubscribeOrLoginRecContentReq() {
   }

   /**
    * Stores the array and list references as given, without copying them.
    */
   public UnSubscribeOrLoginRecContentReq(UserId tId, int iFreeFlag, byte[] vRecContext, ArrayList<Long> vRecExpoUid, int iIpStack) {
      this.tId = tId;
      this.iFreeFlag = iFreeFlag;
      this.vRecContext = vRecContext;
      this.vRecExpoUid = vRecExpoUid;
      this.iIpStack = iIpStack;
   }

   public String className() {
      return "HUYA.UnSubscribeOrLoginRecContentReq";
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
      displayer.display(this.tId, "tId");
      displayer.display(this.iFreeFlag, "iFreeFlag");
      displayer.display(this.vRecContext, "vRecContext");
      displayer.display(this.vRecExpoUid, "vRecExpoUid");
      displayer.display(this.iIpStack, "iIpStack");
   }

   public boolean equals(Object other) {
      boolean result = true;
      // The same reference gives true; otherwise the classes must match exactly, and then any of
      // the five fields differing gives false.
      if(this != other) {
         if(other == null) {
            result = false;
         } else if(UnSubscribeOrLoginRecContentReq.class != other.getClass()) {
            result = false;
         } else {
            UnSubscribeOrLoginRecContentReq req = (UnSubscribeOrLoginRecContentReq)other;
            if(!JceUtil.equals(this.tId, req.tId) || !JceUtil.equals(this.iFreeFlag, req.iFreeFlag) || !JceUtil.equals(this.vRecContext, req.vRecContext) || !JceUtil.equals(this.vRecExpoUid, req.vRecExpoUid) || !JceUtil.equals(this.iIpStack, req.iIpStack)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UnSubscribeOrLoginRecContentReq";
   }

   public int hashCode() {
      // Covers the same five fields as equals, in the same order, so equal requests hash alike.
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.vRecContext), JceUtil.hashCode(this.vRecExpoUid), JceUtil.hashCode(this.iIpStack)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // Created on the first readFrom call on any instance, then reused for every later decode of
      // tag 0.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = stream.read(cache_tId, 0, false);
      this.iFreeFlag = stream.read(this.iFreeFlag, 1, false);
      // Prototype values tell the stream which element types to decode.
      if(cache_vRecContext == null) {
         // Built once and reused by every later readFrom call.
         cache_vRecContext = new byte[1];
         byte[] prototype = cache_vRecContext;
         prototype[0] = 0;
      }

      this.vRecContext = stream.read(cache_vRecContext, 2, false);
      if(cache_vRecExpoUid == null) {
         // Seeds the list with one Long so that the prototype carries an element.
         cache_vRecExpoUid = new ArrayList();
         Long uid = 0L;
         cache_vRecExpoUid.add(uid);
      }

      // The decoded value is cast to a raw ArrayList to fit the field's generic type.
      this.vRecExpoUid = (ArrayList)stream.read(cache_vRecExpoUid, 3, false);
      this.iIpStack = stream.read(this.iIpStack, 4, false);
   }

   /**
    * Tags and their order follow readFrom. A null tId, vRecContext or vRecExpoUid is left out,
    * while iFreeFlag and iIpStack are always written.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.iFreeFlag, 1);
      if(this.vRecContext != null) {
         stream.write(this.vRecContext, 2);
      }

      if(this.vRecExpoUid != null) {
         stream.write(this.vRecExpoUid, 3);
      }

      stream.write(this.iIpStack, 4);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The parcel carries only the Jce encoding from writeTo, as a single byte array; flags is
      // not used.
      JceOutputStream stream = new JceOutputStream();
      writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<UnSubscribeOrLoginRecContentReq> CREATOR = new Parcelable.Creator<UnSubscribeOrLoginRecContentReq>() {

       @Override
       public UnSubscribeOrLoginRecContentReq createFromParcel(Parcel parcel) {
           // Reads back the array written in writeToParcel and decodes it with readFrom into a
           // fresh instance.
           byte[] bytes = parcel.createByteArray();
           JceInputStream jceInputStream = new JceInputStream();
           jceInputStream.warp(bytes);
           UnSubscribeOrLoginRecContentReq unSubscribeOrLoginRecContentReq = new UnSubscribeOrLoginRecContentReq();
           unSubscribeOrLoginRecContentReq.readFrom(jceInputStream);
           return unSubscribeOrLoginRecContentReq;
       }

       @Override
       public UnSubscribeOrLoginRecContentReq[] newArray(int size) {
           return new UnSubscribeOrLoginRecContentReq[size];
       }
   };
}
