/*
 * Holds a ranked user record (id, nickname, avatar URL, rank, score and two optional nested
 * structs) and converts it to and from the JCE tagged binary format. writeTo and readFrom fix the
 * wire layout as tags 0 to 6, and the Parcelable path reuses them. writeToParcel encodes the
 * struct to a byte array, and CREATOR decodes that array through readFrom. The static cache_
 * fields are shared templates that readFrom creates lazily for the two nested struct reads.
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

public class UserRankInfo extends JceStruct implements Cloneable, Parcelable {
   public long lUid = 0L;
   @Nullable
   public String sNick = "";
   @Nullable
   public String sAvatarUrl = "";
   public int iRank = 0;
   public long lScore = 0L;
   @Nullable
   public NobleInfo tNobleInfo = null;
   @Nullable
   public PresenterChannelInfo tJumpChans = null;
   /**
    * Rebuilds an instance from the single byte array written by writeToParcel. readFrom matches
    * fields by tag, so the bytes must come from writeTo.
    */
   public static final Creator<UserRankInfo> CREATOR = new Creator<UserRankInfo>() {
      public UserRankInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         UserRankInfo info = new UserRankInfo();
         info.readFrom(stream);
         return info;
      }

      public UserRankInfo[] newArray(int size) {
         return new UserRankInfo[size];
      }
   };
   /**
    * Shared template instances that tell the stream which struct type to decode at tags 6 and 5.
    * Being static, one pair serves every UserRankInfo, and each is created on the first decode
    * that needs it.
    */
   public static PresenterChannelInfo cache_tJumpChans;
   public static NobleInfo cache_tNobleInfo;

   public UserRankInfo() {
   }

   public UserRankInfo(long lUid, String sNick, String sAvatarUrl, int iRank, long lScore, NobleInfo tNobleInfo, PresenterChannelInfo tJumpChans) {
      this.lUid = lUid;
      this.sNick = sNick;
      this.sAvatarUrl = sAvatarUrl;
      this.iRank = iRank;
      this.lScore = lScore;
      this.tNobleInfo = tNobleInfo;
      this.tJumpChans = tJumpChans;
   }

   /**
    * Object.clone makes a shallow copy, so the copy shares the same NobleInfo and
    * PresenterChannelInfo objects as the original. If CloneNotSupportedException is thrown, the
    * method returns null.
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

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lUid, "lUid");
      displayer.display(this.sNick, "sNick");
      displayer.display(this.sAvatarUrl, "sAvatarUrl");
      displayer.display(this.iRank, "iRank");
      displayer.display(this.lScore, "lScore");
      displayer.display(this.tNobleInfo, "tNobleInfo");
      displayer.display(this.tJumpChans, "tJumpChans");
   }

   /**
    * Only the exact runtime class can match, so a subclass instance is never equal. All seven
    * fields are compared with JceUtil.equals; hashCode combines the same seven, which keeps the
    * two methods consistent.
    */
   public boolean equals(Object o) {
      boolean result;
      if(this == o) {
         result = true;
      } else {
         compare: {
            if(o != null) {
               Class otherClass = o.getClass();
               if(UserRankInfo.class == otherClass) {
                  UserRankInfo other = (UserRankInfo)o;
                  if(JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.iRank, other.iRank) && JceUtil.equals(this.lScore, other.lScore) && JceUtil.equals(this.tNobleInfo, other.tNobleInfo) && JceUtil.equals(this.tJumpChans, other.tJumpChans)) {
                     result = true;
                     break compare;
                  }
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UserRankInfo";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tJumpChans)});
   }

   /**
    * Each field is read from the tag writeTo gave it, and the false flag marks every tag as
    * optional. For primitives the current value is passed as the fallback, so on a fresh instance
    * a missing tag 3 leaves iRank at 0.
    */
   public void readFrom(JceInputStream stream) {
      this.lUid = stream.read(this.lUid, 0, false);
      this.sNick = stream.readString(1, false);
      this.sAvatarUrl = stream.readString(2, false);
      this.iRank = stream.read(this.iRank, 3, false);
      this.lScore = stream.read(this.lScore, 4, false);
      if(cache_tNobleInfo == null) {
         cache_tNobleInfo = new NobleInfo();
      }

      this.tNobleInfo = stream.read(cache_tNobleInfo, 5, false);
      if(cache_tJumpChans == null) {
         cache_tJumpChans = new PresenterChannelInfo();
      }

      this.tJumpChans = stream.read(cache_tJumpChans, 6, false);
   }

   public String className() {
      return "HUYA.UserRankInfo";
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Primitive fields are always written. A null reference is skipped, so a null sNick produces no
    * tag 1 at all rather than an empty string.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUid, 0);
      if(this.sNick != null) {
         stream.write(this.sNick, 1);
      }

      if(this.sAvatarUrl != null) {
         stream.write(this.sAvatarUrl, 2);
      }

      stream.write(this.iRank, 3);
      stream.write(this.lScore, 4);
      if(this.tNobleInfo != null) {
         stream.write(this.tNobleInfo, 5);
      }

      if(this.tJumpChans != null) {
         stream.write(this.tJumpChans, 6);
      }

   }

   /**
    * flags is not used. The whole struct travels as one opaque byte array, which CREATOR turns
    * back into an instance.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
