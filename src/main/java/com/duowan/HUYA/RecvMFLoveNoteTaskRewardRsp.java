/*
 * Wraps a single message string returned for a task reward claim. The string is encoded as JCE tag
 * 0 and moved across Android parcels as the encoded bytes. The parcel, copy and compare methods
 * all build on that one field.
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
 * 礼物任务领取 rsp
 */
public class RecvMFLoveNoteTaskRewardRsp extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public String sMessage = "";
   public RecvMFLoveNoteTaskRewardRsp() {
   }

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
    * Encodes with writeTo first, then stores the bytes. If sMessage is null, the struct encodes
    * with no fields at all.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      byte _bytes[] = _os.toByteArray();
      parcel.writeByteArray(_bytes);
   }

   /**
    * Returns 0, declaring no file descriptors or other special objects in the parcel.
    */
   public int describeContents() {
      return 0;
   }

   public static final Creator<RecvMFLoveNoteTaskRewardRsp> CREATOR = new Creator<RecvMFLoveNoteTaskRewardRsp>() {
      
      public RecvMFLoveNoteTaskRewardRsp createFromParcel(Parcel parcel) {
         byte bytes[] = parcel.createByteArray();
         JceInputStream _iis =  new JceInputStream();
         _iis.warp(bytes);
         RecvMFLoveNoteTaskRewardRsp _ret = new RecvMFLoveNoteTaskRewardRsp();
         _ret.readFrom(_iis);
         return _ret;
      }

      
      public RecvMFLoveNoteTaskRewardRsp[] newArray(int size) {
         return new RecvMFLoveNoteTaskRewardRsp[size];
      }
   };

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.sMessage, "sMessage");
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (null != obj && RecvMFLoveNoteTaskRewardRsp.class == obj.getClass()) {
         RecvMFLoveNoteTaskRewardRsp other = (RecvMFLoveNoteTaskRewardRsp)obj;
         return JceUtil.equals(this.sMessage, other.sMessage);
      } else {
         return false;
      }
   }

   /**
    * With one field the fold reduces to 31 + hash(sMessage). For example, a field hash of 5 gives
    * 36.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + JceUtil.hashCode(this.sMessage);
      return result;
   }

   public String className() {
      return "HUYA.RecvMFLoveNoteTaskRewardRsp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.RecvMFLoveNoteTaskRewardRsp";
   }

   /**
    * Skipping a null message keeps tag 0 absent rather than writing a null string.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.sMessage) {
         _os.write(this.sMessage, 0);
      }
   }

   public RecvMFLoveNoteTaskRewardRsp(String sMessage) {
      this.sMessage = sMessage;
   }

   /**
    * Reads tag 0 as optional, matching writeTo, which may leave it out.
    */
   public void readFrom(JceInputStream _is) {
      this.sMessage = _is.readString(0, false);
   }
}
