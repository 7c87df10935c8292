/*
 * Holds a record of several strings, a picture size, a long value, a list of MsgCommAction
 * entries, a map from string to KiwiCommonCard and two more fields, and converts it to and from
 * the JCE binary format under tags 0 to 12. readFrom decodes the tags in order and uses two static
 * prototype collections to tell the stream the element types of the list and the map. writeTo
 * emits the same tags but skips null objects. The Parcelable path wraps those JCE bytes in a
 * Parcel byte array and rebuilds them through CREATOR into a default instance.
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
import java.util.HashMap;
import java.util.Map;

public class MsgCommType extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static prototypes are shared by every instance; readFrom creates each one on first use and
    * reuses it afterwards.
    */
   public static Map<String, KiwiCommonCard> cache_mpPlaceHolder;
   public static ArrayList<MsgCommAction> cache_vAction;
   @Nullable
   public String sTitle = "";
   @Nullable
   public String sBody = "";
   @Nullable
   public String sPic = "";
   @Nullable
   public String sJumpUrl = "";
   public long iFlag = 0L;
   @Nullable
   public ArrayList<MsgCommAction> vAction = null;
   public int iExpandType = 0;
   public int iPicWidth = 0;
   public int iPicHeight = 0;
   @Nullable
   public String sTrace = "";
   @Nullable
   public Map<String, KiwiCommonCard> mpPlaceHolder = null;
   public int iosIeg = 0;
   @Nullable
   public String yybGid = "";

   public MsgCommType() {
   }

   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sBody, "sBody");
      displayer.display(this.sPic, "sPic");
      displayer.display(this.sJumpUrl, "sJumpUrl");
      displayer.display(this.iFlag, "iFlag");
      displayer.display(this.vAction, "vAction");
      displayer.display(this.iExpandType, "iExpandType");
      displayer.display(this.iPicWidth, "iPicWidth");
      displayer.display(this.iPicHeight, "iPicHeight");
      displayer.display(this.sTrace, "sTrace");
      displayer.display(this.mpPlaceHolder, "mpPlaceHolder");
      displayer.display(this.iosIeg, "iosIeg");
      displayer.display(this.yybGid, "yybGid");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(MsgCommType.class != other.getClass()) {
         // Exact-class check, so subclasses never compare equal.
         return false;
      } else {
         MsgCommType type = (MsgCommType)other;
         return JceUtil.equals(this.sTitle, type.sTitle)
                 && JceUtil.equals(this.sBody, type.sBody)
                 && JceUtil.equals(this.sPic, type.sPic)
                 && JceUtil.equals(this.sJumpUrl, type.sJumpUrl)
                 && JceUtil.equals(this.iFlag, type.iFlag)
                 && JceUtil.equals(this.vAction, type.vAction)
                 && JceUtil.equals(this.iExpandType, type.iExpandType)
                 && JceUtil.equals(this.iPicWidth, type.iPicWidth)
                 && JceUtil.equals(this.iPicHeight, type.iPicHeight)
                 && JceUtil.equals(this.sTrace, type.sTrace)
                 && JceUtil.equals(this.mpPlaceHolder, type.mpPlaceHolder)
                 && JceUtil.equals(this.iosIeg, type.iosIeg)
                 && JceUtil.equals(this.yybGid, type.yybGid);
      }
   }

   public int hashCode() {
      // Hashes the same thirteen fields that equals compares, so equal objects always produce the
      // same hash.
      return Arrays.hashCode(new int[]{
              JceUtil.hashCode(this.sTitle),
              JceUtil.hashCode(this.sBody),
              JceUtil.hashCode(this.sPic),
              JceUtil.hashCode(this.sJumpUrl),
              JceUtil.hashCode(this.iFlag),
              JceUtil.hashCode(this.vAction),
              JceUtil.hashCode(this.iExpandType),
              JceUtil.hashCode(this.iPicWidth),
              JceUtil.hashCode(this.iPicHeight),
              JceUtil.hashCode(this.sTrace),
              JceUtil.hashCode(this.mpPlaceHolder),
              JceUtil.hashCode(this.iosIeg),
              JceUtil.hashCode(this.yybGid)});
   }

   public void readFrom(JceInputStream stream) {
      this.sTitle = stream.readString(0, false);
      this.sBody = stream.readString(1, false);
      this.sPic = stream.readString(2, false);
      this.sJumpUrl = stream.readString(3, false);
      // The current value is passed as the default for this optional tag, so a fresh instance
      // keeps 0 when the stream has no value for it.
      this.iFlag = stream.read(this.iFlag, 4, false);
      // prototype element tells the stream which type to decode the list into
      if(cache_vAction == null) {
         cache_vAction = new ArrayList();
         MsgCommAction action = new MsgCommAction();
         cache_vAction.add(action);
      }

      this.vAction = (ArrayList)stream.read(cache_vAction, 5, false);
      this.iExpandType = stream.read(this.iExpandType, 6, false);
      this.iPicWidth = stream.read(this.iPicWidth, 7, false);
      this.iPicHeight = stream.read(this.iPicHeight, 8, false);
      this.sTrace = stream.readString(9, false);
      // The map prototype holds one entry, whose key and value show the stream that it should
      // decode string keys and KiwiCommonCard values.
      if(cache_mpPlaceHolder == null) {
         cache_mpPlaceHolder = new HashMap();
         KiwiCommonCard card = new KiwiCommonCard();
         cache_mpPlaceHolder.put("", card);
      }

      this.mpPlaceHolder = (Map)stream.read(cache_mpPlaceHolder, 10, false);
      this.iosIeg = stream.read(this.iosIeg, 11, false);
      // Tags 9 to 12 follow the same numbering writeTo uses; changing a tag number on only one
      // side breaks decoding of data written by the other.
      this.yybGid = stream.readString(12, false);
   }

   /**
    * Primitive fields are always written, while each string, list and map is written only when
    * non-null, so its tag is simply missing and readFrom treats it as optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.sTitle != null) {
         stream.write(this.sTitle, 0);
      }

      if(this.sBody != null) {
         stream.write(this.sBody, 1);
      }

      if(this.sPic != null) {
         stream.write(this.sPic, 2);
      }

      if(this.sJumpUrl != null) {
         stream.write(this.sJumpUrl, 3);
      }

      stream.write(this.iFlag, 4);
      if(this.vAction != null) {
         stream.write(this.vAction, 5);
      }

      stream.write(this.iExpandType, 6);
      stream.write(this.iPicWidth, 7);
      stream.write(this.iPicHeight, 8);
      if(this.sTrace != null) {
         stream.write(this.sTrace, 9);
      }

      if(this.mpPlaceHolder != null) {
         stream.write(this.mpPlaceHolder, 10);
      }

      stream.write(this.iosIeg, 11);
      if(this.yybGid != null) {
         stream.write(this.yybGid, 12);
      }

   }

   /**
    * Stores each argument as given, including null collections, without copying the list or the
    * map.
    */
   public MsgCommType(String sTitle, String sBody, String sPic, String sJumpUrl, long iFlag, ArrayList<MsgCommAction> vAction, int iExpandType, int iPicWidth, int iPicHeight, String sTrace, Map<String, KiwiCommonCard> mpPlaceHolder, int iosIeg, String yybGid) {
      this.sTitle = sTitle;
      this.sBody = sBody;
      this.sPic = sPic;
      this.sJumpUrl = sJumpUrl;
      this.iFlag = iFlag;
      this.vAction = vAction;
      this.iExpandType = iExpandType;
      this.iPicWidth = iPicWidth;
      this.iPicHeight = iPicHeight;
      this.sTrace = sTrace;
      this.mpPlaceHolder = mpPlaceHolder;
      this.iosIeg = iosIeg;
      this.yybGid = yybGid;
   }

   public String className() {
      return "HUYA.MsgCommType";
   }

   public int describeContents() {
      return 0;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MsgCommType";
   }

   /**
    * Encodes through writeTo into a standalone JCE buffer and stores it as a single byte array;
    * flags are not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<MsgCommType> CREATOR = new Parcelable.Creator<MsgCommType>() {
      public MsgCommType createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         // Wraps the bytes written by writeToParcel so that readFrom can decode them into the new
         // default instance.
         stream.warp(bytes);
         MsgCommType type = new MsgCommType();
         type.readFrom(stream);
         return type;
      }

      public MsgCommType[] newArray(int size) {
         return new MsgCommType[size];
      }
   };
}
