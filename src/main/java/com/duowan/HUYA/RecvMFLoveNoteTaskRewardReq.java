/*
 * Carries a request to claim a task reward: a UserId and a task id string. It is serialized as a
 * JCE struct at tags 0 and 1 and passed through Android parcels as that struct's bytes. readFrom
 * uses the static cache_tId as the prototype for decoding the nested UserId and creates it on
 * first use. Both fields may be null, in which case writeTo leaves their tags out.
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

/**
 * 礼物任务领取
 */
public class RecvMFLoveNoteTaskRewardReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId = null;
   @Nullable
   public String sTaskId = "";
   public RecvMFLoveNoteTaskRewardReq() {
   }

   /**
    * Shallow copy: the clone shares the same UserId object with the original, so changes made
    * through tId on one are seen by the other.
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

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      byte _bytes[] = _os.toByteArray();
      parcel.writeByteArray(_bytes);
   }

   public int describeContents() {
      return 0;
   }

   public static final Creator<RecvMFLoveNoteTaskRewardReq> CREATOR = new Creator<RecvMFLoveNoteTaskRewardReq>() {
      
      // Rebuilds the request by wrapping the parcel's byte array in a JceInputStream and running
      // readFrom on a new default instance.
      public RecvMFLoveNoteTaskRewardReq createFromParcel(Parcel parcel) {
         byte bytes[] = parcel.createByteArray();
         JceInputStream _iis =  new JceInputStream();
         _iis.warp(bytes);
         RecvMFLoveNoteTaskRewardReq _ret = new RecvMFLoveNoteTaskRewardReq();
         _ret.readFrom(_iis);
         return _ret;
      }

      
      public RecvMFLoveNoteTaskRewardReq[] newArray(int size) {
         return new RecvMFLoveNoteTaskRewardReq[size];
      }
   };

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.sTaskId, "sTaskId");
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (null != obj && RecvMFLoveNoteTaskRewardReq.class == obj.getClass()) {
         RecvMFLoveNoteTaskRewardReq other = (RecvMFLoveNoteTaskRewardReq)obj;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sTaskId, other.sTaskId);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 1;
      result = 31 * result + JceUtil.hashCode(this.tId);
      result = 31 * result + JceUtil.hashCode(this.sTaskId);
      return result;
   }

   public String className() {
      return "HUYA.RecvMFLoveNoteTaskRewardReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.RecvMFLoveNoteTaskRewardReq";
   }

   /**
    * Shared by every instance and only filled in by readFrom. It serves as the type template
    * handed to the stream for tag 0.
    */
   public static UserId cache_tId ;
   public void writeTo(JceOutputStream _os) {
      if (null != this.tId) {
         _os.write(this.tId, 0);
      }
      if (null != this.sTaskId) {
         _os.write(this.sTaskId, 1);
      }
   }

   public RecvMFLoveNoteTaskRewardReq(UserId tId, String sTaskId) {
      this.tId = tId;
      this.sTaskId = sTaskId;
   }

   public void readFrom(JceInputStream _is) {
      // Lazy creation means the first readFrom call allocates the template and later calls reuse
      // it.
      if (cache_tId == null) {
            cache_tId = new UserId();
      }
      this.tId = _is.read(cache_tId, 0, false);
      this.sTaskId = _is.readString(1, false);
   }
}
