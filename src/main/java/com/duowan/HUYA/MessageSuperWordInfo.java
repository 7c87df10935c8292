/*
 * Defines a serializable record for a "super word" message: logo URL, nickname, word text, two
 * expiry values, a level and a uid. Each field has a numeric tag from 0 to 6. writeTo and readFrom
 * encode and decode the fields by those tags through the JCE streams. The Parcelable pair wraps
 * that same JCE byte encoding into a single Parcel byte array, so a Parcel written by
 * writeToParcel can only be read back by CREATOR. equals, hashCode and display all cover the same
 * seven fields.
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

public class MessageSuperWordInfo extends JceStruct implements Cloneable, Parcelable {
   /**
    * Undoes writeToParcel: it reads the one byte array, wraps it in a JceInputStream and fills a
    * fresh default instance through readFrom, so the two sides must keep the same tag layout.
    */
   public static final Creator<MessageSuperWordInfo> CREATOR = new Creator<MessageSuperWordInfo>() {
      public MessageSuperWordInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MessageSuperWordInfo info = new MessageSuperWordInfo();
         info.readFrom(stream);
         return info;
      }

      public MessageSuperWordInfo[] newArray(int size) {
         return new MessageSuperWordInfo[size];
      }
   };
   /**
    * String fields start as "" rather than null; writeTo leaves out a tag whose string is null, so
    * only nulls set through a setter or readFrom drop a field from the output.
    */
   public String sLogoUrl = "";
   public String sUserNickName = "";
   public String sWord = "";
   /**
    * Numeric fields are primitives and are always written, so a zero value still takes a tag in
    * the encoded output.
    */
   public long lExpireTime = 0L;
   public long lDanMuExpireTime = 0L;
   public int iLevel = 0;
   public long lUid = 0L;

   /**
    * The fields already hold their defaults, so this only passes each one back through its setter;
    * that matters only if a subclass overrides a setter.
    */
   public MessageSuperWordInfo() {
      this.setSLogoUrl(this.sLogoUrl);
      this.setSUserNickName(this.sUserNickName);
      this.setSWord(this.sWord);
      this.setLExpireTime(this.lExpireTime);
      this.setLDanMuExpireTime(this.lDanMuExpireTime);
      this.setILevel(this.iLevel);
      this.setLUid(this.lUid);
   }

   public MessageSuperWordInfo(String sLogoUrl, String sUserNickName, String sWord, long lExpireTime, long lDanMuExpireTime, int iLevel, long lUid) {
      this.setSLogoUrl(sLogoUrl);
      this.setSUserNickName(sUserNickName);
      this.setSWord(sWord);
      this.setLExpireTime(lExpireTime);
      this.setLDanMuExpireTime(lDanMuExpireTime);
      this.setILevel(iLevel);
      this.setLUid(lUid);
   }

   /**
    * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException, so
    * callers must cast and allow for null.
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

   public String className() {
      return "HUYA.MessageSuperWordInfo";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sLogoUrl, "sLogoUrl");
      displayer.display(this.sUserNickName, "sUserNickName");
      displayer.display(this.sWord, "sWord");
      displayer.display(this.lExpireTime, "lExpireTime");
      displayer.display(this.lDanMuExpireTime, "lDanMuExpireTime");
      displayer.display(this.iLevel, "iLevel");
      displayer.display(this.lUid, "lUid");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(MessageSuperWordInfo.class == otherClass) {
            boolean differs;
            compare: {
               MessageSuperWordInfo info = (MessageSuperWordInfo)other;
               // The first six fields are checked here and the uid is checked separately below;
               // any mismatch falls through to differs = true.
               if(JceUtil.equals(this.sLogoUrl, info.sLogoUrl) && JceUtil.equals(this.sUserNickName, info.sUserNickName) && JceUtil.equals(this.sWord, info.sWord) && JceUtil.equals(this.lExpireTime, info.lExpireTime) && JceUtil.equals(this.lDanMuExpireTime, info.lDanMuExpireTime) && JceUtil.equals(this.iLevel, info.iLevel)) {
                  long ownUid = this.lUid;
                  long otherUid = info.lUid;
                  differs = false;
                  // differs is set to false first, so matching uids leave the block with false; a
                  // mismatch continues to the line that sets it to true.
                  if(JceUtil.equals(ownUid, otherUid)) {
                     break compare;
                  }
               }

               differs = true;
            }

            // The flag holds "fields differ", so it is inverted here: for example, all seven
            // fields equal gives differs = false, and the method returns true.
            if(!differs) {
               differs = true;
            } else {
               differs = false;
            }

            return differs;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MessageSuperWordInfo";
   }

   public int getILevel() {
      return this.iLevel;
   }

   public long getLDanMuExpireTime() {
      return this.lDanMuExpireTime;
   }

   public long getLExpireTime() {
      return this.lExpireTime;
   }

   public long getLUid() {
      return this.lUid;
   }

   public String getSLogoUrl() {
      return this.sLogoUrl;
   }

   public String getSUserNickName() {
      return this.sUserNickName;
   }

   public String getSWord() {
      return this.sWord;
   }

   public int hashCode() {
      // Per-field hashes are gathered in tag order and folded by Arrays.hashCode. Because these
      // are the same fields equals compares, equal objects get equal hashes.
      int[] hashes = new int[]{JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.sUserNickName), JceUtil.hashCode(this.sWord), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.lDanMuExpireTime), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lUid)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // The string reads pass no fallback value, unlike the numeric reads below, so the current
      // string is not used as a default when a tag is absent.
      this.setSLogoUrl(stream.readString(0, false));
      this.setSUserNickName(stream.readString(1, false));
      this.setSWord(stream.readString(2, false));
      // The current field value is passed in as the fallback and false marks the tag optional, so
      // a missing tag leaves the field at its present value.
      this.setLExpireTime(stream.read(this.lExpireTime, 3, false));
      this.setLDanMuExpireTime(stream.read(this.lDanMuExpireTime, 4, false));
      this.setILevel(stream.read(this.iLevel, 5, false));
      this.setLUid(stream.read(this.lUid, 6, false));
   }

   public void setILevel(int iLevel) {
      this.iLevel = iLevel;
   }

   public void setLDanMuExpireTime(long lDanMuExpireTime) {
      this.lDanMuExpireTime = lDanMuExpireTime;
   }

   public void setLExpireTime(long lExpireTime) {
      this.lExpireTime = lExpireTime;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public void setSLogoUrl(String sLogoUrl) {
      this.sLogoUrl = sLogoUrl;
   }

   public void setSUserNickName(String sUserNickName) {
      this.sUserNickName = sUserNickName;
   }

   public void setSWord(String sWord) {
      this.sWord = sWord;
   }

   /**
    * The tags written here must match the tags readFrom expects (0 to 6). Changing a number on
    * only one side shifts the fields on decode.
    */
   public void writeTo(JceOutputStream stream) {
      String value = this.sLogoUrl;
      if(value != null) {
         stream.write(value, 0);
      }

      value = this.sUserNickName;
      if(value != null) {
         stream.write(value, 1);
      }

      value = this.sWord;
      if(value != null) {
         stream.write(value, 2);
      }

      stream.write(this.lExpireTime, 3);
      stream.write(this.lDanMuExpireTime, 4);
      stream.write(this.iLevel, 5);
      stream.write(this.lUid, 6);
   }

   /**
    * flags is ignored; the whole object goes into the Parcel as one JCE-encoded byte array.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
