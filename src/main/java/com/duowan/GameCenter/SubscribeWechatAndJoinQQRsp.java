/*
 * Carries a response with a status code, a ticket with its expiry in seconds, three URL strings
 * and an optional string map, and converts it to and from the JCE tagged binary format. writeTo
 * and readFrom pair each field with a fixed tag from 0 to 6, so both must keep the same numbering
 * for a round trip to work. The Parcelable side reuses that encoding by storing the JCE bytes as
 * one byte array. display, equals and hashCode walk the same seven fields in the same order.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SubscribeWechatAndJoinQQRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Shared by all instances and built on the first readFrom call. Its single empty-string pair
    * exists only so that stream.read for tag 6 knows the map holds string keys and string values.
    */
   public static Map<String, String> cache_extr;
   public int iStatus;
   public String sTicket;
   public long lExpiredSeconds;
   public String sBackGroundUrl;
   public String sQQGroupUrl;
   public String sQQBackGroundUrl;
   /**
    * Starts as null, and writeTo then leaves tag 6 out. An empty map is still written as tag 6
    * with no entries, so null and empty reach the wire differently.
    */
   public Map<String, String> extr;
   /**
    * Rebuilds an instance from the byte array that writeToParcel stored, decoding it through
    * readFrom. Both sides must keep the single-byte-array layout.
    */
   public static final Creator<SubscribeWechatAndJoinQQRsp> CREATOR = new Creator<SubscribeWechatAndJoinQQRsp>() {
      public SubscribeWechatAndJoinQQRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         SubscribeWechatAndJoinQQRsp rsp = new SubscribeWechatAndJoinQQRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public SubscribeWechatAndJoinQQRsp[] newArray(int size) {
         return new SubscribeWechatAndJoinQQRsp[size];
      }
   };

   /**
    * Every string starts as the empty string and extr as null. A fresh instance therefore writes
    * tags 0 to 5 and omits tag 6.
    */
   public SubscribeWechatAndJoinQQRsp() {
      this.iStatus = 0;
      this.sTicket = "";
      this.lExpiredSeconds = 0L;
      this.sBackGroundUrl = "";
      this.sQQGroupUrl = "";
      this.sQQBackGroundUrl = "";
      this.extr = null;
      this.setIStatus(this.iStatus);
      this.setSTicket(this.sTicket);
      this.setLExpiredSeconds(this.lExpiredSeconds);
      this.setSBackGroundUrl(this.sBackGroundUrl);
      this.setSQQGroupUrl(this.sQQGroupUrl);
      this.setSQQBackGroundUrl(this.sQQBackGroundUrl);
      this.setExtr(this.extr);
   }

   /**
    * Fields are reset to their defaults and then set from the arguments unchanged. A null string
    * or map passed here stays null, and writeTo later skips its tag.
    */
   public SubscribeWechatAndJoinQQRsp(int iStatus, String sTicket, long lExpiredSeconds, String sBackGroundUrl, String sQQGroupUrl, String sQQBackGroundUrl, Map<String, String> extr) {
      this.iStatus = 0;
      this.sTicket = "";
      this.lExpiredSeconds = 0L;
      this.sBackGroundUrl = "";
      this.sQQGroupUrl = "";
      this.sQQBackGroundUrl = "";
      this.extr = null;
      this.setIStatus(iStatus);
      this.setSTicket(sTicket);
      this.setLExpiredSeconds(lExpiredSeconds);
      this.setSBackGroundUrl(sBackGroundUrl);
      this.setSQQGroupUrl(sQQGroupUrl);
      this.setSQQBackGroundUrl(sQQBackGroundUrl);
      this.setExtr(extr);
   }

   public String className() {
      return "GameCenter.SubscribeWechatAndJoinQQRsp";
   }

   public String fullClassName() {
      return "com.duowan.GameCenter.SubscribeWechatAndJoinQQRsp";
   }

   /**
    * Object.clone makes a shallow copy, so the copy and the original share the same extr map and
    * the same string objects. If the catch branch ran, the result would be null.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setSTicket(String sTicket) {
      this.sTicket = sTicket;
   }

   public String getSTicket() {
      return this.sTicket;
   }

   public void setLExpiredSeconds(long lExpiredSeconds) {
      this.lExpiredSeconds = lExpiredSeconds;
   }

   public long getLExpiredSeconds() {
      return this.lExpiredSeconds;
   }

   public void setSBackGroundUrl(String sBackGroundUrl) {
      this.sBackGroundUrl = sBackGroundUrl;
   }

   public String getSBackGroundUrl() {
      return this.sBackGroundUrl;
   }

   public void setSQQGroupUrl(String sQQGroupUrl) {
      this.sQQGroupUrl = sQQGroupUrl;
   }

   public String getSQQGroupUrl() {
      return this.sQQGroupUrl;
   }

   public void setSQQBackGroundUrl(String sQQBackGroundUrl) {
      this.sQQBackGroundUrl = sQQBackGroundUrl;
   }

   public String getSQQBackGroundUrl() {
      return this.sQQBackGroundUrl;
   }

   public void setExtr(Map<String, String> extr) {
      this.extr = extr;
   }

   public Map<String, String> getExtr() {
      return this.extr;
   }

   /**
    * The int and the long are always written, while each reference field is written only when
    * non-null. For example, with sTicket null and everything else set, the output holds tags 0 and
    * 2 to 6, with no tag 1.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iStatus, 0);
      if (this.sTicket != null) {
         stream.write(this.sTicket, 1);
      }

      stream.write(this.lExpiredSeconds, 2);
      if (this.sBackGroundUrl != null) {
         stream.write(this.sBackGroundUrl, 3);
      }

      if (this.sQQGroupUrl != null) {
         stream.write(this.sQQGroupUrl, 4);
      }

      if (this.sQQBackGroundUrl != null) {
         stream.write(this.sQQBackGroundUrl, 5);
      }

      if (this.extr != null) {
         stream.write(this.extr, 6);
      }

   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.sTicket, "sTicket");
      displayer.display(this.lExpiredSeconds, "lExpiredSeconds");
      displayer.display(this.sBackGroundUrl, "sBackGroundUrl");
      displayer.display(this.sQQGroupUrl, "sQQGroupUrl");
      displayer.display(this.sQQBackGroundUrl, "sQQBackGroundUrl");
      displayer.display(this.extr, "extr");
   }

   /**
    * Only an instance of exactly this class can match, so a subclass instance is never equal.
    * After that check, the seven fields are compared in tag order and the first mismatch returns
    * false.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (SubscribeWechatAndJoinQQRsp.class != o.getClass()) {
         return false;
      } else {
         SubscribeWechatAndJoinQQRsp other = (SubscribeWechatAndJoinQQRsp)o;
         return !JceUtil.equals(this.iStatus, other.iStatus) ? false : (!JceUtil.equals(this.sTicket, other.sTicket) ? false : (!JceUtil.equals(this.lExpiredSeconds, other.lExpiredSeconds) ? false : (!JceUtil.equals(this.sBackGroundUrl, other.sBackGroundUrl) ? false : (!JceUtil.equals(this.sQQGroupUrl, other.sQQGroupUrl) ? false : (!JceUtil.equals(this.sQQBackGroundUrl, other.sQQBackGroundUrl) ? false : JceUtil.equals(this.extr, other.extr))))));
      }
   }

   /**
    * Hashes the same seven fields that equals compares, so equal objects get equal hashes.
    * Arrays.hashCode combines the per-field hashes in field order.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTicket), JceUtil.hashCode(this.lExpiredSeconds), JceUtil.hashCode(this.sBackGroundUrl), JceUtil.hashCode(this.sQQGroupUrl), JceUtil.hashCode(this.sQQBackGroundUrl), JceUtil.hashCode(this.extr)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Reads tags 0 to 6 in the order writeTo writes them, with false marking each tag as optional.
    * For the two numeric fields, the current field value is passed in as the default.
    */
   public void readFrom(JceInputStream stream) {
      this.setIStatus(stream.read(this.iStatus, 0, false));
      this.setSTicket(stream.readString(1, false));
      this.setLExpiredSeconds(stream.read(this.lExpiredSeconds, 2, false));
      this.setSBackGroundUrl(stream.readString(3, false));
      this.setSQQGroupUrl(stream.readString(4, false));
      this.setSQQBackGroundUrl(stream.readString(5, false));
      // The template map is created lazily on the first read and then reused for every later read
      // by any instance.
      if (cache_extr == null) {
         cache_extr = new HashMap<>();
         cache_extr.put("", "");
      }

      this.setExtr((Map)stream.read(cache_extr, 6, false));
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo into a new JceOutputStream and stores the result as one byte array,
    * which is the form CREATOR expects. The flags argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
