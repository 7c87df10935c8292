/*
 * Packs a user identity, three strings, a long and a nested common-request struct into a JCE
 * message using tags 0 through 5 in field order. writeTo and readFrom must use the same tag for
 * each field. Changing a tag on only one side moves that field to a slot the reader does not
 * expect. Android Parcel transport wraps the same JCE bytes, so both paths go through writeTo and
 * readFrom. Two static templates, created on first read, are shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * @brief 删除一个存储 key
 */
public class DelStorageKeyReq extends JceStruct implements Cloneable, Parcelable {
  public DelStorageKeyReq() {
  }

  @Nullable
  public UserId tId = null;
  @Nullable
  public String appId = "";
  @Nullable
  public String extUuid = "";
  public long pid = 0L;
  @Nullable
  public String dataKey = "";
  @Nullable
  public ExtCommonRequest request = null;

  /**
   * Stores the given references as they are. The caller's UserId and ExtCommonRequest objects
   * become this message's fields.
   */
  public DelStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
    this.tId = tId;
    this.appId = appId;
    this.extUuid = extUuid;
    this.pid = pid;
    this.dataKey = dataKey;
    this.request = request;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // This is a shallow copy: tId and request point to the same objects in the original and the
      // clone. Changing one of those nested structs therefore changes both messages.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return o;
  }

   public void display(StringBuilder sb, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.display(this.tId, "tId");
    jceDisplayer.display(this.appId, "appId");
    jceDisplayer.display(this.extUuid, "extUuid");
    jceDisplayer.display(this.pid, "pid");
    jceDisplayer.display(this.dataKey, "dataKey");
    jceDisplayer.display(this.request, "request");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o) return false;
    if (DelStorageKeyReq.class != o.getClass()) return false;
    DelStorageKeyReq other = (DelStorageKeyReq) o;
    // Compares all six fields in tag order, and hashCode covers the same six.
    return ( JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.pid, other.pid) && JceUtil.equals(this.dataKey, other.dataKey) && JceUtil.equals(this.request, other.request) );
  }

  @Override
  public int hashCode() {
    int[] hash = new int[6];
    hash[0] = JceUtil.hashCode(this.tId);
    hash[1] = JceUtil.hashCode(this.appId);
    hash[2] = JceUtil.hashCode(this.extUuid);
    hash[3] = JceUtil.hashCode(this.pid);
    hash[4] = JceUtil.hashCode(this.dataKey);
    hash[5] = JceUtil.hashCode(this.request);
    // Uses one slot per field. A new field needs its own slot here and its own term in equals so
    // that the two stay consistent.
    return Arrays.hashCode(hash);
  }

   /**
    * Templates for the two struct fields. Each is created lazily on the first readFrom, never
    * reset, and shared by every instance.
    */
   public static UserId cache_tId;
   public static ExtCommonRequest cache_request;

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    // Tag 0 is read as optional, using the shared UserId template.
    this.tId = jceInputStream.read(cache_tId, 0, false);
    this.appId = jceInputStream.readString(1, false);
    this.extUuid = jceInputStream.readString(2, false);
    // pid is passed in as its own fallback, so it keeps its current value when tag 3 is absent.
    this.pid = jceInputStream.read(this.pid, 3, false);
    this.dataKey = jceInputStream.readString(4, false);
    if (null == cache_request) {
      cache_request = new ExtCommonRequest();
    }
    // Follows the same lazy-template pattern as tag 0, here for the nested request at tag 5.
    this.request = jceInputStream.read(cache_request, 5, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (null != this.tId) {
      jceOutputStream.write(this.tId, 0);
    }
    if (null != this.appId) {
      jceOutputStream.write(this.appId, 1);
    }
    if (null != this.extUuid) {
      jceOutputStream.write(this.extUuid, 2);
    }
    // pid is a primitive, so it is always written, even when it is 0. Only the reference fields
    // can be skipped.
    jceOutputStream.write(this.pid, 3);
    if (null != this.dataKey) {
      jceOutputStream.write(this.dataKey, 4);
    }
    if (null != this.request) {
      jceOutputStream.write(this.request, 5);
    }
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<DelStorageKeyReq> CREATOR = new Creator<DelStorageKeyReq>() {

      @Override
      public DelStorageKeyReq createFromParcel(Parcel source) {
          // createByteArray reads back the array that writeToParcel stored with writeByteArray.
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          jis.warp(stream);
          DelStorageKeyReq req = new DelStorageKeyReq();
          req.readFrom(jis);
          return req;
      }

      @Override
      public DelStorageKeyReq[] newArray(int size) {
          return new DelStorageKeyReq[size];
      }
  };


   /**
    * Returns the JCE-side name with the HUYA prefix. fullClassName returns the Java package path
    * instead.
    */
   public String className() {
      return "HUYA.DelStorageKeyReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DelStorageKeyReq";
   }

}
