/*
 * A response message wrapping a single VDCommRsp struct at JCE tag 0, with Parcelable support that
 * carries the JCE-encoded bytes. writeTo leaves the struct out when it is null. readFrom decodes
 * tag 0 using the static cache_tRsp as a type template, created on first use.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserRealPlayVideoRsp extends JceStruct implements Cloneable, Parcelable {
   public VDCommRsp tRsp = null;
   /**
    * Reads the byte array produced by writeToParcel and decodes it through readFrom into a new
    * response.
    */
   public static final Creator<UserRealPlayVideoRsp> CREATOR = new Creator<UserRealPlayVideoRsp>() {
      public UserRealPlayVideoRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         UserRealPlayVideoRsp rsp = new UserRealPlayVideoRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public UserRealPlayVideoRsp[] newArray(int size) {
         return new UserRealPlayVideoRsp[size];
      }
   };
   /**
    * Shared template for decoding tag 0. It is created once, on the first readFrom call, and
    * reused by every instance.
    */
   public static VDCommRsp cache_tRsp;

   /**
    * Routes the null initial value through the setter, so the field stays null.
    */
   public UserRealPlayVideoRsp() {
      this.setTRsp(this.tRsp);
   }

   public UserRealPlayVideoRsp(VDCommRsp tRsp) {
      this.setTRsp(tRsp);
   }

   /**
    * A shallow copy: the clone refers to the same VDCommRsp as the original. It returns null if
    * CloneNotSupportedException is thrown.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.tRsp, "tRsp");
   }

   /**
    * Only the exact class can match, and equality then rests only on tRsp. Two instances whose
    * tRsp is null compare equal through JceUtil.equals.
    */
   public boolean equals(Object o) {
      boolean result;
      if(this == o) {
         result = true;
      } else {
         compare: {
            if(o != null) {
               Class otherClass = o.getClass();
               if(UserRealPlayVideoRsp.class == otherClass) {
                  UserRealPlayVideoRsp other = (UserRealPlayVideoRsp)o;
                  if(JceUtil.equals(this.tRsp, other.tRsp)) {
                     result = true;
                     break compare;
                  }
               }
            }

            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.HUYA.UserRealPlayVideoRsp";
   }

   public VDCommRsp getTRsp() {
      return this.tRsp;
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp)});
   }

   /**
    * Tag 0 is optional. The decoded struct is assigned through setTRsp, just as the constructors
    * assign it.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tRsp == null) {
         cache_tRsp = new VDCommRsp();
      }

      this.setTRsp(stream.read(cache_tRsp, 0, false));
   }

   public void setTRsp(VDCommRsp tRsp) {
      this.tRsp = tRsp;
   }

   public String className() {
      return "HUYA.UserRealPlayVideoRsp";
   }

   public int describeContents() {
      return 0;
   }

   /**
    * A null tRsp writes nothing, so the encoded form is then empty of tags.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tRsp != null) {
         stream.write(this.tRsp, 0);
      }

   }

   /**
    * flags is not used. The struct is encoded with writeTo and written as one byte array for
    * CREATOR to decode.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
