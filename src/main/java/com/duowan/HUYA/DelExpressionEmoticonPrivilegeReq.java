/*
 * Carries a user identity struct and a long value as a JCE message under tags 0 and 1, and writeTo
 * and readFrom must keep those tags in step. Android Parcel transport reuses the same encoding.
 * writeToParcel serializes the struct into a byte array, and CREATOR rebuilds an instance by
 * wrapping that array in a JceInputStream and calling readFrom. equals and hashCode both cover
 * exactly these two fields.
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

/**
 * 删除表情权限请求
 */
public class DelExpressionEmoticonPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
  /**
   * No-arg constructor that CREATOR uses to make an empty instance before readFrom fills its
   * fields.
   */
  public DelExpressionEmoticonPrivilegeReq() {
  }

  @Nullable
  public UserId tId = null;
  public long lPackage = 0L;

  public DelExpressionEmoticonPrivilegeReq(UserId tId, long lPackage) {
    this.tId = tId;
    this.lPackage = lPackage;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // Object.clone makes a shallow copy, so the clone and the original share one UserId object.
      // The catch is never reached because the class implements Cloneable.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return o;
  }

   public void display(StringBuilder sb, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.display(this.tId, "tId");
    jceDisplayer.display(this.lPackage, "lPackage");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o) return false;
    // The exact class comparison means an instance of a subclass never equals an instance of this
    // class.
    if (DelExpressionEmoticonPrivilegeReq.class != o.getClass()) return false;
    DelExpressionEmoticonPrivilegeReq other = (DelExpressionEmoticonPrivilegeReq) o;
    return ( JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPackage, other.lPackage) );
  }

  @Override
  public int hashCode() {
    int[] hash = new int[2];
    hash[0] = JceUtil.hashCode(this.tId);
    hash[1] = JceUtil.hashCode(this.lPackage);
    // Combines the per-field hashes in tag order, covering the same fields that equals compares.
    return Arrays.hashCode(hash);
  }

   /**
    * Static and shared by every instance. It is created on the first readFrom and passed to the
    * stream as the template for tag 0.
    */
   public static UserId cache_tId;

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    this.tId = jceInputStream.read(cache_tId, 0, false);
    // The current value is passed as the fallback for an absent tag 1, so a fresh instance keeps
    // 0.
    this.lPackage = jceInputStream.read(this.lPackage, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // A null tId is left out of the encoding, so a reader finds no tag 0 at all.
    if (null != this.tId) {
      jceOutputStream.write(this.tId, 0);
    }
    jceOutputStream.write(this.lPackage, 1);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      // Stores the whole struct as one byte array, which createFromParcel must read back with
      // createByteArray.
      dest.writeByteArray(jos.toByteArray());
  }

  public static final Creator<DelExpressionEmoticonPrivilegeReq> CREATOR = new Creator<DelExpressionEmoticonPrivilegeReq>() {

      @Override
      public DelExpressionEmoticonPrivilegeReq createFromParcel(Parcel source) {
          byte[] stream = source.createByteArray();
          JceInputStream jis = new JceInputStream();
          jis.warp(stream);
          DelExpressionEmoticonPrivilegeReq req = new DelExpressionEmoticonPrivilegeReq();
          req.readFrom(jis);
          return req;
      }

      @Override
      public DelExpressionEmoticonPrivilegeReq[] newArray(int size) {
          return new DelExpressionEmoticonPrivilegeReq[size];
      }
  };


   public String className() {
      return "HUYA.DelExpressionEmoticonPrivilegeReq";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.DelExpressionEmoticonPrivilegeReq";
   }

}
