/*
 * Holds the payload of an activity barrage notice: nine fields (title, type, web and mobile URLs,
 * room id, pid, and three doc strings) plus a local flag. writeTo and readFrom encode and decode
 * the nine fields with Jce tags 0 to 8. The Android Parcel path wraps that same encoding:
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR unwraps them and calls
 * readFrom. equals, hashCode and display all cover exactly those nine fields, in the same order.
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

public class ActivetyBarrageNotice extends JceStruct implements Cloneable, Parcelable {
   /**
    * Reverses writeToParcel. It reads the next item in the parcel as a byte array, wraps it in a
    * JceInputStream, and fills a fresh default instance through readFrom. So the parcel must hold
    * the array that writeToParcel produced at that position.
    */
   public static final Parcelable.Creator<ActivetyBarrageNotice> CREATOR = new Parcelable.Creator<ActivetyBarrageNotice>() {
      public ActivetyBarrageNotice createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         ActivetyBarrageNotice notice = new ActivetyBarrageNotice();
         notice.readFrom(stream);
         return notice;
      }

      public ActivetyBarrageNotice[] newArray(int size) {
         return new ActivetyBarrageNotice[size];
      }
   };
   /**
    * These defaults also act as fallbacks for the int and long tags. readFrom passes the current
    * field value as the default when a tag is missing from the stream.
    */
   public int iType = 0;
   public long lPid = 0L;
   public long lRoomId = 0L;
   public String sDocJump = "";
   public String sDocPrefix = "";
   public String sDocTitle = "";
   public String sMobileUrl = "";
   public String sTitle = "";
   public String sWebUrl = "";
   public boolean hasReportPageView = false;

   /**
    * Passes each field's initializer value back through its setter, so the result is the defaults
    * declared above.
    */
   public ActivetyBarrageNotice() {
      this.setSTitle(this.sTitle);
      this.setIType(this.iType);
      this.setSWebUrl(this.sWebUrl);
      this.setSMobileUrl(this.sMobileUrl);
      this.setLRoomId(this.lRoomId);
      this.setLPid(this.lPid);
      this.setSDocPrefix(this.sDocPrefix);
      this.setSDocTitle(this.sDocTitle);
      this.setSDocJump(this.sDocJump);
   }

   public ActivetyBarrageNotice(String sTitle, int iType, String sWebUrl, String sMobileUrl, long lRoomId, long lPid, String sDocPrefix, String sDocTitle, String sDocJump) {
      this.setSTitle(sTitle);
      this.setIType(iType);
      this.setSWebUrl(sWebUrl);
      this.setSMobileUrl(sMobileUrl);
      this.setLRoomId(lRoomId);
      this.setLPid(lPid);
      this.setSDocPrefix(sDocPrefix);
      this.setSDocTitle(sDocTitle);
      this.setSDocJump(sDocJump);
   }

   public String className() {
      return "HUYA.ActivetyBarrageNotice";
   }

   /**
    * Object.clone makes a field-by-field shallow copy, and the String references are shared. If
    * CloneNotSupportedException is thrown, the method returns null.
    */
   public Object clone() {
      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         copy = null;
      }

      return copy;
   }

   /**
    * Returns 0 because the parcel content is a plain byte array with no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.iType, "iType");
      displayer.display(this.sWebUrl, "sWebUrl");
      displayer.display(this.sMobileUrl, "sMobileUrl");
      displayer.display(this.lRoomId, "lRoomId");
      displayer.display(this.lPid, "lPid");
      displayer.display(this.sDocPrefix, "sDocPrefix");
      displayer.display(this.sDocTitle, "sDocTitle");
      displayer.display(this.sDocJump, "sDocJump");
   }

   /**
    * Requires the exact same runtime class, so subclass instances never compare equal. Compares
    * the nine serialized fields through JceUtil.equals and ignores hasReportPageView.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null) {
            if(ActivetyBarrageNotice.class != other.getClass()) {
               result = false;
            } else {
               ActivetyBarrageNotice notice = (ActivetyBarrageNotice)other;
               if(!JceUtil.equals(this.sTitle, notice.sTitle) || !JceUtil.equals(this.iType, notice.iType) || !JceUtil.equals(this.sWebUrl, notice.sWebUrl) || !JceUtil.equals(this.sMobileUrl, notice.sMobileUrl) || !JceUtil.equals(this.lRoomId, notice.lRoomId) || !JceUtil.equals(this.lPid, notice.lPid) || !JceUtil.equals(this.sDocPrefix, notice.sDocPrefix) || !JceUtil.equals(this.sDocTitle, notice.sDocTitle) || !JceUtil.equals(this.sDocJump, notice.sDocJump)) {
                  result = false;
               }
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.ActivetyBarrageNotice";
   }

   public int getIType() {
      return this.iType;
   }

   public long getLPid() {
      return this.lPid;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public String getSDocJump() {
      return this.sDocJump;
   }

   public String getSDocPrefix() {
      return this.sDocPrefix;
   }

   public String getSDocTitle() {
      return this.sDocTitle;
   }

   public String getSMobileUrl() {
      return this.sMobileUrl;
   }

   public String getSTitle() {
      return this.sTitle;
   }

   public String getSWebUrl() {
      return this.sWebUrl;
   }

   /**
    * Combines the per-field JceUtil hashes of the same nine fields used by equals, which keeps
    * equal objects at equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sWebUrl), JceUtil.hashCode(this.sMobileUrl), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sDocPrefix), JceUtil.hashCode(this.sDocTitle), JceUtil.hashCode(this.sDocJump)});
   }

   /**
    * Every tag is read as optional (the false argument), so a shorter or partial encoding does not
    * fail here. For iType, lRoomId and lPid the current value is the default. For example, a
    * stream without tag 4 leaves lRoomId at 0 on a new instance.
    */
   public void readFrom(JceInputStream stream) {
      this.setSTitle(stream.readString(0, false));
      this.setIType(stream.read(this.iType, 1, false));
      this.setSWebUrl(stream.readString(2, false));
      this.setSMobileUrl(stream.readString(3, false));
      this.setLRoomId(stream.read(this.lRoomId, 4, false));
      this.setLPid(stream.read(this.lPid, 5, false));
      this.setSDocPrefix(stream.readString(6, false));
      this.setSDocTitle(stream.readString(7, false));
      this.setSDocJump(stream.readString(8, false));
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public void setLPid(long lPid) {
      this.lPid = lPid;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public void setSDocJump(String sDocJump) {
      this.sDocJump = sDocJump;
   }

   public void setSDocPrefix(String sDocPrefix) {
      this.sDocPrefix = sDocPrefix;
   }

   public void setSDocTitle(String sDocTitle) {
      this.sDocTitle = sDocTitle;
   }

   public void setSMobileUrl(String sMobileUrl) {
      this.sMobileUrl = sMobileUrl;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public void setSWebUrl(String sWebUrl) {
      this.sWebUrl = sWebUrl;
   }

   /**
    * Tags must match readFrom. Primitives are always written, but a null String is skipped, so its
    * tag is absent from the output. For example, with sDocJump null, tag 8 is omitted, and
    * readFrom tolerates this because tag 8 is optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.sTitle != null) {
         stream.write(this.sTitle, 0);
      }

      stream.write(this.iType, 1);
      if(this.sWebUrl != null) {
         stream.write(this.sWebUrl, 2);
      }

      if(this.sMobileUrl != null) {
         stream.write(this.sMobileUrl, 3);
      }

      stream.write(this.lRoomId, 4);
      stream.write(this.lPid, 5);
      if(this.sDocPrefix != null) {
         stream.write(this.sDocPrefix, 6);
      }

      if(this.sDocTitle != null) {
         stream.write(this.sDocTitle, 7);
      }

      if(this.sDocJump != null) {
         stream.write(this.sDocJump, 8);
      }

   }

   /**
    * Serializes through writeTo and stores the whole encoding as a single byte array, which
    * CREATOR reads back in one call. The flags argument is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
