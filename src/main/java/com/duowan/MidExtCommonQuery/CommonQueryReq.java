/*
 * Holds a query request of seven tagged fields: a UserId, an ExtCommonRequest, appId and extUuid
 * strings, a long pid, a function type and a JSON parameter string. They are encoded in the JCE
 * tag format using tags 0 to 6, and writeTo and readFrom use the same numbers. Parcelable support
 * wraps the encoded bytes in a single byte array. Two static template objects are created lazily
 * and shared by all instances.
 */
package com.duowan.MidExtCommonQuery;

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

public class CommonQueryReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static templates, created on the first readFrom call and shared by all instances, that tell
    * the stream which struct type to decode for tags 1 and 0.
    */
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
   /**
    * A primitive, so it is never null and writeTo always emits tag 4, even when the value is 0.
    */
   public long pid;
   @Nullable
   public String functionType;
   @Nullable
   public String paramJson;
   /**
    * The parcel carries one byte array. It is wrapped in a JceInputStream and decoded by readFrom
    * into a freshly constructed instance, so this must stay in step with writeToParcel.
    */
   public static final Creator<CommonQueryReq> CREATOR = new Creator<CommonQueryReq>() {
      public CommonQueryReq createFromParcel(Parcel in) {
         byte[] bytes = in.createByteArray();
         JceInputStream bis = new JceInputStream();
         bis.warp(bytes);
         CommonQueryReq jceStruct = new CommonQueryReq();
         jceStruct.readFrom(bis);
         return jceStruct;
      }

      public CommonQueryReq[] newArray(int size) {
         return new CommonQueryReq[size];
      }
   };

   /**
    * Strings default to empty rather than null, so a default instance still writes tags 2, 3, 5
    * and 6. The two struct fields start null and are left out until set.
    */
   public CommonQueryReq() {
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

   /**
    * Compares exactly the seven serialised fields. The getClass test means a subclass instance
    * never equals a CommonQueryReq.
    */
   public boolean equals(Object _o) {
      if (this == _o) {
         return true;
      } else if (_o == null) {
         return false;
      } else if (CommonQueryReq.class != _o.getClass()) {
         return false;
      } else {
         CommonQueryReq other = (CommonQueryReq)_o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.pid, other.pid) && JceUtil.equals(this.functionType, other.functionType) && JceUtil.equals(this.paramJson, other.paramJson);
      }
   }

   public String fullClassName() {
      return "com.duowan.MidExtCommonQuery.CommonQueryReq";
   }

   public String className() {
      return "MidExtCommonQuery.CommonQueryReq";
   }

   /**
    * Hashes the same seven fields that equals compares, keeping the two consistent.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.paramJson)});
   }

   /**
    * Each read uses the tag number writeTo uses for that field, and all seven are marked not
    * required by the false argument. Passing the current pid as the first argument selects the
    * long read.
    */
   public void readFrom(JceInputStream _is) {
      // The template must exist before the read that decodes tag 0, and likewise for tag 1 below.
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

   /**
    * Null object fields are skipped, so their tags are missing from the output, while pid is
    * always written. A default instance emits tags 2 to 6 but not 0 or 1.
    */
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

   /**
    * Encodes through writeTo and writes the bytes as one parcel entry, the form CREATOR expects.
    * The flags argument is ignored.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream internal_os = new JceOutputStream();
      this.writeTo(internal_os);
      dest.writeByteArray(internal_os.toByteArray());
   }

   /**
    * Arguments replace the defaults assigned first, so a null argument stays null and its field is
    * omitted by writeTo.
    */
   public CommonQueryReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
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
