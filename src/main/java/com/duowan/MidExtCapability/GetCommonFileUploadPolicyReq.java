/*
 * Carries nine request fields (a user id struct, a common request struct, five strings and three
 * numbers) and encodes them as JCE fields tagged 0 through 8. writeTo and readFrom are the two
 * halves of that encoding and must give each field the same tag. writeToParcel and CREATOR wrap
 * them so the object crosses an Android Parcel as one byte array. equals, hashCode and display
 * each walk the same nine fields in the same order, and readFrom shares two static templates
 * across all instances.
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

public class GetCommonFileUploadPolicyReq extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserId tId = null;
   @Nullable
   public ExtCommonRequest request = null;
   @Nullable
   public String appId = "";
   @Nullable
   public String extUuid = "";
   public long pid = 0L;
   public int roomId = 0;
   @Nullable
   public String callbackUrl = "";
   public int auditType = 0;
   @Nullable
   public String bizName = "";

   /**
    * Returns super.clone(); a refused clone is swallowed and yields null instead of an exception.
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
      _disp.display(this.request, "request");
      _disp.display(this.appId, "appId");
      _disp.display(this.extUuid, "extUuid");
      _disp.display(this.pid, "pid");
      _disp.display(this.roomId, "roomId");
      _disp.display(this.callbackUrl, "callbackUrl");
      _disp.display(this.auditType, "auditType");
      _disp.display(this.bizName, "bizName");
   }

   /**
    * Only an object of exactly this class can match, and then all nine fields must agree; the &&
    * chain stops at the first field that differs.
    */
   public boolean equals(Object myObj) {
      if (this == myObj) {
         return true;
      } else if (null == myObj) {
         return false;
      } else if (GetCommonFileUploadPolicyReq.class != myObj.getClass()) {
         return false;
      } else {
         GetCommonFileUploadPolicyReq myJceStruct = (GetCommonFileUploadPolicyReq)myObj;
         return JceUtil.equals(this.tId, myJceStruct.tId) && JceUtil.equals(this.request, myJceStruct.request) && JceUtil.equals(this.appId, myJceStruct.appId) && JceUtil.equals(this.extUuid, myJceStruct.extUuid) && JceUtil.equals(this.pid, myJceStruct.pid) && JceUtil.equals(this.roomId, myJceStruct.roomId) && JceUtil.equals(this.callbackUrl, myJceStruct.callbackUrl) && JceUtil.equals(this.auditType, myJceStruct.auditType) && JceUtil.equals(this.bizName, myJceStruct.bizName);
      }
   }

   public String className() {
      return "MidExtCapability.GetCommonFileUploadPolicyReq";
   }

   /**
    * Field order matters: with the first two hashes 1 then 2 the running result is 31 + 1 = 32,
    * then 31 * 32 + 2 = 994, while 2 then 1 gives 33, then 1024, before the other seven fields are
    * folded in.
    */
   public int hashCode() {
      int result = 1;
      int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.callbackUrl), JceUtil.hashCode(this.auditType), JceUtil.hashCode(this.bizName)};
      int count = hashes.length;

      for(int index = 0; index < count; ++index) {
         int element = hashes[index];
         result = 31 * result + element;
      }

      return result;
   }

   /**
    * Reads tags 0 to 8 in ascending order, the same order writeTo uses; the two struct fields are
    * read through static templates that are built lazily on the first call and then shared by all
    * instances.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_tId == null) {
         cache_tId = new UserId();
      }

      this.tId = _is.read(cache_tId, 0, false);
      if (cache_request == null) {
         cache_request = new ExtCommonRequest();
      }

      this.request = _is.read(cache_request, 1, false);
      this.appId = _is.readString(2, false);
      this.extUuid = _is.readString(3, false);
      // The numeric fields pass their current value into read along with the tag and the optional
      // flag.
      this.pid = _is.read(this.pid, 4, false);
      this.roomId = _is.read(this.roomId, 5, false);
      this.callbackUrl = _is.readString(6, false);
      this.auditType = _is.read(this.auditType, 7, false);
      this.bizName = _is.readString(8, false);
   }

   /**
    * Object and string fields are written only when non-null, so a null leaves its tag out of the
    * bytes, while pid, roomId and auditType are always written.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.tId) {
         _os.write((JceStruct)this.tId, 0);
      }

      if (null != this.request) {
         _os.write((JceStruct)this.request, 1);
      }

      if (null != this.appId) {
         _os.write(this.appId, 2);
      }

      if (null != this.extUuid) {
         _os.write(this.extUuid, 3);
      }

      _os.write(this.pid, 4);
      _os.write(this.roomId, 5);
      if (null != this.callbackUrl) {
         _os.write(this.callbackUrl, 6);
      }

      _os.write(this.auditType, 7);
      if (null != this.bizName) {
         _os.write(this.bizName, 8);
      }

   }

   public GetCommonFileUploadPolicyReq() {
   }

   /**
    * Stores each argument as given with no null checks; a null string stays null here and is later
    * skipped by writeTo.
    */
   public GetCommonFileUploadPolicyReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, int roomId, String callbackUrl, int auditType, String bizName) {
      this.tId = tId;
      this.request = request;
      this.appId = appId;
      this.extUuid = extUuid;
      this.pid = pid;
      this.roomId = roomId;
      this.callbackUrl = callbackUrl;
      this.auditType = auditType;
      this.bizName = bizName;
   }

   /**
    * Public static read templates; replacing them changes what every later readFrom call on any
    * instance is given.
    */
   public static UserId cache_tId;
   public static ExtCommonRequest cache_request;

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo into a new stream and writes the result as a single byte array; the
    * flag argument is not used.
    */
   public void writeToParcel(Parcel out, int flag) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      out.writeByteArray(_os.toByteArray());
   }

   public static final Parcelable.Creator<GetCommonFileUploadPolicyReq> CREATOR = new Parcelable.Creator<GetCommonFileUploadPolicyReq>() {
      // Mirror of writeToParcel: reads the array, wraps it in an input stream and fills a new
      // default-constructed instance through readFrom.
      public GetCommonFileUploadPolicyReq createFromParcel(Parcel in) {
         byte[] data = in.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(data);
         GetCommonFileUploadPolicyReq _jce = new GetCommonFileUploadPolicyReq();
         _jce.readFrom(_is);
         return _jce;
      }

      public GetCommonFileUploadPolicyReq[] newArray(int size) {
         return new GetCommonFileUploadPolicyReq[size];
      }
   };

   /**
    * The package-qualified name, whereas className drops the leading com.duowan part.
    */
   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyReq";
   }
}
