/*
 * Holds the state of one mic seat in ten fields: position, vip, lock, uid, protected time, invite,
 * speaking, nick, icon and mute. The fields are tagged 0 to 9 in declaration order. writeTo and
 * readFrom convert between the object and a JCE stream. writeToParcel and CREATOR carry that JCE
 * byte form across a Parcel as one byte array. equals, hashCode and display each walk all ten
 * fields in the same order.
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

public class MicSeatStat extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<MicSeatStat> CREATOR = new Creator<MicSeatStat>() {
      public MicSeatStat createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         MicSeatStat stat = new MicSeatStat();
         stat.readFrom(stream);
         return stat;
      }

      public MicSeatStat[] newArray(int size) {
         return new MicSeatStat[size];
      }
   };
   /**
    * Integer and long fields are primitives, so they are always encoded, even when zero.
    */
   public int iPos = 0;
   public int iVip = 0;
   public int iLocked = 0;
   public long lUid = 0L;
   public int iProtectedTime = 0;
   public int iInvite = 0;
   public int iSpeaking = 0;
   /**
    * Only the two string fields may be null; a null one is skipped by writeTo.
    */
   @Nullable
   public String sNick = "";
   @Nullable
   public String sIcon = "";
   public int iMute = 0;

   public MicSeatStat() {
   }

   /**
    * Assigns the arguments directly, with no checks, so null strings passed here are kept as they
    * are.
    */
   public MicSeatStat(int iPos, int iVip, int iLocked, long lUid, int iProtectedTime, int iInvite, int iSpeaking, String sNick, String sIcon, int iMute) {
      this.iPos = iPos;
      this.iVip = iVip;
      this.iLocked = iLocked;
      this.lUid = lUid;
      this.iProtectedTime = iProtectedTime;
      this.iInvite = iInvite;
      this.iSpeaking = iSpeaking;
      this.sNick = sNick;
      this.sIcon = sIcon;
      this.iMute = iMute;
   }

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
      return "HUYA.MicSeatStat";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iPos, "iPos");
      displayer.display(this.iVip, "iVip");
      displayer.display(this.iLocked, "iLocked");
      displayer.display(this.lUid, "lUid");
      displayer.display(this.iProtectedTime, "iProtectedTime");
      displayer.display(this.iInvite, "iInvite");
      displayer.display(this.iSpeaking, "iSpeaking");
      displayer.display(this.sNick, "sNick");
      displayer.display(this.sIcon, "sIcon");
      displayer.display(this.iMute, "iMute");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(MicSeatStat.class == otherClass) {
            boolean differs;
            compare: {
               MicSeatStat stat = (MicSeatStat)other;
               // The first nine fields are compared here, and iMute is checked on its own below;
               // any mismatch reaches differs = true.
               if(JceUtil.equals(this.iPos, stat.iPos) && JceUtil.equals(this.iVip, stat.iVip) && JceUtil.equals(this.iLocked, stat.iLocked) && JceUtil.equals(this.lUid, stat.lUid) && JceUtil.equals(this.iProtectedTime, stat.iProtectedTime) && JceUtil.equals(this.iInvite, stat.iInvite) && JceUtil.equals(this.iSpeaking, stat.iSpeaking) && JceUtil.equals(this.sNick, stat.sNick) && JceUtil.equals(this.sIcon, stat.sIcon)) {
                  differs = false;
                  if(JceUtil.equals(this.iMute, stat.iMute)) {
                     break compare;
                  }
               }

               differs = true;
            }

            // differs means "not equal", so it is flipped before returning: ten matching fields
            // give false, and the method returns true.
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
      return "com.duowan.HUYA.MicSeatStat";
   }

   public int hashCode() {
      // The ten field hashes are combined in tag order by Arrays.hashCode, so reordering this
      // array changes every hash value.
      int[] hashes = new int[]{JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iVip), JceUtil.hashCode(this.iLocked), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iProtectedTime), JceUtil.hashCode(this.iInvite), JceUtil.hashCode(this.iSpeaking), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iMute)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Each numeric read passes the current value as the fallback for an absent optional tag, so the
    * defaults of 0 survive a sparse stream.
    */
   public void readFrom(JceInputStream stream) {
      this.iPos = stream.read(this.iPos, 0, false);
      this.iVip = stream.read(this.iVip, 1, false);
      this.iLocked = stream.read(this.iLocked, 2, false);
      this.lUid = stream.read(this.lUid, 3, false);
      this.iProtectedTime = stream.read(this.iProtectedTime, 4, false);
      this.iInvite = stream.read(this.iInvite, 5, false);
      this.iSpeaking = stream.read(this.iSpeaking, 6, false);
      // The string reads take no fallback argument, unlike the numeric reads around them.
      this.sNick = stream.readString(7, false);
      this.sIcon = stream.readString(8, false);
      this.iMute = stream.read(this.iMute, 9, false);
   }

   /**
    * The write order and tag numbers here must mirror readFrom. iMute is tag 9 and is written
    * last, after the two optional strings.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iPos, 0);
      stream.write(this.iVip, 1);
      stream.write(this.iLocked, 2);
      stream.write(this.lUid, 3);
      stream.write(this.iProtectedTime, 4);
      stream.write(this.iInvite, 5);
      stream.write(this.iSpeaking, 6);
      // A null nick leaves tag 7 out of the stream, and a null icon does the same for tag 8 below.
      if(this.sNick != null) {
         stream.write(this.sNick, 7);
      }

      if(this.sIcon != null) {
         stream.write(this.sIcon, 8);
      }

      // iMute is always written, even when the string tags before it were skipped.
      stream.write(this.iMute, 9);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
