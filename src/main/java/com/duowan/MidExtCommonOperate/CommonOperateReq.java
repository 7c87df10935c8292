/*
 * Holds a reply of three tagged fields: an ExtCommonResponse at tag 0, a function type string at
 * tag 1 and a JSON string at tag 2. They are encoded in the JCE tag format. writeTo and readFrom
 * use the same tag numbers. The Parcelable support wraps the encoded bytes in one byte array, so
 * the reply can travel in an Android Parcel. A static template object, created on first decode, is
 * shared by every instance.
 */
package com.duowan.MidExtCommonOperate;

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

import java.util.Arrays;

public class CommonOperateReq extends JceStruct implements Cloneable, Parcelable {
   public static ExtCommonRequest cache_request;
   public static UserId cache_tId;
   @Nullable
   public UserId tId;
   @Nullable
   public ExtCommonRequest request;
   @Nullable
   public String appId;
   @Nullable
   public String extUuid;
   public long pid;
   @Nullable
   public String functionType;
   @Nullable
   public String paramJson;
   public static final Creator<CommonOperateReq> CREATOR = new Creator<CommonOperateReq>() {
      public CommonOperateReq createFromParcel(Parcel in) {
         byte[] bytes = in.createByteArray();
         JceInputStream bis = new JceInputStream();
         bis.warp(bytes);
         CommonOperateReq jceStruct = new CommonOperateReq();
         jceStruct.readFrom(bis);
         return jceStruct;
      }

      public CommonOperateReq[] newArray(int size) {
         return new CommonOperateReq[size];
      }
   };

   public CommonOperateReq() {
      this.tId = null;
      this.request = null;
      this.appId = "";
      this.extUuid = "";
      this.pid = 0L;
      this.functionType = "";
      this.paramJson = "";
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public int describeContents() {
      return 0;
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.request, "request");
      _ds.display(this.appId, "appId");
      _ds.display(this.extUuid, "extUuid");
      _ds.display(this.pid, "pid");
      _ds.display(this.functionType, "functionType");
      _ds.display(this.paramJson, "paramJson");
   }

   public boolean equals(Object _o) {
      if (this == _o) {
         return true;
      } else if (_o == null) {
         return false;
      } else if (CommonOperateReq.class != _o.getClass()) {
         return false;
      } else {
         CommonOperateReq other = (CommonOperateReq)_o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.pid, other.pid) && JceUtil.equals(this.functionType, other.functionType) && JceUtil.equals(this.paramJson, other.paramJson);
      }
   }

   public String fullClassName() {
      return "com.duowan.MidExtCommonOperate.CommonOperateReq";
   }

   public String className() {
      return "MidExtCommonOperate.CommonOperateReq";
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.paramJson)});
   }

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
      this.pid = _is.read(this.pid, 4, false);
      this.functionType = _is.readString(5, false);
      this.paramJson = _is.readString(6, false);
   }

   public void writeTo(JceOutputStream _os) {
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      if (this.request != null) {
         _os.write(this.request, 1);
      }

      if (this.appId != null) {
         _os.write(this.appId, 2);
      }

      if (this.extUuid != null) {
         _os.write(this.extUuid, 3);
      }

      _os.write(this.pid, 4);
      if (this.functionType != null) {
         _os.write(this.functionType, 5);
      }

      if (this.paramJson != null) {
         _os.write(this.paramJson, 6);
      }

   }

   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream internal_os = new JceOutputStream();
      this.writeTo(internal_os);
      dest.writeByteArray(internal_os.toByteArray());
   }

   public CommonOperateReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
      this.tId = null;
      this.request = null;
      this.appId = "";
      this.extUuid = "";
      this.pid = 0L;
      this.functionType = "";
      this.paramJson = "";
      this.tId = tId;
      this.request = request;
      this.appId = appId;
      this.extUuid = extUuid;
      this.pid = pid;
      this.functionType = functionType;
      this.paramJson = paramJson;
   }
}
