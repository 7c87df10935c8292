/*
 * A request message with a nested UserId at JCE tag 0 and two strings at tags 1 and 2, serialized
 * with the JCE tagged format. Both constructors and readFrom assign the fields through the
 * setters, so any logic added to a setter also runs during construction and decoding. Parcelable
 * support wraps the JCE bytes: writeToParcel stores writeTo's output, and CREATOR feeds that
 * output back through readFrom.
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

public class UserRealPlayVideoReq extends JceStruct implements Cloneable, Parcelable {
   public UserId tId = null;
   public String sVideoId = "";
   public String sdid = "";
   /**
    * Decodes the byte array written by writeToParcel into a fresh request by calling readFrom on
    * it.
    */
   public static final Creator<UserRealPlayVideoReq> CREATOR = new Creator<UserRealPlayVideoReq>() {
      public UserRealPlayVideoReq createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         UserRealPlayVideoReq req = new UserRealPlayVideoReq();
         req.readFrom(stream);
         return req;
      }

      public UserRealPlayVideoReq[] newArray(int size) {
         return new UserRealPlayVideoReq[size];
      }
   };
   /**
    * Type template for the tag 0 read in readFrom. It is static, shared by all instances, and
    * created on the first decode.
    */
   public static UserId cache_tId;

   /**
    * Passes the field initializers (a null id and two empty strings) through the setters, which
    * leaves the values unchanged.
    */
   public UserRealPlayVideoReq() {
      this.setTId(this.tId);
      this.setSVideoId(this.sVideoId);
      this.setSdid(this.sdid);
   }

   public UserRealPlayVideoReq(UserId tId, String sVideoId, String sdid) {
      this.setTId(tId);
      this.setSVideoId(sVideoId);
      this.setSdid(sdid);
   }

   /**
    * This is a shallow copy, so the clone and the original share one UserId object. It returns
    * null if CloneNotSupportedException is thrown.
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
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tId, "tId");
      displayer.display(this.sVideoId, "sVideoId");
      displayer.display(this.sdid, "sdid");
   }

   /**
    * Requires the exact class. Equality depends on tId, sVideoId and sdid, the same three fields
    * hashCode combines.
    */
   public boolean equals(Object o) {
      boolean result;
      if(this == o) {
         result = true;
      } else {
         compare: {
            if(o != null) {
               Class otherClass = o.getClass();
               if(UserRealPlayVideoReq.class == otherClass) {
                  UserRealPlayVideoReq other = (UserRealPlayVideoReq)o;
                  if(JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sVideoId, other.sVideoId) && JceUtil.equals(this.sdid, other.sdid)) {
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
      return "com.duowan.HUYA.UserRealPlayVideoReq";
   }

   public String getSVideoId() {
      return this.sVideoId;
   }

   public String getSdid() {
      return this.sdid;
   }

   public UserId getTId() {
      return this.tId;
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sdid)});
   }

   /**
    * All three tags are optional. Each decoded value replaces its field through the setter; for
    * tag 0, cache_tId only tells the stream which struct type to decode.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.setTId(stream.read(cache_tId, 0, false));
      this.setSVideoId(stream.readString(1, false));
      this.setSdid(stream.readString(2, false));
   }

   public void setSVideoId(String sVideoId) {
      this.sVideoId = sVideoId;
   }

   public void setSdid(String sdid) {
      this.sdid = sdid;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public String className() {
      return "HUYA.UserRealPlayVideoReq";
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Every field is a reference, so each is written only when it is non-null. An instance whose
    * fields are all null writes no tags.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      if(this.sVideoId != null) {
         stream.write(this.sVideoId, 1);
      }

      if(this.sdid != null) {
         stream.write(this.sdid, 2);
      }

   }

   /**
    * Serializes through writeTo and stores the result as one byte array, which is the only form
    * CREATOR reads back.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
