/*
 * Holds one record of ten public fields, an item named LiveDetItem, and turns it into bytes and
 * back in the JCE tagged format. writeTo and readFrom use the same numbered tags, 0 through 9, so
 * the two must stay in step. Android Parcel transport reuses that JCE encoding as one byte array
 * instead of writing fields one by one. equals and hashCode cover the same ten fields, in
 * declaration order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveDetItem extends JceStruct implements Cloneable, Parcelable {
   public static int cache_mobileNetType;
   /**
    * Rebuilds an item from the byte array that writeToParcel wrote. It wraps the bytes in a
    * JceInputStream and runs readFrom on a fresh default instance, so a numeric tag missing from
    * the bytes keeps its constructor default.
    */
   public static final Parcelable.Creator<LiveDetItem> CREATOR = new Parcelable.Creator<LiveDetItem>() {
      public LiveDetItem createFromParcel(Parcel source) {
         byte[] dataArray = source.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.warp(dataArray);
         LiveDetItem item = new LiveDetItem();
         item.readFrom(jceInputStream);
         return item;
      }

      public LiveDetItem[] newArray(int size) {
         return new LiveDetItem[size];
      }
   };
   public int iTermType;
   public long lUid;
   public long lTid;
   public long lSid;
   public long lCodeRate;
   public int iEncode;
   public int iRetCode;
   @Nullable
   public String sError;
   @Nullable
   public String sVersion;
   public int mobileNetType;

   public String fullClassName() {
      return "com.duowan.HUYA.LiveDetItem";
   }

   public String className() {
      return "HUYA.LiveDetItem";
   }

   /**
    * The strings start as empty strings, not null, so writeTo emits tags 7 and 8 for a default
    * instance.
    */
   public LiveDetItem() {
      this.iTermType = 0;
      this.lUid = 0L;
      this.lTid = 0L;
      this.lSid = 0L;
      this.lCodeRate = 0L;
      this.iEncode = 0;
      this.iRetCode = 0;
      this.sError = "";
      this.sVersion = "";
      this.mobileNetType = 0;
   }

   /**
    * Every field is reset to its default and then overwritten by the argument. A null sError or
    * sVersion is stored as given, and writeTo then leaves that tag out.
    */
   public LiveDetItem(int iTermType, long lUid, long lTid, long lSid, long lCodeRate, int iEncode, int iRetCode, String sError, String sVersion, int mobileNetType) {
      this.iTermType = 0;
      this.lUid = 0L;
      this.lTid = 0L;
      this.lSid = 0L;
      this.lCodeRate = 0L;
      this.iEncode = 0;
      this.iRetCode = 0;
      this.sError = "";
      this.sVersion = "";
      this.mobileNetType = 0;
      this.iTermType = iTermType;
      this.lUid = lUid;
      this.lTid = lTid;
      this.lSid = lSid;
      this.lCodeRate = lCodeRate;
      this.iEncode = iEncode;
      this.iRetCode = iRetCode;
      this.sError = sError;
      this.sVersion = sVersion;
      this.mobileNetType = mobileNetType;
   }

   /**
    * The tag numbers here must match readFrom. For example, if lSid were written under tag 4, it
    * would be read back into lCodeRate.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.iTermType, 0);
      _os.write(this.lUid, 1);
      _os.write(this.lTid, 2);
      _os.write(this.lSid, 3);
      _os.write(this.lCodeRate, 4);
      _os.write(this.iEncode, 5);
      _os.write(this.iRetCode, 6);
      // A null string is skipped instead of written, so the encoded bytes can lack tag 7 or 8.
      if (this.sError != null) {
         _os.write(this.sError, 7);
      }

      if (this.sVersion != null) {
         _os.write(this.sVersion, 8);
      }

      _os.write(this.mobileNetType, 9);
   }

   static {
      cache_mobileNetType = 0;
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iTermType, "iTermType");
      _ds.display(this.lUid, "lUid");
      _ds.display(this.lTid, "lTid");
      _ds.display(this.lSid, "lSid");
      _ds.display(this.lCodeRate, "lCodeRate");
      _ds.display(this.iEncode, "iEncode");
      _ds.display(this.iRetCode, "iRetCode");
      _ds.display(this.sError, "sError");
      _ds.display(this.sVersion, "sVersion");
      _ds.display(this.mobileNetType, "mobileNetType");
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (LiveDetItem.class != o.getClass()) {
         return false;
      } else {
         LiveDetItem t = (LiveDetItem)o;
         // Checks fields in declaration order and returns false at the first one that differs. The
         // strings are compared through JceUtil rather than with ==.
         return !JceUtil.equals(this.iTermType, t.iTermType) ? false : (!JceUtil.equals(this.lUid, t.lUid) ? false : (!JceUtil.equals(this.lTid, t.lTid) ? false : (!JceUtil.equals(this.lSid, t.lSid) ? false : (!JceUtil.equals(this.lCodeRate, t.lCodeRate) ? false : (!JceUtil.equals(this.iEncode, t.iEncode) ? false : (!JceUtil.equals(this.iRetCode, t.iRetCode) ? false : (!JceUtil.equals(this.sError, t.sError) ? false : (!JceUtil.equals(this.sVersion, t.sVersion) ? false : JceUtil.equals(this.mobileNetType, t.mobileNetType)))))))));
      }
   }

   public int hashCode() {
      // Each field is hashed by JceUtil and the results are combined by Arrays.hashCode. Because
      // the fields are the same ones equals compares, equal items give equal hashes.
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTermType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lCodeRate), JceUtil.hashCode(this.iEncode), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sError), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.mobileNetType)});
   }

   public Object clone() {
      Object o = null;

      try {
         // This is a shallow field copy. The strings are shared, which is harmless since Java
         // strings are immutable. Because the class implements Cloneable, the catch branch is not
         // reached in practice.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void readFrom(JceInputStream _is) {
      // Every read passes false for required, so an absent tag does not fail. For numeric fields
      // it returns the value passed in, which keeps the current value.
      this.iTermType = _is.read(this.iTermType, 0, false);
      this.lUid = _is.read(this.lUid, 1, false);
      this.lTid = _is.read(this.lTid, 2, false);
      this.lSid = _is.read(this.lSid, 3, false);
      this.lCodeRate = _is.read(this.lCodeRate, 4, false);
      this.iEncode = _is.read(this.iEncode, 5, false);
      this.iRetCode = _is.read(this.iRetCode, 6, false);
      this.sError = _is.readString(7, false);
      this.sVersion = _is.readString(8, false);
      this.mobileNetType = _is.read(this.mobileNetType, 9, false);
   }

   public void writeToParcel(Parcel out, int flags) {
      // Encodes the whole item with writeTo and writes the result as one length-prefixed byte
      // array. The flags argument is ignored.
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      out.writeByteArray(jceOutputStream.toByteArray());
   }

   public int describeContents() {
      // Returns 0 because the parcel carries only a byte array and holds no file descriptors.
      return 0;
   }
}
