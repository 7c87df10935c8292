/*
 * Request carrying a UserId and a long lPid, encoded in JCE under tags 0 and 1 and carried across
 * Android Parcels as that JCE byte array. readFrom and writeTo must use the same tag numbers in
 * the same order. writeToParcel serialises through writeTo, and CREATOR rebuilds a fresh instance
 * through readFrom. equals and hashCode cover the same two fields.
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

public class GetGiftEntranceIconReq extends JceStruct implements Cloneable, Parcelable {
   public GetGiftEntranceIconReq() {
   }

   /**
    * Shallow copy: the clone shares the tId object and copies the lPid value. It returns null if
    * cloning is refused.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      long pid = this.lPid;
      displayer.display(pid, "lPid");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && GetGiftEntranceIconReq.class == other.getClass()) {
         GetGiftEntranceIconReq req = (GetGiftEntranceIconReq)other;
         if(JceUtil.equals(this.tId, req.tId)) {
            long pid = this.lPid;
            long otherPid = req.lPid;
            if(JceUtil.equals(pid, otherPid)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.duowan.HUYA.GetGiftEntranceIconReq";
   }

   public int hashCode() {
      int[] hashes = new int[2];
      int hash = JceUtil.hashCode(this.tId);
      hashes[0] = hash;
      hash = JceUtil.hashCode(this.lPid);
      hashes[1] = hash;
      // With field hashes a and b, Arrays.hashCode gives 961 + 31a + b; for example, a = 1 and b =
      // 2 give 994.
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      // The template is created lazily and kept in a static field shared by all instances. It only
      // tells the stream to decode a UserId at tag 0.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      UserId id = stream.read(cache_tId, 0, false);
      this.tId = id;
      long pid = this.lPid;
      // The current lPid is passed along with tag 1, and the field is not required, so it acts as
      // the fallback when the tag is missing. On a freshly constructed request that value is 0.
      long readPid = stream.read(pid, 1, false);
      this.lPid = readPid;
   }

   public void writeTo(JceOutputStream stream) {
      // A null tId is omitted from the output. lPid is written unconditionally, so even 0 appears
      // under tag 1.
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      long pid = this.lPid;
      stream.write(pid, 1);
   }

   public String className() {
      return "HUYA.GetGiftEntranceIconReq";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   @Nullable
   public UserId tId = null;
   public long lPid = 0L;
   public static UserId cache_tId;

   public GetGiftEntranceIconReq(UserId tId, long lPid) {
      this.tId = tId;
      this.lPid = lPid;
   }

   public static final Creator<GetGiftEntranceIconReq> CREATOR = new Creator<GetGiftEntranceIconReq>() {
      public GetGiftEntranceIconReq createFromParcel(Parcel parcel) {
         // Reverses writeToParcel: it takes the byte array, points the stream at it with warp, and
         // decodes into a new instance.
         JceInputStream stream = new JceInputStream();
         byte[] bytes = parcel.createByteArray();
         stream.warp(bytes);
         GetGiftEntranceIconReq req = new GetGiftEntranceIconReq();
         req.readFrom(stream);
         return req;
      }

      public GetGiftEntranceIconReq[] newArray(int size) {
         // Returns an array of null slots of the requested size, as the Parcelable framework
         // expects.
         GetGiftEntranceIconReq[] array = new GetGiftEntranceIconReq[size];
         return array;
      }
   };
}
