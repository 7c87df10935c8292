/*
 * Carries six request fields (a user id struct, two strings, two numbers and a common request
 * struct) and encodes them as JCE fields tagged 0 through 5. Here the common request struct takes
 * the last tag, 5, whereas GetCommonFileUploadPolicyReq puts it at tag 1, so the two layouts are
 * not interchangeable. writeTo and readFrom must agree on every tag, and writeToParcel and CREATOR
 * carry the encoded bytes through a Parcel as one array. Two static templates used by readFrom are
 * shared by every instance.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetPicUploadPolicyReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId = null;
   @Nullable
   public String appId = "";
   @Nullable
   public String extUuid = "";
   public long pid = 0L;
   public int roomId = 0;
   @Nullable
   public ExtCommonRequest request = null;

   /**
    * Returns super.clone(); a refused clone is swallowed and null is returned.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer _disp = new JceDisplayer(sb, level);
      _disp.display(this.tId, "tId");
      _disp.display(this.appId, "appId");
      _disp.display(this.extUuid, "extUuid");
      _disp.display(this.pid, "pid");
      _disp.display(this.roomId, "roomId");
      _disp.display(this.request, "request");
   }

   /**
    * Requires exactly this class and equality of all six fields, the same set hashCode uses.
    */
   public boolean equals(Object myObj) {
      if (this == myObj) {
         return true;
      } else if (null == myObj) {
         return false;
      } else if (GetPicUploadPolicyReq.class != myObj.getClass()) {
         return false;
      } else {
         GetPicUploadPolicyReq myJceStruct = (GetPicUploadPolicyReq)myObj;
         return JceUtil.equals(this.tId, myJceStruct.tId) && JceUtil.equals(this.appId, myJceStruct.appId) && JceUtil.equals(this.extUuid, myJceStruct.extUuid) && JceUtil.equals(this.pid, myJceStruct.pid) && JceUtil.equals(this.roomId, myJceStruct.roomId) && JceUtil.equals(this.request, myJceStruct.request);
      }
   }

   public String className() {
      return "MidExtCapability.GetPicUploadPolicyReq";
   }

   /**
    * Starts at 1 and folds the six hashes in tag order as result = 31 * result + h; a single
    * changed field therefore changes the result unless the hashes collide.
    */
   public int hashCode() {
      int result = 1;
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.request)};
      int count = hashes.length;

      for(int index = 0; index < count; ++index) {
         int element = hashes[index];
         result = 31 * result + element;
      }

      return result;
   }

   /**
    * Reads tags 0 to 5 in ascending order; the user id template is built lazily before tag 0 and
    * the request template only just before tag 5.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = _is.read(cache_tId, 0, false);
      this.appId = _is.readString(1, false);
      this.extUuid = _is.readString(2, false);
      this.pid = _is.read(this.pid, 3, false);
      this.roomId = _is.read(this.roomId, 4, false);
      if (cache_request == null) {
         cache_request = new ExtCommonRequest();
      }

      this.request = _is.read(cache_request, 5, false);
   }

   /**
    * Null object and string fields are skipped, so their tags are left out, while pid at tag 3 and
    * roomId at tag 4 are always written.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.tId) {
         _os.write((JceStruct)this.tId, 0);
      }

      if (null != this.appId) {
         _os.write(this.appId, 1);
      }

      if (null != this.extUuid) {
         _os.write(this.extUuid, 2);
      }

      _os.write(this.pid, 3);
      _os.write(this.roomId, 4);
      if (null != this.request) {
         _os.write((JceStruct)this.request, 5);
      }

   }

   public GetPicUploadPolicyReq() {
   }

   /**
    * Parameter order follows tag order, with the request struct last; no null checks are made.
    */
   public GetPicUploadPolicyReq(UserId tId, String appId, String extUuid, long pid, int roomId, ExtCommonRequest request) {
      this.tId = tId;
      this.appId = appId;
      this.extUuid = extUuid;
      this.pid = pid;
      this.roomId = roomId;
      this.request = request;
   }

   /**
    * Static templates shared by all instances and created on the first readFrom call.
    */
   public static UserId cache_tId;
   public static ExtCommonRequest cache_request;

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and writes the bytes as a single array; the flag argument is not
    * used.
    */
   public void writeToParcel(Parcel out, int flag) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      out.writeByteArray(_os.toByteArray());
   }

   public static final Parcelable.Creator<GetPicUploadPolicyReq> CREATOR = new Parcelable.Creator<GetPicUploadPolicyReq>() {
      // Reverses writeToParcel by reading the array, wrapping it in an input stream and decoding
      // into a new instance.
      public GetPicUploadPolicyReq createFromParcel(Parcel in) {
         byte[] data = in.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(data);
         GetPicUploadPolicyReq _jce = new GetPicUploadPolicyReq();
         _jce.readFrom(_is);
         return _jce;
      }

      public GetPicUploadPolicyReq[] newArray(int size) {
         return new GetPicUploadPolicyReq[size];
      }
   };

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetPicUploadPolicyReq";
   }
}
