/*
 * Holds one card record of seventeen fields and converts it to and from the JCE binary encoding,
 * with each field bound to a fixed tag from 0 to 16. readFrom and writeTo use the same tag
 * numbers, and writeToParcel with CREATOR carries those same encoded bytes inside an Android
 * Parcel, so a parcelled copy goes through the JCE encoding. The static cache fields give the
 * decoder template objects for the tags that hold a nested struct or a list. equals, hashCode and
 * display each cover all seventeen fields in tag order.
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

public class LiveCardInfoItem extends JceStruct implements Cloneable, Parcelable {
   /**
    * Tag 0; writeTo always writes it, so the default 0 is also encoded.
    */
   public long lUid = 0L;
   /**
    * String fields start as "" so a fresh object writes them; if one is set to null, writeTo skips
    * its tag.
    */
   @Nullable
   public String sHuYaId = "";
   @Nullable
   public String sNick = "";
   @Nullable
   public String sScreenshot = "";
   @Nullable
   public String sAvatarUrl = "";
   @Nullable
   public String sLiveIntro = "";
   public int iRoomId = 0;
   @Nullable
   public SimpleStreamInfo tStream = null;
   public int iAttendeeCount = 0;
   public int iIsSubscribed = 0;
   @Nullable
   public String sCatagray = "";
   public int iGameId = 0;
   public long lLiveId = 0L;
   public int iLiveCardType = 0;
   @Nullable
   public ArrayList<LiveCardExtraInfo> vExtraInfo = null;
   @Nullable
   public ArrayList<CornerMark> vCornerMark = null;
   @Nullable
   public String sServerContext = "";

   /**
    * These static templates are shared by every instance and are created lazily in readFrom; they
    * tell the stream what type to decode for tags 7, 14 and 15.
    */
   public static SimpleStreamInfo cache_tStream;
   public static ArrayList<LiveCardExtraInfo> cache_vExtraInfo;
   public static ArrayList<CornerMark> cache_vCornerMark;

   public LiveCardInfoItem() {
   }

   /**
    * Object.clone makes a shallow copy, so the clone shares tStream and both lists with the
    * original; the class implements Cloneable, so the catch is not expected to run, and o would
    * stay null if it did.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   /**
    * Writes every field with its name at the given indent level, in the same order as the tags.
    */
   public void display(StringBuilder sb, int level) {
      JceDisplayer _ds = new JceDisplayer(sb, level);
      _ds.display(this.lUid, "lUid");
      _ds.display(this.sHuYaId, "sHuYaId");
      _ds.display(this.sNick, "sNick");
      _ds.display(this.sScreenshot, "sScreenshot");
      _ds.display(this.sAvatarUrl, "sAvatarUrl");
      _ds.display(this.sLiveIntro, "sLiveIntro");
      _ds.display(this.iRoomId, "iRoomId");
      _ds.display(this.tStream, "tStream");
      _ds.display(this.iAttendeeCount, "iAttendeeCount");
      _ds.display(this.iIsSubscribed, "iIsSubscribed");
      _ds.display(this.sCatagray, "sCatagray");
      _ds.display(this.iGameId, "iGameId");
      _ds.display(this.lLiveId, "lLiveId");
      _ds.display(this.iLiveCardType, "iLiveCardType");
      _ds.display(this.vExtraInfo, "vExtraInfo");
      _ds.display(this.vCornerMark, "vCornerMark");
      _ds.display(this.sServerContext, "sServerContext");
   }

   /**
    * The exact-class check means an instance of a subclass is never equal to a LiveCardInfoItem;
    * the fields are then compared one by one through JceUtil.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (LiveCardInfoItem.class != o.getClass()) {
         return false;
      } else {
         LiveCardInfoItem other = (LiveCardInfoItem)o;
         return JceUtil.equals(this.lUid, other.lUid)
            && JceUtil.equals(this.sHuYaId, other.sHuYaId)
            && JceUtil.equals(this.sNick, other.sNick)
            && JceUtil.equals(this.sScreenshot, other.sScreenshot)
            && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)
            && JceUtil.equals(this.sLiveIntro, other.sLiveIntro)
            && JceUtil.equals(this.iRoomId, other.iRoomId)
            && JceUtil.equals(this.tStream, other.tStream)
            && JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount)
            && JceUtil.equals(this.iIsSubscribed, other.iIsSubscribed)
            && JceUtil.equals(this.sCatagray, other.sCatagray)
            && JceUtil.equals(this.iGameId, other.iGameId)
            && JceUtil.equals(this.lLiveId, other.lLiveId)
            && JceUtil.equals(this.iLiveCardType, other.iLiveCardType)
            && JceUtil.equals(this.vExtraInfo, other.vExtraInfo)
            && JceUtil.equals(this.vCornerMark, other.vCornerMark)
            && JceUtil.equals(this.sServerContext, other.sServerContext);
      }
   }

   /**
    * Hashes the same fields in the same order that equals compares, so two equal objects get the
    * same hash.
    */
   public int hashCode() {
      return Arrays.hashCode(
         new int[]{
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.sHuYaId),
            JceUtil.hashCode(this.sNick),
            JceUtil.hashCode(this.sScreenshot),
            JceUtil.hashCode(this.sAvatarUrl),
            JceUtil.hashCode(this.sLiveIntro),
            JceUtil.hashCode(this.iRoomId),
            JceUtil.hashCode(this.tStream),
            JceUtil.hashCode(this.iAttendeeCount),
            JceUtil.hashCode(this.iIsSubscribed),
            JceUtil.hashCode(this.sCatagray),
            JceUtil.hashCode(this.iGameId),
            JceUtil.hashCode(this.lLiveId),
            JceUtil.hashCode(this.iLiveCardType),
            JceUtil.hashCode(this.vExtraInfo),
            JceUtil.hashCode(this.vCornerMark),
            JceUtil.hashCode(this.sServerContext)
         }
      );
   }

   /**
    * Every tag is read as optional; for primitives the current field value is passed in as the
    * default, so if tag 6 is absent, iRoomId keeps the value it had before the call.
    */
   public void readFrom(JceInputStream _is) {
      this.lUid = _is.read(this.lUid, 0, false);
      this.sHuYaId = _is.readString(1, false);
      this.sNick = _is.readString(2, false);
      this.sScreenshot = _is.readString(3, false);
      this.sAvatarUrl = _is.readString(4, false);
      this.sLiveIntro = _is.readString(5, false);
      this.iRoomId = _is.read(this.iRoomId, 6, false);
      // The template must exist before tag 7 is read, because the stream needs an instance to
      // learn the struct type.
      if (cache_tStream == null) {
         cache_tStream = new SimpleStreamInfo();
      }

      // The cache object serves only as a type template here; the field is assigned whatever the
      // stream returns for tag 7.
      this.tStream = _is.read(cache_tStream, 7, false);
      this.iAttendeeCount = _is.read(this.iAttendeeCount, 8, false);
      this.iIsSubscribed = _is.read(this.iIsSubscribed, 9, false);
      this.sCatagray = _is.readString(10, false);
      this.iGameId = _is.read(this.iGameId, 11, false);
      this.lLiveId = _is.read(this.lLiveId, 12, false);
      this.iLiveCardType = _is.read(this.iLiveCardType, 13, false);
      // A list holding one LiveCardExtraInfo tells the reader the element type of tag 14; the
      // template element is not meant to appear in the decoded data.
      if (cache_vExtraInfo == null) {
         cache_vExtraInfo = new ArrayList<>();
         LiveCardExtraInfo info = new LiveCardExtraInfo();
         cache_vExtraInfo.add(info);
      }

      this.vExtraInfo = _is.read(cache_vExtraInfo, 14, false);
      // Same pattern for tag 15: a one-element CornerMark list acts as the element-type template.
      if (cache_vCornerMark == null) {
         cache_vCornerMark = new ArrayList<>();
         CornerMark mark = new CornerMark();
         cache_vCornerMark.add(mark);
      }

      this.vCornerMark = _is.read(cache_vCornerMark, 15, false);
      this.sServerContext = _is.readString(16, false);
   }

   /**
    * Primitives are always written, while reference fields are written only when non-null, so a
    * null field is simply absent from the bytes and readFrom will treat its tag as missing.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.lUid, 0);
      if (this.sHuYaId != null) {
         _os.write(this.sHuYaId, 1);
      }

      if (this.sNick != null) {
         _os.write(this.sNick, 2);
      }

      if (this.sScreenshot != null) {
         _os.write(this.sScreenshot, 3);
      }

      if (this.sAvatarUrl != null) {
         _os.write(this.sAvatarUrl, 4);
      }

      if (this.sLiveIntro != null) {
         _os.write(this.sLiveIntro, 5);
      }

      _os.write(this.iRoomId, 6);
      if (this.tStream != null) {
         _os.write(this.tStream, 7);
      }

      _os.write(this.iAttendeeCount, 8);
      _os.write(this.iIsSubscribed, 9);
      if (this.sCatagray != null) {
         _os.write(this.sCatagray, 10);
      }

      _os.write(this.iGameId, 11);
      _os.write(this.lLiveId, 12);
      _os.write(this.iLiveCardType, 13);
      if (this.vExtraInfo != null) {
         _os.write(this.vExtraInfo, 14);
      }

      if (this.vCornerMark != null) {
         _os.write(this.vCornerMark, 15);
      }

      if (this.sServerContext != null) {
         _os.write(this.sServerContext, 16);
      }
   }

   /**
    * Short name without the Java package; fullClassName returns the package-qualified form.
    */
   public String className() {
      return "HUYA.LiveCardInfoItem";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.LiveCardInfoItem";
   }

   /**
    * Stores each argument as given without copying, so the lists stay shared with the caller; null
    * arguments are accepted and later skipped by writeTo.
    */
   public LiveCardInfoItem(long lUid, String sHuYaId, String sNick, String sScreenshot, String sAvatarUrl, String sLiveIntro, int iRoomId, SimpleStreamInfo tStream, int iAttendeeCount, int iIsSubscribed, String sCatagray, int iGameId, long lLiveId, int iLiveCardType, ArrayList<LiveCardExtraInfo> vExtraInfo, ArrayList<CornerMark> vCornerMark, String sServerContext) {
      this.lUid = lUid;
      this.sHuYaId = sHuYaId;
      this.sNick = sNick;
      this.sScreenshot = sScreenshot;
      this.sAvatarUrl = sAvatarUrl;
      this.sLiveIntro = sLiveIntro;
      this.iRoomId = iRoomId;
      this.tStream = tStream;
      this.iAttendeeCount = iAttendeeCount;
      this.iIsSubscribed = iIsSubscribed;
      this.sCatagray = sCatagray;
      this.iGameId = iGameId;
      this.lLiveId = lLiveId;
      this.iLiveCardType = iLiveCardType;
      this.vExtraInfo = vExtraInfo;
      this.vCornerMark = vCornerMark;
      this.sServerContext = sServerContext;
   }

   @Override
   public int describeContents() {
      // The parcel holds only a byte array, with no file descriptors, so no special content flags
      // are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // The whole object becomes a single byte array from writeTo; createFromParcel must read it
      // back with createByteArray, in the same order.
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      out.writeByteArray(os.toByteArray());
   }

   public static final Creator<LiveCardInfoItem> CREATOR = new Creator<LiveCardInfoItem>() {
      public LiveCardInfoItem createFromParcel(Parcel in) {
         // Reverses writeToParcel: the bytes are wrapped in a fresh input stream and decoded into
         // a new instance that starts from the field defaults.
         byte[] bytes = in.createByteArray();
         JceInputStream is = new JceInputStream();
         is.warp(bytes);
         LiveCardInfoItem t = new LiveCardInfoItem();
         t.readFrom(is);
         return t;
      }

      // The array's slots are all null; the Parcel framework fills them.
      public LiveCardInfoItem[] newArray(int size) {
         return new LiveCardInfoItem[size];
      }
   };
}
