/*
 * Carries a request to lift a mute on a room user as a Jce struct whose nine fields are bound to
 * wire tags 0 through 8. writeTo encodes those tags and readFrom decodes them in the same order.
 * The Parcelable methods reuse that encoding inside a Parcel, so the tag numbers are the one
 * contract every path shares. equals, hashCode and display each walk the same nine fields.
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

public class UnMuteRoomUserReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static decode prototype for tag 0, shared by every instance; it is created on the first
    * readFrom call and then reused.
    */
   public static UserId cache_tId;
   public UserId tId = null;
   public long lUid = 0L;
   public long lPresenterUid = 0L;
   public long lSubcid = 0L;
   public int iUnMuteAction = 0;
   public String sIP = "";
   public long lTid = 0L;
   public int iRole = 0;
   public String sReason = "";

   public UnMuteRoomUserReq() {
   }

   public UnMuteRoomUserReq(UserId tId, long lUid, long lPresenterUid, long lSubcid, int iUnMuteAction, String sIP, long lTid, int iRole, String sReason) {
      this.tId = tId;
      this.lUid = lUid;
      this.lPresenterUid = lPresenterUid;
      this.lSubcid = lSubcid;
      this.iUnMuteAction = iUnMuteAction;
      this.sIP = sIP;
      this.lTid = lTid;
      this.iRole = iRole;
      this.sReason = sReason;
   }

   public String className() {
      // Short name with the HUYA prefix; fullClassName gives the Java-qualified form.
      return "HUYA.UnMuteRoomUserReq";
   }

   public int describeContents() {
      // Zero tells Android the parcel holds no file descriptors or other special objects.
      return 0;
   }

   /**
    * Delegates to super.clone and returns null instead of throwing when cloning is refused, so
    * callers must check the result for null.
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
      displayer.display(this.lUid, "lUid");
      displayer.display(this.lPresenterUid, "lPresenterUid");
      displayer.display(this.lSubcid, "lSubcid");
      displayer.display(this.iUnMuteAction, "iUnMuteAction");
      displayer.display(this.sIP, "sIP");
      displayer.display(this.lTid, "lTid");
      displayer.display(this.iRole, "iRole");
      displayer.display(this.sReason, "sReason");
   }

   public boolean equals(Object other) {
      boolean result = true;
      // The same reference gives true at once; otherwise the classes must match exactly, so a
      // subclass instance is never equal to this one.
      if(this != other) {
         if(other == null) {
            result = false;
         } else if(UnMuteRoomUserReq.class != other.getClass()) {
            result = false;
         } else {
            UnMuteRoomUserReq req = (UnMuteRoomUserReq)other;
            // A difference in any one of the nine fields makes the result false; each pair is
            // compared through JceUtil rather than with ==.
            if(!JceUtil.equals(this.tId, req.tId) || !JceUtil.equals(this.lUid, req.lUid) || !JceUtil.equals(this.lPresenterUid, req.lPresenterUid) || !JceUtil.equals(this.lSubcid, req.lSubcid) || !JceUtil.equals(this.iUnMuteAction, req.iUnMuteAction) || !JceUtil.equals(this.sIP, req.sIP) || !JceUtil.equals(this.lTid, req.lTid) || !JceUtil.equals(this.iRole, req.iRole) || !JceUtil.equals(this.sReason, req.sReason)) {
               result = false;
            }
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UnMuteRoomUserReq";
   }

   public int hashCode() {
      // Hashes the same nine fields that equals compares, in the same order, so equal requests get
      // equal hashes; a field added to one method must be added to the other.
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lSubcid), JceUtil.hashCode(this.iUnMuteAction), JceUtil.hashCode(this.sIP), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.iRole), JceUtil.hashCode(this.sReason)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Each field is read by its tag with the require flag false; for the numeric fields the current
    * value is passed in as the default.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      // Decodes tag 0 against the shared prototype, which is why the null check above must run
      // first.
      this.tId = stream.read(cache_tId, 0, false);
      this.lUid = stream.read(this.lUid, 1, false);
      this.lPresenterUid = stream.read(this.lPresenterUid, 2, false);
      this.lSubcid = stream.read(this.lSubcid, 3, false);
      this.iUnMuteAction = stream.read(this.iUnMuteAction, 4, false);
      // Strings are read without a default argument, unlike the numeric fields around them.
      this.sIP = stream.readString(5, false);
      this.lTid = stream.read(this.lTid, 6, false);
      this.iRole = stream.read(this.iRole, 7, false);
      this.sReason = stream.readString(8, false);
   }

   /**
    * Writes the tags in ascending order. A null tId, sIP or sReason is left out of the output,
    * while every numeric field is always written.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.lUid, 1);
      stream.write(this.lPresenterUid, 2);
      stream.write(this.lSubcid, 3);
      stream.write(this.iUnMuteAction, 4);
      if(this.sIP != null) {
         stream.write(this.sIP, 5);
      }

      stream.write(this.lTid, 6);
      stream.write(this.iRole, 7);
      if(this.sReason != null) {
         stream.write(this.sReason, 8);
      }

   }

   /**
    * The parcel holds a single byte array, the full Jce encoding from writeTo; flags is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Parcelable.Creator<UnMuteRoomUserReq> CREATOR = new Parcelable.Creator<UnMuteRoomUserReq>() {

       @Override
       public UnMuteRoomUserReq createFromParcel(Parcel parcel) {
           // createByteArray reads back the array written by writeByteArray in writeToParcel, and
           // readFrom decodes it into a fresh instance; both sides stay in step only while writeTo
           // and readFrom agree on tags.
           byte[] bytes = parcel.createByteArray();
           JceInputStream jceInputStream = new JceInputStream();
           jceInputStream.warp(bytes);
           UnMuteRoomUserReq unMuteRoomUserReq = new UnMuteRoomUserReq();
           unMuteRoomUserReq.readFrom(jceInputStream);
           return unMuteRoomUserReq;
       }

       @Override
       public UnMuteRoomUserReq[] newArray(int size) {
           return new UnMuteRoomUserReq[size];
       }
   };
}
