/*
 * Carries the common fields of a red-packet request, a UserId and a long lPid, as a JCE struct at
 * tags 0 and 1. The struct also travels in Android parcels as its encoded bytes. readFrom decodes
 * the nested UserId against the static cache_tId template, creating that template on its first
 * run.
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
 * 红包流程通用请求
 */
public class RedBagCommReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId = null;
   public long lPid = 0L;
   public RedBagCommReq() {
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
    * Same round trip as the other structs here: writeTo produces the bytes, and CREATOR later
    * rebuilds the object with readFrom.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      byte _bytes[] = _os.toByteArray();
      parcel.writeByteArray(_bytes);
   }

   public int describeContents() {
      return 0;
   }

   public static final Creator<RedBagCommReq> CREATOR = new Creator<RedBagCommReq>() {
      
      public RedBagCommReq createFromParcel(Parcel parcel) {
         byte bytes[] = parcel.createByteArray();
         JceInputStream _iis =  new JceInputStream();
         _iis.warp(bytes);
         RedBagCommReq _ret = new RedBagCommReq();
         _ret.readFrom(_iis);
         return _ret;
      }

      
      public RedBagCommReq[] newArray(int size) {
         return new RedBagCommReq[size];
      }
   };

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.lPid, "lPid");
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (null != obj && RedBagCommReq.class == obj.getClass()) {
         RedBagCommReq other = (RedBagCommReq)obj;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPid, other.lPid);
      } else {
         return false;
      }
   }

   /**
    * Folds tId then lPid, matching the two fields equals compares, so equal requests hash alike.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + JceUtil.hashCode(this.tId);
      result = 31 * result + JceUtil.hashCode(this.lPid);
      return result;
   }

   public String className() {
      return "HUYA.RedBagCommReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.RedBagCommReq";
   }

   /**
    * Static and shared by all instances. It is written only by readFrom and used as the decoding
    * template for tag 0.
    */
   public static UserId cache_tId ;
   /**
    * lPid is always written, while tId is left out when null.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.tId) {
         _os.write(this.tId, 0);
      }
      _os.write(this.lPid, 1);
   }

   public RedBagCommReq(UserId tId, long lPid) {
      this.tId = tId;
      this.lPid = lPid;
   }

   /**
    * A missing tag 0 or 1 does not fail the read, since both are read as optional.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_tId == null) {
            cache_tId = new UserId();
      }
      this.tId = _is.read(cache_tId, 0, false);
      this.lPid = _is.read(this.lPid, 1, false);
   }
}
