/*
 * Holds a query reply of three tagged fields: an ExtCommonResponse at tag 0, a function type
 * string at tag 1 and a JSON string at tag 2. They are encoded in the JCE tag format, and writeTo
 * and readFrom use matching tags. Parcelable support carries the encoded bytes as one byte array.
 * A lazily created static template is shared by all instances.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonQueryResp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Static template, created by the first readFrom call and shared by all instances, that tells
    * the stream which struct type to decode at tag 0.
    */
   public static ExtCommonResponse cache_response;
   @Nullable
   public ExtCommonResponse response;
   @Nullable
   public String functionType;
   @Nullable
   public String responseJson;
   /**
    * Reads back the single byte array written by writeToParcel, wraps it in a JceInputStream and
    * decodes it with readFrom into a new instance.
    */
   public static final Creator<CommonQueryResp> CREATOR = new Creator<CommonQueryResp>() {
      public CommonQueryResp createFromParcel(Parcel in) {
         byte[] bytes = in.createByteArray();
         JceInputStream bis = new JceInputStream();
         bis.warp(bytes);
         CommonQueryResp jceStruct = new CommonQueryResp();
         jceStruct.readFrom(bis);
         return jceStruct;
      }

      public CommonQueryResp[] newArray(int size) {
         return new CommonQueryResp[size];
      }
   };

   /**
    * Empty strings rather than nulls mean a default instance still writes tags 1 and 2, while the
    * null response leaves tag 0 out.
    */
   public CommonQueryResp() {
      this.response = null;
      this.functionType = "";
      this.responseJson = "";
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
      _ds.display(this.response, "response");
      _ds.display(this.functionType, "functionType");
      _ds.display(this.responseJson, "responseJson");
   }

   /**
    * Compares exactly the three serialised fields. The getClass test keeps subclass instances from
    * ever being equal to this class.
    */
   public boolean equals(Object _o) {
      if (this == _o) {
         return true;
      } else if (_o == null) {
         return false;
      } else if (CommonQueryResp.class != _o.getClass()) {
         return false;
      } else {
         CommonQueryResp other = (CommonQueryResp)_o;
         return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.functionType, other.functionType) && JceUtil.equals(this.responseJson, other.responseJson);
      }
   }

   public String fullClassName() {
      return "com.duowan.MidExtCommonQuery.CommonQueryResp";
   }

   public String className() {
      return "MidExtCommonQuery.CommonQueryResp";
   }

   /**
    * Hashes the same three fields that equals compares, so equal objects hash alike.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.responseJson)});
   }

   /**
    * The tags must match writeTo exactly, and each field is read as not required.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_response == null) {
         cache_response = new ExtCommonResponse();
      }

      this.response = _is.read(cache_response, 0, false);
      this.functionType = _is.readString(1, false);
      this.responseJson = _is.readString(2, false);
   }

   /**
    * Null fields are skipped and their tags omitted. A reply built with only responseJson set
    * emits just tag 2.
    */
   public void writeTo(JceOutputStream _os) {
      if (this.response != null) {
         _os.write(this.response, 0);
      }

      if (this.functionType != null) {
         _os.write(this.functionType, 1);
      }

      if (this.responseJson != null) {
         _os.write(this.responseJson, 2);
      }

   }

   /**
    * Encodes through writeTo into one byte array, the form CREATOR reads. The flags argument is
    * not used.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream internal_os = new JceOutputStream();
      this.writeTo(internal_os);
      dest.writeByteArray(internal_os.toByteArray());
   }

   /**
    * Arguments overwrite the defaults assigned first, so a null argument stays null and writeTo
    * then omits that field.
    */
   public CommonQueryResp(ExtCommonResponse response, String functionType, String responseJson) {
      this.response = null;
      this.functionType = "";
      this.responseJson = "";
      this.response = response;
      this.functionType = functionType;
      this.responseJson = responseJson;
   }
}
