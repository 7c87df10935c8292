/*
 * Holds one optional response struct and converts it to and from the JCE tagged binary form,
 * either on a stream or inside an Android Parcel. writeToParcel encodes through writeTo into one
 * byte array, and CREATOR decodes that array through readFrom into a new instance, so those two
 * methods fix the whole layout. readFrom uses a static template object that every instance shares.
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

public class DeliverRoomMsgByUnionIdResp extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public ExtCommonResponse response = null;

   /**
    * Returns whatever super.clone() gives; if cloning is refused the exception is swallowed and
    * null is returned, so callers must check for null.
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
      _disp.display(this.response, "response");
   }

   /**
    * Requires the exact same class, so a subclass instance is never equal; it compares the same
    * single field that hashCode uses.
    */
   public boolean equals(Object myObj) {
      if (this == myObj) {
         return true;
      } else if (null == myObj) {
         return false;
      } else if (DeliverRoomMsgByUnionIdResp.class != myObj.getClass()) {
         return false;
      } else {
         DeliverRoomMsgByUnionIdResp myJceStruct = (DeliverRoomMsgByUnionIdResp)myObj;
         return JceUtil.equals(this.response, myJceStruct.response);
      }
   }

   public String className() {
      return "MidExtCapability.DeliverRoomMsgByUnionIdResp";
   }

   /**
    * Starts from 1 and folds each field hash as result = 31 * result + h; with one field whose
    * hash is 5 the result is 31 + 5 = 36.
    */
   public int hashCode() {
      int result = 1;
      int[] hashes = new int[]{JceUtil.hashCode(this.response)};
      int count = hashes.length;

      for(int index = 0; index < count; ++index) {
         int element = hashes[index];
         result = 31 * result + element;
      }

      return result;
   }

   /**
    * Tag 0 must match the tag used in writeTo; the static template is created on the first call
    * and reused by every later call on any instance.
    */
   public void readFrom(JceInputStream _is) {
      if (cache_response == null) {
         cache_response = new ExtCommonResponse();
      }

      this.response = _is.read(cache_response, 0, false);
   }

   public void writeTo(JceOutputStream _os) {
      // A null response writes nothing, so the encoded bytes then carry no tag 0 at all.
      if (null != this.response) {
         _os.write((JceStruct)this.response, 0);
      }

   }

   public DeliverRoomMsgByUnionIdResp() {
   }

   public DeliverRoomMsgByUnionIdResp(ExtCommonResponse response) {
      this.response = response;
   }

   public static ExtCommonResponse cache_response;

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flag) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      out.writeByteArray(_os.toByteArray());
   }

   /**
    * Reads back the single byte array that writeToParcel wrote and decodes it into a fresh
    * default-constructed instance.
    */
   public static final Parcelable.Creator<DeliverRoomMsgByUnionIdResp> CREATOR = new Parcelable.Creator<DeliverRoomMsgByUnionIdResp>() {
      public DeliverRoomMsgByUnionIdResp createFromParcel(Parcel in) {
         byte[] data = in.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.warp(data);
         DeliverRoomMsgByUnionIdResp _jce = new DeliverRoomMsgByUnionIdResp();
         _jce.readFrom(_is);
         return _jce;
      }

      public DeliverRoomMsgByUnionIdResp[] newArray(int size) {
         return new DeliverRoomMsgByUnionIdResp[size];
      }
   };

   public String fullClassName() {
      return "com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp";
   }
}
