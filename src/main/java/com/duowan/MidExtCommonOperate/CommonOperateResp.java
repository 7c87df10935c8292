package com.duowan.MidExtCommonOperate;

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

public class CommonOperateResp extends JceStruct implements Cloneable, Parcelable {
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
    * Decoding mirrors writeToParcel: the single byte array is wrapped in a JceInputStream and fed
    * to readFrom on a freshly constructed instance.
    */
   public static final Creator<CommonOperateResp> CREATOR = new Creator<CommonOperateResp>() {
      public CommonOperateResp createFromParcel(Parcel in) {
         byte[] bytes = in.createByteArray();
         JceInputStream bis = new JceInputStream();
         bis.warp(bytes);
         CommonOperateResp jceStruct = new CommonOperateResp();
         jceStruct.readFrom(bis);
         return jceStruct;
      }

      public CommonOperateResp[] newArray(int size) {
         return new CommonOperateResp[size];
      }
   };

   /**
    * The strings start empty rather than null, so a default instance still writes tags 1 and 2,
    * while the null response leaves tag 0 out.
    */
   public CommonOperateResp() {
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
    * Compares exactly the three serialised fields. The getClass test means a subclass instance
    * never equals this class, even with identical fields.
    */
   public boolean equals(Object _o) {
      if (this == _o) {
         return true;
      } else if (_o == null) {
         return false;
      } else if (CommonOperateResp.class != _o.getClass()) {
         return false;
      } else {
         CommonOperateResp other = (CommonOperateResp)_o;
         return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.functionType, other.functionType) && JceUtil.equals(this.responseJson, other.responseJson);
      }
   }

   public String fullClassName() {
      return "com.duowan.MidExtCommonOperate.CommonOperateResp";
   }

   public String className() {
      return "MidExtCommonOperate.CommonOperateResp";
   }

   /**
    * Hashes the same three fields that equals compares, so equal objects give equal hash codes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.functionType), JceUtil.hashCode(this.responseJson)});
   }

   /**
    * Tags here must match those in writeTo, or values land in the wrong fields. The false argument
    * marks every field as not required.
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
    * Null fields are skipped, so their tags are absent from the output. For example, new
    * CommonOperateResp(null, "x", null) emits only tag 1.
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
    * Encodes through writeTo and stores the result as one byte array, the form CREATOR reads back.
    * The flags argument is not used.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream internal_os = new JceOutputStream();
      this.writeTo(internal_os);
      dest.writeByteArray(internal_os.toByteArray());
   }

   /**
    * Arguments overwrite the defaults set just above, so a null argument stays null and writeTo
    * then omits that field.
    */
   public CommonOperateResp(ExtCommonResponse response, String functionType, String responseJson) {
      this.response = null;
      this.functionType = "";
      this.responseJson = "";
      this.response = response;
      this.functionType = functionType;
      this.responseJson = responseJson;
   }
}
