/*
 * Carries the twelve fields of an upload-policy reply and encodes them as JCE fields tagged 0
 * through 11: a common response struct first, then mostly strings, with expireTime and
 * uploadFileMaxSize as the only numbers. writeTo and readFrom must give each field the same tag,
 * and writeToParcel and CREATOR reuse them so a Parcel holds the encoded bytes as one array.
 * equals, hashCode and display all walk the fields in tag order. readFrom reads the response
 * struct through one static template that every instance shares.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetCommonFileUploadPolicyResp extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public ExtCommonResponse response = null;
   @Nullable
   public String accessId = "";
   @Nullable
   public String uploadHost = "";
   @Nullable
   public String policy = "";
   @Nullable
   public String signature = "";
   public long expireTime = 0L;
   @Nullable
   public String callback = "";
   @Nullable
   public String uploadDir = "";
   @Nullable
   public String uploadName = "";
   @Nullable
   public String serialId = "";
   public int uploadFileMaxSize = 0;
   @Nullable
   public String uploadFileExtWhitelist = "";

   /**
    * Returns super.clone(); a CloneNotSupportedException is swallowed, so the result may be null.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   /**
    * Prints the fields in tag order with their names; the level argument is handed to the
    * displayer unchanged.
    */
   public void display(StringBuilder sb, int level) {
      JceDisplayer _disp = new JceDisplayer(sb, level);
      _disp.display(this.response, "response");
      _disp.display(this.accessId, "accessId");
      _disp.display(this.uploadHost, "uploadHost");
      _disp.display(this.policy, "policy");
      _disp.display(this.signature, "signature");
      _disp.display(this.expireTime, "expireTime");
      _disp.display(this.callback, "callback");
      _disp.display(this.uploadDir, "uploadDir");
      _disp.display(this.uploadName, "uploadName");
      _disp.display(this.serialId, "serialId");
      _disp.display(this.uploadFileMaxSize, "uploadFileMaxSize");
      _disp.display(this.uploadFileExtWhitelist, "uploadFileExtWhitelist");
   }

   /**
    * Accepts only this exact class and then requires all twelve fields to match; the chain stops
    * at the first difference, and the fields checked are the same ones hashCode folds.
    */
   public boolean equals(Object myObj) {
      if (this == myObj) {
         return true;
      } else if (null == myObj) {
         return false;
      } else if (GetCommonFileUploadPolicyResp.class != myObj.getClass()) {
         return false;
      } else {
         GetCommonFileUploadPolicyResp myJceStruct = (GetCommonFileUploadPolicyResp)myObj;
         return JceUtil.equals(this.response, myJceStruct.response) && JceUtil.equals(this.accessId, myJceStruct.accessId) && JceUtil.equals(this.uploadHost, myJceStruct.uploadHost) && JceUtil.equals(this.policy, myJceStruct.policy) && JceUtil.equals(this.signature, myJceStruct.signature) && JceUtil.equals(this.expireTime, myJceStruct.expireTime) && JceUtil.equals(this.callback, myJceStruct.callback) && JceUtil.equals(this.uploadDir, myJceStruct.uploadDir) && JceUtil.equals(this.uploadName, myJceStruct.uploadName) && JceUtil.equals(this.serialId, myJceStruct.serialId) && JceUtil.equals(this.uploadFileMaxSize, myJceStruct.uploadFileMaxSize) && JceUtil.equals(this.uploadFileExtWhitelist, myJceStruct.uploadFileExtWhitelist);
      }
   }

   public String className() {
      return "MidExtCapability.GetCommonFileUploadPolicyResp";
   }

   /**
    * Folds the twelve field hashes in tag order as result = 31 * result + h from a start of 1; for
    * example the first two hashes 3 and 4 give 31 + 3 = 34 and then 31 * 34 + 4 = 1058 before the
    * next ten are mixed in.
    */
   public int hashCode() {
      int result = 1;
      int[] hashes = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.accessId), JceUtil.hashCode(this.uploadHost), JceUtil.hashCode(this.policy), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.expireTime), JceUtil.hashCode(this.callback), JceUtil.hashCode(this.uploadDir), JceUtil.hashCode(this.uploadName), JceUtil.hashCode(this.serialId), JceUtil.hashCode(this.uploadFileMaxSize), JceUtil.hashCode(this.uploadFileExtWhitelist)};
      int count = hashes.length;

      for(int index = 0; index < count; ++index) {
         int element = hashes[index];
         result = 31 * result + element;
      }

      return result;
   }

   /**
    * The response template is created on the first call and kept in a static field, so every later
    * call on any instance reuses it.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_response == null) {
         cache_response = new ExtCommonResponse();
      }

      this.response = _is.read(cache_response, 0, false);
      // Tags 1 to 11 follow in ascending order and must stay paired with the same tags in writeTo;
      // moving a number on only one side makes that field decode into the wrong member or not at
      // all.
      this.accessId = _is.readString(1, false);
      this.uploadHost = _is.readString(2, false);
      this.policy = _is.readString(3, false);
      this.signature = _is.readString(4, false);
      this.expireTime = _is.read(this.expireTime, 5, false);
      this.callback = _is.readString(6, false);
      this.uploadDir = _is.readString(7, false);
      this.uploadName = _is.readString(8, false);
      this.serialId = _is.readString(9, false);
      this.uploadFileMaxSize = _is.read(this.uploadFileMaxSize, 10, false);
      this.uploadFileExtWhitelist = _is.readString(11, false);
   }

   /**
    * Each nullable field is written only when non-null, so a null field's tag is absent from the
    * bytes.
    */
   public void writeTo(JceOutputStream _os) {
      if (null != this.response) {
         _os.write((JceStruct)this.response, 0);
      }

      if (null != this.accessId) {
         _os.write(this.accessId, 1);
      }

      if (null != this.uploadHost) {
         _os.write(this.uploadHost, 2);
      }

      if (null != this.policy) {
         _os.write(this.policy, 3);
      }

      if (null != this.signature) {
         _os.write(this.signature, 4);
      }

      // expireTime is a primitive and is always written, even when it is 0.
      _os.write(this.expireTime, 5);
      if (null != this.callback) {
         _os.write(this.callback, 6);
      }

      if (null != this.uploadDir) {
         _os.write(this.uploadDir, 7);
      }

      if (null != this.uploadName) {
         _os.write(this.uploadName, 8);
      }

      if (null != this.serialId) {
         _os.write(this.serialId, 9);
      }

      // uploadFileMaxSize is likewise always written, so tag 10 is present in every encoding.
      _os.write(this.uploadFileMaxSize, 10);
      if (null != this.uploadFileExtWhitelist) {
         _os.write(this.uploadFileExtWhitelist, 11);
      }

   }

   public GetCommonFileUploadPolicyResp() {
   }

   /**
    * Assigns the arguments in the same order as the tags, with no null checks.
    */
   public GetCommonFileUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir, String uploadName, String serialId, int uploadFileMaxSize, String uploadFileExtWhitelist) {
      this.response = response;
      this.accessId = accessId;
      this.uploadHost = uploadHost;
      this.policy = policy;
      this.signature = signature;
      this.expireTime = expireTime;
      this.callback = callback;
      this.uploadDir = uploadDir;
      this.uploadName = uploadName;
      this.serialId = serialId;
      this.uploadFileMaxSize = uploadFileMaxSize;
      this.uploadFileExtWhitelist = uploadFileExtWhitelist;
   }

   /**
    * Public static template used by readFrom for tag 0, shared across all instances.
    */
   public static ExtCommonResponse cache_response;

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes through writeTo and stores the bytes as one array; the flag argument is not used.
    */
   public void writeToParcel(Parcel out, int flag) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      out.writeByteArray(_os.toByteArray());
   }

   public static final Parcelable.Creator<GetCommonFileUploadPolicyResp> CREATOR = new Parcelable.Creator<GetCommonFileUploadPolicyResp>() {
      // Reads the array that writeToParcel wrote and decodes it into a new instance through
      // readFrom.
      public GetCommonFileUploadPolicyResp createFromParcel(Parcel in) {
         byte[] data = in.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(data);
         GetCommonFileUploadPolicyResp _jce = new GetCommonFileUploadPolicyResp();
         _jce.readFrom(_is);
         return _jce;
      }

      public GetCommonFileUploadPolicyResp[] newArray(int size) {
         return new GetCommonFileUploadPolicyResp[size];
      }
   };

   public String fullClassName() {
      return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp";
   }
}
